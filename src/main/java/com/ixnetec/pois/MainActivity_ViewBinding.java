/*
 * Connects MainActivity's annotated fields and click handler to views in an inflated hierarchy,
 * and undoes that connection in unbind. The constructor looks up each id under source, casts it to
 * the field's type and assigns it on the target. The twelve ids listed in onViewClicked each get a
 * DebouncingOnClickListener that forwards to target.onViewClicked, and each of those views is also
 * kept in a private field here. unbind can run only once: it nulls the target's fields, detaches
 * those listeners and drops the kept views.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ScanMViewTiny;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each kept view is one that was given a listener, so unbind can clear that listener even though
   * the target's own fields are nulled first.
   */
  private View swipeView;

  private View aboutUsView;

  private View smartCleanView;

  private View feedbackView;

  private View menuView;

  private View rateView;

  private View triggerView;

  private View junkCleanView;

  private View advCleanView;

  private View cpuCoolerView;

  private View batterySaverView;

  private View boosterView;

  /**
   * Annotated to run on the UI thread; the findRequired lookups throw if an id is absent from
   * source, naming the quoted field or method in the message.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.j5, "field 'mNavigationView'", FrameLayout.class);
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.d7, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mMemorySize = Utils.findRequiredViewAsType(source, R.id.o4, "field 'mMemorySize'", TextView.class);
    // Views that are both a field and a click target are looked up once, cast for the field and
    // reused for the listener, so the description names both.
    View view = Utils.findRequiredView(source, R.id.fr, "field 'ivSwipe' and method 'onViewClicked'");
    target.ivSwipe = Utils.castView(view, R.id.fr, "field 'ivSwipe'", ImageView.class);
    swipeView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.k9, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.k9, "field 'rlAboutUs'", RelativeLayout.class);
    aboutUsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fp, "field 'ivSmartClean' and method 'onViewClicked'");
    target.ivSmartClean = Utils.castView(view, R.id.fp, "field 'ivSmartClean'", ImageView.class);
    smartCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivRed = Utils.findRequiredViewAsType(source, R.id.od, "field 'ivRed'", TextView.class);
    target.stateDescription = Utils.findRequiredViewAsType(source, R.id.m5, "field 'stateDescription'", TextView.class);
    target.boosterStateTip = Utils.findRequiredViewAsType(source, R.id.bi, "field 'boosterStateTip'", TextView.class);
    target.scanResultLayout = Utils.findRequiredViewAsType(source, R.id.ku, "field 'scanResultLayout'", FrameLayout.class);
    target.mWholeLayout = Utils.findRequiredView(source, R.id.oz, "field 'mWholeLayout'");
    target.boosterScan = Utils.findRequiredViewAsType(source, R.id.bh, "field 'boosterScan'", ScanMViewTiny.class);
    // Click-only targets have no field on the activity, so only the local reference is kept, for
    // unbind.
    feedbackView = Utils.findRequiredView(source, R.id.kc, "method 'onViewClicked'");
    feedbackView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    menuView = Utils.findRequiredView(source, R.id.ba, "method 'onViewClicked'");
    menuView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    rateView = Utils.findRequiredView(source, R.id.kg, "method 'onViewClicked'");
    rateView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    triggerView = Utils.findRequiredView(source, R.id.n6, "method 'onViewClicked'");
    triggerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    junkCleanView = Utils.findRequiredView(source, R.id.ge, "method 'onViewClicked'");
    junkCleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    advCleanView = Utils.findRequiredView(source, R.id.g3, "method 'onViewClicked'");
    advCleanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    cpuCoolerView = Utils.findRequiredView(source, R.id.gb, "method 'onViewClicked'");
    cpuCoolerView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    batterySaverView = Utils.findRequiredView(source, R.id.g4, "method 'onViewClicked'");
    batterySaverView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    boosterView = Utils.findRequiredView(source, R.id.e8, "method 'onViewClicked'");
    boosterView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind fails fast instead of working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the check above trips on any later call.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.mNavigationView = null;
    target.mDrawerLayout = null;
    target.mMemorySize = null;
    target.ivSwipe = null;
    target.rlAboutUs = null;
    target.ivSmartClean = null;
    target.ivRed = null;
    target.stateDescription = null;
    target.boosterStateTip = null;
    target.scanResultLayout = null;
    target.mWholeLayout = null;
    target.boosterScan = null;

    // Detaching each listener removes the view's path back to the target, which every anonymous
    // listener captured.
    swipeView.setOnClickListener(null);
    swipeView = null;
    aboutUsView.setOnClickListener(null);
    aboutUsView = null;
    smartCleanView.setOnClickListener(null);
    smartCleanView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    menuView.setOnClickListener(null);
    menuView = null;
    rateView.setOnClickListener(null);
    rateView = null;
    triggerView.setOnClickListener(null);
    triggerView = null;
    junkCleanView.setOnClickListener(null);
    junkCleanView = null;
    advCleanView.setOnClickListener(null);
    advCleanView = null;
    cpuCoolerView.setOnClickListener(null);
    cpuCoolerView = null;
    batterySaverView.setOnClickListener(null);
    batterySaverView = null;
    boosterView.setOnClickListener(null);
    boosterView = null;
  }
}
