/*
 * File system helpers for creating, deleting, measuring and moving files and directory trees, plus
 * an existence check that falls back to a content resolver on Android Q and later. Most methods
 * report failure by returning false, 0 or -1 rather than throwing. Delete and copy recurse through
 * trees and stop at the first failed step, so partial results can remain on disk. The copy methods
 * move: each copies and then deletes its source.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileUtils2 {

    public static final int ZERO;

    static {
        ZERO = 0;
        System.getProperty("line.separator");
    }

    public static boolean createDirectory(final File file) {
        // An existing path counts only if it is a directory; otherwise missing parents are created
        // with mkdirs.
        return file != null && (file.exists() ? file.isDirectory() : file.mkdirs());
    }

    public static boolean createFile(final File file) {
        if (file == null) return false;
        // Any existing file is removed first, so success means a newly created empty file.
        if (file.exists() && !file.delete()) return false;
        // getParentFile is null for a bare name, which createDirectory treats as failure.
        if (!createDirectory(file.getParentFile())) return false;
        try {
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean deleteFile(final File file) {
        if (file == null) return false;
        if (file.isDirectory()) {
            return deleteDirectory(file);
        } else {
            // A missing path counts as deleted; an existing entry that is neither a file nor a
            // directory returns false.
            return !file.exists() || file.isFile() && file.delete();
        }
    }

    public static boolean deleteDirectory(final File dir) {
        if (dir == null) return false;
        // A missing directory is already gone, so this reports success.
        if (!dir.exists()) return true;
        if (!dir.isDirectory()) return false;
        // listFiles returns null on an I/O error; in that case only the final delete decides the
        // result.
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                if (file.isFile()) {
                    if (!file.delete()) return false;
                } else if (file.isDirectory()) {
                    if (!deleteDirectory(file)) return false;
                }
            }
        }
        // Succeeds only once the directory is empty.
        return dir.delete();
    }

    public static void copyFileOrDir(final File src, final File dest) {
        if (src != null) {
            if (src.isDirectory()) {
                copyDirectory(src, dest);
            } else {
                copyFile(src, dest);
            }
        }
    }

    // Copies the file, then deletes the source.
    public static boolean copyFile(final File src, final File dest) {
        if (src == null || dest == null) return false;
        // Equal paths are refused, since deleting dest would then remove the source itself.
        if (src.equals(dest)) return false;

        if (!src.exists() || !src.isFile()) return false;
        if (dest.exists()) {
            if (!dest.delete()) return false;
        }
        if (!createDirectory(dest.getParentFile())) return false;

        try {
            if(StreamUtils.writeToFile(new FileInputStream(src), dest.getAbsolutePath())) {
                // Returns true if the source is already gone; otherwise it returns true only if
                // deleting the source succeeds.
                return !src.exists() || src.isFile() && src.delete();
            } else {
                return false;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    // Copies the directory tree, then deletes the source directory.
    public static boolean copyDirectory(final File srcDir, final File destDir) {
        if (srcDir == null || destDir == null) return false;
        String srcPath = srcDir.getPath() + File.separator;
        String destPath = destDir.getPath() + File.separator;
        // Refuses copying a tree into itself. With src /a/b and dest /a/b/c, the string /a/b/
        // occurs in /a/b/c/. The trailing separator keeps /a/bc from matching /a/b.
        if (destPath.contains(srcPath)) return false;
        if (!srcDir.exists() || !srcDir.isDirectory()) return false;
        if (!createDirectory(destDir)) {
            return false;
        }
        File[] files = srcDir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Each child keeps its name under destPath.
                File oneDestFile = new File(StringBuilders.newBuilder(destPath).append(file.getName()).toString());
                if (file.isFile()) {
                    if (!copyFile(file, oneDestFile)) return false;
                } else if (file.isDirectory()) {
                    if (!copyDirectory(file, oneDestFile)) return false;
                }
            }
        }
        // By now the nested copyFile and copyDirectory calls have removed the source's contents,
        // so this removes the emptied tree.
        return deleteDirectory(srcDir);
    }

    public static File getFileByPath(final String filePath) {
        return StringUtils.isBlank(filePath) ? null : new File(filePath);
    }

    public static boolean isFileExists(final File file) {
        if (file == null) return false;
        if (file.exists()) return true;
        // Rechecks by absolute path, which on Android Q and later also tries the content resolver.
        return isFileExistsByPath(file.getAbsolutePath());
    }

    public static boolean isFileExistsByPath(final String filePath) {
        File file = getFileByPath(filePath);
        if (file == null) return false;
        if (file.exists()) return true;
        // 尝试使用 contentResolver
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            AssetFileDescriptor afd = null;
            try {
                // The path is parsed as a URI string, and it counts as existing if a read-only
                // descriptor opens.
                Uri uri = Uri.parse(filePath);
                ContentResolver cr = com.blankj.utilcode.util.Utils.getApp()
                        .getContentResolver();
                afd = cr.openAssetFileDescriptor(uri, "r");
                if (null == afd) {
                    return false;
                }
            } catch (FileNotFoundException e) {
                return false;
            } finally {
                // The descriptor is only probed, so it is closed whenever it was opened, and close
                // errors are ignored.
                if (afd != null) {
                    try {
                        afd.close();
                    } catch (IOException ignore) {
                    }
                }
            }
            return true;
        }
        // Below Q there is no fallback.
        return false;
    }

    public static String getFileExtension(final String filePath) {
        if (StringUtils.isBlank(filePath)) return "";
        int lastPoi = filePath.lastIndexOf('.');
        int lastSep = filePath.lastIndexOf(File.separator);
        // A dot only counts after the last separator: /a.b/c gives "" and /a/c.txt gives txt. A
        // trailing dot yields "".
        if (lastPoi == -1 || lastSep >= lastPoi) return "";
        return filePath.substring(lastPoi + 1);
    }

    public static long getFileSize(final File file) {
        if (file == null) return 0;
        if (file.isDirectory()) {
            return getDirectorySize(file);
        }
        if (file.exists() && file.isFile()) {
            return file.length();
        }
        // -1 marks a missing path or an entry that is neither a directory nor a regular file; a
        // null argument gives 0.
        return -1;
    }

    public static long getDirectorySize(final File dir) {
        if (dir == null || !dir.exists() || !dir.isDirectory()) return 0;
        long size = 0;
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File file : files) {
                // Sums file lengths recursively; directory entries themselves add nothing.
                size += file.isDirectory() ? getDirectorySize(file) : file.length();
            }
        }
        return size;
    }
}
