/*
 * Butter Knife binding for TinyAppMA that looks up the recycler view and title bar into the
 * activity's fields; unbind nulls them and may run only once.
 */
package com.ixnetec.pois;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyAppMA_ViewBinding implements Unbinder {
  private TinyAppMA target;

  @UiThread
  public TinyAppMA_ViewBinding(TinyAppMA target, View source) {
    this.target = target;

    // Throws if either id is missing or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.k0, "field 'mRecyclerView'", RecyclerView.class);
    target.tilteBar = Utils.findRequiredViewAsType(source, R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TinyAppMA target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tilteBar = null;
  }
}
