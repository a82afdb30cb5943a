// Stand-in for the device camera (stubs/sdk): the JVM host that runs the app has no camera, so
// CameraX binds none. When the capture screen's shutter finds no bound camera, this hands its
// capture callback a plain picture: a sheet of paper with a few lines of dark print.
package com.wuniuedu.android.math.device;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public final class CameraStandIn {
    public static final int WIDTH = 1200;
    public static final int HEIGHT = 1600;

    private CameraStandIn() {
    }

    public static Bitmap takePicture() {
        Bitmap picture = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.rgb(236, 236, 230));
        Paint ink = new Paint();
        ink.setColor(Color.rgb(40, 40, 40));
        for (int line = 0; line < 6; line++) {
            int top = 300 + line * 160;
            canvas.drawRect(200, top, line % 2 == 0 ? 1000 : 800, top + 40, ink);
        }
        return picture;
    }
}
