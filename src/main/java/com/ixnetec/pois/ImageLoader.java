/*
 * A builder collects the source and options, and into() runs the load. A resource is set at once
 * on the caller's thread. A file tags the view with its path, shows the placeholder, decodes on a
 * shared two-thread pool and posts the result to the main thread. build() returns the same object,
 * so later option calls still apply.
 */
package com.ixnetec.pois;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image file, a video's frame or a resource into an ImageView. Files are decoded off the
 * main thread; the result is set only if the view still waits for the same file.
 */
public class ImageLoader {
    /**
     * The pool is shared by every loader for the life of the process. At most two decodes run at
     * once, and the rest queue.
     */
    private static final ExecutorService DECODER = Executors.newFixedThreadPool(2);
    /**
     * Results are posted here because views may only be touched on the main thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Halving continues only while both sides would stay at least this many pixels.
     */
    private static final int SAMPLED_SIZE = 512;

    private final Context context;
    private String path;
    /**
     * This is used only when no path is set, because a path always takes precedence.
     */
    private int resId;
    private boolean thumbnail;
    private boolean crossFade;
    private int placeholderRes;
    private int errorRes;
    private ImageScaleType scaleType;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    /**
     * A "file://" url or a plain path.
     */
    public ImageLoader load(String url) {
        path = url.startsWith("file://") ? url.substring("file://".length()) : url;
        return this;
    }

    public ImageLoader load(File file) {
        path = file.getPath();
        return this;
    }

    public ImageLoader load(int resId) {
        this.resId = resId;
        return this;
    }

    /**
     * A small picture: a video's frame, or an image sampled down.
     */
    public ImageLoader asThumbnail() {
        thumbnail = true;
        return this;
    }

    public ImageLoader crossFade() {
        crossFade = true;
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholderRes = resId;
        return this;
    }

    public ImageLoader error(int resId) {
        errorRes = resId;
        return this;
    }

    public ImageLoader scaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public ImageLoader build() {
        return this;
    }

    public void into(final ImageView view) {
        // Clearing the tag makes any decode still running for this view discard its result on
        // return.
        if (path == null) {
            view.setTag(null);
            view.setImageResource(resId);
            fadeIn(view);
            return;
        }
        // The path is captured locally, so both the tag and the task use this call's path even if
        // the builder's field changes later.
        final String wanted = path;
        view.setTag(wanted);
        // Without a placeholder, the view keeps its previous image until the decode finishes.
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        DECODER.execute(() -> {
            final Bitmap bitmap = decode(wanted);
            MAIN.post(() -> {
                // The view was given another path meanwhile, as happens in recycled rows. Setting
                // this bitmap would show the wrong image.
                if (!wanted.equals(view.getTag())) {
                    return;
                }
                // A null bitmap means the file could not be read or decoded. Without an error
                // resource, the placeholder or old image stays.
                if (bitmap != null) {
                    view.setImageBitmap(bitmap);
                    fadeIn(view);
                } else if (errorRes != 0) {
                    view.setImageResource(errorRes);
                }
            });
        });
    }

    private Bitmap decode(String file) {
        // A video frame is taken only after asThumbnail(). Otherwise video paths go to
        // BitmapFactory like any image.
        if (thumbnail && isVideo(file)) {
            return ThumbnailUtils.createVideoThumbnail(file, MediaStore.Images.Thumbnails.MINI_KIND);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // An unset scaleType is null, not NONE, so sampling is the default.
        if (scaleType != ImageScaleType.NONE) {
            // This first pass reads only the image size, without allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file, options);
            int sample = 1;
            // Example: a 4000x3000 image gives 2000x1500 at sample 1, so sample becomes 2. At
            // sample 2 it gives 1000x750, so sample becomes 4. At sample 4 the halved height is
            // 375, below 512, so the image is decoded at 1000x750. A failed bounds read leaves
            // sample at 1.
            while (options.outWidth / (sample * 2) >= SAMPLED_SIZE && options.outHeight / (sample * 2) >= SAMPLED_SIZE) {
                sample *= 2;
            }
            // New options switch off inJustDecodeBounds, so this pass decodes the pixels.
            options = new BitmapFactory.Options();
            options.inSampleSize = sample;
        }
        return BitmapFactory.decodeFile(file, options);
    }

    private static boolean isVideo(String file) {
        // The extension is checked without regard to case, and the file's contents are never
        // inspected.
        String name = file.toLowerCase();
        return name.endsWith(".mp4") || name.endsWith(".3gp") || name.endsWith(".mkv")
                || name.endsWith(".webm") || name.endsWith(".avi") || name.endsWith(".mov");
    }

    private void fadeIn(ImageView view) {
        // A 200 ms fade from transparent runs only when crossFade() was called.
        if (crossFade) {
            AlphaAnimation fade = new AlphaAnimation(0f, 1f);
            fade.setDuration(200);
            view.startAnimation(fade);
        }
    }
}
