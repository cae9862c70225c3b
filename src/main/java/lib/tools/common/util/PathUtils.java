package lib.tools.common.util;

import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.File;

public class PathUtils {

    /** A URI string, or a plain path as a file URI. */
    public static Uri parseUri(String s) {
        Uri uri = Uri.parse(s);
        return uri.getScheme() == null ? Uri.fromFile(new File(s)) : uri;
    }

    /** The file path behind a file or media content URI. */
    public static String getRealPath(Uri uri) {
        if ("content".equals(uri.getScheme())) {
            String[] column = {MediaStore.MediaColumns.DATA};
            try (Cursor c = BaseApplication.getAppContext().getContentResolver().query(uri, column, null, null, null)) {
                if (c != null && c.moveToFirst()) {
                    return c.getString(0);
                }
            }
        }
        return uri.getPath();
    }
}
