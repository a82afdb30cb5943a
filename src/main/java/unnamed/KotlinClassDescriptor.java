/*
 * Read-only contract describing a Kotlin class: its kind, modality, visibility and flags such as
 * data, inline, value, expect and fun-interface, plus the member scopes, constructors, companion
 * object and sealed subclasses used to look inside it. It extends Named and Annotated and
 * redeclares several of their members.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind;
import kotlin.reflect.jvm.internal.impl.descriptors.Modality;
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

public interface KotlinClassDescriptor extends Named, Annotated {

    MemberScope getStaticScope();

    List<SubstitutableDescriptor> getDeclaredTypeParameters();

    boolean isData();

    Collection<KotlinClassDescriptor> getSealedSubclasses();

    boolean isExpect();

    SubstitutableDescriptor getDefaultType();

    kotlin.reflect.jvm.internal.impl.descriptors.b getCompanionKind();

    MemberScope getUnsubstitutedInnerClassesScope();

    /**
     * Returns the same descriptor type, so a companion object is described like any other class.
     */
    KotlinClassDescriptor getCompanionObjectDescriptor();

    MemberScope getTypeSubstitutedScope(kotlin.reflect.jvm.internal.impl.types.p substitution);

    KotlinClassDescriptor getOriginal();

    /**
     * Redeclares an inherited member; implementations must return a FunctionDescriptor here.
     */
    @Override
    FunctionDescriptor getOwnerDescriptor();

    ClassKind getClassKind();

    @Override
    DeclarationVisibility getVisibility();

    boolean isInline();

    @Override
    Modality getModality();

    Collection<kotlin.reflect.jvm.internal.impl.descriptors.b> getConstructors();

    @Override
    SimpleType getSimpleType();

    @Override
    List<TypeParameterInfo> getTypeParameters();
    
    boolean isFunInterface();

    MemberScope getThisScope();

    PairSource<SimpleType> getInlineClassRepresentation();

    boolean isValue();
}
