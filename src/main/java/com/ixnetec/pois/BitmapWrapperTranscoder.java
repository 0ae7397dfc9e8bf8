/*
 * Turns a wrapped resource into a drawable stage. A bitmap stage, when present, goes through the
 * wrapped bitmap transcoder; otherwise the wrapper's GIF stage is returned unchanged.
 */
package com.ixnetec.pois;

import android.graphics.Bitmap;

public class BitmapWrapperTranscoder implements Transcoder<ResourceWrapper, DrawableResource> {

    private final Transcoder<Bitmap, BitmapTranscodeResult> transcoder;

    public BitmapWrapperTranscoder(Transcoder<Bitmap, BitmapTranscodeResult> transcoder) {
        this.transcoder = transcoder;
    }

    @Override
    public Stage<DrawableResource> transcode(Stage<ResourceWrapper> pois) {
        ResourceWrapper gifBitmap = pois.getResult();
        Stage<Bitmap> bitmapStage = gifBitmap.getBitmapStage();

        // The raw-type casts are unchecked, so both branches rely on their stages holding
        // DrawableResource-compatible values at runtime.
        return bitmapStage != null
                ? (Stage<DrawableResource>) (Stage) transcoder.transcode(bitmapStage)
                : (Stage<DrawableResource>) (Stage) gifBitmap.getGifStage();
    }

    @Override
    public String getName() {
        return "GifBitmapWrapperDrawableTranscoder.com.bumptech.glide.load.resource.transcode";
    }
}
