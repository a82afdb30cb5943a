// Stand-in for the Honor push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// The service that receives tokens and messages.
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
