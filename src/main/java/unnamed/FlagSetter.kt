package unnamed

import kotlin.jvm.internal.Ref
import kotlin.reflect.jvm.internal.impl.load.kotlin.h

// Sets the flag when the visited annotation is the marker annotation
class FlagSetter(val flag: Ref.BooleanRef) : h.c {
    override fun a() { }

    /**
     * Always returns null. Only the side effect on flag matters.
     */
    override fun b(classId: TypeId, source: ElementSource?): h.a? {
        if(classId == AnnotationMarkers.MARKER_ID) flag.element = true
        return null
    }
}
