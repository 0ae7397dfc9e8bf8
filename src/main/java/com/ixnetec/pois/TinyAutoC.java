/*
 * Shows the screen that follows an automatic clean. A Lottie animation plays first, and when it
 * ends the loading layout is swapped for a result layout that reports a randomly chosen size.
 * onCreate inflates the layout and calls setupViews, which binds the views and starts the
 * animation, then fills in the size text and attaches an ad for the AUTO_CLEAN scene. onDestroy
 * detaches and releases that ad. Every call to finish posts an hm message to the application, and
 * tapping the clean button also posts hf.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.tiny.tool.team.booster.R;

import java.util.Random;

public class TinyAutoC extends BaseActivity3 implements Animator.AnimatorListener, View.OnClickListener {

    private ViewGroup adContainer;
    private ViewGroup adPaddingContainer;
    private TextView sizeText;
    private ImageView cleanButton;

    private TextView titleText;
    private LottieAnimationView lottieView;

    private LinearLayout resultLayout;
    private LinearLayout loadingLayout;
    protected TinyApplication application;
    /**
     * Ad view taken from the ad manager for AUTO_CLEAN. It is null when there is no ad module or
     * no ad, and onDestroy clears it after removing it from adContainer.
     */
    private View adView;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The application is cast to TinyApplication and used for the ad module and for posting
        // messages, so it must be set before setupViews runs.
        this.application = (TinyApplication) AppContext.getContext();
        setContentView(R.layout.a7);
        overridePendingTransition(R.anim.y, 0);
        setupViews();
    }

    private void setupViews() {
        bindViews();
        setListeners();
        updateSizeText();
        loadAd();
    }

    private void bindViews() {
        adContainer = findViewById(R.id.a4);
        adPaddingContainer = findViewById(R.id.a5);
        cleanButton = findViewById(R.id.bz);

        resultLayout = findViewById(R.id.g_);
        loadingLayout = findViewById(R.id.g9);
        lottieView = findViewById(R.id.b9);
        titleText = findViewById(R.id.b7);
        sizeText = findViewById(R.id.b8);

        // The animation and its images come from the at asset folder. This activity is registered
        // as listener before playAnimation, so that onAnimationEnd reveals the result layout.
        lottieView.setAnimation("at/data.json");
        lottieView.setImageAssetsFolder("at/images/");
        lottieView.addAnimatorListener(this);
        lottieView.playAnimation();
    }

    // The displayed cleaned size is a random value
    private void updateSizeText() {
        titleText.setText(getString(R.string.al));
        Random random = new Random();
        // sizeMb falls in 0..299 and sizeFraction in 0..99, and the fraction is appended without
        // padding: 42 and 7 give "42.7MB ". A sizeMb of 0 takes the else branch, which hides the
        // size and shows the am title.
        int sizeMb = random.nextInt(300) + 0;
        int sizeFraction = random.nextInt(100);
        if (sizeMb > 0) {
            sizeText.setVisibility(View.VISIBLE);
            sizeText.setText(sizeMb + "." + sizeFraction + "MB ");
            titleText.setText(getResources().getString(R.string.al));
        } else {
            sizeText.setVisibility(View.GONE);
            titleText.setText(getResources().getString(R.string.am));
        }
    }


    private void loadAd() {
        // Without an ad module, adView stays null, so neither the padding nor the container change
        // below applies.
        if (this.application.getAdModule() != null) {
            this.adView = this.application.getAdModule().getAdManager().getAdView(ChargingScene.AUTO_CLEAN);
        }
        // Only a Google AdView gets 9 dp of vertical padding on the outer container; other ad view
        // types are added without it.
        if (adView instanceof AdView) {
            adPaddingContainer.setPadding(0, DensityUtils.dpToPx(this, 9.0F), 0, DensityUtils.dpToPx(this, 9.0F));
        }
        if (this.adView != null) {
            // Clearing the container first leaves the new ad view as its only child.
            this.adContainer.removeAllViews();
            this.adContainer.addView(this.adView);
        }
    }

    private void setListeners() {
        this.cleanButton.setOnClickListener(this);
    }

    protected void onDestroy() {
        super.onDestroy();
        // The ad view is detached from the layout before the ad manager is told to destroy the
        // AUTO_CLEAN ad.
        this.adContainer.removeAllViews();
        this.adView = null;
        if (this.application.getAdModule() != null) {
            this.application.getAdModule().getAdManager().destroyAd(ChargingScene.AUTO_CLEAN);
        }
    }

    public void finish() {
        super.finish();
        // The exit transition is set after super.finish. The hm message is sent on every finish,
        // including the calls from onClick and handleMessage.
        overridePendingTransition(0, R.anim.z);
        Message message = Message.obtain();
        message.what = R.id.hm;
        this.application.sendMessage(message);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.bz) {
            finish();
            // hf is sent after this activity has already begun finishing; handleMessage reacts to
            // the same id by calling finish.
            this.application.sendEmptyMessage(R.id.hf);
        }
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.hf) {
            finish();
            message.arg1 = R.id.ie;
        }
    }

    public void onAnimationStart(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        // Runs when the Lottie animation started in bindViews ends: the loading layout is hidden
        // and the result layout is shown with the a5 animation.
        this.loadingLayout.setVisibility(View.GONE);
        this.resultLayout.setVisibility(View.VISIBLE);
        this.resultLayout.setAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationRepeat(Animator animator) {
    }
}
