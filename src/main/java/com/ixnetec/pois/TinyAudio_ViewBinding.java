/*
 * Finds TinyAudio's views by id inside the source view and assigns them to its fields. It also
 * sends clicks on the delete button to onViewClicked. unbind clears those fields and the listener
 * and may be called only once.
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

public class TinyAudio_ViewBinding implements Unbinder {
    private TinyAudio target;

    private View source;

    @UiThread
    public TinyAudio_ViewBinding(TinyAudio target, View source) {
        this.target = target;

        // Throws if a view is missing or has the wrong type; the string names the field in that
        // error.
        target.tilteBar = Utils.findRequiredViewAsType(source,R.id.n2,"field 'tilteBar'",TitleBarTinyView.class);
        target.mRecycView = Utils.findRequiredViewAsType(source,R.id.gy,"field 'mRecycView'",RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source,R.id.cu,"field 'mDelete' and method 'onViewClicked'");
        target.mDelete =Utils.castView(view,R.id.cu,"field 'mDelete'",TextView.class);
        // Holds the delete button rather than the root, so unbind can remove its click listener.
        this.source = view;

        // The debouncing listener ignores a rapid repeat click, so the confirm dialog is not
        // opened twice.
        view.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick (View v)
            {
                target.onViewClicked();

            }

        });

        target.pbJunk = Utils.findRequiredViewAsType(source,R.id.jn,"field 'pbJunk'",ProgressWheelTiny.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        TinyAudio target = this.target;
        // A second unbind throws, because target is cleared on the line below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tilteBar = null;
        target.mRecycView = null;
        target.mDelete = null;
        target.pbJunk = null;

        source.setOnClickListener(null);
        source = null;

    }
}
