/*
 * Binds TinyPictureDir's four view fields to views found in the source view, and routes clicks on
 * the delete text to onViewClicked. unbind clears the fields and the listener, and may run only
 * once.
 */
package com.ixnetec.pois;

import com.tiny.tool.team.booster.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyPictureDir_ViewBinding implements Unbinder {
    private TinyPictureDir target;
    /**
     * Kept so that unbind can detach the click listener after the target's field is nulled.
     */
    private View tvDeleteView;

    @UiThread
    public TinyPictureDir_ViewBinding(final TinyPictureDir target, View source) {
        this.target = target;

        View view;
        // Butter Knife's required lookups throw IllegalStateException with the quoted description
        // when the id is missing or the view has the wrong type.
        target.tilteBar = Utils.findRequiredViewAsType(source, com.tiny.tool.team.booster.R.id.n2, "field 'tilteBar'", TitleBarTinyView.class);
        view = Utils.findRequiredView(source, com.tiny.tool.team.booster.R.id.ny, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, com.tiny.tool.team.booster.R.id.ny, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        // A debouncing listener ignores a click that arrives before the previous click's reset has
        // run, so a double tap opens only one confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mGridView = Utils.findRequiredViewAsType(source, com.tiny.tool.team.booster.R.id.ec, "field 'mGridView'", GridView.class);
        target.pbJunk = Utils.findRequiredViewAsType(source, com.tiny.tool.team.booster.R.id.jn, "field 'pbJunk'", ProgressWheelTiny.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TinyPictureDir target = this.target;
        // A second unbind fails here because target was nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilteBar = null;
        target.tvDelete = null;
        target.mGridView = null;
        target.pbJunk = null;

        // Detaching the listener stops later clicks from calling back into a cleared activity.
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
    }
}
