/*
 * On a tap, opens the favorite-question detail route with the tapped Question as a route
 * parameter. It uses the row binding's root view as the Context, then reports the click to
 * analytics.
 */
package unnamed;

import android.view.View;

import com.vallenix.android.wuniu.search.question.Question;
import com.vallenix.android.wuniu.search.question.databinding.WuniuQuestionSearchFavoriteQuestionVhBinding;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * A tap on a favorite question opens its detail page with the question.
 */
public final class QuestionClickListener implements View.OnClickListener {
    public final Question question;
    public final WuniuQuestionSearchFavoriteQuestionVhBinding binding;

    public QuestionClickListener(Question question, WuniuQuestionSearchFavoriteQuestionVhBinding binding) {
        this.question = question;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/question/favorite/detail";
        // The Question object itself goes into params under the key "question", so the detail
        // route has to read it under that same key.
        builder.params.put("question", question);
        Router.getInstance().open(binding.getRoot().getContext(), builder.build());
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
