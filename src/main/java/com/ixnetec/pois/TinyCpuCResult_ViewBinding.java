/*
 * Wires a TinyCpuCResult to its layout. The constructor finds eleven views and stores them in the
 * target's fields, then sends clicks on four more views to target.onViewClicked, the same four ids
 * that the method's @OnClick lists. unbind clears the fields and the listeners and may run only
 * once. TinyCpuCResult.onAnimationEnd checks llCpuCoolerTop for null, relying on unbind clearing
 * it.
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

public class TinyCpuCResult_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that is how a second unbind call is detected.
   */
  private TinyCpuCResult target;

  /**
   * The four clickView fields exist so unbind can remove the listeners set in the constructor.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  @UiThread
  public TinyCpuCResult_ViewBinding(final TinyCpuCResult target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is absent or has the wrong type, naming the field in the
    // error, so a layout mismatch fails when the screen is built.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gt, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llResultFiles'", LinearLayout.class);
    target.llCpuCoolerTop = Utils.findRequiredViewAsType(source, R.id.gc, "field 'llCpuCoolerTop'", LinearLayout.class);
    target.ivCooler = Utils.findRequiredViewAsType(source, R.id.fe, "field 'ivCooler'", ImageView.class);
    // The scroll view id is taken from the design support library's R class, not the app's.
    target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llSmartClean'", RelativeLayout.class);
    // Only presence is checked here, because the click target needs just a View.
    view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    clickView1 = view;
    // The debouncing listener drops rapid repeat taps, and its anonymous class keeps a reference
    // to target until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.nm, "method 'onViewClicked'");
    clickView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.o9, "method 'onViewClicked'");
    clickView3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.oj, "method 'onViewClicked'");
    clickView4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyCpuCResult target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any repeat call stop at the check above.
    this.target = null;

    // After this, the activity's animation and resume code sees null wherever it reads these
    // fields.
    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.llResultFiles = null;
    target.llCpuCoolerTop = null;
    target.ivCooler = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Removing the listeners releases the anonymous listeners and the target they capture, so the
    // views stop holding the activity.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
  }
}
