/*
 * Binds the views of a TinyCpuC instance from a source view hierarchy, wires one click handler,
 * and lets unbind reverse both. The constructor looks up each required view by resource id and
 * stores it in the target's fields. The clickable view is also kept in viewCoolerDown so its
 * listener can be removed later. Construction must come first, and unbind may run only once, since
 * it clears target and throws on a second call.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyCpuC_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value afterwards marks the bindings as cleared.
   */
  private TinyCpuC target;

  /**
   * Kept apart from target.coolerDown so unbind can still detach the listener after the target
   * fields have been nulled.
   */
  private View viewCoolerDown;

  @UiThread
  public TinyCpuC_ViewBinding(final TinyCpuC target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.tvCoolerRotia = Utils.findRequiredViewAsType(source, R.id.nv, "field 'tvCoolerRotia'", TextView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.gy, "field 'mRecycView'", RecyclerView.class);
    // Looked up as a plain View first because it serves as both a field and a click source;
    // castView then checks its type before it is stored.
    view = Utils.findRequiredView(source, R.id.cg, "field 'coolerDown' and method 'onViewClicked'");
    target.coolerDown = Utils.castView(view, R.id.cg, "field 'coolerDown'", TextView.class);
    viewCoolerDown = view;
    // ButterKnife's debouncing listener drops clicks that arrive before the previous one has been
    // handled on the main thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gt, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.cpucoolScanNotification = Utils.findRequiredViewAsType(source, R.id.ci, "field 'cpucoolScanNotification'", TextView.class);
    target.llCoolerTop = Utils.findRequiredViewAsType(source, R.id.ga, "field 'llCoolerTop'", LinearLayout.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.m9, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jn, "field 'pbJunk'", ProgressWheelTiny.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyCpuC target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.tvCoolerRotia = null;
    target.mRecycView = null;
    target.coolerDown = null;
    target.lottieAnimationView = null;
    target.cpucoolScanNotification = null;
    target.llCoolerTop = null;
    target.stickyHeaderLayout = null;
    target.pbJunk = null;

    viewCoolerDown.setOnClickListener(null);
    viewCoolerDown = null;
  }
}
