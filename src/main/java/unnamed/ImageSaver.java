/*
 * Saves bitmaps as images under a picsave folder in Pictures and passes each saved file to the
 * media scanner. saveBitmap picks the compression format from the file name's extension. Below
 * Android 10 it writes a file directly after a permission check; from Android 10 it writes through
 * a MediaStore insert. On success it scans the file and returns it, otherwise it returns null.
 * downloadAndSave builds a time-stamped file name and hands the URL to an RxJava chain that
 * reports to a callback.
 */
package unnamed;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 图片保存
 */

public final class ImageSaver {

  /**
   * The extension is everything after the last dot, or the whole name when there is none, so
   * photo.png gives png; a null or missing file does nothing.
   */
  public static void scanMediaFile(Context c, File file) {
    if (file != null && file.exists()) {
      String name = file.getName();
      String extension = name.substring(name.lastIndexOf(".") + 1);
      MediaScannerConnection.scanFile(c, new String[]{file.getPath()},
          new String[]{MimeTypeMap.getSingleton()
              .getMimeTypeFromExtension(extension)}, null);
    }
  }


  public static File saveBitmap(Context c, Bitmap bitmap, String fileName) {
    if (TextUtils.isEmpty(fileName)) {
      // A missing name becomes picsave-<current millis>.jpg, so the JPEG branch below is chosen.
      fileName = String.format("picsave-%s.%s", System.currentTimeMillis(), "jpg");
    }
    Bitmap.CompressFormat fmt;
    // The extension is matched case-insensitively; png and webp get their own formats and anything
    // else falls back to JPEG.
    switch (FileUtils2.getFileExtension(fileName).toLowerCase()) {
      case "png":
        fmt = Bitmap.CompressFormat.PNG;
        break;
      case "webp":
        fmt = Bitmap.CompressFormat.WEBP;
        break;
      default:
        fmt = Bitmap.CompressFormat.JPEG;
        break;
    }
    Uri image;
    boolean isSuccess;
    //小于 Android 10
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
      // 写外部存储权限须在清单中声明并已授予
      String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
      // The permission counts as granted only if the manifest requests it and, from Android 6, it
      // is granted at runtime; an unknown package yields an empty list and so a null result.
      String packageName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
      PackageManager packageManager = com.blankj.utilcode.util.Utils.getApp().getPackageManager();
      List<String> requestedPermissions;
      try {
        String[] requested = packageManager
            .getPackageInfo(packageName, PackageManager.GET_PERMISSIONS).requestedPermissions;
        requestedPermissions = requested == null ? Collections.<String>emptyList()
            : Arrays.asList(requested);
      } catch (PackageManager.NameNotFoundException e) {
        e.printStackTrace();
        requestedPermissions = Collections.emptyList();
      }
      boolean granted;
      if (requestedPermissions.contains(permission)) {
        granted = Build.VERSION.SDK_INT < Build.VERSION_CODES.M
            || ContextCompat.checkSelfPermission(com.blankj.utilcode.util.Utils.getApp(), permission)
            == PackageManager.PERMISSION_GRANTED;
      } else {
        Log.e("PermissionUtils", "U should add the permission of " + permission + " in manifest.");
        granted = false;
      }
      if (!granted) {
        return null;
      }
      File externalPicturesDir = Environment
          .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
      File targetFile = new File(externalPicturesDir, StringConcat.concat("picsave/", fileName));
      boolean createSuc = false;
      // An empty, zero-sized or recycled bitmap, a failed createFile or a failed compress all
      // leave createSuc false, so the method returns null and skips the scan.
      if (bitmap != null && bitmap.getWidth() != 0 && bitmap.getHeight() != 0
          && !bitmap.isRecycled()) {
        if (FileUtils2.createFile(targetFile)) {
          OutputStream os = null;
          try {
            os = new BufferedOutputStream(new FileOutputStream(targetFile));
            createSuc = bitmap.compress(fmt, 100, os);
          } catch (IOException e) {
            e.printStackTrace();
          } finally {
            if (os != null) {
              try {
                os.close();
              } catch (IOException e) {
                e.printStackTrace();
              }
            }
          }
        }
      }
      isSuccess = createSuc;
      if (!isSuccess) {
        return null;
      }
      scanMediaFile(c, targetFile);
      return targetFile;
    } else {
      //大于等于 Android 10
      ContentValues imageContentValues = new ContentValues();
      imageContentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);

      String ext = "";
      int extPos = fileName.lastIndexOf(".");
      if (extPos >= 0) {
        ext = fileName.substring(extPos, fileName.length()).toLowerCase();
      }
      String mimeType = "image/*";
      if (ext != "") {
        for (String[] mt : MIME_TYPES) {
          if (ext.equals(mt[0])) {
            mimeType = mt[1];
          }
        }
      }
      imageContentValues.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);

      // The external images collection is used when external storage is mounted, otherwise the
      // internal one.
      Uri imageUriExtSD =
          Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED) ?
              MediaStore.Images.Media.EXTERNAL_CONTENT_URI :
              MediaStore.Images.Media.INTERNAL_CONTENT_URI;

      imageContentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
          Environment.DIRECTORY_PICTURES + "/picsave");
      // The row is created before any bytes are written; a null Uri means nothing was inserted, so
      // null is returned at once.
      image = c.getContentResolver().insert(imageUriExtSD, imageContentValues);
      if (image == null) {
        return null;
      }

      OutputStream out = null;
      try {
        out = c.getContentResolver().openOutputStream(image);
        // A failed compress is raised as an exception so it takes the same cleanup path as an I/O
        // error.
        if (!bitmap.compress(fmt, 100, out)) {
          throw new IOException("compress failed");
        }
        // The written MediaStore Uri is resolved to a File, which is both scanned and returned.
        File result = UriFileResolver.resolve(image);
        scanMediaFile(c, result);
        return result;
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        if (out != null) {
          try {
            out.close();
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
      }
      // This line runs only after a failure in the try block, since success returns from inside
      // it; it deletes the row inserted above so no empty entry remains.
      c.getContentResolver().delete(image, null, null);
      return null;
    }
  }


  /**
   * A null or empty URL calls the callback with null at once and starts no work.
   */
  public static void downloadAndSave(FragmentActivity activity, String url,
      SaveCallback callback) {
    if (TextUtils.isEmpty(url)) {
      callback.accept(null);
    } else {
      String fileName = "";
      if (TextUtils.isEmpty(fileName)) {
        // 去掉查询参数后取扩展名
        int pos = url.indexOf("?");
        String path = pos < 0 ? url : url.substring(0, pos);
        String fileExt = FileUtils2.getFileExtension(path);
        if (TextUtils.isEmpty(fileExt)) {
          fileExt = "jpg";
        }
        fileName = String.format("picsave-%s.%s", System.currentTimeMillis(), fileExt);
      }
      // Mapping runs on an io thread; the result reaches the callback on the main thread.
      io.reactivex.Observable
          .just(url)
          .map(new DownloadMapper(activity, fileName))
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
          // 传递回调函数
          .subscribe(new SaveObserver(callback));
    }
  }

  /**
   * The keys include the leading dot because saveBitmap compares them with an extension cut from
   * the last dot onward; only the Android 10 and later path reads this table.
   */
  public static final String[][] MIME_TYPES = new String[][]{
      new String[]{".bmp", "image/bmp"},
      new String[]{".gif", "image/gif"},
      new String[]{".jpeg", "image/jpeg"},
      new String[]{".tmp", "image/jpeg"},
      new String[]{".jpg", "image/jpeg"},
      new String[]{".png", "image/png"},
      new String[]{"", "image/*"}
  };
}
