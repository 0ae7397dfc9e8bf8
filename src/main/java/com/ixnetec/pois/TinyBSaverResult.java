/*
 * Shows the battery saver result. A Lottie animation plays while two ads load; then the summary
 * and file sections are revealed, with links to the video, audio, picture and CPU cooler screens.
 * initViews starts the ad loads, the presenter and the animation. handleMessage stores whichever
 * ads arrive and onAnimationEnd uses them, so an interstitial is shown only if it arrived before
 * the animation ended. The title bar back button is disabled while the animation plays, and the
 * size labels are read from preferences on each resume.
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

public class TinyBSaverResult extends BaseActivity implements Animator.AnimatorListener, BatterySaverResultView {

    /**
     * Set only by the hs message; it stays null if that message has not arrived when the animation
     * ends.
     */
    private FullScreenAd interstitialAd;
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.fe)
    ImageView ivCooler;
    @BindView(R.id.gt)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.gr)
    RelativeLayout llSmartClean;
    @BindView(R.id.op)
    TextView tvVideoSize;
    @BindView(R.id.o_)
    TextView tvPictureSize;
    @BindView(R.id.nn)
    TextView tvAudioSize;
    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.g5)
    LinearLayout llBatterySaverTop;
    @BindView(R.id.gn)
    LinearLayout llResultFiles;
    @BindView(R.id.at)
    LinearLayout advertContainer;

    @Override
    protected int getLayoutId() {
        return R.layout.a9;
    }

    @Override
    protected Presenter createPresenter() {
        return createBatterySaverResultPresenter();
    }

    protected BatterySaverResultPresenter createBatterySaverResultPresenter() {
        return new BatterySaverResultPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TinyBSaverResult.this.finish();
            }
        });
        tilteBar.refresh();
        // Both ads load in the background. Their arrival is signalled by the hl and hs messages
        // handled in handleMessage.
        tinyApplication.getAdModule().getAdManager().loadAd(ChargingScene.HOME_POWER_INTERSTITIAL);
        tinyApplication.getAdModule().getAdManager().loadAd(ChargingScene.HOME_POWER_COMPLETED);
        ((BatterySaverResultPresenter) presenter).start();
        lottieAnimationView.setAnimation("bt/data.json");
        lottieAnimationView.setImageAssetsFolder("bt/images/");
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then onExit.
        super.onBackPressed();
        onExit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once, so values written under these keys while another
        // screen was in front appear on return. imageFolders is the key behind the picture size
        // label.
        tvVideoSize.setText(PreferenceManager.getInstance().getString("videoSize"));
        tvPictureSize.setText(PreferenceManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PreferenceManager.getInstance().getString("audioSize"));
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.hl) {
            // A null ad view leaves advertContainer empty.
            View adView = tinyApplication.getAdModule().getAdManager().getAdView(ChargingScene.HOME_POWER_COMPLETED);
            if (adView != null) {
                advertContainer.addView(adView);
            }
        } else if (message.what == R.id.hs) {
            // The ad is only stored here and shown by onAnimationEnd, so one that arrives after
            // the animation has ended is not shown by this class.
            interstitialAd = (FullScreenAd) tinyApplication.getAdModule().getAdManager().getAd(ChargingScene.HOME_POWER_INTERSTITIAL);
        }
    }

    @OnClick({R.id.oo, R.id.nm, R.id.o9, R.id.nt, R.id.oj})
    public void onViewClicked(View id) {
        switch (id.getId()) {
            case R.id.oj:
                // The smart clean card runs the a6 animation and is set GONE only when that
                // animation finishes, so it stays laid out while animating.
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
                loadAnimation.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(loadAnimation);
                return;
            case R.id.oo:
                openVideo();
                return;
            case R.id.nm:
                openAudio();
                return;
            case R.id.o9:
                openPicture();
                return;
            case R.id.nt:
                openCpuCooler();
                return;
            // Any other id is ignored.
            default:
        }
    }

    private void openCpuCooler() {
        // When cpuCoolerIntercal is false or unset, feature 3 is reported to the presenter and
        // TinyCpuC opens with the isAppInfoList flag copied from the SPisAppInfoList preference;
        // otherwise TinyCpuCResult opens directly. Both paths finish this screen, unlike the
        // video, audio and picture links, which leave it on the back stack.
        if (!PreferenceManager.getInstance().getBoolean("cpuCoolerIntercal", false)) {
            ((BatterySaverResultPresenter) presenter).onFeatureSelected(3);
            Intent intent = new Intent(this, TinyCpuC.class);
            intent.putExtra("isAppInfoList", PreferenceManager.getInstance().getBoolean("SPisAppInfoList", false));
            openActivity(intent);
            finish();
            return;
        }
        openActivity(new Intent(this, TinyCpuCResult.class));
        finish();
    }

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
    public void onAnimationStart(Animator animator) {
        // Keeps the title bar back button from working until onAnimationEnd re-enables it.
        tilteBar.setmBackImageClickable(false);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // unbind in the binding class nulls llBatterySaverTop, so an animation that ends after
        // unbinding changes nothing.
        if (llBatterySaverTop != null) {
            lottieAnimationView.setVisibility(View.GONE);
            tilteBar.setmBackImageClickable(true);
            llBatterySaverTop.setVisibility(View.VISIBLE);
            llResultFiles.setVisibility(View.VISIBLE);
            llBatterySaverTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));
            // The ad module config can hide the smart clean card even if the user never dismissed
            // it.
            if (tinyApplication.getAdModule().getConfig().shouldHideSmartClean()) {
                llSmartClean.setVisibility(View.GONE);
            }
            if (interstitialAd != null) {
                interstitialAd.show();
            }
            // onResultShown runs after the views are revealed and the interstitial is handled, and
            // only on this non-null path.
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
    public Activity getActivity() {
        return this;
    }
}
