// Stand-in for the QQ open SDK (no registry serves it): the directory, in the app's Images
// directory, that takes the copies of shared images.
package unnamed;

public final class ShareConstants {
    public static final String imageDirName = "qqshare";
}
