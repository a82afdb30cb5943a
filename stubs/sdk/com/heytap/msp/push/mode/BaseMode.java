// Stand-in for the OPPO/HeyTap push SDK (no registry serves it), a plain stand-in: no push service runs here, so no token or message ever arrives.
// A parsed push message.
package com.heytap.msp.push.mode;

public abstract class BaseMode {
}
