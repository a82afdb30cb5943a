package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallenix.android.module.ocr.base.CaptureActivity;
import com.vallenix.android.module.ocr.base.ui.guides.GuidesDecor;
import com.vallenix.android.module.ocr.base.ui.guides.SearchTiDecor;
import com.vallenix.android.router.annotation.Route;

/**
 * Photo search (route /ocr/search/ti): opens the capture screen with the search guide and the
 * detected focus box. The request's extras (enablePickImage from the home card) go along; the
 * cropped picture's pic_path goes back to whoever opened the route.
 */
@Route("/ocr/search/ti")
public final class OcrSearchTiActivity implements RouteHandler {
    @Override
    public boolean handle(Context context, PageHelper launcher, UrlRequest request, Bundle bundle) {
        Intent intent = new Intent(context, CaptureActivity.class);
        intent.putExtras(bundle);
        intent.putExtra("enableAutoDetectBox", true);
        intent.putExtra("upload_image_for_learning", true);
        intent.putExtra(GuidesDecor.class.getName(), new SearchTiDecor());
        launcher.launch(intent, request.requestCode);
        return true;
    }
}
