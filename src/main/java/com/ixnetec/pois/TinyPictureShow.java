/*
 * Shows one local image full screen on a black status bar. The image path comes from the
 * "detailShowPath" extra. The view can be zoomed, and a single tap closes the activity.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;

import com.ixnetec.pois.layout_pro.photo.PhotoView;

public class TinyPictureShow extends AppCompatActivity {
    private PhotoView photoView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tiny.tool.team.booster.R.layout.ai);
        StatusBarUtils.setStatusBarColor(this, Color.BLACK);
        initPhotoView();
        loadImage();
    }

    private void initPhotoView() {
        photoView = findViewById(com.tiny.tool.team.booster.R.id.lg);

        // Zooming must be on for pinch and double-tap scaling in PhotoView.
        photoView.setZoomable(true);

        // Any tap that the zoom attacher reports as a view tap finishes the activity.
        photoView.setOnViewTapListener(new PhotoZoomAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
    }

    private void loadImage() {
        Intent intent = getIntent();
        String path = intent.getStringExtra("detailShowPath");

        // When the extra is missing or empty, nothing is loaded and the view stays blank.
        if (!TextUtils.isEmpty(path)) {
            ImageLoader.with(this)
                    .load("file://" + path)
                    .scaleType(ImageScaleType.NONE)
                    .build()
                    .into(photoView);
        }
    }
}
