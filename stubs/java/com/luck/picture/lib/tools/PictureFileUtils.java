// Stand-in for PictureSelector (com.luck.picture.lib), not served by Maven Central: the folder in
// which the picker keeps its copies of picked media and camera shots.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {

    private PictureFileUtils() {
    }

    /** The picker's folder in the app's cache, created when missing (used by PictureSelector). */
    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the copies the picker made; paths handed out earlier stop working. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            file.delete();
        }
    }
}
