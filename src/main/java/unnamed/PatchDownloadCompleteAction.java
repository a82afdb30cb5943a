package unnamed;

import java.io.File;

import io.reactivex.functions.Action;

/**
 * Runs when a patch download completes: the temporary file becomes the patch file, which then
 * goes to the installer.
 */
public final class PatchDownloadCompleteAction implements Action {
    public final File tmpFile;
    public final File patchFile;
    public final PatchInstaller installer;

    public PatchDownloadCompleteAction(File tmpFile, File patchFile, PatchInstaller installer) {
        this.tmpFile = tmpFile;
        this.patchFile = patchFile;
        this.installer = installer;
    }

    @Override
    public void run() {
        if (tmpFile.renameTo(patchFile)) {
            installer.accept(patchFile);
        }
    }
}
