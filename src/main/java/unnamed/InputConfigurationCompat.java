/*
 * Wraps a camera2 InputConfiguration behind an impl chosen by SDK level. wrap returns null for
 * null input or below API 23, an Api31 impl from API 31 up, and an Api23 impl in between. The
 * Api31 impl adds nothing of its own and inherits all its behaviour. equals, hashCode and toString
 * all forward to the impl, and the impl compares the unwrapped platform objects.
 */
package unnamed;

import android.hardware.camera2.params.InputConfiguration;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.Objects;

@RequiresApi(21)
public final class InputConfigurationCompat {
    /**
     * Never reassigned; each Object method of the wrapper forwards to it.
     */
    public final InputConfigurationImpl impl;

    /**
     * Accepts an Api23 impl or its Api31 subclass.
     */
    public InputConfigurationCompat(@NonNull InputConfigurationApi23 obj) {
        impl = obj;
    }

    /**
     * 包装输入配置信息。
     *
     * @param inputConfiguration 一个具体类型为 {@link android.hardware.camera2.params.InputConfiguration} 实例
     *                           的对象。
     * @return 要包装的 InputConfigurationCompat 对象；如果 inputConfiguration 为
     * null 或 SDK &amp;lt;= 22，则可能为 {@code null}。
     */
    @Nullable
    public static InputConfigurationCompat wrap(@Nullable Object inputConfiguration) {
        if (inputConfiguration == null) {
            return null;
        }
        // The outer check keeps the cast to the platform type from running below API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return new InputConfigurationCompat(new InputConfigurationApi31(inputConfiguration));
            }
            // M（API 23）
            return new InputConfigurationCompat(new InputConfigurationApi23(inputConfiguration));
        }
        return null;
    }

    /**
     * Only another wrapper can be equal; a bare impl or a platform InputConfiguration passed here
     * gives false.
     */
    public final boolean equals(Object other) {
        if (!(other instanceof InputConfigurationCompat)) {
            return false;
        }

        InputConfigurationCompat otherConfigCompat = (InputConfigurationCompat) other;
        // Impl equality compares the unwrapped configurations, so an Api23 wrapper and an Api31
        // wrapper around equal configurations are equal.
        return this.impl.equals(otherConfigCompat.impl);
    }

    public final int hashCode() {
        return this.impl.hashCode();
    }

    @NonNull
    public final String toString() {
        return this.impl.toString();
    }

    @RequiresApi(23)
    public static class InputConfigurationApi23 implements InputConfigurationImpl {
        public final InputConfiguration inputConfiguration;

        public InputConfigurationApi23(@NonNull Object obj) {
            // An argument that is not an InputConfiguration fails here with ClassCastException.
            inputConfiguration = (InputConfiguration) obj;
        }

        @Override
        public final boolean equals(Object other) {
            // Any impl type may match, because only the unwrapped objects are compared;
            // Objects.equals also treats two nulls as equal.
            if (!(other instanceof InputConfigurationImpl)) {
                return false;
            }
            InputConfigurationImpl otherImpl = (InputConfigurationImpl) other;
            Object otherConfigurationObj = otherImpl.unwrap();
            return Objects.equals(inputConfiguration, otherConfigurationObj);
        }

        @Override
        @Nullable
        public final Object unwrap() {
            return inputConfiguration;
        }

        @Override
        public final int hashCode() {
            // The field is non-null for anything built through wrap, which drops null input before
            // constructing.
            return this.inputConfiguration.hashCode();
        }

        @NonNull
        @Override
        public final String toString() {
            return this.inputConfiguration.toString();
        }
    }

    @RequiresApi(31)
    public static final class InputConfigurationApi31 extends InputConfigurationApi23 {
        public InputConfigurationApi31(@NonNull Object obj) {
            super(obj);
        }
    }

    public interface InputConfigurationImpl {
        /**
         * 返回代表此输入配置的
         * {@link InputConfiguration}。
         *
         * @returns 具体类型为 {@link android.hardware.camera2.params.InputConfiguration} 实例的
         * 对象，或 {@code null}。返回 null 表示 SDK &amp;lt;= 22 或
         * java 包装类 InputConfigurationCompat 以 null 创建。
         */
        @Nullable
        Object unwrap();
    }
}
