/*
 * Shows a shaking icon until a message or a timeout swaps it for a static icon and a second
 * button, either of which closes the screen. initViews starts a page timer, asks MemoryInfoManager
 * to send R.id.i3 after 8 seconds, starts the animation and records the TRIGGER scene.
 * handleMessage sends i2 to dismiss and i1 or i3 to showIcon. Both of those cancel the animator
 * set, so startAnimation must have run first.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.tiny.tool.team.booster.R;

import java.util.Iterator;
import java.util.List;

public class TinyTriggerActivity extends BaseActivity {

    private ImageView spinnerView;
    private ImageView secondaryButton;
    private AnimatorSet animatorSet;

    @Override
    protected Presenter createPresenter() {
        return new TriggerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ap;
    }

    @Override
    protected void initViews() {
        PageTimer.start(this);
        secondaryButton = this.findViewById(R.id.gx);
        spinnerView = this.findViewById(R.id.gw);
        // When i3 arrives after 8000 ms, handleMessage switches to the static icon.
        MemoryInfoManager.sendMessageDelayed(R.id.i3, 8000L);
        startAnimation();
        MemoryInfoManager.getInstance().recordScene(ChargingScene.TRIGGER);
    }



    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == R.id.i2) {
            dismiss();
        } else if (msg.what == R.id.i1) {
            showIcon();
        } else if (msg.what == R.id.i3) {
            showIcon();
        }
    }

    private void dismiss() {
        // clearAnimation only clears view Animations; the property rotation stops only when the
        // AnimatorSet is cancelled on the next line.
        spinnerView.clearAnimation();
        animatorSet.cancel();
        finish();
    }

    private void showIcon() {
        spinnerView.clearAnimation();
        animatorSet.cancel();
        // The spinner becomes the static icon, and the second button appears; both now close the
        // screen.
        spinnerView.setBackgroundResource(R.drawable.g9);
        secondaryButton.setVisibility(View.VISIBLE);

        spinnerView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        secondaryButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    private void startAnimation() {
        spinnerView.setVisibility(View.VISIBLE);
        animatorSet = new AnimatorSet();
        // The keyframes swing 10, 6 and then 3 degrees each way and return to 0: a damped shake in
        // each cycle.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(spinnerView, "rotation", 0.0F, 10.0F, -10.0F, 6.0F, -6.0F, 3.0F, -3.0F, 0.0F);
        animatorSet.playTogether(rotationAnim);
        List<Animator> animatorList = animatorSet.getChildAnimations();
        Iterator<Animator> animatorIterator = animatorList.iterator();

        // Repeat is set on each child because AnimatorSet has no repeat count of its own.
        while(animatorIterator.hasNext()) {
            Animator animator = animatorIterator.next();
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator)animator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator)animator).setRepeatMode(ValueAnimator.RESTART);
            }
        }

        // Duration on the set applies to each child, so every shake cycle lasts 1.2 seconds and
        // restarts without end.
        animatorSet.setDuration(1200L);
        animatorSet.start();

    }
}
