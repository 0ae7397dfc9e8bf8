/*
 * Plays a Lottie animation while the presenter runs the boost and two ad scenes load, then reveals
 * the result sections. handleMessage receives the ad messages: one adds the completed-scene ad
 * view to advertContainer, and the other stores the interstitial in nativeAd. When the animation
 * ends, the result layouts fade in, the interstitial is shown if it was stored by then, and
 * onResultShown is called. Clicks then hide the smart-clean card or open the battery saver,
 * picture, video or audio screens.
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

public class TinyBooster extends BaseActivity implements Animator.AnimatorListener,
        View.OnClickListener, BoosterView {

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.fd)
    ImageView ivBoosterTop;
    @BindView(R.id.oe)
    TextView tvReleased;
    @BindView(R.id.gm)
    LinearLayout llReleased;

    @BindView(R.id.o_)
    TextView tvPictureSize;
    @BindView(R.id.op)
    TextView tvVideoSize;
    @BindView(R.id.nn)
    TextView tvAudioSize;

    @BindView(R.id.gh)
    LinearLayout llMemoryBoosterTop;


    @BindView(R.id.gr)
    RelativeLayout llSmartClean;
    @BindView(R.id.gn)
    LinearLayout llResultFiles;


    @BindView(R.id.gt)
    LottieAnimationView lottieAnimationView;
    /**
     * This id comes from the design support library's R, not from the app's R.
     */
    @BindView(android.support.design.R.id.scrollView)
    NestedScrollView mScrollView;
    @BindView(R.id.at)
    LinearLayout advertContainer;
    /**
     * Set only by handleMessage and read once in onAnimationEnd.
     */
    private NativeAd nativeAd;

    @Override
    protected int getLayoutId() {
        return R.layout.ah;
    }

    @Override
    protected Presenter createPresenter() {
        return createBoosterPresenter();
    }

    protected BoosterPresenter createBoosterPresenter() {
        return new BoosterPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dl), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Both paths are relative to the app's assets folder: the animation JSON and the folder
        // holding its images.
        lottieAnimationView.setAnimation("mm/data.json");
        lottieAnimationView.setImageAssetsFolder("mm/images/");
        // The listener is added before playAnimation so that onAnimationStart runs and hides the
        // result layouts while the animation plays.
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        ((BoosterPresenter) presenter).startBoost();

        // Both scenes are requested at start. handleMessage later reads each one back from the ad
        // manager.
        MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_BOOST_INTERSTITIAL);
        MemoryInfoManager.getInstance().getAdManager().loadAd(ChargingScene.HOME_BOOST_COMPLETED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sizes are read again on every resume, so returning from the media screens shows the
        // stored values current at that time.
        tvVideoSize.setText(PreferenceManager.getInstance().getString("videoSize"));
        tvPictureSize.setText(PreferenceManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PreferenceManager.getInstance().getString("audioSize"));
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // The title-bar back image stays disabled until onAnimationEnd, but the system back button
        // still works through onBackPressed.
        tilteBar.setmBackImageClickable(false);
        llMemoryBoosterTop.setVisibility(View.GONE);
        llResultFiles.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The result reveal is skipped when the bound layout field is null, so no view is touched
        // without its binding.
        if (llMemoryBoosterTop != null) {
            tilteBar.setmBackImageClickable(true);
            lottieAnimationView.setVisibility(View.GONE);
            llMemoryBoosterTop.setVisibility(View.VISIBLE);
            llMemoryBoosterTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            llResultFiles.setVisibility(View.VISIBLE);
            llResultFiles.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a7));

            // A config flag can remove the smart-clean card from the results.
            if (MemoryInfoManager.getInstance().getConfig().shouldHideSmartClean()) {
                llSmartClean.setVisibility(View.GONE);
            }

            // The interstitial shows only if handleMessage stored it before the animation ended.
            // Otherwise no interstitial is shown.
            if (nativeAd != null) {
                nativeAd.show();
            }
            onResultShown();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Resource ids serve as message codes here. hl means the completed-scene ad is ready, and
        // hs means the interstitial is ready.
        if (msg.what == R.id.hl) {
            View iLedView = MemoryInfoManager.getInstance().getAdManager().getAdView(ChargingScene.HOME_BOOST_COMPLETED);
            // When no ad view is returned, the container is left empty.
            if (iLedView != null) {
                advertContainer.addView(iLedView);
            }
        } else if (msg.what == R.id.hs) {
            nativeAd = (NativeAd) MemoryInfoManager.getInstance().getAdManager().getAd(ChargingScene.HOME_BOOST_INTERSTITIAL);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A running animation is cancelled before the activity finishes.
        if (lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
        finish();
        onExit();
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.ba) {
            finish();

        }
    }

    @Override
    public void showReleasedSize(double size) {
        // Values with an absolute size below 0.000001 count as zero and hide the row. For example,
        // 0.0 hides it and 12.5 shows "12.5MB".
        if (size < 0.000001 && size > -0.000001) {
            llReleased.setVisibility(View.GONE);
        } else {
            llReleased.setVisibility(View.VISIBLE);
            tvReleased.setText(size + "MB");
        }

    }

    @Override
    public void setReleasedText(String text) {
        // The row is shown whatever the text is, unlike showReleasedSize, which hides it for zero.
        llReleased.setVisibility(View.VISIBLE);
        tvReleased.setText(text);
    }

    @OnClick({R.id.oj, R.id.no, R.id.o9, R.id.oo, R.id.nm})
    public void onViewClicked(final View view) {
        switch (view.getId()) {
            case R.id.oj:
                // The card fades out first, and is set GONE only in onAnimationEnd, so it stays
                // hidden after the fade.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.a6);
                animation.setAnimationListener(new Animation.AnimationListener() {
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
                llSmartClean.startAnimation(animation);
                break;
            case R.id.no:
                openBatterySaver();
                break;

            case R.id.o9:
                openPicture();
                break;
            case R.id.oo:
                openVideo();
                break;
            case R.id.nm:
                openAudio();
                break;
        }
    }

    private void openBatterySaver() {
        // When the preference flag is false, the battery saver scan opens, carrying the stored
        // list-mode flag. Otherwise the result screen opens directly. Both paths finish this
        // screen.
        if (!PreferenceManager.getInstance().getBoolean("batterySaverIntercal", false)) {
            ((BoosterPresenter) presenter).setFunctionType(4);

            Intent intent = new Intent(this, TinyBSaver.class);
            intent.putExtra("isAppInfoList", PreferenceManager.getInstance().getBoolean("SPisAppInfoList", false));
            openActivity(intent);
            finish();
        } else {
            openActivity(new Intent(this, TinyBSaverResult.class));
            finish();
        }
    }

    /**
     * The media screens open without finishing this one, so back returns to the results.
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
