/*
 * App list screen. initViews sets up the title bar, registers a package-change receiver and asks
 * the AppManagePresenter to load apps. showApps builds the list adapter and plays the layout
 * animation, and removeApp drops one package from that adapter and replays it. The receiver is
 * unregistered in onDestroy.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import butterknife.BindView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;
import com.ixnetec.pois.receiver.UnInstallReceiver;

import java.util.ArrayList;

public class TinyAppMA extends BaseActivity implements View.OnClickListener, AppManageView {
    @BindView(R.id.k0)
    RecyclerView mRecyclerView;
    /**
     * Null until showApps runs, so removeApp depends on showApps having run first.
     */
    private VideoAdapter adapter;
    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;


    private UnInstallReceiver uninstallReceiver;

    @Override
    protected BasePresenter createPresenter() {
        return createAppPresenter();
    }

    protected AppManagePresenter createAppPresenter() {
        return new AppManagePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a3;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.i0), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        // Registered here and unregistered in onDestroy; the two calls must stay paired, one
        // registration per activity instance.
        uninstallReceiver = new UnInstallReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        // Package broadcasts carry package: URIs, and a filter without this data scheme would not
        // match them.
        intentFilter.addDataScheme("package");
        registerReceiver(uninstallReceiver, intentFilter);
        ((AppManagePresenter) presenter).init();
    }


    @Override
    public void showApps(ArrayList<AppInfo> appInfos) {
        // The layout manager and adapter are created anew on each call, so a repeated showApps
        // replaces the whole list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setHasFixedSize(true);
        adapter = new VideoAdapter(this, R.layout.cf, appInfos);
        mRecyclerView.setAdapter(adapter);
        runLayoutAnimation();
    }

    @Override
    public void removeApp(String packageName) {
        adapter.removePackage(packageName);
        runLayoutAnimation();
    }

    private void runLayoutAnimation() {
        // Setting the controller and scheduling it replays the entry animation on the next layout
        // pass.
        final LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecyclerView.setLayoutAnimation(controller);
        mRecyclerView.scheduleLayoutAnimation();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(uninstallReceiver);

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ba) {
            finish();
        }
    }
}
