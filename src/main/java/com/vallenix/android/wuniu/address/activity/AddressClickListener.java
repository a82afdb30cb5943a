/*
 * One click listener class serves two unrelated targets, chosen by kind. Kind 0 opens a location
 * picker seeded with the province, city and county of the address being edited. Any other kind
 * opens the "/question/search" route with a history item's picture URL. target and extra are
 * stored untyped and cast inside onClick, so each kind needs its matching pair.
 */
package com.vallenix.android.wuniu.address.activity;

import android.view.View;
import android.widget.ImageView;

import com.vallenix.android.wuniu.address.data.Location;
import com.vallenix.android.wuniu.address.databinding.WuniuAddressEditActivityBinding;
import com.vallenix.android.wuniu.search.question.SearchHistoryItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.LocationSelectDialog;
import unnamed.Router;
import unnamed.UrlRequest;

public final class AddressClickListener implements View.OnClickListener {
    /**
     * 0 expects an AddressEditActivity and its binding; any other value expects a
     * SearchHistoryItem and an ImageView, or the casts throw ClassCastException.
     */
    public final int kind;
    public final Object target;
    public final Object extra;

    public AddressClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                final AddressEditActivity activity = (AddressEditActivity) target;
                final WuniuAddressEditActivityBinding binding = (WuniuAddressEditActivityBinding) extra;

                Location l = new Location(activity.currAddress.getProvince(),
                        activity.currAddress.getCity(), activity.currAddress.getCounty());
                LocationSelectDialog dialog = new LocationSelectDialog(activity, l,
                        new AreaSelectListener(activity, binding));
                dialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
            break;
            default: {
                final SearchHistoryItem item = (SearchHistoryItem) target;
                final ImageView image = (ImageView) extra;
                UrlRequest.Builder builder = new UrlRequest.Builder();
                builder.url = "/question/search";
                builder.params.put("image", item.getSearchPictureUrl());
                UrlRequest url = builder.build();
                // The image view is used only for its Context.
                Router.getInstance().open(image.getContext(), url);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
            break;
        }

    }
}
