/*
 * Orders boxes by area, width times height, so that a sort puts the largest box first.
 */
package unnamed;

import com.vallenix.android.module.ocr.utils.QuestionDetector;

import java.util.Comparator;

/** Largest box first. */
public final class AreaComparator implements Comparator<QuestionDetector.Box> {
    @Override
    public int compare(QuestionDetector.Box a, QuestionDetector.Box b) {
        // b comes before a to reverse the order, so an area of 6 sorts ahead of an area of 4.
        return Float.compare(b.getW() * b.getH(), a.getW() * a.getH());
    }
}
