package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;

import com.vallenix.android.ubb.UbbView;

import java.util.ArrayList;

/**
 * The laid-out text of a UbbView: one UbbLineLayout a paragraph. Character offsets count the
 * text runs of all paragraphs in order; images and icons take none.
 */
public final class UbbLayout {
    public final UbbView view;
    /** Shared by the view for marks and the selection. */
    public final Paint paint;
    public final ArrayList<UbbLineLayout> lines = new ArrayList<>();

    public UbbLayout(UbbView view, Paint paint) {
        this.view = view;
        this.paint = paint;
    }

    /**
     * The areas that characters from start up to end cover, one rect a line of each run.
     */
    public ArrayList<Rect> getRects(int start, int end) {
        ArrayList<Rect> result = new ArrayList<>();
        int offset = 0;
        for (UbbLineLayout line : lines) {
            for (ImageSpanBase span : line.children) {
                if (span instanceof TextElementSpan) {
                    TextElementSpan text = (TextElementSpan) span;
                    if (start < offset + text.length() && end > offset) {
                        result.addAll(text.rectsFor(start - offset, end - offset));
                    }
                    offset += text.length();
                }
            }
        }
        return result;
    }

    /**
     * The span at (x, y): with deep, the piece of a paragraph there; without, the paragraph
     * itself. Null when there is none.
     */
    public ImageSpanBase findSpan(int x, int y, boolean deep) {
        for (UbbLineLayout line : lines) {
            if (!line.contains(x, y)) {
                continue;
            }
            if (!deep) {
                return line;
            }
            for (ImageSpanBase span : line.children) {
                if (span.contains(x, y)) {
                    return span;
                }
            }
        }
        return null;
    }

    /**
     * The offset of the character at (x, y), or -1 when no character is there.
     */
    public int getIndexAt(int x, int y) {
        int offset = 0;
        for (UbbLineLayout line : lines) {
            for (ImageSpanBase span : line.children) {
                if (span instanceof TextElementSpan) {
                    TextElementSpan text = (TextElementSpan) span;
                    int index = text.indexAt(x, y);
                    if (index >= 0) {
                        return offset + index;
                    }
                    offset += text.length();
                }
            }
        }
        return -1;
    }
}
