// Stand-in for the carrier one-click login SDK (com.mobile.auth, no registry serves it). Fills in the app's
// own layout on the authorisation page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
