package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.vallenix.android.common.activity.FbActivity;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Starts pages for one host (an activity, a fragment, or any context) and hands their results to
 * callbacks. FbActivity keeps one as pageHelper, FbFragment as uiHelper; the router passes one to
 * each launch, bound to the result callback of that request if it has one.
 */
public class PageHelper {

    private static final AtomicInteger nextRequestCode = new AtomicInteger(0x3f00);

    public final Context context;
    public final Fragment fragment;
    public final ActivityResultCallback<? super ActivityResult> callback;

    public PageHelper(Context context) {
        this(context, null, null);
    }

    public PageHelper(Fragment fragment) {
        this(null, fragment, null);
    }

    private PageHelper(Context context, Fragment fragment,
                       ActivityResultCallback<? super ActivityResult> callback) {
        this.context = context;
        this.fragment = fragment;
        this.callback = callback;
    }

    /** The helper of the page behind context: an FbActivity's own, else a new one. */
    public static PageHelper of(Context context) {
        Activity activity = Router.activityOf(context);
        if (activity instanceof FbActivity && ((FbActivity) activity).pageHelper != null) {
            return ((FbActivity) activity).pageHelper;
        }
        return new PageHelper(activity != null ? activity : context);
    }

    public Context getContext() {
        return fragment != null ? fragment.getContext() : context;
    }

    /**
     * Starts intent. With a callback bound to this helper the result goes there; else a positive
     * requestCode starts it for the host's onActivityResult; else it is just started.
     */
    public void launch(Intent intent, int requestCode) {
        if (callback != null) {
            launch(intent, callback);
        } else {
            start(intent, requestCode);
        }
    }

    private void start(Intent intent, int requestCode) {
        Activity activity = Router.activityOf(getContext());
        if (requestCode > 0 && fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (requestCode > 0 && activity != null) {
            activity.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivity(intent);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getContext().startActivity(intent);
        }
    }

    /** Starts intent for a result, which is handed to resultCallback once. */
    public void launch(Intent intent, ActivityResultCallback<? super ActivityResult> resultCallback) {
        Activity activity = Router.activityOf(getContext());
        if (activity instanceof FbActivity) {
            final FbActivity fbActivity = (FbActivity) activity;
            final int code = nextRequestCode.getAndIncrement() & 0xffff;
            fbActivity.resultListeners.add(new FbActivity.ResultListener() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (requestCode != code) {
                        return false;
                    }
                    fbActivity.resultListeners.remove(this);
                    resultCallback.onActivityResult(new ActivityResult(resultCode, data));
                    return true;
                }
            });
            fbActivity.startActivityForResult(intent, code);
        } else if (activity instanceof ComponentActivity) {
            final ActivityResultLauncher<?>[] registered = new ActivityResultLauncher<?>[1];
            ActivityResultLauncher<Intent> launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                    .register("page_helper_" + nextRequestCode.getAndIncrement(),
                            new ActivityResultContracts.StartActivityForResult(), result -> {
                                registered[0].unregister();
                                resultCallback.onActivityResult(result);
                            });
            registered[0] = launcher;
            launcher.launch(intent);
        } else {
            start(intent, 0);
        }
    }

    /** Opens a route from context; resultCallback gets the opened page's result. */
    public boolean open(Context from, UrlRequest request,
                        ActivityResultCallback<? super ActivityResult> resultCallback) {
        PageHelper launcher = new PageHelper(context, fragment, resultCallback);
        return Router.getInstance().route(from, launcher, request);
    }

    /** Opens a route from context for this page. */
    public boolean route(Context from, UrlRequest request) {
        return Router.getInstance().route(from, this, request);
    }

    /** Opens a route from context for this page, then tells callback that it is handled. */
    public boolean route(Context from, UrlRequest request, RouteCallback callback) {
        boolean routed = route(from, request);
        callback.onRouted();
        return routed;
    }
}
