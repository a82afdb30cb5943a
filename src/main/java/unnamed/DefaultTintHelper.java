/*
 * Maps drawable resource ids to the tints a DrawableManager should apply. getTintList checks the
 * id against single ids and id arrays in a fixed order, returning null when nothing matches, and
 * builds the switch-thumb and button lists from theme attributes at each call. Static helpers
 * build a three-layer rating-bar drawable from two star images and set a PorterDuff color filter
 * on a mutated drawable. The id arrays are instance fields, so each DefaultTintHelper carries its
 * own copies.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class DefaultTintHelper implements DrawableManager.TintHelper {

    public final int[] COLORFILTER_TINT_COLOR_CONTROL_ACTIVATED = new int[]{
            Drawables.abc_textfield_activated_mtrl_alpha,
            Drawables.abc_textfield_search_activated_mtrl_alpha,
            Drawables.abc_cab_background_top_mtrl_alpha,
            Drawables.abc_text_cursor_material,
            Drawables.abc_text_select_handle_left_mtrl,
            Drawables.abc_text_select_handle_middle_mtrl,
            Drawables.abc_text_select_handle_right_mtrl
    };

    public final int[] COLORFILTER_TINT_COLOR_CONTROL_NORMAL = new int[]{
            Drawables.abc_textfield_search_default_mtrl_alpha,
            Drawables.abc_textfield_default_mtrl_alpha,
            Drawables.abc_ab_share_pack_mtrl_alpha
    };

    public final int[] COLORFILTER_COLOR_BACKGROUND_MULTIPLY = new int[]{
            Drawables.abc_popup_background_mtrl_mult,
            Drawables.abc_cab_background_internal_bg,
            Drawables.abc_menu_hardkey_panel_mtrl_mult
    };

    /**
     * Drawables which are tinted with the color state list of {@code colorControlNormal}.
     */
    public final int[] TINT_COLOR_CONTROL_NORMAL = new int[]{
            Drawables.abc_ic_commit_search_api_mtrl_alpha,
            Drawables.abc_seekbar_tick_mark_material,
            Drawables.abc_ic_menu_share_mtrl_alpha,
            Drawables.abc_ic_menu_copy_mtrl_am_alpha,
            Drawables.abc_ic_menu_cut_mtrl_alpha,
            Drawables.abc_ic_menu_selectall_mtrl_alpha,
            Drawables.abc_ic_menu_paste_mtrl_am_alpha
    };

    /**
     * Ids listed here receive the abc_tint_default color state list from getTintList.
     */
    public final int[] TINT_COLOR_CONTROL_STATE_LIST = new int[]{
            Drawables.abc_tab_indicator_material,
            Drawables.abc_textfield_search_material
    };

    /**
     * Ids listed here receive abc_tint_btn_checkable; order inside the array does not matter
     * because containsId scans it linearly.
     */
    public final int[] TINT_CHECKABLE_BUTTON_LIST = new int[]{
            Drawables.abc_btn_check_material,
            Drawables.abc_btn_radio_material,
            Drawables.abc_btn_check_material_anim,
            Drawables.abc_btn_radio_material_anim
    };

    /**
     * Checks run top to bottom and the first match wins, so an id listed in more than one place
     * takes the earlier branch; an id matching nothing returns null, meaning no tint list for that
     * drawable.
     */
    public final ColorStateList getTintList(@NonNull Context context,
                                            int resId) {
        ColorStateList tint = null;
        if (resId == Drawables.abc_edit_text_material) {
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_edittext);
        } else if (resId == Drawables.abc_switch_track_mtrl_alpha) {
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_switch_track);
        } else if (resId == Drawables.abc_switch_thumb_material) {
            // Both branches fill exactly three entries, hence arrays of size 3. ColorStateList
            // picks the first entry whose state set matches, so disabled is tested before checked
            // and the enabled entry serves as the fallback.
            final int[][] states = new int[3][];
            final int[] colors = new int[3];
            int i = 0;

            final int switchThumbNormalColor = Attrs.colorSwitchThumbNormal;
            final ColorStateList thumbColor = ThemeUtils.resolveColorStateList(context,
                    switchThumbNormalColor);

            // Only a stateful list is mined for its disabled and default colors; a plain color or
            // an attribute that resolves to nothing falls to the else branch, which reads the
            // disabled color with resolveBaseColor and the enabled one with resolveColor.
            if (thumbColor != null && thumbColor.isStateful()) {
                // If colorSwitchThumbNormal is a valid ColorStateList, extract the default
                // and disabled colors from the CSL and use it as our thumb color.

                // Disabled state
                states[i] = ThemeUtils.STATE_DISABLED;
                // getColorForState returns the given 0, fully transparent, when the list has no
                // entry matching the disabled state.
                colors[i] = thumbColor.getColorForState(states[i], 0);
                i++;

                // Checked state
                states[i] = ThemeUtils.STATE_CHECKED;
                colors[i] = ThemeUtils.resolveColor(context,
                        Attrs.colorControlActivated);
                i++;

                // Default enabled state
                states[i] = ThemeUtils.STATE_ENABLED;
                colors[i] = thumbColor.getDefaultColor();
                i++;
            } else {
                // Disabled state
                states[i] = ThemeUtils.STATE_DISABLED;
                colors[i] = ThemeUtils.resolveBaseColor(context,
                        switchThumbNormalColor);
                i++;

                // Checked state
                states[i] = ThemeUtils.STATE_CHECKED;
                colors[i] = ThemeUtils.resolveColor(context,
                        Attrs.colorControlActivated);
                i++;

                // Default enabled state
                states[i] = ThemeUtils.STATE_ENABLED;
                colors[i] = ThemeUtils.resolveColor(context,
                        switchThumbNormalColor);
                i++;
            }
            tint = new ColorStateList(states, colors);
        } else if (resId == Drawables.abc_btn_default_mtrl_shape) {
            tint = createButtonTint(context,
                    ThemeUtils.resolveColor(context, Attrs.colorButtonNormal));
        } else if (resId == Drawables.abc_btn_borderless_material) {
            // With a tint of 0 the enabled color is transparent, and compositing the highlight
            // over transparent leaves only the highlight for pressed and focused.
            tint = createButtonTint(context, 0);
        } else if (resId == Drawables.abc_btn_colored_material) {
            tint = createButtonTint(context,
                    ThemeUtils.resolveColor(context, Attrs.colorAccent));
        } else if (resId == Drawables.abc_spinner_mtrl_am_alpha
                || resId == Drawables.abc_spinner_textfield_background_material) {
            // Both spinner drawables share the abc_tint_spinner list.
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_spinner);
        } else if (containsId(resId, TINT_COLOR_CONTROL_NORMAL)) {
            tint = ThemeUtils.resolveColorStateList(context, Attrs.colorControlNormal);
        } else if (containsId(resId, TINT_COLOR_CONTROL_STATE_LIST)) {
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_default);
        } else if (containsId(resId, TINT_CHECKABLE_BUTTON_LIST)) {
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_btn_checkable);
        } else if (resId == Drawables.abc_seekbar_thumb_material) {
            tint = ContextCompat.getColorStateList(context, Colors.abc_tint_seek_thumb);
        }
        return tint;
    }

    /**
     * Builds four entries in match order: disabled uses the base colorButtonNormal whatever
     * tintColor is, pressed and focused both show colorControlHighlight composited over tintColor,
     * and any other enabled state shows tintColor unchanged.
     */
    public static ColorStateList createButtonTint(
            @NonNull Context context, @ColorInt int tintColor) {
        final int[][] states = new int[4][];
        final int[] colors = new int[4];
        int i = 0;

        final int colorControlHighlight = ThemeUtils.resolveColor(context,
                Attrs.colorControlHighlight);
        final int colorButtonNormal = ThemeUtils.resolveBaseColor(context,
                Attrs.colorButtonNormal);

        // Disabled state
        states[i] = ThemeUtils.STATE_DISABLED;
        colors[i] = colorButtonNormal;
        i++;

        // Pressed state
        states[i] = ThemeUtils.STATE_PRESSED;
        // compositeColors lays the highlight over the tint, so a translucent highlight shifts
        // tintColor rather than replacing it.
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, tintColor);
        i++;

        // Focused state
        states[i] = ThemeUtils.STATE_FOCUSED;
        colors[i] = ColorUtils.compositeColors(colorControlHighlight, tintColor);
        i++;

        // Default enabled state
        states[i] = ThemeUtils.STATE_ENABLED;
        colors[i] = tintColor;
        i++;

        return new ColorStateList(states, colors);
    }

    /**
     * Linear scan returning on the first equal id; an empty array yields false.
     */
    public static boolean containsId(int id, int[] ids) {
        for (int type : ids) {
            if (type == id) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns a rating-bar drawable whose layers are the dark star as background, the half star as
     * secondary progress and a horizontally tiled dark star as progress, all sized to the pixel
     * size of dimenId.
     */
    public static LayerDrawable createRatingDrawable(@NonNull DrawableManager drawableManager,
                                                     @NonNull Context context,
                                                     @DimenRes int dimenId) {
        final Resources res = context.getResources();
        final int dimenSize = res.getDimensionPixelSize(dimenId);
        final int darkStarResId = Drawables.abc_star_black_48dp;
        final int halfStarResId = Drawables.abc_star_half_black_48dp;

        Drawable darkStarDrawable = drawableManager.loadDrawable(context, darkStarResId);
        Drawable halfStarDrawable = drawableManager.loadDrawable(context, halfStarResId);

        BitmapDrawable bottomStar, middleStar;
        // A loaded drawable is reused only if it is already a BitmapDrawable exactly dimenSize
        // pixels square; anything else is drawn into a new ARGB_8888 bitmap of that size, so a
        // 36-pixel dimension always yields 36x36 star bitmaps.
        if (darkStarDrawable instanceof BitmapDrawable
                && darkStarDrawable.getIntrinsicWidth() == dimenSize
                && darkStarDrawable.getIntrinsicHeight() == dimenSize) {
            bottomStar = (BitmapDrawable) darkStarDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimenSize, dimenSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            darkStarDrawable.setBounds(0, 0, dimenSize, dimenSize);
            darkStarDrawable.draw(canvas);
            bottomStar = new BitmapDrawable(bitmap);
        }
        // middleStar is built on bottomStar's bitmap but repeats it along X, so the progress layer
        // can show several stars across the bar width.
        middleStar = new BitmapDrawable(bottomStar.getBitmap());
        middleStar.setTileModeX(Shader.TileMode.REPEAT);

        BitmapDrawable topStar;
        if (halfStarDrawable instanceof BitmapDrawable
                && halfStarDrawable.getIntrinsicWidth() == dimenSize
                && halfStarDrawable.getIntrinsicHeight() == dimenSize) {
            topStar = (BitmapDrawable) halfStarDrawable;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(dimenSize, dimenSize, Bitmap.Config.ARGB_8888);
            final Canvas canvas = new Canvas(bitmap);
            halfStarDrawable.setBounds(0, 0, dimenSize, dimenSize);
            halfStarDrawable.draw(canvas);
            topStar = new BitmapDrawable(bitmap);
        }

        // The setId calls below rely on this order: index 0 is the background, 1 the half star for
        // secondary progress and 2 the tiled star for progress.
        LayerDrawable ratingDrawable = new LayerDrawable(new Drawable[]{
                bottomStar,
                topStar,
                middleStar
        });

        ratingDrawable.setId(0, android.R.id.background);
        ratingDrawable.setId(1, android.R.id.secondaryProgress);
        ratingDrawable.setId(2, android.R.id.progress);

        return ratingDrawable;
    }

    public static void tintDrawableWithMode(final Drawable drawable, final int color,
                                            final PorterDuff.Mode mode) {
        int[] stateSet = DrawableUtils.STATE_SET;
        // mutate gives the drawable its own state so the filter does not reach other drawables
        // loaded from the same resource; a null mode falls back to DEFAULT_MODE, which is SRC_IN.
        drawable.mutate().setColorFilter(ResourceManager.getPorterDuffColorFilter(
                color, mode == null ? ResourceManager.DEFAULT_MODE : mode));
    }

}
