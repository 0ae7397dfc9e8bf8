/*
 * Binds TinyPicture's title bar and result grid to the views with the given ids. unbind nulls both
 * fields and throws if it is called a second time.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyPicture_ViewBinding implements Unbinder {
    private TinyPicture target;

    @UiThread
    public TinyPicture_ViewBinding(TinyPicture target, View source) {
        this.target = target;

        // A required lookup throws IllegalStateException when the id is absent or the view is not
        // of the requested class.
        target.tilteBar = Utils.findRequiredViewAsType(source, com.tiny.tool.team.booster.R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
        target.pictureResultViewGv = Utils.findRequiredViewAsType(source, com.tiny.tool.team.booster.R.id.jp, "field 'pictureResultViewGv'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TinyPicture target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first lets a repeated unbind be detected.
        this.target = null;

        target.tilteBar = null;
        target.pictureResultViewGv = null;
    }
}
