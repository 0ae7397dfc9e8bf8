/*
 * Binds the views of a TinyBoost screen to its fields and releases them again. The constructor
 * looks up each required view by id and stores it on the target. The booster and cool-down views
 * each get a debouncing listener that passes the clicked view to the target's onViewClicked, which
 * then switches on its id. unbind nulls every field and detaches both listeners. It throws
 * IllegalStateException if called again after the target has been cleared.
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

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyBoost_ViewBinding implements Unbinder {
  private TinyBoost target;

  /**
   * Kept so that unbind can remove the listener after target.tvBooster has been nulled.
   */
  private View boosterView;

  /**
   * Kept so that unbind can remove the listener after target.tvCoolDown has been nulled.
   */
  private View coolDownView;

  @UiThread
  public TinyBoost_ViewBinding(final TinyBoost target, View source) {
    this.target = target;

    View view;
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.gy, "field 'mRecycView'", RecyclerView.class);
    target.tvMemoryRotia = Utils.findRequiredViewAsType(source, R.id.o3, "field 'tvMemoryRotia'", TextView.class);
    target.tvMemorySize = Utils.findRequiredViewAsType(source, R.id.o4, "field 'tvMemorySize'", TextView.class);
    target.tvSelectMemorySize = Utils.findRequiredViewAsType(source, R.id.og, "field 'tvSelectMemorySize'", TextView.class);
    target.llMemorySizeLayout = Utils.findRequiredViewAsType(source, R.id.gj, "field 'llMemorySizeLayout'", LinearLayout.class);
    target.llMemoryRotiaLayout = Utils.findRequiredViewAsType(source, R.id.gi, "field 'llMemoryRotiaLayout'", LinearLayout.class);
    // Each lookup replaces view, so each listener is attached to the view just found, before view
    // is reused for the next one.
    view = Utils.findRequiredView(source, R.id.bl, "field 'tvBooster' and method 'onViewClicked'");
    target.tvBooster = Utils.castView(view, R.id.bl, "field 'tvBooster'", TextView.class);
    boosterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that onViewClicked can tell the booster and cool-down
        // buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nt, "field 'tvCoolDown' and method 'onViewClicked'");
    target.tvCoolDown = Utils.castView(view, R.id.nt, "field 'tvCoolDown'", TextView.class);
    coolDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jn, "field 'pbJunk'", ProgressWheelTiny.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyBoost target = this.target;
    // A null target means unbind already ran. The check stops a second pass from touching nulled
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.tvMemoryRotia = null;
    target.tvMemorySize = null;
    target.tvSelectMemorySize = null;
    target.llMemorySizeLayout = null;
    target.llMemoryRotiaLayout = null;
    target.tvBooster = null;
    target.tvCoolDown = null;
    target.pbJunk = null;

    boosterView.setOnClickListener(null);
    boosterView = null;
    // Both listeners are removed so that neither view keeps the target reachable through its
    // anonymous listener.
    coolDownView.setOnClickListener(null);
    coolDownView = null;
  }
}
