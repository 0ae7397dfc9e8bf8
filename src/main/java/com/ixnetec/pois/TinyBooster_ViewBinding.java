/*
 * Wires a TinyBooster screen to its layout. The constructor looks up thirteen views in the source
 * view and stores them in the target's fields, then sends clicks on five more views to
 * target.onViewClicked. unbind undoes both steps and may run only once per binding. Between
 * construction and unbind the target's fields point at live views; after unbind they are null.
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

/**
 * Holds the only references needed to undo the binding: the target, plus each view that received a
 * click listener.
 */
public class TinyBooster_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value marks a binding that has
   * already been released.
   */
  private TinyBooster target;

  /**
   * The five clickView fields are kept only so unbind can detach the listeners set in the
   * constructor.
   */
  private View clickView1;

  private View clickView2;

  private View clickView3;

  private View clickView4;

  private View clickView5;

  @UiThread
  public TinyBooster_ViewBinding(final TinyBooster target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has another type, and the quoted
    // text names the field in that error. A layout change that drops or retypes any of these ids
    // therefore fails as soon as the binding is built.
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gt, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.tvReleased = Utils.findRequiredViewAsType(source, R.id.oe, "field 'tvReleased'", TextView.class);
    target.llMemoryBoosterTop = Utils.findRequiredViewAsType(source, R.id.gh, "field 'llMemoryBoosterTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llResultFiles'", LinearLayout.class);
    target.llReleased = Utils.findRequiredViewAsType(source, R.id.gm, "field 'llReleased'", LinearLayout.class);
    target.ivBoosterTop = Utils.findRequiredViewAsType(source, R.id.fd, "field 'ivBoosterTop'", ImageView.class);
    // This id comes from the design support library's R class, so the layout must use that id for
    // the scroll view.
    target.mScrollView = Utils.findRequiredViewAsType(source, android.support.design.R.id.scrollView, "field 'mScrollView'", NestedScrollView.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPictureSize'", TextView.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llSmartClean'", RelativeLayout.class);
    // findRequiredView only checks that the view exists, because the click handler needs no
    // particular view type.
    view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    clickView1 = view;
    // The debouncing listener ignores rapid repeat clicks. The anonymous class captures target, so
    // the view keeps the screen reachable until unbind removes the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // All five listeners call the same method and pass the clicked view, so that one handler
    // serves every one of them.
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
    view = Utils.findRequiredView(source, R.id.no, "method 'onViewClicked'");
    clickView5 = view;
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
    TinyBooster target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call stops at the check above.
    this.target = null;

    // From here on, any code in the target that reads these fields sees null, so callbacks that
    // fire after unbind must check for null.
    target.lottieAnimationView = null;
    target.tilteBar = null;
    target.tvReleased = null;
    target.llMemoryBoosterTop = null;
    target.llResultFiles = null;
    target.llReleased = null;
    target.ivBoosterTop = null;
    target.mScrollView = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Removing each listener drops the anonymous listener and its captured target, so the views no
    // longer keep the screen reachable.
    clickView1.setOnClickListener(null);
    clickView1 = null;
    clickView2.setOnClickListener(null);
    clickView2 = null;
    clickView3.setOnClickListener(null);
    clickView3 = null;
    clickView4.setOnClickListener(null);
    clickView4 = null;
    clickView5.setOnClickListener(null);
    clickView5 = null;
  }
}
