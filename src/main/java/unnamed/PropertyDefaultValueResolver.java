package unnamed;

import com.fasterxml.jackson.databind.introspect.AnnotatedMember;

/**
 * Looks up a member's default property value through the owner's annotation introspector.
 */
public final class PropertyDefaultValueResolver implements PropertyBuilder.DefaultValueResolver {
  public final PropertyBuilder owner;

  public PropertyDefaultValueResolver(PropertyBuilder config) {
    owner = config;
  }

  @Override
  public final Object resolveDefaultValue(AnnotatedMember m) {
    // Reads the introspector from owner on each call, so a later change to it is seen.
    return this.owner.annotationIntrospector.findPropertyDefaultValue(m);
  }
}
