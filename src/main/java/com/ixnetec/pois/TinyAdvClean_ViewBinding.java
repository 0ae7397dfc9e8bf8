/*
 * Butter Knife binding for TinyAdvClean that looks up ten views by id into the activity's fields.
 * For the four clean rows it also keeps the view and attaches a debouncing listener that calls
 * onViewClicked. unbind clears the activity's fields, removes those four listeners, and can run
 * only once.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyAdvClean_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind and checked there, so a second call is rejected.
   */
  private TinyAdvClean target;

  /**
   * Only the four clickable rows are kept here, because only they have listeners to remove; the
   * six display-only views need no extra reference.
   */
  private View uninstallAppsView;
  private View videoCleanView;
  private View audioCleanView;
  private View pictureCleanView;

  @UiThread
  public TinyAdvClean_ViewBinding(TinyAdvClean target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    // Each lookup fails fast: a missing id or the wrong view type throws with the quoted field
    // name in the message.
    target.tvAppsNumber = Utils.findRequiredViewAsType(source, R.id.nk, "field 'tvAppsNumber'", TextView.class);
    target.tvAppsSize = Utils.findRequiredViewAsType(source, R.id.nl, "field 'tvAppsSize'", TextView.class);
    // findRequiredView followed by castView lets a single lookup serve both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.on, "field 'tvUninstallAppsClean' and method 'onViewClicked'");
    target.tvUninstallAppsClean = Utils.castView(view, R.id.on, "field 'tvUninstallAppsClean'", TextView.class);
    uninstallAppsView = view;
    // The debouncing listener drops a click that arrives while the previous one is still
    // debounced, so a quick double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oo, "field 'tvVideoClean' and method 'onViewClicked'");
    target.tvVideoClean = Utils.castView(view, R.id.oo, "field 'tvVideoClean'", TextView.class);
    videoCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvVideoSize = Utils.findRequiredViewAsType(source, R.id.op, "field 'tvVideoSize'", TextView.class);
    target.tvAudioSize = Utils.findRequiredViewAsType(source, R.id.nn, "field 'tvAudioSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nm, "field 'tvAudioClean' and method 'onViewClicked'");
    target.tvAudioClean = Utils.castView(view, R.id.nm, "field 'tvAudioClean'", TextView.class);
    audioCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvPictureSize = Utils.findRequiredViewAsType(source, R.id.o_, "field 'tvPictureSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.o9, "field 'tvPictureClean' and method 'onViewClicked'");
    target.tvPictureClean = Utils.castView(view, R.id.o9, "field 'tvPictureClean'", TextView.class);
    pictureCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyAdvClean target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the views be released even if the activity object outlives its
    // layout.
    target.tilteBar = null;
    target.tvAppsNumber = null;
    target.tvAppsSize = null;
    target.tvUninstallAppsClean = null;
    target.tvVideoClean = null;
    target.tvVideoSize = null;
    target.tvAudioSize = null;
    target.tvAudioClean = null;
    target.tvPictureSize = null;
    target.tvPictureClean = null;

    // The listeners capture the activity, so removing them stops late clicks from reaching it
    // after unbind.
    uninstallAppsView.setOnClickListener(null);
    uninstallAppsView = null;
    videoCleanView.setOnClickListener(null);
    videoCleanView = null;
    audioCleanView.setOnClickListener(null);
    audioCleanView = null;
    pictureCleanView.setOnClickListener(null);
    pictureCleanView = null;
  }
}
