/*
 * Gives dialog fragments the hosting activity and the shared AppContext, both captured in onAttach
 * and typed by the subclass's parameter.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;

public class PresenterDialogFragment<A extends AppContext> extends DialogFragment {

    protected A presenter;

    protected FragmentActivity activity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Throws ClassCastException if the host is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        // The cast to A is unchecked because of erasure, so a mismatch only fails later, where the
        // field is used as A.
        this.presenter = (A) AppContext.getInstance();
    }

    public void handleMessage(Message msg) {
    }

}
