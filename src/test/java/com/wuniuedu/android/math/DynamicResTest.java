/*
 * Lists a font and a PNG as dynamic files through DynamicResConfig, with the bytes held by the
 * test backend, and checks that the loaders fetch, cache and apply them. serve stores each file's
 * bytes under an identifier derived from its name and size and returns the matching DynamicFile
 * for the listing. The font test first sees the default face, waits for the file to show up in
 * DynamicResUtils' cache, then gets a real face. The drawable test waits for the ImageView to
 * receive a bitmap. A second test lists an animation whose identifier the backend lacks and waits
 * for the parse callback's onError.
 */
package com.wuniuedu.android.math;

import static com.wuniuedu.android.math.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.vallenix.android.lib.dynamic.res.base.DynamicResConfig;
import com.vallenix.android.lib.dynamic.res.base.data.DynamicFile;
import com.vallenix.android.lib.dynamic.res.loader.DynamicDrawableLoader;
import com.vallenix.android.lib.dynamic.res.loader.DynamicFontLoader;
import com.vallenix.android.lib.dynamic.res.loader.DynamicSvgaLoader;
import com.wuniuedu.android.math.server.BackendServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.DynamicResUtils;

/**
 * A font and a drawable that the app does not ship come from the resource detail and its
 * file, are kept in the app's cache and handed to the text and image that use them.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicResTest {
    /**
     * One backend for the class; serve adds resources to it that each test then lists.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        server = BackendServer.start();
    }

    @AfterClass
    public static void stopServer() {
        // DynamicResConfig.INSTANCE is shared static state, so the listing is emptied before the
        // server stops and no later test sees files it can no longer fetch.
        DynamicResConfig.INSTANCE.setDynamicFiles(new DynamicResConfig.DynamicFiles(
                Collections.emptyList(), Collections.emptyList()));
        server.stop();
    }

    /** A resource of the list, served by the replacement server under its identifier. */
    private static DynamicFile serve(String name, byte[] bytes) {
        // \W matches any non-word character, so "fonts/math.ttf" with 1000 bytes becomes
        // "fonts_math_ttf_1000"; adding the length keeps two versions of one name apart.
        String identifier = name.replaceAll("\\W", "_") + "_" + bytes.length;
        server.backend().upkeep().addResource(identifier, bytes);
        return new DynamicFile(name, identifier, identifier, 0);
    }

    @Test
    public void fontAndDrawableArriveAndAreApplied() throws Exception {
        startApp();
        Application app = RuntimeEnvironment.getApplication();
        // Needs that font file on the machine running the test; Files.readAllBytes throws if it is
        // absent.
        byte[] font = Files.readAllBytes(Paths.get("/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf"));
        // a plain 40x20 picture of one colour
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(40, 20, java.awt.image.BufferedImage.TYPE_INT_RGB);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // ImageIO encodes the image as real PNG bytes, so the app decodes an actual bitmap.
        javax.imageio.ImageIO.write(image, "png", png);
        DynamicFile fontFile = serve("fonts/math.ttf", font);
        DynamicFile pngFile = serve("drawable-xhdpi/banner.png", png.toByteArray());
        // Both files go in the second list of DynamicFiles; the first list stays empty.
        DynamicResConfig.INSTANCE.setDynamicFiles(new DynamicResConfig.DynamicFiles(
                Collections.emptyList(), Arrays.asList(fontFile, pngFile)));

        // not here yet: the default face, while the file downloads
        assertSame(Typeface.DEFAULT, DynamicFontLoader.createFromAsset(app.getAssets(), "fonts/math.ttf"));
        MainLooper.waitFor(() -> DynamicResUtils.getFileByName("fonts/math.ttf") != null);
        // A cached length equal to the served byte count shows the whole file was stored.
        assertEquals(font.length, DynamicResUtils.getFileByName("fonts/math.ttf").length());
        // Once the file is cached, the same call builds a face from it instead of falling back.
        assertNotSame(Typeface.DEFAULT, DynamicFontLoader.createFromAsset(app.getAssets(), "fonts/math.ttf"));

        ImageView view = new ImageView(app);
        DynamicDrawableLoader.setImageDrawable(null, view, "drawable-xhdpi/banner.png");
        MainLooper.waitFor(() -> view.getDrawable() != null);
        // an xhdpi picture is scaled by its density, as a bundled one would be
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // The picture is written to the cache under its listed name, as the font was.
        assertNotNull(DynamicResUtils.getFileByName("drawable-xhdpi/banner.png"));
        // The assertions fix a halving: the 40x20 source is shown as 20x10.
        assertEquals(20, shown.getWidth());
        assertEquals(10, shown.getHeight());
    }

    @Test
    public void anAnimationWhoseFileCannotBeHadReportsTheFailure() {
        startApp();
        // listed, but the server holds no such resource
        DynamicResConfig.INSTANCE.setDynamicFiles(new DynamicResConfig.DynamicFiles(Collections.emptyList(),
                Collections.singletonList(new DynamicFile("svga/cheer.svga", "no_such_file", "no_such_file", 0))));
        // A one-element array, because the anonymous callback cannot assign a captured local but
        // can change an array slot.
        boolean[] failed = {false};
        DynamicSvgaLoader.parse(null, "svga/cheer.svga", new SVGAParser.c() {
            @Override
            public void a(SVGAVideoEntity videoItem) {
            }

            @Override
            public void onError() {
                failed[0] = true;
            }
        });
        // The test ends only once onError has set the flag; the success callback leaves it false.
        MainLooper.waitFor(() -> failed[0]);
    }
}
