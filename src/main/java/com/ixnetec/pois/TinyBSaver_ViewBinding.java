/*
 * Binds the views of a TinyBSaver screen to its fields and releases them again. The constructor
 * looks up each required view by id in the source hierarchy and stores it on the target. It also
 * gives the optimize view a debouncing click listener that calls the target's no-argument
 * onViewClicked. unbind nulls every field and detaches that listener. The constructor must run
 * before unbind, and unbind works only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.BatteryStateTinyView;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyBSaver_ViewBinding implements Unbinder {
  private TinyBSaver target;

  /**
   * Kept apart from target.tvOptimize so that unbind can still reach the view to remove its
   * listener after the target's fields are nulled.
   */
  private View optimizeView;

  @UiThread
  public TinyBSaver_ViewBinding(final TinyBSaver target, View source) {
    this.target = target;

    View view;
    target.batteryStateScan = Utils.findRequiredViewAsType(source, R.id.bd, "field 'batteryStateScan'", BatteryStateTinyView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.tvBatteryMessage = Utils.findRequiredViewAsType(source, R.id.np, "field 'tvBatteryMessage'", TextView.class);
    target.flBatteryView = Utils.findRequiredViewAsType(source, R.id.e7, "field 'flBatteryView'", FrameLayout.class);
    target.tvBatteryRotia = Utils.findRequiredViewAsType(source, R.id.nq, "field 'tvBatteryRotia'", TextView.class);
    target.tvBattery = Utils.findRequiredViewAsType(source, R.id.no, "field 'tvBattery'", TextView.class);
    target.llBatteryTop = Utils.findRequiredViewAsType(source, R.id.g6, "field 'llBatteryTop'", LinearLayout.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.gy, "field 'mRecycView'", RecyclerView.class);
    target.stickyHeaderLayout = Utils.findRequiredViewAsType(source, R.id.m9, "field 'stickyHeaderLayout'", StickyHeaderLayout.class);
    // The description string names both the field and the click method, so a missing view's error
    // points at both uses.
    view = Utils.findRequiredView(source, R.id.o7, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.o7, "field 'tvOptimize'", TextView.class);
    optimizeView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession, so
    // onViewClicked is not run twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jn, "field 'pbJunk'", ProgressWheelTiny.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyBSaver target = this.target;
    // Clearing target before nulling the fields makes any later unbind call hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.batteryStateScan = null;
    target.tilteBar = null;
    target.tvBatteryMessage = null;
    target.flBatteryView = null;
    target.tvBatteryRotia = null;
    target.tvBattery = null;
    target.llBatteryTop = null;
    target.mRecycView = null;
    target.stickyHeaderLayout = null;
    target.tvOptimize = null;
    target.pbJunk = null;

    // Removing the listener stops the view from keeping the target reachable through the anonymous
    // listener.
    optimizeView.setOnClickListener(null);
    optimizeView = null;
  }
}
