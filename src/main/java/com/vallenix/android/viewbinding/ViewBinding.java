package com.vallenix.android.viewbinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field that {@code unnamed.ViewBindingUtil.bindViews} fills with a binding inflated
 * through its static {@code inflate(LayoutInflater, ViewGroup, boolean)}. The root of the binding
 * marked {@link #mainBinding()} becomes the content view.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ViewBinding {
    boolean mainBinding() default true;
}
