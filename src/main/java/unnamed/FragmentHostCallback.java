/*
 * Abstract host that bundles a FragmentActivity with its context, a fresh fragment manager and a
 * Handler. Subclasses supply the host activity, a layout inflater, tag checks, menu invalidation
 * and dumping.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.io.PrintWriter;

public abstract class FragmentHostCallback<E> extends HostContainer {
    @Nullable
    public final Activity hostActivity;
    @NonNull
    public final Context context;
    public final AppFragmentManager fragmentManager;
    @NonNull
    public final Handler handler;

    public FragmentHostCallback(@NonNull FragmentActivity fragmentActivity) {
        // The no-argument Handler binds to the Looper of the constructing thread, so construction
        // needs a thread that has one.
        Handler handler = new Handler();
        fragmentManager = new AppFragmentManager();
        hostActivity = fragmentActivity;
        Checks.checkNotNull(fragmentActivity, "context == null");
        context = fragmentActivity;
        this.handler = handler;
    }

    @Nullable
    public abstract FragmentActivity getHostActivity();

    @NonNull
    public abstract LayoutInflater getLayoutInflater();

    public abstract boolean hasFragmentTag(@NonNull String tag);

    public abstract void invalidateMenu();

    public abstract void dump(@NonNull PrintWriter writer, @Nullable String[] args);
}
