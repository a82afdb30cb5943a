/*
 * Adapts an ActionBarContextView to the L0 action-mode contract. Title, subtitle, custom view and
 * title-optional settings are written straight to the context view, while menu preparation, item
 * clicks and finishing go to the L0.a callback. The constructor builds a menu on the context
 * view's own context and makes this object that menu's f.a listener, which is how a() and b() are
 * reached. Finishing is one-shot: after c() has run once, later calls return at once.
 */
package unnamed;

import android.content.Context;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;
import androidx.appcompat.widget.ActionBarContextView;

import java.lang.ref.WeakReference;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP_PREFIX})
public final class ActionModeWrapper extends L0 implements androidx.appcompat.view.menu.f.a {
    public final Context context;
    public final ActionBarContextView contextView;
    public final L0.a callback;
    public boolean finished;
    public final androidx.appcompat.view.menu.f menu;
    // Held weakly, so this wrapper alone does not keep a removed custom view reachable; d()
    // returns null once the view is collected or was never set.
    public WeakReference<View> customView;

    public ActionModeWrapper(Context context, ActionBarContextView actionBarContextView, L0.a actionModeCallback) {
        this.context = context;
        this.contextView = actionBarContextView;
        this.callback = actionModeCallback;
        androidx.appcompat.view.menu.f menuBuilder = new androidx.appcompat.view.menu.f(actionBarContextView.getContext());
        menuBuilder.l = 1;
        this.menu = menuBuilder;
        // Registering this object on the menu is what routes item selections to a() and menu
        // changes to b().
        menuBuilder.e = this;
    }

    @Override
    public final void b(@NonNull androidx.appcompat.view.menu.f menu) {
        // Order matters: the callback prepares the menu first, then the context view's i() runs
        // against the updated menu.
        i();
        this.contextView.i();
    }

    @Override
    public final void c() {
        // The flag lets the callback's b() run at most once, however often c() is called.
        if (this.finished) {
            return;
        }
        this.finished = true;
        this.callback.b(this);
    }

    @Override
    public final View d() {
        WeakReference<View> weakReference = this.customView;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    @Override
    public final androidx.appcompat.view.menu.f e() {
        return this.menu;
    }

    @Override
    public final MenuInflater f() {
        // A new inflater is made on each call, bound to the context view's context rather than the
        // constructor's context.
        return new Vc0(this.contextView.getContext());
    }

    @Override
    public final CharSequence g() {
        return this.contextView.j;
    }

    @Override
    public final CharSequence h() {
        return this.contextView.i;
    }

    @Override
    public final void i() {
        this.callback.c(this, this.menu);
    }

    @Override
    public final boolean j() {
        return this.contextView.s;
    }

    @Override
    public final void k(View view) {
        this.contextView.setCustomView(view);
        // A null view clears the reference, so d() then returns null.
        this.customView = view != null ? new WeakReference<>(view) : null;
    }

    @Override
    public final void l(int i2) {
        // The string is resolved through the constructor's context, then handled the same way as
        // the CharSequence overload.
        m(this.context.getString(i2));
    }

    @Override
    public final void m(CharSequence charSequence) {
        this.contextView.setSubtitle(charSequence);
    }

    @Override
    public final void n(int i2) {
        o(this.context.getString(i2));
    }

    @Override
    public final void o(CharSequence charSequence) {
        this.contextView.setTitle(charSequence);
    }

    @Override
    public final void p(boolean z) {
        // b is the inherited field and is kept in step with the view's title-optional flag.
        this.b = z;
        this.contextView.setTitleOptional(z);
    }

    @Override
    public final boolean a(@NonNull androidx.appcompat.view.menu.f menu, @NonNull MenuItem item) {
        return this.callback.a(this, item);
    }
}
