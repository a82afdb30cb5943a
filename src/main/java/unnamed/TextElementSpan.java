package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;
import java.util.List;

/**
 * A run of styled text. It starts where it is placed and wraps onto as many lines as it needs,
 * one rect a line; a '\n' starts a new line. Offsets are character offsets in the run.
 */
public class TextElementSpan extends ImageSpanBase {
    public final String text;
    public final StyleState style;
    public final boolean underline;
    /** The laid-out pieces: piece i holds characters pieceStarts[i] up to pieceStarts[i + 1]. */
    private final ArrayList<Integer> pieceStarts = new ArrayList<>();
    private final ArrayList<Rect> rects = new ArrayList<>();

    public TextElementSpan(UbbView view, UbbText element, String text, StyleState style, boolean underline) {
        super(view, element);
        this.text = text == null ? "" : text;
        this.style = style == null ? new StyleState() : style;
        this.underline = underline;
    }

    public int length() {
        return text.length();
    }

    private void applyStyle() {
        paint.setTextSize(view.textSize);
        paint.setColor(style.color != 0 ? style.color : view.textColor);
        paint.setTypeface(style.bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        paint.setTextSkewX(style.italic ? -0.25f : 0f);
        paint.setUnderlineText(underline);
        paint.setLetterSpacing(view.letterSpacing);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void layout(int x, int y, int width, ArrayList rowRects) {
        pieceStarts.clear();
        rects.clear();
        applyStyle();
        int lineHeight = FontMetricsUtils.lineHeight(paint.getFontMetrics());
        ArrayList<Rect> row = new ArrayList<>();
        if (rowRects != null) {
            row.addAll(rowRects);
        }
        int curX = x;
        int curY = y;
        int i = 0;
        int n = text.length();
        while (i < n) {
            if (text.charAt(i) == '\n') {
                curY = nextLineTop(row, curY, lineHeight);
                curX = 0;
                row.clear();
                addPiece(i, new Rect(0, curY, 0, curY + lineHeight), row);
                i++;
                continue;
            }
            int lineEnd = text.indexOf('\n', i);
            if (lineEnd < 0) {
                lineEnd = n;
            }
            int count = paint.breakText(text, i, lineEnd, true, Math.max(0, width - curX), null);
            if (count == 0) {
                if (curX > 0) {
                    // nothing fits after what the row holds: go on on the next line
                    curY = nextLineTop(row, curY, lineHeight);
                    curX = 0;
                    row.clear();
                    continue;
                }
                // not one character fits a whole line: it goes there anyway
                count = 1;
            }
            int pieceWidth = (int) Math.ceil(paint.measureText(text, i, i + count));
            addPiece(i, new Rect(curX, curY, curX + pieceWidth, curY + lineHeight), row);
            i += count;
            curX += pieceWidth;
            if (i < lineEnd) {
                curY = nextLineTop(row, curY, lineHeight);
                curX = 0;
                row.clear();
            }
        }
        pieceStarts.add(n);
    }

    private void addPiece(int start, Rect rect, ArrayList<Rect> row) {
        pieceStarts.add(start);
        rects.add(rect);
        row.add(rect);
    }

    /** The next line starts below everything in the current row, one line spacing down. */
    private int nextLineTop(ArrayList<Rect> row, int curY, int lineHeight) {
        return RectUtils.unionBottom(row, new Rect(0, curY, 0, curY + lineHeight)) + view.lineSpacing;
    }

    @Override
    public List<Rect> getRects() {
        return rects;
    }

    @Override
    public void draw(Canvas canvas) {
        applyStyle();
        // A [u] run draws its underline itself, in the colour and style that its markup asks for.
        UnderlineSpanParser marked = underline && element instanceof UnderlineSpanParser ? (UnderlineSpanParser) element : null;
        if (marked != null) {
            paint.setUnderlineText(false);
        }
        float descent = paint.getFontMetrics().descent;
        for (int i = 0; i < rects.size(); i++) {
            int start = pieceStarts.get(i);
            int end = pieceStarts.get(i + 1);
            if (end - start == 1 && text.charAt(start) == '\n') {
                continue;
            }
            Rect rect = rects.get(i);
            canvas.drawText(text, start, end, rect.left, rect.bottom - descent, paint);
        }
        for (int i = 0; marked != null && i < rects.size(); i++) {
            int start = pieceStarts.get(i);
            if (pieceStarts.get(i + 1) - start == 1 && text.charAt(start) == '\n') {
                continue;
            }
            UnderlineDrawer.drawUnderline(view, canvas, paint, rects.get(i), marked.underlineStyle);
        }
    }

    /**
     * The offset of the character at (x, y), or -1 when no character of the run is there.
     */
    public int indexAt(int x, int y) {
        applyStyle();
        for (int i = 0; i < rects.size(); i++) {
            Rect rect = rects.get(i);
            if (y >= rect.top && y < rect.bottom && x >= rect.left && x < rect.right) {
                int start = pieceStarts.get(i);
                int end = pieceStarts.get(i + 1);
                int count = paint.breakText(text, start, end, true, x - rect.left, null);
                return Math.min(start + count, end - 1);
            }
        }
        return -1;
    }

    /**
     * The areas that characters from up to to cover, one rect a line.
     */
    public ArrayList<Rect> rectsFor(int from, int to) {
        applyStyle();
        ArrayList<Rect> result = new ArrayList<>();
        for (int i = 0; i < rects.size(); i++) {
            int start = pieceStarts.get(i);
            int s = Math.max(from, start);
            int e = Math.min(to, pieceStarts.get(i + 1));
            if (s < e) {
                Rect rect = rects.get(i);
                int left = rect.left + (int) paint.measureText(text, start, s);
                int right = rect.left + (int) Math.ceil(paint.measureText(text, start, e));
                result.add(new Rect(left, rect.top, right, rect.bottom));
            }
        }
        return result;
    }

    /**
     * The word at (x, y): a run of Latin letters and digits, or else the one character there.
     */
    public TextRange wordRangeAt(int x, int y) {
        int index = indexAt(x, y);
        if (index < 0) {
            return new TextRange(-1, -1);
        }
        int start = index;
        int end = index + 1;
        if (isWordChar(text.charAt(index))) {
            while (start > 0 && isWordChar(text.charAt(start - 1))) {
                start--;
            }
            while (end < text.length() && isWordChar(text.charAt(end))) {
                end++;
            }
        }
        return new TextRange(start, end);
    }

    private static boolean isWordChar(char c) {
        return c < 0x2E80 && Character.isLetterOrDigit(c);
    }
}
