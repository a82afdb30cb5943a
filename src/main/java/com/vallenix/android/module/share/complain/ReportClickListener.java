/*
 * Click handler for the complaint submit button. At click time it reads the description text and
 * the current tag and image selections and passes them to ComplainActivity.submitReport.
 */
package com.vallenix.android.module.share.complain;

import android.view.View;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public final class ReportClickListener implements View.OnClickListener {

    public final ComplainActivity observer;
    public final ComplainActivity.TagAdapter tagAdapter;
    public final ComplainActivity.ImageAdapter imageAdapter;

    public ReportClickListener(ComplainActivity observer,
                               ComplainActivity.TagAdapter tagAdapter,
                               ComplainActivity.ImageAdapter imageAdapter) {
        this.observer = observer;
        this.tagAdapter = tagAdapter;
        this.imageAdapter = imageAdapter;
    }

    @Override
    public final void onClick(View v) {
        // The lists are passed by reference, so submitReport sees exactly what the adapters hold
        // at the moment of the click.
        ComplainActivity.submitReport(observer, observer.binding.complainInput
                .getText().toString(), tagAdapter.selectedTags, imageAdapter.images);
        // The analytics click is recorded after submitReport returns, including when validation
        // stopped the submission.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
