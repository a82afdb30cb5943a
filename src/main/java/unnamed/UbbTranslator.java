/*
 * Turns each paragraph into one line layout. translate creates a UbbLineLayout and walks the
 * paragraph's children, and addSpans appends one span per element to that layout's child list.
 * addSpans recurses into blocks, and into formulas that LatexParser re-parses from the [tex] text,
 * so nested content arrives as one flat run of spans. Fill-in blanks are wrapped in BlankSpan,
 * which forwards layout, hit rectangles and drawing to a BorderBlankRender. That render gets its
 * own copy of the shared paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;
import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.latex.render.FputRender;
import com.vallenix.android.ubb.render.inputrenders.BorderBlankRender;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Turns a parsed paragraph into its spans: text runs, line breaks, images, annotation icons, and
 * formulas as text with their \fput boxes, and fill-in blanks.
 */
public final class UbbTranslator {
    public final UbbView view;
    /** The paint the layout shares with the view, set to the view's text size and colour. */
    public final Paint renderConfig = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The paint takes the view's text size and colour once, here, so later changes to those view
     * fields do not reach it.
     */
    public UbbTranslator(UbbView view) {
        this.view = view;
        renderConfig.setTextSize(view.textSize);
        renderConfig.setColor(view.textColor);
    }

    /**
     * A paragraph that is not a BlockElement still yields a line layout, but one with no spans.
     */
    public ImageSpanBase translate(UbbView view, UbbText paragraph) {
        UbbLineLayout line = new UbbLineLayout(view, paragraph);
        if (paragraph instanceof BlockElement) {
            for (UbbText child : ((BlockElement) paragraph).children) {
                addSpans(view, line.children, child);
            }
        }
        return line;
    }

    /**
     * The first matching instanceof wins, so this order decides which kind an element of several
     * types is treated as. For example, "x=\fput{12}+1" inside [tex] comes back from the parser as
     * three children, which land here in order as the text "x=", an FputRender and the text "+1".
     */
    private void addSpans(UbbView view, List<ImageSpanBase> out, UbbText element) {
        if (element instanceof ImageElement) {
            out.add(new ImageUbbSpan(view, element, new UbbImageCallback(view)));
        } else if (element instanceof AnnotationElement) {
            out.add(new UbbIconSpan(view, element));
        } else if (element instanceof FputElement) {
            out.add(new FputRender(view, (FputElement) element));
        } else if (element instanceof FillBlankElement) {
            out.add(new BlankSpan(view, element, blankOf(element)));
        } else if (element instanceof BreakElement) {
            // A break is a plain unstyled run of one newline; layout then starts what follows at
            // the left edge of the next row.
            out.add(new TextElementSpan(view, element, "\n", null, false));
        } else if (element instanceof TexElement) {
            // A [tex] with no text adds nothing. Each formula is parsed with a fresh counter
            // starting at 0.
            if (element.text != null) {
                ContainerElement formula = new LatexParser().parse(element.text, new AtomicInteger());
                for (UbbText child : formula.children) {
                    addSpans(view, out, child);
                }
            }
        } else if (element instanceof BlockElement) {
            // Blocks add no span of their own, only their children's, into the same list the
            // caller is filling.
            for (UbbText child : ((BlockElement) element).children) {
                addSpans(view, out, child);
            }
        } else if (element instanceof TextElement) {
            out.add(new TextElementSpan(view, element, element.text, ((TextElement) element).style, false));
        } else if (element.text != null) {
            out.add(new TextElementSpan(view, element, element.text, null, element instanceof UnderlineSpanParser));
        }
    }

    /** A [fblank]: its answer, if any, is its text; a number as its value sets its width. */
    private BorderBlankRender blankOf(UbbText element) {
        // The answer text is copied as is, and null stays null.
        BlankInfo blank = new BlankInfo();
        blank.text = element.text;
        // Only an all-digit value sets the width, so "6" gives BlankSpec(6), while "", "6em" and
        // "-6" leave it unset. A digit string beyond int range makes parseInt throw here.
        if (element.content != null && element.content.matches("\\d+")) {
            blank.span = new BlankSpec(Integer.parseInt(element.content));
        }
        // The render draws with a copy of the shared paint, so whatever it sets on its paint does
        // not change renderConfig.
        return new BorderBlankRender(view, blank, new Paint(renderConfig));
    }

    /** An input render in a line: laid out, hit and drawn through its bounds. */
    private static final class BlankSpan extends ImageSpanBase {
        /**
         * The render owns the blank's geometry; this span only forwards to it.
         */
        private final InputRender render;

        BlankSpan(UbbView view, UbbText element, InputRender render) {
            super(view, element);
            this.render = render;
        }

        @Override
        public void layout(int x, int y, int width, ArrayList rowRects) {
            // The render decides its own position from the start point, available width and the
            // rows laid out so far.
            render.measure(x, y, width, rowRects);
        }

        @Override
        public List<Rect> getRects() {
            // A blank always reports exactly one rectangle, its render's bounds, even where text
            // would wrap.
            return Collections.singletonList(render.getBounds());
        }

        @Override
        public void draw(Canvas canvas) {
            render.draw(canvas);
        }
    }
}
