/*
 * These tests feed UbbView markup and check the spans its layout builds: runs and their styles,
 * wrapping at the view's width, character indexes, image loading and taps, \fput boxes, blanks and
 * underline colour. Native graphics mode gives real text metrics, so rows break where a device
 * would break them. measure lays a view out at a given width, runs keeps only its text runs, and
 * join turns them into one comparable string.
 */
package com.vallenix.android.ubb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import com.vallenix.android.ubb.latex.element.FputElement;
import com.vallenix.android.ubb.latex.render.FputRender;

import unnamed.ImageSpanBase;
import unnamed.ImageUbbSpan;
import unnamed.LatexCallback;
import unnamed.TextElementSpan;
import unnamed.UbbBitmapCallback;
import unnamed.UbbLineLayout;

/**
 * The UBB view: markup to styled runs, lines and images, as the question pages show them (with
 * real text measuring, so that lines wrap).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UbbViewTest {

    @Test
    public void markupBecomesStyledRunsThatWrapAtTheViewsWidth() {
        // The first paragraph covers bold, colour, a break, a formula and escaped brackets; the
        // second has 12 copies of a 30-character sentence, 360 characters, too long for 300
        // pixels.
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        view.setUbb("[p]一[b]二[/b][color=#FF0000]三[/color][br]四[tex]\\frac{1}{2}+\\sqrt{x}[/tex]&#91;注&#93;[/p]"
                + "[p]" + "A long line of question text. ".repeat(12) + "[/p]");
        measure(view, 300);

        List<TextElementSpan> first = runs(view.layout.lines.get(0));
        // The formula appears as a single text run, and the escaped brackets decode into literal
        // "[注]".
        assertEquals("一|二|三|\n|四|1/2+√x|[注]", join(first));
        assertTrue(first.get(1).style.bold);
        assertEquals(Color.RED, first.get(2).style.color);
        // the break puts what follows at the start of the next line
        Rect afterBreak = first.get(4).getRects().get(0);
        assertEquals(0, afterBreak.left);
        assertTrue(afterBreak.top >= first.get(0).getRects().get(0).bottom);

        // The long paragraph is one run that spans several rows, each within the view's width.
        List<Rect> wrapped = runs(view.layout.lines.get(1)).get(0).getRects();
        assertTrue(wrapped.size() > 1);
        for (Rect line : wrapped) {
            assertTrue(line.right <= 300);
        }
        // The view's measured height must cover the last wrapped row.
        assertTrue(view.getMeasuredHeight() >= wrapped.get(wrapped.size() - 1).bottom);
        // characters are counted across runs and paragraphs: "一二三\n四" then the formula
        Rect formula = first.get(5).getRects().get(0);
        // "一二三\n四" is five characters, so the formula's first character has index 5; one pixel
        // right of its left edge lands on that character.
        assertEquals(5, view.layout.getIndexAt(formula.left + 1, formula.centerY()));
    }

    @Test
    public void aCloseTagThatNothingOpenedKeepsTheTextBeforeIt() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        // A bare "[/]" closes nothing, and the text before it must survive as a run.
        view.setUbb("[p]答案[/][/p]");
        measure(view, 300);

        assertEquals("答案", join(runs(view.layout.lines.get(0))));
    }

    @Test
    public void anImageLoadsThroughTheImageProcessorAndATapOnItReachesIt() {
        List<String> asked = new ArrayList<>();
        UbbBitmapCallback[] callback = new UbbBitmapCallback[1];
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        // The processor records each requested url and each tap, and keeps the bitmap callback so
        // the test can deliver the image later.
        view.setImageProcessor(new UbbView.ImageProcessor() {
            @Override
            public void requestImage(String url, int maxWidth, int maxHeight, UbbBitmapCallback bitmapCallback) {
                asked.add(url);
                callback[0] = bitmapCallback;
            }

            @Override
            public void onImageClick(String url) {
                asked.add("tap " + url);
            }

            @Override
            public void requestImageDetail(String url, int maxWidth, int maxHeight, LatexCallback latexCallback) {
            }
        });
        // The value 240x120 is the image's size; the text inside the tag is the url passed to the
        // processor.
        view.setUbb("[p]图：[img=240x120]abc123[/img][/p]");
        measure(view, 1000);
        // Child 0 is the text "图：", so the image span is child 1.
        ImageUbbSpan image = (ImageUbbSpan) view.layout.lines.get(0).children.get(1);

        // The request is made during drawing, so the first entry must be the url before any tap.
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(1000, 600, Bitmap.Config.ARGB_8888)));
        assertEquals("abc123", asked.get(0));
        Bitmap loaded = Bitmap.createBitmap(240, 120, Bitmap.Config.ARGB_8888);
        // Delivering the bitmap must store that very instance in the span.
        callback[0].onBitmapReady(loaded);
        assertSame(loaded, image.cachedBitmap);

        Rect bounds = image.getRects().get(0);
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms apart at the image's centre count as a tap, which reaches
        // onImageClick as the second entry.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bounds.centerX(), bounds.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bounds.centerX(), bounds.centerY(), 0));
        assertEquals("tap abc123", asked.get(1));
    }

    @Test
    public void anFputInAFormulaBecomesAnAnswerBoxBetweenItsText() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        // \fput{12} sits between two pieces of formula text.
        view.setUbb("[p][tex]x=\\fput{12}+1[/tex][/p]");
        measure(view, 1000);
        List<ImageSpanBase> spans = view.layout.lines.get(0).children;
        assertEquals("x=|+1", join(runs(view.layout.lines.get(0))));
        FputRender box = (FputRender) spans.get(1);
        // The fput's argument becomes the content of its element.
        assertEquals("12", ((FputElement) box.element).content);
        // The box touches both neighbours edge to edge, with no gap or overlap.
        assertEquals(spans.get(0).getRects().get(0).right, box.rect.left);
        assertEquals(box.rect.right, spans.get(2).getRects().get(0).left);
        // formulas are editable by default: the box is at least its minimum width
        assertTrue(box.rect.width() >= FputRender.minWidth);
        // Drawing at the end checks only that the box renders without throwing.
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aBlankIsABoxAfterItsTextAsWideAsItsValueAsks() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        // The first blank has the value 6 and no answer; the second has the answer "12" and no
        // value.
        view.setUbb("[p]答[fblank=6][/fblank]。[fblank]12[/fblank][/p]");
        measure(view, 1000);
        // Spans alternate: "答", the sized blank, "。", then the answered blank.
        List<ImageSpanBase> spans = view.layout.lines.get(0).children;
        assertEquals("答|。", join(runs(view.layout.lines.get(0))));
        Rect sized = spans.get(1).getRects().get(0);
        Rect answered = spans.get(3).getRects().get(0);
        // The sized blank sits flush between the text runs on either side.
        assertEquals(spans.get(0).getRects().get(0).right, sized.left);
        assertEquals(sized.right, spans.get(2).getRects().get(0).left);
        // six characters wide, against the default width that a short answer keeps
        assertTrue(sized.width() > answered.width());
        view.draw(new android.graphics.Canvas(Bitmap.createBitmap(1000, 200, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void anUnderlinedRunDrawsItsLineInTheColourItsMarkupAsks() {
        UbbView view = new UbbView(RuntimeEnvironment.getApplication());
        // The [u] value gives the underline colour in CSS form.
        view.setUbb("[p][u=underline-color:#FF0000]下划线[/u][/p]");
        measure(view, 400);
        Bitmap bitmap = Bitmap.createBitmap(400, view.getMeasuredHeight() + 10, Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(bitmap));
        Rect run = runs(view.layout.lines.get(0)).get(0).getRects().get(0);
        // The pixel read is the bottom row inside the run's rectangle, where the underline is
        // drawn.
        assertEquals(Color.RED, bitmap.getPixel(run.centerX(), run.bottom - 1));
    }

    /**
     * The width is exact and the height unspecified, so the view picks its own height, which
     * layout then uses.
     */
    private static void measure(UbbView view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /**
     * Images, blanks and fput boxes are dropped, so indexes here count only text runs.
     */
    private static List<TextElementSpan> runs(UbbLineLayout line) {
        List<TextElementSpan> runs = new ArrayList<>();
        for (ImageSpanBase span : line.children) {
            if (span instanceof TextElementSpan) {
                runs.add((TextElementSpan) span);
            }
        }
        return runs;
    }

    /**
     * Runs are joined with "|". An empty first run leaves the builder empty, so the next run gets
     * no separator: ["", "a"] gives "a".
     */
    private static String join(List<TextElementSpan> runs) {
        StringBuilder text = new StringBuilder();
        for (TextElementSpan run : runs) {
            text.append(text.length() == 0 ? "" : "|").append(run.text);
        }
        return text.toString();
    }
}
