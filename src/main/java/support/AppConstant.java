package support;

import android.content.Context;
import android.media.MediaScannerConnection;

import java.io.File;

/**
 * Makes a downloaded file visible to the gallery and file apps.
 */
public class AppConstant {

    public static void showFilesInGallery(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
