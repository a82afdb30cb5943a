// Stand-in for the OPPO/HeyTap push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// Told the result of a registration.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int responseCode, String registerId);
}
