/*
 * Butter Knife binding for TinyAbout. The constructor finds each annotated view in the inflated
 * source view and stores it in the activity's fields. It also gives each clickable view a
 * debouncing listener that forwards to onViewClicked, and keeps its own reference to that view.
 * unbind uses those references to detach the listeners, clears every field, and may run only once.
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
import com.ixnetec.pois.layout_pro.FontTextView;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyAbout_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings were already cleared.
   */
  private TinyAbout target;

  private View aboutUsVersionView;
  private View tvRateView;
  private View tvTermOfUseView;
  private View tvPrivacyPolicyView;
  /**
   * The icon has a click handler but no activity field, so this reference is the only handle for
   * removing its listener.
   */
  private View iconView;

  @UiThread
  public TinyAbout_ViewBinding(TinyAbout target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type; the quoted text names the field in
    // that error.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    view = Utils.findRequiredView(source, R.id.g, "field 'aboutUsVersion' and method 'onViewClicked'");
    target.aboutUsVersion = Utils.castView(view, R.id.g, "field 'aboutUsVersion'", FontTextView.class);
    aboutUsVersionView = view;
    // The debouncing listener drops a click that arrives while the previous one is still
    // debounced, so very fast taps on the icon may add fewer than one count each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oc, "field 'tvRate' and method 'onViewClicked'");
    target.tvRate = Utils.castView(view, R.id.oc, "field 'tvRate'", TextView.class);
    tvRateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ok, "field 'tvTermOfUse' and method 'onViewClicked'");
    target.tvTermOfUse = Utils.castView(view, R.id.ok, "field 'tvTermOfUse'", TextView.class);
    tvTermOfUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.oa, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
    target.tvPrivacyPolicy = Utils.castView(view, R.id.oa, "field 'tvPrivacyPolicy'", TextView.class);
    tvPrivacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Uses the support library's icon id, so construction throws unless the layout contains a view
    // with that id.
    view = Utils.findRequiredView(source, android.support.v4.R.id.icon, "method 'onViewClicked'");
    iconView = view;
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
    TinyAbout target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.aboutUsVersion = null;
    target.tvRate = null;
    target.tvTermOfUse = null;
    target.tvPrivacyPolicy = null;

    // The listeners capture the activity, so detaching them stops the views from calling into it
    // after unbind.
    aboutUsVersionView.setOnClickListener(null);
    aboutUsVersionView = null;
    tvRateView.setOnClickListener(null);
    tvRateView = null;
    tvTermOfUseView.setOnClickListener(null);
    tvTermOfUseView = null;
    tvPrivacyPolicyView.setOnClickListener(null);
    tvPrivacyPolicyView = null;
    iconView.setOnClickListener(null);
    iconView = null;
  }
}
