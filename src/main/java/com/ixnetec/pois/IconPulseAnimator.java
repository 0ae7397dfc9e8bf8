/*
 * Drives a scanning-screen animation made of two rings that pulse outward in turn, a center layout
 * that "breathes", and a shrink-and-fade exit. The constructor binds the views once. show makes
 * them visible, wires the action icon's click to ScanCallback.onTriggered, and starts both looping
 * sets. cancelAnimations stops both sets, drops them and plays the exit. Because the two
 * AnimatorSet fields are null after that, a later show builds fresh sets.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;

public class IconPulseAnimator {
    private android.content.Context context;
    private View rootView;
    private ImageView ringIcon, ringIconSecond, actionIcon;
    private TextView  titleText, subtitleText;
    private FrameLayout centerLayout;
    /**
     * Holds all six ring animators. It is null before the first show and after cancelAnimations.
     */
    private AnimatorSet ringAnimatorSet;
    private AnimatorSet breathAnimatorSet;
    /**
     * May be null; the click handler checks it before calling.
     */
    private ScanCallback actionListener;
    public IconPulseAnimator(View view, Context context, ScanCallback actionListener) {
        this.context = context;
        this.actionListener = actionListener;
        bindViews(view);
    }

    /**
     * Each id must exist under the given root, otherwise the matching field is null and show fails
     * when it touches that view.
     */
    private void bindViews(View rootView) {
        this.rootView = rootView;
        ringIcon = rootView.findViewById(R.id.k7);
        ringIconSecond = rootView.findViewById(R.id.k8);
        centerLayout = rootView.findViewById(R.id.ku);
        actionIcon = rootView.findViewById(R.id.ex);
        titleText = rootView.findViewById(R.id.m4);
        subtitleText = rootView.findViewById(R.id.m5);
    }

    @android.annotation.SuppressLint("WrongConstant")
    private void startRingAnimation() {
        // An existing set is reused, but if it is still running it is cancelled before it is
        // refilled and restarted.
        if (ringAnimatorSet == null) {
            ringAnimatorSet = new AnimatorSet();
        } else {
            if (ringAnimatorSet.isRunning()) {
                ringAnimatorSet.cancel();
            }
        }

        // The five values are spread at equal steps of each cycle's progress (0, ¼, ½, ¾, 1). The
        // ring flashes up to 0.4 and fades to 0 by the end of each 2000 ms cycle.
        ObjectAnimator ringAnimatorAlpha = ObjectAnimator.ofFloat(ringIcon, "alpha", 0.1f, 0.4f, 0.3f, 0.1f, 0.0f);
        ringAnimatorAlpha.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorAlpha.setRepeatCount(ValueAnimator.INFINITE);

        // Grows the ring by 20 percent each cycle. RESTART snaps it back to 1.0 instead of
        // shrinking it, which gives the outward ripple.
        ObjectAnimator ringAnimatorScaleX = ObjectAnimator.ofFloat(ringIcon, "scaleX", 1.0f, 1.2f);
        ringAnimatorScaleX.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator ringAnimatorScaleY = ObjectAnimator.ofFloat(ringIcon, "scaleY", 1.0f, 1.2f);
        ringAnimatorScaleY.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorScaleY.setRepeatCount(ValueAnimator.INFINITE);
        // The ring is made visible only when its animation starts.
        ringAnimatorScaleY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                ringIcon.setVisibility(View.VISIBLE);
            }
        });

        // The second ring starts one second later
        ObjectAnimator ringAnimatorAlphaSecond = ObjectAnimator.ofFloat(ringIconSecond, "alpha", 0.6f, 0.3f, 0.1f, 0.0f);
        ringAnimatorAlphaSecond.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorAlphaSecond.setRepeatCount(ValueAnimator.INFINITE);
        // 1000 ms is half the 2000 ms cycle, so the second ring pulses halfway between the first
        // ring's pulses. A start delay is applied only before the first run, not between repeats,
        // so this offset is kept on every cycle.
        ringAnimatorAlphaSecond.setStartDelay(1000);

        ObjectAnimator ringAnimatorScaleXSecond = ObjectAnimator.ofFloat(ringIconSecond, "scaleX", 1.0f, 1.2f);
        ringAnimatorScaleXSecond.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorScaleXSecond.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimatorScaleXSecond.setStartDelay(1000);
        ObjectAnimator ringAnimatorScaleYSecond = ObjectAnimator.ofFloat(ringIconSecond, "scaleY", 1.0f, 1.2f);
        ringAnimatorScaleYSecond.setRepeatMode(ValueAnimator.RESTART);
        ringAnimatorScaleYSecond.setRepeatCount(ValueAnimator.INFINITE);
        ringAnimatorScaleYSecond.setStartDelay(1000);
        ringAnimatorScaleYSecond.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator a) {
                ringIconSecond.setVisibility(View.VISIBLE);
            }
        });

        // Setting the duration and interpolator on the set afterwards overrides these values on
        // every child. All six children therefore share the 2000 ms cycle.
        ringAnimatorSet.playTogether(
                ringAnimatorAlpha,
                ringAnimatorScaleX, ringAnimatorScaleY,
                ringAnimatorAlphaSecond,
                ringAnimatorScaleXSecond, ringAnimatorScaleYSecond
        );
        // Decelerate makes each pulse expand quickly and then slow down as it fades.
        ringAnimatorSet.setInterpolator(new DecelerateInterpolator());
        ringAnimatorSet.setDuration(2000);
        ringAnimatorSet.start();
    }

    @android.annotation.SuppressLint("WrongConstant")
    private void startBreathAnimation() {
        if (breathAnimatorSet == null) {
            breathAnimatorSet = new AnimatorSet();
        } else {
            if (breathAnimatorSet.isRunning()) {
                breathAnimatorSet.cancel();
            }
        }

        // Eleven values give ten equal progress steps of 400 ms each (before the interpolator
        // reshapes the timing) across the 4000 ms cycle. The layout rises to 1.05, back to 1.0, up
        // to 1.04, back to 1.0 within the first four steps, then stays still for the remaining
        // six.
        ObjectAnimator centerAnimatorScaleX = ObjectAnimator.ofFloat(centerLayout, "scaleX", 1.0f, 1.05f, 1.0f, 1.04f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        centerAnimatorScaleX.setRepeatMode(ValueAnimator.RESTART);
        centerAnimatorScaleX.setRepeatCount(ValueAnimator.INFINITE);
        ObjectAnimator centerAnimatorScaleY = ObjectAnimator.ofFloat(centerLayout, "scaleY", 1.0f, 1.05f, 1.0f, 1.04f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        centerAnimatorScaleY.setRepeatMode(ValueAnimator.RESTART);
        centerAnimatorScaleY.setRepeatCount(ValueAnimator.INFINITE);

        breathAnimatorSet.playTogether(
                centerAnimatorScaleX, centerAnimatorScaleY
        );
        breathAnimatorSet.setInterpolator(new DecelerateInterpolator());
        // The breath cycle is twice the ring cycle.
        breathAnimatorSet.setDuration(4000);
        breathAnimatorSet.start();
    }

    /**
     * Builds a new set each time and keeps no reference to it, so nothing can cancel it. The
     * center layout is left at half scale and alpha 0 with its visibility unchanged.
     */
    private void playHideAnimation() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(
                ObjectAnimator.ofFloat(centerLayout, "scaleX", 1f, 0.5f),
                ObjectAnimator.ofFloat(centerLayout, "scaleY", 1f, 0.5f),
                ObjectAnimator.ofFloat(centerLayout, "alpha", 1f, 0f)
        );
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animatorSet.setDuration(500);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator a) {
                super.onAnimationEnd(a);
            }
        });
        animatorSet.start();
    }

    /**
     * Reverses the exit animation's result: alpha goes back to 1 here, and the breath animation
     * restores the scale because it starts from 1.0.
     */
    public void  show(){

        ringIcon.setBackgroundResource(R.drawable.hq);
        ringIconSecond.setBackgroundResource(R.drawable.hq);

        centerLayout.setVisibility(View.VISIBLE);
        centerLayout.setAlpha(1f);

        rootView.setVisibility(View.VISIBLE);
        // Id m4 is the same view already bound as titleText.
        rootView.findViewById(R.id.lh).setVisibility(View.VISIBLE);
        rootView.findViewById(R.id.m4).setVisibility(View.VISIBLE);

        // Registers a new listener on every show; each click forwards to the callback given to the
        // constructor.
        actionIcon.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                if(actionListener!=null){
                    actionListener.onTriggered();
                }
            }
        });
        // Both sets repeat without end until cancelAnimations stops them.
        startRingAnimation();
        startBreathAnimation();


    }

    /**
     * Cancels each running child, then ends and cancels the set itself. The field is cleared even
     * when the set was not running. The exit animation plays in every case.
     */
    public void cancelAnimations() {
        if (ringAnimatorSet != null) {
            if (ringAnimatorSet.isRunning()) {
                for (Animator child : ringAnimatorSet.getChildAnimations()) {
                    if (child.isRunning()) {
                        child.cancel();
                    }
                }
                ringAnimatorSet.end();
                ringAnimatorSet.cancel();
            }
            ringAnimatorSet = null;
        }
        if (breathAnimatorSet != null) {
            if (breathAnimatorSet.isRunning()) {
                for (Animator child : breathAnimatorSet.getChildAnimations()) {
                    if (child.isRunning()) {
                        child.cancel();
                    }
                }
                breathAnimatorSet.end();
                breathAnimatorSet.cancel();
            }
            breathAnimatorSet = null;
        }
        playHideAnimation();
    }
}
