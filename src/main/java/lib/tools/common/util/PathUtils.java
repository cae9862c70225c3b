package lib.tools.common.util;

import android.net.Uri;

import java.io.File;

public class PathUtils {

    /** A URI string, or a plain path as a file URI. */
    public static Uri parseUri(String s) {
        Uri uri = Uri.parse(s);
        return uri.getScheme() == null ? Uri.fromFile(new File(s)) : uri;
    }

    /** The file path behind a file URI (the picker hands back paths). */
    public static String getRealPath(Uri uri) {
        return uri.getPath();
    }
}
