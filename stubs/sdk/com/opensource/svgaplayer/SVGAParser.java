// Stand-in for the SVGA animation player (no registry serves it): a plain stand-in that plays
// nothing. No animation can be decoded here, so every parse
// ends in the callback's onError().
package com.opensource.svgaplayer;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public class SVGAParser {
    /** Told the outcome of a parse. */
    public interface c {
        void a(SVGAVideoEntity videoItem);

        void onError();
    }

    /** Told when parsed frames are played. */
    public interface d {
    }

    public SVGAParser(Context context) {
    }

    /** Parses an animation from the app's assets. */
    public void f(String assetsName, c callback, d playCallback) {
        if (callback != null) {
            callback.onError();
        }
    }

    /** Parses an animation from a stream, cached under the given key. */
    public void h(InputStream stream, String cacheKey, c callback, d playCallback) {
        try {
            stream.close();
        } catch (IOException ignored) {
        }
        if (callback != null) {
            callback.onError();
        }
    }
}
