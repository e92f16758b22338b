// Stand-in for PictureSelector (com.luck.picture.lib), not served by Maven Central: opens the
// system's own gallery or camera for a result and reads the chosen media back from the result.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {

    /** The last request handed to a picker; its settings shape the result read back. */
    static PictureSelectionModel pending;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    /** Picks existing images or videos ({@code PictureMimeType.ofImage()/ofVideo()}). */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, false);
    }

    /** Takes a new photo or video with the camera app. */
    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(activity, mimeType, true);
    }

    /**
     * The media chosen in the picker whose result {@code data} is, as local file paths (content
     * URIs are copied into the picker's cache folder). A cancelled pick (no data) gives an empty
     * list. A multiple gallery pick also keeps the media passed to selectionMedia, up to
     * maxSelectNum, dropping the oldest first.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        PictureSelectionModel request = pending;
        Context context = request == null ? null : request.appContext;
        boolean video = request != null && request.isVideo();
        List<LocalMedia> picked = new ArrayList<>();
        if (data == null) {
            return picked;
        }
        ClipData clip = data.getClipData();
        if (clip != null && clip.getItemCount() > 0) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) {
                    picked.add(new LocalMedia(localPath(context, uri, video)));
                }
            }
        } else if (data.getData() != null) {
            picked.add(new LocalMedia(localPath(context, data.getData(), video)));
        } else if (context != null && data.getParcelableExtra("data") instanceof Bitmap) {
            // A camera app asked for no output file returns the shot as a small bitmap.
            String path = saveBitmap(context, (Bitmap) data.getParcelableExtra("data"));
            if (path != null) {
                picked.add(new LocalMedia(path));
            }
        }
        return request == null ? picked : request.result(picked);
    }

    private static String localPath(Context context, Uri uri, boolean video) {
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return uri.getPath();
        }
        if (context == null) {
            return uri.toString();
        }
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return uri.toString();
            }
            File out = File.createTempFile("pick_", "_" + displayName(context, uri, video),
                    PictureFileUtils.getCacheDir(context));
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    os.write(buffer, 0, n);
                }
            }
            return out.getPath();
        } catch (IOException | SecurityException e) {
            return uri.toString();
        }
    }

    private static String displayName(Context context, Uri uri, boolean video) {
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // no name known: fall back to the URI's last segment
        }
        if (name == null) {
            name = String.valueOf(uri.getLastPathSegment());
        }
        name = name.replace('/', '_');
        return name.contains(".") ? name : name + (video ? ".mp4" : ".jpg");
    }

    private static String saveBitmap(Context context, Bitmap bitmap) {
        try {
            File out = File.createTempFile("camera_", ".jpg", PictureFileUtils.getCacheDir(context));
            try (OutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 95, os);
            }
            return out.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
