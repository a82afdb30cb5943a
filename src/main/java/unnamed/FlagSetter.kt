/*
 * Flips a caller-owned boolean to true when the visited annotation's class id equals the
 * repeatable-annotation container meta-annotation, letting the caller check the flag after
 * visiting.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement
import kotlin.reflect.jvm.internal.impl.load.java.JvmAbi
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass
import kotlin.reflect.jvm.internal.impl.name.ClassId

// Sets the flag when the visited annotation is the marker annotation
class FlagSetter(val flag: Ref.BooleanRef) : KotlinJvmBinaryClass.AnnotationVisitor {
    override fun visitEnd() { }

    override fun visitAnnotation(classId: ClassId, source: SourceElement): KotlinJvmBinaryClass.AnnotationArgumentVisitor? {
        // The flag is only ever set to true here and never reset, so one match stays recorded.
        if(classId == JvmAbi.INSTANCE.getREPEATABLE_ANNOTATION_CONTAINER_META_ANNOTATION()) flag.element = true
        return null
    }
}
