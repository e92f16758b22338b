package com.fendara.heartoflistening.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Image loading through Glide. Placeholder and error are drawable ids; corner radii are in dp.
 */
public class GlideUtils {

    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url).apply(options(placeholder, error)).into(imageView);
    }

    /** Cropped to a circle. */
    public static void loadCircleImg(Context context, String url, ImageView imageView, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(options(placeholder, error).transform(new CircleCrop()))
                .into(imageView);
    }

    /** Center-cropped with all four corners rounded by radius dp. */
    public static void loadRoundImg(Context context, String url, ImageView imageView, int radius,
                                    int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(options(placeholder, error).transform(
                        new MultiTransformation<>(new CenterCrop(), new RoundedCorners(px(context, radius)))))
                .into(imageView);
    }

    /** Center-cropped with the two top corners rounded by radius dp (a card's cover). */
    public static void loadRoundImg2(Context context, String url, ImageView imageView, int radius,
                                     int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(options(placeholder, error).transform(new MultiTransformation<>(new CenterCrop(),
                        new RoundedCornersTransformation(px(context, radius), 0,
                                RoundedCornersTransformation.CornerType.TOP))))
                .into(imageView);
    }

    /**
     * Center-cropped, blurred with the given blur radius and with the two top corners rounded by
     * radius dp: the blurred backdrop behind a loadRoundImg2 cover.
     */
    public static void loadRoundImg3(Context context, String url, ImageView imageView, int blurRadius,
                                     int radius, int placeholder, int error) {
        Glide.with(context).load(url)
                .apply(options(placeholder, error).transform(new MultiTransformation<>(new CenterCrop(),
                        new BlurTransformation(blurRadius),
                        new RoundedCornersTransformation(px(context, radius), 0,
                                RoundedCornersTransformation.CornerType.TOP))))
                .into(imageView);
    }

    private static RequestOptions options(int placeholder, int error) {
        return new RequestOptions().placeholder(placeholder).error(error);
    }

    private static int px(Context context, int dp) {
        return Math.max(1, (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f));
    }
}
