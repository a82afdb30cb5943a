// Stand-in for the vivo push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
