// Stand-in for PictureSelector (com.luck.picture.lib), not served by Maven Central: the settings of
// one pick. The system picker has no themes, cropping, compression or previews, so those settings
// are taken and have no effect; the ones that shape the result are kept.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {

    /** Cleared once the picker is started, so a pending request does not hold the activity. */
    private Activity activity;
    final Context appContext;
    private final int mimeType;
    private final boolean camera;
    private int maxSelectNum = 9;
    private int selectionMode = PictureConfig.MULTIPLE;
    private final List<LocalMedia> selectionMedia = new ArrayList<>();

    PictureSelectionModel(Activity activity, int mimeType, boolean camera) {
        this.activity = activity;
        this.appContext = activity.getApplicationContext();
        this.mimeType = mimeType;
        this.camera = camera;
    }

    boolean isVideo() {
        return mimeType == PictureMimeType.ofVideo();
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    /** {@link PictureConfig#SINGLE} or {@link PictureConfig#MULTIPLE}. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    /** The media already chosen; copied now, as callers clear their list before reading the result. */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        this.selectionMedia.clear();
        if (selectionMedia != null) {
            this.selectionMedia.addAll(selectionMedia);
        }
        return this;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    /**
     * Starts the system gallery (ACTION_GET_CONTENT for images or videos) or camera
     * (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE) for a result delivered to the activity's
     * onActivityResult with {@code requestCode}.
     */
    public void forResult(int requestCode) {
        Intent intent;
        if (camera) {
            intent = new Intent(isVideo() ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(isVideo() ? "video/*" : "image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            if (selectionMode == PictureConfig.MULTIPLE && maxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.pending = this;
        activity.startActivityForResult(intent, requestCode);
        activity = null;
    }

    /** What a pick of {@code picked} amounts to under these settings. */
    List<LocalMedia> result(List<LocalMedia> picked) {
        if (picked.isEmpty()) {
            return picked;
        }
        if (camera || selectionMode != PictureConfig.MULTIPLE) {
            return new ArrayList<>(picked.subList(0, 1));
        }
        List<LocalMedia> all = new ArrayList<>();
        for (LocalMedia old : selectionMedia) {
            boolean again = false;
            for (LocalMedia media : picked) {
                again |= TextUtils.equals(media.getPath(), old.getPath());
            }
            if (!again) {
                all.add(old);
            }
        }
        all.addAll(picked);
        while (maxSelectNum > 0 && all.size() > maxSelectNum) {
            all.remove(0);
        }
        return all;
    }
}
