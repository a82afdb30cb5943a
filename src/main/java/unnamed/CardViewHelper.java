/*
 * Computes the background and padding of a rounded card from a CardView's RoundRectDrawable, and
 * also acts as a JSON value parser. It holds shared static flags, settings and bracket markers.
 * updateCardRadius copies the radius and the card's two flags onto the drawable, then always
 * recomputes padding through updateCardPadding. updateCardPadding reads the drawable's radius and
 * shadow size back.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardView$a;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

@RequiresApi(21)
public class CardViewHelper implements JsonValueParser, ColorResolver {

    public static boolean statusFlag;

    public static boolean enabled = true;

    public static String digestAlgorithm = "MD5";

    public static String serverHost = "api.example";

    public CardViewHelper() {

    }

    public void updateCardRadius(CardViewHolder impl, float radius) {
        CardView$a holder = (CardView$a)impl;

        RoundRectDrawable background = (RoundRectDrawable)holder.a;
        CardView cardView = holder.this$0;
        boolean useCompatPadding = cardView.a;
        boolean preventCornerOverlap = cardView.b_3;

        // Bounds are recomputed and the drawable invalidated only when the radius or either flag
        // differs from what the drawable holds, so an unchanged call skips the redraw. Padding is
        // still refreshed below in every case.
        if (radius != background.radius || background.useCompatPadding != useCompatPadding || background.preventCornerOverlap != preventCornerOverlap) {
            background.radius = radius;
            background.useCompatPadding = useCompatPadding;
            background.preventCornerOverlap = preventCornerOverlap;
            background.updateBounds(null);
            background.invalidateSelf();
        }

        updateCardPadding(impl);
    }

    public void updateCardPadding(CardViewHolder impl) {
        CardView$a holder = (CardView$a)impl;
        CardView cardView = holder.this$0;

        // When the card's a flag (read as useCompatPadding above) is off, all four paddings are
        // zero and the drawable is not consulted.
        if (!cardView.a) {
            holder.a(0, 0, 0, 0);
            return;
        }
        Drawable drawable = holder.a;
        float radius = ((RoundRectDrawable)drawable).radius;
        float shadowSize = ((RoundRectDrawable)drawable).shadowSize;
        float horizontal;
        if (cardView.b_3) {
            // With the b_3 flag on, horizontal padding is the radius plus the (1 - COS_45) share
            // of the shadow size. With it off, horizontal padding is just the radius.
            horizontal = (float) ((1.0D - CardMath.COS_45) * shadowSize + radius);
        } else {
            int mode = CardMath.paddingMode;
            horizontal = radius;
        }

        // Rounding up keeps padding at least the fractional value, so 6.1 becomes 7. The
        // horizontal value is used for left and right, and the vertical one for top and bottom.
        int hPadding = (int)Math.ceil(horizontal);
        int vPadding = (int)Math.ceil(CardMath.calculateVerticalPadding(radius, shadowSize, cardView.b_3));
        holder.a(hPadding, vPadding, hPadding, vPadding);
    }

    public CardViewHelper(int i) {

    }

    public static boolean isWhitespaceChar(char c) {
        // Three characters count here: the ASCII space, the ideographic full-width space U+3000
        // and the no-break space (160). Tabs and newlines return false.
        return c == ' ' || c == '\u3000' || c == 160;
    }

    @Override
    public Object parse(JsonReader reader, float scale) throws IOException {
        return JsonUtils2.parseValue(reader, scale);
    }

    public static final CardViewHelper INSTANCE = new CardViewHelper();

    /**
     * Stored as alternating pairs: each HTML bracket entity is followed by its replacement text.
     */
    public static final String[] BRACKET_REPLACEMENTS = new String[]{"&#91;", "\\[", "&#93;", "]"};

    public static final BracketedString CONDITION_FALSE_MARKER = new BracketedString("CONDITION_FALSE");

    public static final BracketedString LIST_EMPTY_MARKER = new BracketedString("LIST_EMPTY");
}
