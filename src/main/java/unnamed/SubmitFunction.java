package unnamed;

import com.vallenix.android.module.share.complain.ComplainActivity;

import java.util.LinkedList;
import java.util.List;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/** The uploaded images' ids become the report, with the comment and the chosen types. */
public final class SubmitFunction implements Function<List, ObservableSource> {
    public final ComplainActivity activity;
    public final String comment;
    public final LinkedList<String> tags;

    public SubmitFunction(ComplainActivity activity, String comment, LinkedList<String> tags) {
        this.activity = activity;
        this.comment = comment;
        this.tags = tags;
    }

    @Override
    public ObservableSource apply(List ids) {
        return ComplainActivity.buildReportRequest(activity, comment, tags, ids);
    }
}
