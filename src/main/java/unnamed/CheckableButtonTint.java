/*
 * Helpers for the icon buttons of a TextInputLayout. They tint an icon by merging the layout's and
 * the icon's drawable states, map an integer to an ImageView scale type, add a ripple background
 * on API 22 and below, and derive focus, click and accessibility flags from the listeners present.
 * Each method is static and works only on the views passed in, keeping no state of its own.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Arrays;
import java.util.WeakHashMap;

/**
 * 对可选中的图标按钮进行染色等处理
 */
public final class CheckableButtonTint {


  /**
   * Wraps and mutates the icon so tint changes stay on this drawable instance, then tints it; a
   * tint mode is applied only when one is given, and a null drawable is left untouched.
   */
  public static void applyIconTint(@NonNull TextInputLayout layout,
      @NonNull CheckableImageButton iconView, ColorStateList tintList,
      PorterDuff.Mode tintMode) {
    ColorStateList iconColorStateList;
    Drawable icon = iconView.getDrawable();
    if (icon != null) {
      // 包装并得到可修改的图片
      icon = DrawableCompatHelper.wrap(icon).mutate();

      // A stateful list is reduced to one fixed color picked for the merged states, layout states
      // first and icon states after. For example, 2 layout states and 3 icon states give a 5-entry
      // array, and if no state matches, the list's default color is used.
      if (tintList != null && tintList.isStateful()) {
        // TextInputLayout 的状态
        int[] inputLayoutState = layout.getDrawableState();
        // 图片状态
        int[] iconDrawableState = iconView.getDrawableState();
        final int N = inputLayoutState.length;
        // 合并两者的状态
        int[] tmpState = Arrays.copyOf(inputLayoutState, N + iconDrawableState.length);
        System.arraycopy(iconDrawableState, 0, tmpState, N, iconDrawableState.length);
        // 得根据不同的状态展示不同的颜色现象
        iconColorStateList = ColorStateList
            .valueOf(tintList.getColorForState(tmpState, tintList.getDefaultColor()));
      } else {
        iconColorStateList = tintList;
      }

      DrawableCompatHelper.Tinting.setTintList(icon, iconColorStateList);

      if (tintMode != null) {
        DrawableCompatHelper.Tinting.setTintMode(icon, tintMode);
      }
    }

    // The drawable is set back only when wrapping produced a different object, so an unchanged
    // drawable is not reassigned to the view.
    if (iconView.getDrawable() != icon) {
      //对图标进行处理
      iconView.setImageDrawable(icon);
    }
  }


  /**
   * Maps 0 to 6 to scale types in the order shown; 4 and any other value, such as -1 or 7, give
   * CENTER.
   */
  public static ImageView.ScaleType toScaleType(int value) {
    switch (value) {
      case 0:
        return ImageView.ScaleType.FIT_XY;
      case 1:
        return ImageView.ScaleType.FIT_START;
      case 2:
        return ImageView.ScaleType.FIT_CENTER;
      case 3:
        return ImageView.ScaleType.FIT_END;
      case 4:
      default:
        return ImageView.ScaleType.CENTER;
      case 5:
        return ImageView.ScaleType.CENTER_CROP;
      case 6:
        return ImageView.ScaleType.CENTER_INSIDE;
    }
  }


  /**
   * Unlike applyIconTint, this does nothing unless a drawable and a stateful tint list are both
   * present, never applies a tint mode, and replaces the view's drawable with the tinted copy
   * whenever it acts.
   */
  public static void applyIconTintState(@NonNull TextInputLayout layout,
      @NonNull CheckableImageButton iconView, ColorStateList tintList) {
    Drawable icon = iconView.getDrawable();
    if (iconView.getDrawable() != null && tintList != null && tintList.isStateful()) {
      // 获取 TextInputLayout Droweble 状态信息
      int[] inputLayoutState = layout.getDrawableState();
      int[] iconDrawableState = iconView.getDrawableState();
      // 得到状态信息的长度
      final int N = inputLayoutState.length;
      // 合并两者的状态
      int[] tmpState = Arrays.copyOf(inputLayoutState, N + iconDrawableState.length);
      System.arraycopy(iconDrawableState, 0, tmpState, N, iconDrawableState.length);
      // 按合并后的状态取颜色
      final int color = tintList.getColorForState(tmpState, tintList.getDefaultColor());
      Drawable mutableDrawable = DrawableCompatHelper.wrap(icon).mutate();
      //涂色
      DrawableCompatHelper.Tinting.setTintList(mutableDrawable, ColorStateList.valueOf(color));
      iconView.setImageDrawable(mutableDrawable);
    }
  }


  public static void setupBackground(@NonNull CheckableImageButton iconView) {
    // Only API 22 and below get the ripple background, with a padding of 4dp converted by
    // DisplayUnits.dpToPx and truncated to an int.
    if (Build.VERSION.SDK_INT <= 22) {
      Context context = iconView.getContext();
      final int padding = (int) DisplayUnits.dpToPx(iconView.getContext(), 4);
      // 读取静态字段，确保类已初始化
      int[] states = RippleDrawables.STATES;
      iconView.setBackground(RippleDrawables.Compat.create(context, padding));
    }
  }


  /**
   * A button without listeners ends up neither focusable, clickable nor pressable; a long-click
   * listener alone makes it focusable and long-clickable but still not clickable or pressable.
   */
  public static void setupFocusAndClick(@NonNull CheckableImageButton iconView,
      @Nullable View.OnLongClickListener onIconLongClickListener) {
    // 读取静态字段，确保类已初始化
    WeakHashMap<View, ViewAnimation> animations = ViewCompatWrapper.VIEW_ANIMATIONS;
    boolean clickable = ViewCompatWrapper.Clicks.hasOnClickListeners(iconView);
    boolean longClickable = onIconLongClickListener != null;
    boolean isClickableOrLongClickable = clickable || longClickable;
    iconView.setFocusable(isClickableOrLongClickable);
    iconView.setClickable(clickable);
    iconView.setPressable(clickable);
    iconView.setLongClickable(longClickable);
    // 可点击或可长按时对无障碍服务可见
    ViewCompatWrapper.Accessibility.setImportantForAccessibility(iconView,
        isClickableOrLongClickable ? 1 : 2);
  }
}
