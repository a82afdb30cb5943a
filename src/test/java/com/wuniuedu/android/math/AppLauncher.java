/*
 * Runs the app as Android would start it, with no assertions on what it shows. It starts the local
 * server, builds the launcher activity from the manifest, and lets 3 s of main-looper time pass.
 * It then prints the visible view tree of the activity and of any showing dialog, writes a picture
 * of both to target/screen.png and lists every request the server received. dump walks the views
 * and draw paints the picture, which needs NATIVE graphics mode to draw real pixels.
 */
package com.wuniuedu.android.math;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wuniuedu.android.math.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start runner (README: mvn -o -q test-compile exec:exec@start): starts the replacement server,
 * then the app as Android starts it (the manifest's Application, then the launcher activity),
 * drives nothing, prints what the screen shows and draws it into target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    /**
     * Shared by the single run, and read at the end for the list of requests.
     */
    private static BackendServer server;

    /** The server is up before the app starts, since the app fetches its configs as it starts. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Resolves the activity the manifest marks as the main launcher. The result is null when
        // there is none.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) {
            throw new AssertionError("no launcher activity in the manifest");
        }
        System.out.println("Launcher activity: " + launch.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // visible() attaches the window so the views get real sizes, which the drawing below
        // depends on.
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().visible().get();
        // The splash and its timers run on the main looper; let them pass as a user would wait.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getSimpleName() + ":");
        dump(screen, "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed and drawn.
        View dialogView = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
        if (dialogView != null) {
            System.out.println("Dialog " + dialog.getClass().getSimpleName() + ":");
            dump(dialogView, "  ");
        }
        File png = new File("target/screen.png");
        draw(screen, dialogView, png);
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
        System.out.println("Server received: " + server.requests().size() + " requests");
        for (Object request : server.requests()) {
            System.out.println("  " + request);
        }
    }

    /**
     * Skips a view that is not visible together with everything under it. It prints only text
     * views and views with an id, but descends into every visible group, so a line reads like `
     * TextView #version "1.0"`.
     */
    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = "";
        try {
            if (view.getId() != View.NO_ID) {
                // Ids generated at run time have no resource entry, and the lookup throws
                // Resources.NotFoundException, a RuntimeException.
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            }
        } catch (RuntimeException ignored) {
            // an id with no resource name
        }
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        if (view instanceof TextView || !id.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + id + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /** The activity's window, with a showing dialog drawn over it in the middle. */
    private static void draw(View screen, View dialog, File png) throws Exception {
        // createBitmap rejects a width or height of zero, which an unlaid window would give, so
        // each side is at least 1.
        int width = Math.max(1, screen.getWidth());
        int height = Math.max(1, screen.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        screen.draw(canvas);
        if (dialog != null) {
            // Dims the screen with black at alpha 0x66, about 40 %, before the dialog is drawn
            // over it.
            canvas.drawColor(0x66000000);
            canvas.save();
            // Centres the dialog: on a 1080×1920 screen a 800×400 dialog is moved to (140, 760).
            canvas.translate((width - dialog.getWidth()) / 2f, (height - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
            canvas.restore();
        }
        // Creates the target directory if it does not exist yet.
        png.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
