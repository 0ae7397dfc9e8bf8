/*
 * Shows the result screen that follows the scan. initViews requests two ads, plays a Lottie
 * animation and starts the presenter. While the animation runs, the back image is disabled and the
 * result panels are hidden; onAnimationEnd restores them, hides llSmartClean when the config asks
 * for it, and shows the interstitial if handleMessage has already stored one. handleMessage either
 * places a native ad view in advertContainer or fetches the interstitial, depending on the message
 * id. onResume refills three text views from saved preferences.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyCpuCResult extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener ,CpuCoolerResultView {

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.gc)
    LinearLayout llCpuCoolerTop;
    @BindView(R.id.gt)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.fe)
    ImageView ivCooler;
    @BindView(R.id.gn)
    LinearLayout llResultFiles;
    @BindView(R.id.op)
    TextView tvVideoSize;
    @BindView(R.id.nn)
    TextView tvAudioSize;
    @BindView(R.id.o_)
    TextView tvPictureSize;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    @BindView(R.id.gr)
    RelativeLayout llSmartClean;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    /**
     * Stays null until handleMessage gets the R.id.hs message, and is shown only if it arrived
     * before the animation ended.
     */
    private Interstitial interstitialAd;
    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    protected CpuCoolerResultPresenter buildPresenter() {
        return new CpuCoolerResultPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Both ads are requested before the animation starts, so they have the animation's length
        // to load.
        MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_CPU_INTERSTITIAL);
        MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_CPU_COMPLETED);
        // Uses the cl asset folder, where TinyCpuC uses cs; the json and its images folder must
        // stay paired.
        lottieAnimationView.setAnimation("cl/data.json");
        lottieAnimationView.setImageAssetsFolder("cl/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((CpuCoolerResultPresenter) presenter).start();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // These values are read again on every resume, so values saved while another screen was on
        // top appear when the user returns.
        tvVideoSize.setText(PreferenceManager.getInstance().getString("videoSize"));
        tvPictureSize.setText(PreferenceManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PreferenceManager.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // While the animation plays, the title bar's back image cannot be used; the hardware back
        // key still goes through onBackPressed.
        tilteBar.setmBackImageClickable(false);
        llCpuCoolerTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);



    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The binding sets this field to null on unbind, so a callback that fires after teardown
        // does nothing.
        if(llCpuCoolerTop!=null) {
            tilteBar.setmBackImageClickable(true);
            llCpuCoolerTop.setVisibility(View.VISIBLE);
            lottieAnimationView.setVisibility(View.GONE);
            llCpuCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);
            // The top panel and the file panel use different entry animations.
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            // The config can hide this panel; otherwise it stays until the user dismisses it
            // through onViewClicked.
            if (MemoryInfoManager.getInstance().getConfig().shouldHideSmartClean()) {
                llSmartClean.setVisibility(View.GONE);
            }
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            onResultShown();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }


    @Override
    public void handleMessage(Message msg) {
        // The message id selects the action: one id places the native ad, the other fetches the
        // interstitial.
        if (msg.what == R.id.hl) {
            View nativeView = MemoryInfoManager.getInstance().getAdManager().getAdView(ChargingScene.HOME_CPU_COMPLETED);
            // A null view means no ad is ready, and the container is then left unchanged.
            if (nativeView != null) {
                advertContainer.addView(nativeView);
            }

        } else if (msg.what == R.id.hs) {
            // The cast needs getAd to return an Interstitial for this scene; any other type throws
            // ClassCastException.
            interstitialAd = (Interstitial) MemoryInfoManager.getInstance().getAdManager().getAd(ChargingScene.HOME_CPU_INTERSTITIAL);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Any running animation is stopped before the screen closes.
        if(lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        TinyCpuCResult.this.finish();
        onExit();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ba:
                if(lottieAnimationView.isAnimating()) {
                    lottieAnimationView.cancelAnimation();
                }
                TinyCpuCResult.this.finish();
                break;
            default:
                break;
        }
    }

    /**
     * The binding routes all four views to this method, and the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.o9, R.id.oo, R.id.nm, R.id.oj})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.oo:
                openVideo();
                break;
            case R.id.nm:
                openAudio();
                break;
            case R.id.o9:
                openPicture();
                break;
            case R.id.oj:
                // A fresh animation is loaded on each click. The view is set to GONE only when the
                // animation ends, so it stays visible while the animation runs.
                final Animation hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
                hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        llSmartClean.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                llSmartClean.startAnimation(hideAnimation);
                break;
        }
    }

    /**
     * Each open method starts its screen and leaves this one open, so Back returns here.
     */
    private void openVideo() {
        openActivity(new Intent(this, TinyVideo.class));

    }

    private void openAudio() {
        openActivity(new Intent(this, TinyAudio.class));

    }

    private void openPicture() {
        openActivity(new Intent(this, TinyPicture.class));

    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
