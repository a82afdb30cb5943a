/*
 * Builds a ColorStateList from selector XML. inflate skips to the first start tag and hands off to
 * inflateSelector. inflateSelector walks the direct item children. For each one it resolves a
 * color, recursively inflating nested color resources and taking their default color. It then
 * applies any alpha or L* adjustment and records the item's state spec. Colors and state specs are
 * collected in two parallel arrays that grow as needed and are trimmed at the end. A per-thread
 * TypedValue is reused for every resource lookup.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.StateSet;
import android.util.TypedValue;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.io.IOException;
import java.lang.reflect.Array;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP_PREFIX)
public final class ColorStateListInflater {
    /**
     * Created lazily on first use in each thread, so lookups avoid a new allocation per item and
     * threads never share one mutable TypedValue.
     */
    public static final ThreadLocal<TypedValue> typedValueCache = new ThreadLocal<>();

    @NonNull
    public static ColorStateList inflate(@NonNull Resources resources, @NonNull XmlResourceParser parser
            , @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
        // Attribute reads through attrs follow the parser's current tag. That is why
        // inflateSelector reads them only while the parser sits on an item start tag.
        final AttributeSet attrs = Xml.asAttributeSet(parser);

        int type;
        // Skip everything up to the first start tag.
        while ((type = parser.next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        }

        // Reached only when the document ends before any start tag. Otherwise the root tag must be
        // a selector, which inflateSelector checks.
        if (type != XmlPullParser.START_TAG) {
            throw new XmlPullParserException("No start tag found");
        } else {
            return inflateSelector(resources, parser, attrs, theme);
        }
    }

    /**
     * Read a {@link ColorStateList} resource object from a <code>&lt;selector&gt;</code> tag.
     *
     * @param resources The resources object from which to get the current values of colors and states.
     * @param parser The XML parser from which to read the color state list data.
     * @return A new color state list configured with the information read from resources.
     */
    @NonNull
    public static ColorStateList inflateSelector(@NonNull Resources resources
            , @NonNull XmlResourceParser parser, @NonNull AttributeSet attrs, @Nullable Resources.Theme theme) throws XmlPullParserException, IOException {
        // These two values set the growth rule for the arrays below: when colorCount is at most 4
        // the new capacity is 8, otherwise it is colorCount doubled.
        int MAX_BOUNDS = 4;
        int MAX_FILLS = 8;
        int strips = MAX_FILLS;
        String name = parser.getName();
        // The root tag must be named selector. Any other name fails with the parser's position in
        // the message.
        if (!name.equals("selector")) {
            throw new XmlPullParserException(parser.getPositionDescription() + ": invalid color state list tag " + name);
        } else {
            // The two arrays stay aligned: transferredColors[i] is the color used when the spec in
            // allShifts[i] matches. Both start with room for 20 items.
            int listSize = 20;
            int[] transferredColors = new int[listSize];
            int[][] allShifts = new int[listSize][];

            int colorCount = 0;
            // This is the depth of the selector's direct children, so items nested deeper are not
            // treated as entries.
            int depth = parser.getDepth() + 1;

            int j;
            while ((j = parser.next()) != XmlPullParser.END_DOCUMENT) {
                int innerDepth = parser.getDepth();
                // An end tag shallower than the children is the selector's own closing tag, so the
                // loop stops there rather than reading past it.
                if (innerDepth < depth && j == XmlPullParser.END_TAG) {
                    break;
                }

                // Only item start tags at child depth become entries. Other tags are still
                // consumed by parser.next but contribute nothing.
                if (j == XmlPullParser.START_TAG && innerDepth <= depth && parser.getName().equals("item")) {
                    int currentColor;
                    TypedArray a;
                    // Without a theme, the attributes are read from resources only. With a theme,
                    // obtainStyledAttributes can also resolve theme attribute references.
                    if (theme == null) {
                        a = resources.obtainAttributes(attrs, CoreStyleable.ColorStateListItem);
                    } else {
                        a = theme.obtainStyledAttributes(attrs, CoreStyleable.ColorStateListItem, 0, 0);
                    }

                    // A result of -1 means the color attribute is not a resource reference, so it
                    // is read directly at the else branch below.
                    int colorResId = a.getResourceId(CoreStyleable.ColorStateListItem_android_color, -1);
                    if (colorResId != -1) {
                        TypedValue value = typedValueCache.get();
                        if (value == null) {
                            value = new TypedValue();
                            typedValueCache.set(value);
                        }

                        // Passing true follows reference chains until the final value is reached.
                        resources.getValue(colorResId, value, true);
                        // When the resolved type code falls between 28 and 31, the attribute is
                        // read directly as a color. Any other type is treated as a nested color
                        // XML resource.
                        boolean isColorType = value.type >= 28 && value.type <= 31;
                        if (!isColorType) {
                            XmlResourceParser xmlParser = null;
                            try {
                                // The nested resource is inflated recursively with the same theme,
                                // and only its default color is kept for this item.
                                xmlParser = resources.getXml(colorResId);
                                currentColor = inflate(resources, xmlParser, theme).getDefaultColor();
                            } catch (Exception e) {
                                // If the nested resource cannot be parsed, this falls back to
                                // reading the attribute directly, with -65281 as the default.
                                currentColor = a.getColor(CoreStyleable.ColorStateListItem_android_color, -65281);
                            } finally {
                                // The nested parser is closed in finally, on success and on
                                // failure alike.
                                if (xmlParser != null) {
                                    xmlParser.close();
                                }
                            }
                        } else {
                            currentColor = a.getColor(CoreStyleable.ColorStateListItem_android_color, -65281);
                        }
                    } else {
                        currentColor = a.getColor(CoreStyleable.ColorStateListItem_android_color, -65281);
                    }

                    float baseAlpha = 1.0F;
                    // The android alpha attribute takes precedence over the unprefixed alpha
                    // attribute. If neither is present, alpha stays 1.0.
                    if (a.hasValue(CoreStyleable.ColorStateListItem_android_alpha)) {
                        baseAlpha = a.getFloat(CoreStyleable.ColorStateListItem_android_alpha, 1.0F);
                    } else if (a.hasValue(CoreStyleable.ColorStateListItem_alpha)) {
                        baseAlpha = a.getFloat(CoreStyleable.ColorStateListItem_alpha, 1.0F);
                    }

                    float luminosity;
                    // From SDK 31 on, android lStar is preferred and unprefixed lStar is the
                    // fallback. Earlier SDKs read only the unprefixed lStar. A default of -1 marks
                    // the value as absent.
                    if (Build.VERSION.SDK_INT >= 31) {
                        if (a.hasValue(CoreStyleable.ColorStateListItem_android_lStar)) {
                            luminosity = a.getFloat(CoreStyleable.ColorStateListItem_android_lStar, -1.0F);
                        } else {
                            luminosity = a.getFloat(CoreStyleable.ColorStateListItem_lStar, -1.0F);
                        }
                    } else {
                        luminosity = a.getFloat(CoreStyleable.ColorStateListItem_lStar, -1.0F);
                    }

                    // Recycling is safe here because the state loop below reads attrs, not the
                    // TypedArray.
                    a.recycle();
                    int numAttrs = attrs.getAttributeCount();
                    int[] baseStateSpec = new int[numAttrs];
                    int q = 0;

                    // Every attribute except the color, alpha and lStar attributes becomes a state
                    // entry. A true value keeps the attribute's resource id, and any other value
                    // negates it. For example, A="true" and B="false" give [idA, -idB]. q counts
                    // the kept entries.
                    for(int i = 0; i < numAttrs; ++i) {
                        int stateResId2 = attrs.getAttributeNameResource(i);
                        if (stateResId2 != 16843173 && stateResId2 != 16843551 && stateResId2 != CoreAttr.alpha && stateResId2 != CoreAttr.lStar) {
                            int index = q++;
                            // Values that are not booleans read as false here, so they produce
                            // negated ids.
                            if (!attrs.getAttributeBooleanValue(i, false)) {
                                stateResId2 = -stateResId2;
                            }

                            baseStateSpec[index] = stateResId2;
                        }
                    }

                    // Cuts the spec down to the q entries actually filled, dropping the unused
                    // slots left by the skipped attributes.
                    baseStateSpec = StateSet.trimStateSet(baseStateSpec, q);
                    float baseLuminance = luminosity;
                    // Only values from 0 to 100 inclusive enable the L* adjustment, so the -1
                    // default leaves it off.
                    boolean hasLuminance = luminosity >= 0.0F && luminosity <= 100.0F;
                    int feedback = currentColor;
                    // If alpha is 1.0 and no L* is set, the color is kept exactly as read,
                    // including its own alpha.
                    if (baseAlpha != 1.0F || hasLuminance) {
                        // The original alpha is scaled by baseAlpha and rounded by adding 0.5
                        // before truncation. For example, alpha 255 with baseAlpha 0.5 gives 127.5
                        // + 0.5 = 128.
                        int alpha = ij.e((int)((float)Color.alpha(currentColor) * baseAlpha + 0.5F), 0, 255);
                        // Breaking out of this labeled block ends the L* search with feedback
                        // already set, and the alpha merge below still runs.
                        lStarSearch:
                        if (hasLuminance) {
                            // Look for a color of the same hue with the requested L*, lowering chroma until it fits.
                            Cam16Color hctColor = Cam16Color.fromColor(currentColor);
                            ViewingFrame viewingParams = ViewingFrame.DEFAULT;
                            float maxChroma = hctColor.chroma;
                            // Falls back to argbFromLStar when chroma is below 1 or the target L*
                            // rounds to 0 or 100. For example, 99.6 rounds to 100 and takes the
                            // fallback.
                            if (!(maxChroma < 1.0) && !(Math.round(baseLuminance) <= 0.0) && !(Math.round(baseLuminance) >= 100.0)) {
                                float originalHue = hctColor.hue;
                                // Negative hues become 0 and hues above 360 become 360.
                                float clampedHue = originalHue < 0.0F ? 0.0F : Math.min(360.0F, originalHue);
                                float testChroma = maxChroma;
                                Cam16Color lastValidCandidate = null;
                                boolean isFirstIteration = true;
                                float minChroma = 0.0F;

                                // Outer binary search over chroma that stops once the range is
                                // narrower than 0.4. The first pass tries the color's full chroma.
                                while (Math.abs(minChroma - maxChroma) >= 0.4F) {
                                    float bestCandidateToneDiff = 1000.0F;
                                    float bestCandidateChroma = 1000.0F;
                                    float minTone = 0.0F;
                                    float maxTone = 100.0F;

                                    Cam16Color nearestColor = null;
                                    // Inner bisection on J between 0 and 100. It stops when the
                                    // interval width is 0.01 or less, and the first midpoint is
                                    // 50.
                                    while (Math.abs(minTone - maxTone) > 0.01F) {
                                        float currentTone = (maxTone - minTone) / 2.0F + minTone;
                                        int candidateColor = Cam16Color.fromJch(currentTone, testChroma, clampedHue).toColor(viewingParams);
                                        // Measures the real L* of the candidate's sRGB output. The
                                        // channels are linearized and Y is taken from the second
                                        // row of RGB_TO_XYZ. Y is then divided by 100 and passed
                                        // through the piecewise L* formula: linear below the
                                        // threshold, cube root above it.
                                        float r = ColorMath.linearize(Color.red(candidateColor));
                                        float g = ColorMath.linearize(Color.green(candidateColor));
                                        float b = ColorMath.linearize(Color.blue(candidateColor));
                                        float[] RGB_TO_Y_TRANSFORM = ColorMath.RGB_TO_XYZ[1];
                                        float y = r * RGB_TO_Y_TRANSFORM[0] + g * RGB_TO_Y_TRANSFORM[1] + b * RGB_TO_Y_TRANSFORM[2];
                                        y /= 100.0F;
                                        float measuredToneStar;

                                        final float SCALE = 903.2963F;
                                        if (y <= 0.008856452F) {
                                            measuredToneStar = y * SCALE;
                                        } else {
                                            measuredToneStar = 116.0F * (float)Math.cbrt((double)y) - 16.0F;
                                        }

                                        float toneDiff = Math.abs(baseLuminance - measuredToneStar);
                                        // A candidate counts only if its measured L* is within 0.2
                                        // of the target. It is then compared with a color that has
                                        // the same J and chroma but the requested hue. The 0.63
                                        // power and 1.41 factor are applied to the Euclidean
                                        // distance, and a result of 1 or less is accepted.
                                        if (toneDiff < 0.2F) {
                                            Cam16Color clipped = Cam16Color.fromColor(candidateColor);
                                            Cam16Color reference = Cam16Color.fromJch(clipped.j, clipped.chroma, clampedHue);
                                            float dJ = clipped.jStar - reference.jStar;
                                            float dAM = clipped.aStar - reference.aStar;
                                            float dBM = clipped.bStar - reference.bStar;
                                            float gamutDist = (float)(Math.pow(Math.sqrt((double)(dJ * dJ + dAM * dAM + dBM * dBM)), 0.63) * 1.41);
                                            if (gamutDist <= 1.0F) {
                                                nearestColor = clipped;
                                                bestCandidateToneDiff = toneDiff;
                                                bestCandidateChroma = gamutDist;
                                            }
                                        }

                                        // The early exit needs both values to be exactly 0. In
                                        // every other case, bisection runs until the interval is
                                        // narrow enough.
                                        if (bestCandidateToneDiff == 0.0F && bestCandidateChroma == 0.0F) {
                                            break;
                                        }

                                        // A measured L* below the target raises the lower tone
                                        // bound, and any other result lowers the upper bound.
                                        if (measuredToneStar < baseLuminance) {
                                            minTone = currentTone;
                                        } else {
                                            maxTone = currentTone;
                                        }
                                    }

                                    // On the first pass, a match at full chroma is used
                                    // immediately. If there is no match, the search restarts at
                                    // half of maxChroma.
                                    if (isFirstIteration) {
                                        if (nearestColor != null) {
                                            feedback = nearestColor.toColor(viewingParams);
                                            break lStarSearch;
                                        }
                                        testChroma = minChroma + (maxChroma - minChroma) / 2.0F;
                                        isFirstIteration = false;
                                    } else {
                                        // On later passes, a miss lowers maxChroma and a hit
                                        // raises minChroma, so the highest chroma that works is
                                        // the one kept. For example, starting with maxChroma 40, a
                                        // hit at 20 leads to a try at 30. A miss at 30 then leads
                                        // to a try at 25.
                                        if (nearestColor == null) {
                                            maxChroma = testChroma;
                                        } else {
                                            lastValidCandidate = nearestColor;
                                            minChroma = testChroma;
                                        }

                                        testChroma = minChroma + (maxChroma - minChroma) / 2.0F;
                                    }
                                }

                                // If no chroma matched, the result is a gray of the target L* from
                                // argbFromLStar.
                                if (lastValidCandidate == null) {
                                    feedback = ColorMath.argbFromLStar(baseLuminance);
                                } else {
                                    feedback = lastValidCandidate.toColor(viewingParams);
                                }
                            } else {
                                feedback = ColorMath.argbFromLStar(baseLuminance);
                            }
                        }

                        // Keeps the RGB bits of feedback and replaces its top byte with the
                        // computed alpha. This also runs when only the alpha changed.
                        feedback = feedback & 16777215 | alpha << 24;
                    }

                    int nextCount = colorCount + 1;
                    // The array grows only when it is full. The 21st item, for example, moves 20
                    // entries into a new array of 40.
                    if (nextCount > transferredColors.length) {
                        int[] bounds = new int[colorCount <= MAX_BOUNDS ? MAX_FILLS : colorCount * 2];
                        System.arraycopy(transferredColors, 0, bounds, 0, colorCount);
                        transferredColors = bounds;
                    }
                    transferredColors[colorCount] = feedback;

                    if (nextCount > allShifts.length) {
                        // The state-spec array grows through Array.newInstance with its int[]
                        // component type, using the same capacity rule; strips holds the new
                        // length.
                        Class<?> componentType = (Class<?>)allShifts.getClass().getComponentType();
                        if (colorCount <= MAX_BOUNDS) {
                            strips = MAX_FILLS;
                        } else {
                            strips = colorCount * 2;
                        }

                        int[][] schemes = (int[][])((int[][])Array.newInstance(componentType, strips));
                        System.arraycopy(allShifts, 0, schemes, 0, colorCount);
                        allShifts = schemes;
                    }

                    // The spec is stored at the same index as its color, which keeps the two
                    // arrays paired.
                    allShifts[colorCount] = baseStateSpec;
                    colorCount = nextCount;
                }
            }
            // Both arrays are copied to exact length. ColorStateList uses the first spec that
            // matches, so the order of items in the XML decides precedence.
            int[] colorArray = new int[colorCount];
            int[][] stateSpecArray = new int[colorCount][];

            System.arraycopy(transferredColors, 0, colorArray, 0, colorCount);
            System.arraycopy(allShifts, 0, stateSpecArray, 0, colorCount);
            return new ColorStateList(stateSpecArray, colorArray);
        }
    }


}
