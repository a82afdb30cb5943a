/*
 * Supplies images to UbbView. Image ids and LaTeX formulas are turned into an ordered list of
 * candidate CDN URLs, and loadImage fetches them as Glide bitmaps one at a time, moving to the
 * next URL only after a load fails. The first bitmap that loads goes to the listener. If every URL
 * fails, the listener's onCancel() runs and the last URL is logged. An image click opens the image
 * viewer route with the first candidate URL of the clicked image.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.vallenix.android.business.tiku.common.logic.CdnConfig;
import com.vallenix.android.common.BaseRuntime;
import com.vallenix.android.common.FbAppConfig;
import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.log.logback.ExternalMarker;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.ubb.UbbView;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UbbImageResolver implements UbbView.ImageProcessor {
    public final void loadImage(final List<String> urls, final int index, final BitmapListener listener) {
        // index must be within urls. Both builders below always produce at least one URL, so index
        // 0 is valid on the first call.
        final RequestBuilder<Bitmap> request = Glide.with(Utils.getApp()).asBitmap().load(urls.get(index));
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public final void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                listener.onBitmapReady(bitmap);
            }

            @Override
            public final void onLoadCleared(@Nullable Drawable drawable) {
            }

            // Tries the next URL; reports the failure once the last one has failed.
            @Override
            public final void onLoadFailed(@Nullable Drawable drawable) {
                List list = urls;
                int size = list.size();
                int i = index;
                // Example with three URLs: failures at index 0 and 1 retry at 1 and 2, and a
                // failure at index 2 ends the chain with onCancel and a log entry.
                if (i == size - 1) {
                    listener.onCancel();
                    AppLogger.logger.error(ExternalMarker.create("ubb"), String.format("load image %s error", list.get(i)));
                    return;
                }
                UbbImageResolver.this.loadImage(list, i + 1, listener);
            }
        });
    }

    @Override
    public final void requestImage(String str, int width, int height, final UbbBitmapCallback ubbBitmapCallback) {
        // Width and height go into the query string unless both are 0.
        loadImage(buildImageUrls(width, height, str), 0, ubbBitmapCallback);
    }

    @Override
    public final void onImageClick(String str) {
        FbActivity currentActivity = BaseRuntime.getRuntime().currentActivity;
        LinkedList linkedList = new LinkedList();
        Image image = new Image();
        // 0 and 0 leave the size query empty, so a CDN-built URL reaches the viewer ending in a
        // bare "?", while an http URL is passed unchanged.
        image.setPath((String) buildImageUrls(0, 0, str).get(0));
        linkedList.add(image);
        UrlRequest.Builder builder = new UrlRequest.Builder();
        builder.url = "/moment/images/view";
        HashMap<String, Object> params = builder.params;
        // initIndex 0 points the viewer at the single image just added.
        params.put("initIndex", 0);
        params.put("images", linkedList);
        params.put("action", "save");
        UrlRequest build = builder.build();
        Router.getInstance().open(currentActivity, build);
    }

    @Override
    public final void requestImageDetail(String str, int i, int color, final LatexCallback latexCallback) {
        final ArrayList<String> arrayList = new ArrayList<>();
        // fontSize = max(40, ceil(i / 10) * 10). For example, i=17 gives 40 and i=54 gives 60. Color
        // keeps the low 24 bits as unpadded hex, so 0xFF123456 becomes "123456" and 0xFF0000FF
        // becomes "ff".
        String format = String.format("fontSize=%d&color=%s", Integer.valueOf((int) Math.max(40.0d, Math.ceil(i / 10.0d) * 10.0d)), Integer.toHexString(color & 16777215));
        CdnConfig cdnConfig = CdnConfigHolder.cdnConfig;
        String str2 = "";
        // One URL is built per configured LaTeX host, in config order, as prefix + host + encoded
        // formula + "&" + font parameters. Without such hosts, a single fallback host is chosen by
        // the dev flag.
        if (cdnConfig != null && StringUtils.isNotEmptyList(cdnConfig.getLatex())) {
            for (String str3 : CdnConfigHolder.cdnConfig.getLatex()) {
                String str4 = "";
                try {
                    // If encoding fails, the formula part of that URL is left empty and the load
                    // still proceeds.
                    str4 = URLEncoder.encode(str, "UTF-8");
                } catch (Exception unused) {
                }
                arrayList.add(String.format("%s%s%s&%s", CdnPrefixes.getPrefix(), str3, str4, format));
            }
        } else {
            String prefix = CdnPrefixes.getPrefix();
            String host = FbAppConfig.config.isDev() ? "staging-cdn.example/api/planet/accessories/formulas?latex="
                    : "cdn.example/api/planet/accessories/formulas?latex=";
            try {
                str2 = URLEncoder.encode(str, "UTF-8");
            } catch (Exception unused2) {
            }
            arrayList.add(String.format("%s%s%s&%s", prefix, host, str2, format));
        }
        loadImage(arrayList, 0, latexCallback);
    }

    /**
     * A string already starting with "http" is returned as the only entry. Otherwise the method
     * builds one URL per configured image host, or one default host when none is configured, as
     * prefix + host + id + "?" + size query.
     */
    public static ArrayList buildImageUrls(int i, int i2, String str) {
        ArrayList arrayList = new ArrayList();
        // Only 0 by 0 drops the size query. 100 by 50 gives "width=100&height=50", and 0 by 50
        // still gives "width=0&height=50".
        String format = (i == 0 && i2 == 0) ? "" : String.format("width=%s&height=%s", Integer.valueOf(i), Integer.valueOf(i2));
        if (str.startsWith("http")) {
            arrayList.add(str);
        } else {
            ArrayList<String> arrayList2 = new ArrayList<>();
            CdnConfig cdnConfig = CdnConfigHolder.cdnConfig;
            if (cdnConfig == null || StringUtils.isEmptyList(cdnConfig.getImage())) {
                arrayList2.add(FbAppConfig.config.isDev() ? "staging-cdn.example/api/tarzan/images/" : "cdn.example/api/tarzan/images/");
            } else {
                CdnConfig cdnConfig2 = CdnConfigHolder.cdnConfig;
                // The holder field is read again here, so checkNotNull throws NullPointerException
                // if it became null after the test above.
                Intrinsics.checkNotNull(cdnConfig2);
                List<String> image = cdnConfig2.getImage();
                Intrinsics.checkNotNull(image);
                arrayList2.addAll(image);
            }
            for (String host : arrayList2) {
                arrayList.add(String.format("%s%s%s?%s", CdnPrefixes.getPrefix(), host, str, format));
            }
        }
        return arrayList;
    }
}
