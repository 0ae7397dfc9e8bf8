/*
 * A ButterKnife-style binding that fills TinyVideo's view fields from a root view and wires the
 * delete view's click to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener; a second call throws.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyVideo_ViewBinding implements Unbinder {
  private TinyVideo target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been nulled.
   */
  private View deleteView;

  @UiThread
  public TinyVideo_ViewBinding(final TinyVideo target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error raised when the id is missing or has the
    // wrong type.
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
    target.mRecycView = Utils.findRequiredViewAsType(source, R.id.gy, "field 'mRecycView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cu, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.cu, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.pbJunk = Utils.findRequiredViewAsType(source, R.id.jn, "field 'pbJunk'", ProgressWheelTiny.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyVideo target = this.target;
    // target doubles as the bound flag: it is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tilteBar = null;
    target.mRecycView = null;
    target.mDelete = null;
    target.pbJunk = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
