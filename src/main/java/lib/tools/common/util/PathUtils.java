package lib.tools.common.util;

import android.net.Uri;

import java.io.File;

public class PathUtils {

    /** A URI string, or a plain path as a file URI. */
    public static Uri parseUri(String uriOrPath) {
        Uri uri = Uri.parse(uriOrPath);
        return uri.getScheme() == null ? Uri.fromFile(new File(uriOrPath)) : uri;
    }

    /** The file path behind a file URI (the picker hands back paths). */
    public static String getRealPath(Uri uri) {
        return uri.getPath();
    }
}
