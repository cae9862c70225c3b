/*
 * Reads an image file into a Bitmap, and writes a Bitmap to a fresh JPEG at quality 90 in the
 * app's cache folder, handing back its absolute path.
 */
package com.toolkit.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.dasc.base_self_innovate.base_.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    public static Bitmap loadImage(String path) {
        // BitmapFactory.decodeFile returns null for a missing or undecodable file.
        return BitmapFactory.decodeFile(path);
    }

    /** Writes the bitmap as a JPEG into the cache folder; returns its path, or null on failure. */
    public static String saveImage(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        // The file is named by the current millis, so two saves in the same millisecond share one
        // file.
        File file = new File(BaseApplication.getAppContext().getCacheDir(), System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
