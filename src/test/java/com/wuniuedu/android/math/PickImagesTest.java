/*
 * Drives the image picker and image viewer pages end to end under Robolectric. Each test asks the
 * router to open a path from an already running caller page, then builds the page the router
 * started from the recorded intent. Gallery answers are faked by feeding ClipData of file URIs
 * back through receiveResult. Results are read from the page's result intent as a serialized list
 * of Image. Images are small PNG files in the app's cache directory, and the save test registers a
 * content provider under the media store authority so that saved files land on disk where the test
 * can list them.
 */
package com.wuniuedu.android.math;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipData;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.vallenix.android.common.activity.FbActivity;
import com.vallenix.android.pickimage.Image;
import com.vallenix.android.pickimage.PickImagesActivity;
import com.vallenix.android.pickimage.ViewImagesActivity;
import com.vallenix.android.wuniu.mine.setting.AboutActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Ids;
import unnamed.Router;
import unnamed.UrlRequest;
import unnamed.ViewIds2;

/**
 * Picking images from the gallery and viewing, deleting and saving them, each page
 * opened through the app's router from a running page, as the app's callers open them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PickImagesTest {
    private Application app;
    /**
     * The page every router call starts from; open() reads its recorded started intents to find
     * the page to build.
     */
    private FbActivity caller;

    @Before
    public void startPage() {
        app = RuntimeEnvironment.getApplication();
        SignInTest.startApp();
        // setup() takes the caller through create, start and resume before any router call uses
        // it.
        caller = Robolectric.buildActivity(AboutActivity.class).setup().get();
    }

    @Test
    public void picksTwoGalleryImagesAndReturnsThemInOrder() throws IOException {
        // Granted before the page is built, so no permission request stands between the page and
        // the gallery intent read just after.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity pick = open("/image/pick", new UrlRequest.Builder());

        Intent gallery = shadowOf(pick).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, gallery.getData());
        assertTrue(gallery.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        File first = picture("first.png");
        File second = picture("second.png");
        // The clip lists the files in gallery order, and that order sets each image's index: first
        // is 1 and second is 2, as checked at the end.
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(first));
        clip.addItem(new ClipData.Item(Uri.fromFile(second)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(pick).receiveResult(gallery, Activity.RESULT_OK, picked);
        // The picked images are shown only after the result is processed, so the main looper runs
        // until the finish button exists.
        MainLooper.waitFor(() -> pick.findViewById(Ids.finish) != null);

        // the grid of the picked album shows each image's place in the selection
        TextView finish = pick.findViewById(Ids.finish);
        // The number after the dot is how many images are selected, here 2.
        assertEquals("完成·2", finish.getText().toString());
        finish.performClick();

        assertTrue(pick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        List<Image> images = images(shadowOf(pick).getResultIntent());
        assertEquals(Arrays.asList(first.getAbsolutePath(), second.getAbsolutePath()),
                Arrays.asList(images.get(0).getPath(), images.get(1).getPath()));
        assertEquals(Arrays.asList(1, 2), Arrays.asList(images.get(0).getIndex(), images.get(1).getIndex()));
    }

    @Test
    public void theSelectionKeepsEarlierImagesOnceAndStopsAtTheMaximum() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File earlier = picture("earlier.png");
        File next = picture("next.png");
        File over = picture("over.png");
        UrlRequest.Builder request = new UrlRequest.Builder();
        // The page starts with earlier already selected and a cap of 2, so of the three images
        // returned only one more fits.
        request.params.put("images", Arrays.asList(image(earlier)));
        request.params.put("maxImagesCount", 2);
        Activity pick = open("/image/pick", request);

        // the gallery hands back the earlier image again and two new ones
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(earlier));
        clip.addItem(new ClipData.Item(Uri.fromFile(next)));
        clip.addItem(new ClipData.Item(Uri.fromFile(over)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // getNextStartedActivity yields the gallery intent the picker started, which receiveResult
        // matches against the pending request.
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, picked);
        MainLooper.waitFor(() -> pick.findViewById(Ids.finish) != null);
        RecyclerView grid = pick.findViewById(Ids.list_view);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // getChildCount would be 0.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);

        // the image past the maximum is shown masked and unnumbered
        assertEquals(3, grid.getChildCount());
        assertEquals("完成·2", ((TextView) pick.findViewById(Ids.finish)).getText().toString());
        assertEquals(View.VISIBLE, grid.getChildAt(2).findViewById(Ids.mask).getVisibility());
        assertEquals("", ((TextView) grid.getChildAt(2).findViewById(Ids.index)).getText().toString());
        pick.findViewById(Ids.finish).performClick();
        List<Image> images = images(shadowOf(pick).getResultIntent());
        // Only earlier and next come back; over was shown but never selected.
        assertEquals(Arrays.asList(earlier.getAbsolutePath(), next.getAbsolutePath()),
                Arrays.asList(images.get(0).getPath(), images.get(1).getPath()));
    }

    @Test
    public void previewingTheSelectionAndDeletingOneLeavesTheOtherSelected() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File kept = picture("kept.png");
        File dropped = picture("dropped.png");
        Activity pick = open("/image/pick", new UrlRequest.Builder());
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(kept));
        clip.addItem(new ClipData.Item(Uri.fromFile(dropped)));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivity(), Activity.RESULT_OK, picked);
        MainLooper.waitFor(() -> pick.findViewById(Ids.preview) != null);

        // 预览 opens the selection in the viewer through the router, on its last image's delete
        pick.findViewById(Ids.preview).performClick();
        Intent preview = shadowOf(pick).getNextStartedActivity();
        assertEquals(ViewImagesActivity.class.getName(), preview.getComponent().getClassName());
        Activity viewer = Robolectric.buildActivity(ViewImagesActivity.class, preview).setup().get();
        ((ViewPager) viewer.findViewById(ViewIds2.view_pager)).setCurrentItem(1);
        viewer.findViewById(ViewIds2.title_bar_right_img).performClick();
        // The back press sets the viewer's result; each activity was built on its own, so that
        // result is handed to the picker by hand.
        viewer.onBackPressed();
        shadowOf(pick).receiveResult(preview, shadowOf(viewer).getResultCode(), shadowOf(viewer).getResultIntent());
        // Lets the picker apply the returned selection before its count is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("完成·1", ((TextView) pick.findViewById(Ids.finish)).getText().toString());
        pick.findViewById(Ids.finish).performClick();
        List<Image> images = images(shadowOf(pick).getResultIntent());
        assertEquals(1, images.size());
        assertEquals(kept.getAbsolutePath(), images.get(0).getPath());
    }

    @Test
    public void refusedStoragePermissionClosesThePickerWithoutAGallery() {
        // No permission is granted in this test, and this path also builds the picker because
        // open() chooses the class by the trailing pick.
        Activity pick = open("/moment/images/pick", new UrlRequest.Builder());

        ShadowActivity.PermissionsRequest request = shadowOf(pick).getLastRequestedPermission();
        assertEquals(Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE), Arrays.asList(request.requestedPermissions));
        // Answers the recorded request as the system dialog would on a refusal.
        pick.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        MainLooper.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        // refused for good: the dialog offers the settings, 继续 goes on without the permission
        AlertDialog settings = ShadowAlertDialog.getLatestAlertDialog();
        settings.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        MainLooper.waitFor(() -> "请在设置中开启存储权限,并重启应用".equals(SearchQuestionTest.toastText()));
        assertTrue(pick.isFinishing());
        // Drains every intent the picker started; none may be the gallery pick.
        for (Intent started; (started = shadowOf(pick).getNextStartedActivity()) != null; ) {
            assertFalse(Intent.ACTION_PICK.equals(started.getAction()));
        }
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pick).getResultCode());
    }

    @Test
    public void deletingTheShownImageReturnsTheOtherOne() throws IOException {
        File first = picture("one.png");
        File second = picture("two.png");
        UrlRequest.Builder request = new UrlRequest.Builder();
        // initIndex 1 opens on the second of two images, hence the title 2/2.
        request.params.put("initIndex", 1);
        request.params.put("images", Arrays.asList(image(first), image(second)));
        request.params.put("action", "delete");
        Activity viewer = open("/image/view", request);
        View root = viewer.getWindow().getDecorView();

        assertEquals("2/2", title(root));
        root.findViewById(ViewIds2.title_bar_right_img).performClick();
        // One image is left after the delete, so the title reads 1/1 and the page indicator is
        // hidden.
        assertEquals("1/1", title(root));
        assertEquals(View.GONE, root.findViewById(ViewIds2.indicator).getVisibility());

        // Leaving the viewer returns RESULT_OK with the images that remain, here only first.
        viewer.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(viewer).getResultCode());
        List<Image> left = images(shadowOf(viewer).getResultIntent());
        assertEquals(1, left.size());
        assertEquals(first.getAbsolutePath(), left.get(0).getPath());

        // with no images, the delete button does nothing
        UrlRequest.Builder none = new UrlRequest.Builder();
        none.params.put("action", "delete");
        // No images are passed, so the viewer opens on its empty view.
        View empty = open("/image/view", none).getWindow().getDecorView();
        empty.findViewById(ViewIds2.title_bar_right_img).performClick();
        assertEquals(View.VISIBLE, empty.findViewById(ViewIds2.empty_view).getVisibility());
    }

    @Test
    public void savingTheShownImageWritesItIntoPicturesPicsave() throws IOException {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Inserts that the save code makes into the media store go to MediaStoreStandIn, which
        // writes real files under external storage.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        // as a tap on a picture of a question opens it
        UrlRequest.Builder request = new UrlRequest.Builder();
        request.params.put("initIndex", 0);
        request.params.put("images", Arrays.asList(image(picture("formula.png"))));
        request.params.put("action", "save");
        View root = open("/moment/images/view", request).getWindow().getDecorView();

        assertEquals("1/1", title(root));
        root.findViewById(ViewIds2.title_bar_right_img).performClick();
        MainLooper.waitFor(() -> "保存成功".equals(SearchQuestionTest.toastText()));
        // The folder comes from the RELATIVE_PATH sent on insert; listFiles returns null if it was
        // never created, which fails the test at the length check.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Pictures/picsave").listFiles();
        assertEquals(1, saved.length);
        // The name must be picsave-, then digits, then .png; the name is also the failure message,
        // so a mismatch shows it.
        assertTrue(saved[0].getName(), saved[0].getName().matches("picsave-\\d+\\.png"));
        assertTrue(saved[0].length() > 0);
    }

    /**
     * The device's media store, which Robolectric does not have: an inserted image is a file under
     * external storage at its relative path, and its _data column names that file.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        /**
         * Inserted files in order; the row id of each is its position plus one.
         */
        private final List<File> files = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Both RELATIVE_PATH and DISPLAY_NAME must be in the values; only the folder is made
            // here, and the file itself appears when it is opened for writing.
            File folder = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
            folder.mkdirs();
            files.add(new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME)));
            // Ids count from 1: the first insert returns id 1, which file() maps back to index 0.
            return ContentUris.withAppendedId(uri, files.size());
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // parseMode turns a mode string such as "w" into flags that include create, so a write
            // makes the file.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.parseMode(mode));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // One row with only the _data column naming the URI's file, whatever projection,
            // selection or order is asked for.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
            cursor.addRow(new Object[]{file(uri).getAbsolutePath()});
            return cursor;
        }

        private File file(Uri uri) {
            // An id of 0, or one beyond the inserts so far, throws IndexOutOfBoundsException.
            return files.get((int) ContentUris.parseId(uri) - 1);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            // Neither delete nor update changes anything; both report zero rows.
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Opens path through the router from the running page and starts the page it opened. */
    private Activity open(String path, UrlRequest.Builder request) {
        request.url = path;
        // Every page in these tests is opened with request code 7.
        request.requestCode = 7;
        // Fails the test unless the router accepts the path.
        assertTrue(Router.getInstance().open(caller, request.build()));
        Intent started = shadowOf(caller).getNextStartedActivity();
        // Paths ending in pick, such as /image/pick and /moment/images/pick, build the picker; all
        // others build the viewer, and the assert checks the router started that same class.
        Class<? extends Activity> page = path.endsWith("pick") ? PickImagesActivity.class : ViewImagesActivity.class;
        assertEquals(page.getName(), started.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(page, started).setup().get();
        // Runs the work the page posted during setup before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static List<Image> images(Intent result) {
        // The list is stored under the Image class name and copied into a new list; a missing
        // extra makes this throw NullPointerException.
        return new ArrayList<>((List<Image>) result.getSerializableExtra(Image.class.getName()));
    }

    private static Image image(File file) {
        // Only the path is set, the one field the tests compare.
        Image image = new Image();
        image.setPath(file.getAbsolutePath());
        return image;
    }

    private static String title(View root) {
        return ((TextView) root.findViewById(ViewIds2.title_bar_title)).getText().toString();
    }

    private File picture(String name) throws IOException {
        // Writes a 40 by 30 single-colour PNG into the cache dir, replacing any file of that name,
        // and returns it so its absolute path can be matched against results.
        File file = new File(app.getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3C7CFC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
