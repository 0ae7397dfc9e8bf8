/*
 * Binds TinyJunkActivity's views and click handlers from a source hierarchy, and undoes both in
 * unbind. The constructor fills each of the activity's view fields by resource id. It also
 * attaches debouncing listeners to six views, all of which forward to the activity's
 * onViewClicked, which tells them apart by id. Each clickable view is kept in a field of this
 * class so that unbind can detach its listener after the target fields are cleared. unbind throws
 * if it is called a second time.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyJunkActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the check at the start of unbind relies on this.
   */
  private TinyJunkActivity target;

  /**
   * This field and the five like it each keep one click source, and they are used only by unbind
   * to remove that source's listener.
   */
  private View viewOptimize;

  private View viewAudio;

  private View viewSmartClean;

  private View viewPicture;

  private View viewVideo;

  private View viewBoost;

  @UiThread
  public TinyJunkActivity_ViewBinding(final TinyJunkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type, so a layout change fails here instead of leaving a null field.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.mScanFilesSize = Utils.findRequiredViewAsType(source, R.id.kt, "field 'mScanFilesSize'", TextView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.dy, "field 'mListView'", ExpandableListView.class);
    // The optimize view is both a field and a click source, so it is found as a View, then cast
    // and stored.
    view = Utils.findRequiredView(source, R.id.o7, "field 'tvOptimize' and method 'onViewClicked'");
    target.tvOptimize = Utils.castView(view, R.id.o7, "field 'tvOptimize'", TextView.class);
    viewOptimize = view;
    // Passes the clicked view on so that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.of, "field 'tvScan'", TextView.class);
    target.tvSelectedSize = Utils.findRequiredViewAsType(source, R.id.oh, "field 'tvSelectedSize'", TextView.class);
    target.llSelected = Utils.findRequiredViewAsType(source, R.id.gq, "field 'llSelected'", LinearLayout.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.gt, "field 'lottieAnimationView'", LottieAnimationView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.kb, "field 'rlContent'", RelativeLayout.class);
    target.llJunkCleanTop = Utils.findRequiredViewAsType(source, R.id.gf, "field 'llJunkCleanTop'", LinearLayout.class);
    target.llResultFiles = Utils.findRequiredViewAsType(source, R.id.gn, "field 'llResultFiles'", LinearLayout.class);
    target.tvCleaned = Utils.findRequiredViewAsType(source, R.id.ns, "field 'tvCleaned'", TextView.class);
    target.llScaning = Utils.findRequiredViewAsType(source, R.id.go, "field 'llScaning'", LinearLayout.class);
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvAudioSize'", TextView.class);
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPictureSize'", TextView.class);
    target.llSelectSize = Utils.findRequiredViewAsType(source, R.id.gp, "field 'llSelectSize'", LinearLayout.class);
    target.advertContainer = Utils.findRequiredViewAsType(source, R.id.at, "field 'advertContainer'", LinearLayout.class);
    target.llSmartClean = Utils.findRequiredViewAsType(source, R.id.gr, "field 'llSmartClean'", RelativeLayout.class);
    // The other five click sources are not stored on the activity; they are looked up only to
    // attach a listener, so the description names just the method.
    view = Utils.findRequiredView(source, R.id.oo, "method 'onViewClicked'");
    viewVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nm, "method 'onViewClicked'");
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.o9, "method 'onViewClicked'");
    viewPicture = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.oj, "method 'onViewClicked'");
    viewSmartClean = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nr, "method 'onViewClicked'");
    viewBoost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyJunkActivity target = this.target;
    // Guards against a second call, which would otherwise dereference listener views that have
    // already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With these fields nulled, the activity's callbacks such as onAnimationEnd and
    // onSelectionChanged see the cleared bindings through their null checks.
    target.tilteBar = null;
    target.mScanFilesSize = null;
    target.mListView = null;
    target.tvOptimize = null;
    target.tvScan = null;
    target.tvSelectedSize = null;
    target.llSelected = null;
    target.lottieAnimationView = null;
    target.rlContent = null;
    target.llJunkCleanTop = null;
    target.llResultFiles = null;
    target.tvCleaned = null;
    target.llScaning = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvPictureSize = null;
    target.llSelectSize = null;
    target.advertContainer = null;
    target.llSmartClean = null;

    // Listeners are removed so that the views no longer hold references back to the activity.
    viewOptimize.setOnClickListener(null);
    viewOptimize = null;
    viewVideo.setOnClickListener(null);
    viewVideo = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewSmartClean.setOnClickListener(null);
    viewSmartClean = null;
    viewBoost.setOnClickListener(null);
    viewBoost = null;
  }
}
