/*
 * Binds TinyBSaverResult's annotated fields and click handlers to a view hierarchy, and clears
 * them again. The constructor looks up each required view by id, casts it to the field's type, and
 * attaches debouncing click listeners to five ids. All five forward to the target's onViewClicked,
 * which branches on the clicked id. Those five views are kept in fields so unbind can detach their
 * listeners. unbind may run once: it drops the target reference first, nulls every bound field and
 * listener, and throws on a second call.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyBSaverResult_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind rejects a second call.
     */
    private TinyBSaverResult target;
    /**
     * Views holding the click listeners, kept only so unbind can remove them.
     */
    private View viewVideo;
    private View viewAudio;
    private View viewPicture;
    private View viewCpuCooler;
    private View viewSmartCleanClose;

    /**
     * Must be called on the main thread. findRequiredViewAsType throws when a view is missing or
     * of another type, and findRequiredView throws when it is missing; both name the quoted field
     * or method in the message.
     */
    @UiThread
    public TinyBSaverResult_ViewBinding(TinyBSaverResult target, View source) {
        this.target = target;

        View view;
        target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
        target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llResultFiles'", LinearLayout.class);
        target.llBatterySaverTop = Utils.findRequiredViewAsType(source, R.id.g5, "field 'llBatterySaverTop'", LinearLayout.class);
        target.ivCooler = Utils.findRequiredViewAsType(source, R.id.fe, "field 'ivCooler'", ImageView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
        target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvVideoSize'", TextView.class);
        target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvAudioSize'", TextView.class);
        target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPictureSize'", TextView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gt, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
        target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llSmartClean'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
        viewVideo = view;
        // DebouncingOnClickListener drops taps that arrive before clicks are re-enabled after an
        // earlier tap, so a quick double tap calls onViewClicked once. The clicked view is passed
        // on so the target can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.nm, "method 'onViewClicked'");
        viewAudio = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.o9, "method 'onViewClicked'");
        viewPicture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.nt, "method 'onViewClicked'");
        viewCpuCooler = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // The close control on the smart clean card uses the same handler; for this id,
        // onViewClicked animates the card out and hides it.
        view = Utils.findRequiredView(source, R.id.oj, "method 'onViewClicked'");
        viewSmartCleanClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TinyBSaverResult target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a repeated call fails at the check above
        // instead of nulling fields twice.
        this.target = null;

        target.tilteBar = null;
        target.llResultFiles = null;
        target.llBatterySaverTop = null;
        target.ivCooler = null;
        target.mScrollView = null;
        target.tvVideoSize = null;
        target.tvAudioSize = null;
        target.tvPictureSize = null;
        target.lottieAnimationView = null;
        target.advertContainer = null;
        target.llSmartClean = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which
        // hold the target, so later taps no longer reach onViewClicked.
        viewVideo.setOnClickListener(null);
        viewVideo = null;
        viewAudio.setOnClickListener(null);
        viewAudio = null;
        viewPicture.setOnClickListener(null);
        viewPicture = null;
        viewCpuCooler.setOnClickListener(null);
        viewCpuCooler = null;
        viewSmartCleanClose.setOnClickListener(null);
        viewSmartCleanClose = null;
    }
}
