/*
 * Sorts detector boxes by score.
 */
package unnamed;

import com.vallenix.android.module.ocr.utils.QuestionDetector;

import java.util.Comparator;

/** Highest score first. */
public final class ScoreDescComparator implements Comparator<QuestionDetector.Box> {
    @Override
    public int compare(QuestionDetector.Box a, QuestionDetector.Box b) {
        // Putting b before a reverses the order: compare(0.9, 0.4) is Float.compare(0.4, 0.9),
        // which is negative, so 0.9 comes first.
        return Float.compare(b.getScore(), a.getScore());
    }
}
