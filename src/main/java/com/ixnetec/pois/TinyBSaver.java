/*
 * Runs a battery check and then lists items the user can select for optimizing, with a
 * BatterySaverPresenter driving the screen. initViews picks one of two list setups from the
 * presenter's isAppInfoList flag: a KeyedListAdapter over memoryItems when it is true, otherwise a
 * SelectAllListAdapter over appInfoList. onBatteryLevelChanged starts the scan animation, which
 * ends by fading in a level message. That fade's end leads, after a delay, to the switch to the
 * list and a call to loadItems, and the items then arrive through onMemoryItemsLoaded or
 * onAppInfoLoaded. Selection changes toggle the optimize button, and tapping it opens
 * TinyBSaverResult and closes this screen.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.BatteryStateTinyView;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;
import java.util.List;

public class TinyBSaver extends BaseActivity implements Animation.AnimationListener, BatterySaverView {


    /**
     * Kept so that onAnimationEnd can tell the battery message animation apart from any other
     * animation reporting to this listener.
     */
    private Animation batteryMessageAnimation;
    @BindView(R.id.tv_optimize)
    TextView tvOptimize;
    @BindView(R.id.rv)
    RecyclerView mRecycView;

    @BindView(R.id.flBatteryView)
    FrameLayout flBatteryView;
    @BindView(R.id.llBatteryTop)
    LinearLayout llBatteryTop;
    @BindView(R.id.tvBattery)
    TextView tvBattery;
    @BindView(R.id.tvBatteryRotia)
    TextView tvBatteryRotia;
    @BindView(R.id.tvBatteryMessage)
    TextView tvBatteryMessage;
    @BindView(R.id.batteryStateScan)
    BatteryStateTinyView batteryStateScan;
    @BindView(R.id.pb_junk)
    ProgressWheelTiny pbJunk;
    @BindView(R.id.tilteBar)
    TitleBarTinyView tilteBar;
    @BindView(R.id.stickyHeaderLayout)
    StickyHeaderLayout stickyHeaderLayout;

    private SelectAllListAdapter appInfoAdapter;
    private KeyedListAdapter memoryAdapter;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * initViews creates only one of appInfoList and memoryItems, together with its adapter; the
     * other pair stays null for the life of the activity.
     */
    private ArrayList<AppInfo> appInfoList;
    private ArrayList<AppInfo> memoryItems;

    @Override
    protected int getLayoutId() {
        return R.layout.a8;
    }

    @Override
    protected Presenter createPresenter() {
        return createBatterySaverPresenter();
    }

    /**
     * Factory used by createPresenter. An override may return a subclass, which the
     * BatterySaverPresenter casts elsewhere in this class accept.
     */
    protected BatterySaverPresenter createBatterySaverPresenter() {
        return new BatterySaverPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ap), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TinyBSaver.this.finish();
            }
        });
        tilteBar.refresh();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // The branch taken here decides which list, adapter and load callback the rest of the
        // class relies on.
        if (((BatterySaverPresenter) presenter).isAppInfoList()) {
            memoryItems = new ArrayList<>();
            memoryAdapter = new KeyedListAdapter(this, memoryItems, getResources().getString(R.string.ao));
            mRecycView.setAdapter(memoryAdapter);
        } else {
            appInfoList = new ArrayList<>();
            appInfoAdapter = new SelectAllListAdapter(this, appInfoList, getResources().getString(R.string.ao));
            mRecycView.setAdapter(appInfoAdapter);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any running scan animation once the screen is no longer visible; the null check
        // covers the field being unset.
        if (batteryStateScan != null) {
            batteryStateScan.stopScanning();
        }
    }

    @Override
    public void onBatteryLevelChanged(final int level) {
        // The level text is set at once below, but the message is chosen only when the scan
        // animation ends. A level of 20 or less shows ei in both text views, and 21 or more shows
        // ej.
        batteryStateScan.startScanning(level, false, new BatteryScanningListener() {
            @Override
            public void onAnimationEnd(BatteryScanningAnimator batteryScanningAnimator) {
                super.onAnimationEnd(batteryScanningAnimator);
                if (level < 21) {
                    tvBatteryMessage.setText(getResources().getString(R.string.ei));
                    tvBattery.setText(getResources().getString(R.string.ei));
                } else {
                    tvBatteryMessage.setText(getResources().getString(R.string.ej));
                    tvBattery.setText(getResources().getString(R.string.ej));
                }
                // A fresh animation is loaded and stored each time, so only the latest one passes
                // the identity check in onAnimationEnd.
                batteryMessageAnimation = AnimationUtils.loadAnimation(TinyBSaver.this, R.anim.a5);
                batteryMessageAnimation.setAnimationListener(TinyBSaver.this);
                tvBatteryMessage.startAnimation(batteryMessageAnimation);
            }
        });
        tvBatteryRotia.setText(level + "");
    }

    private void startLayoutAnimation() {
        // scheduleLayoutAnimation makes the a1 layout animation run on the list's next layout
        // pass, after the new items are in place.
        LayoutAnimationController loadLayoutAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        this.mRecycView.setLayoutAnimation(loadLayoutAnimation);
        this.mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void onMemoryItemsLoaded(List<AppInfo> list) {
        pbJunk.setVisibility(View.GONE);
        // Requires the isAppInfoList mode, where memoryItems and memoryAdapter exist. The list
        // given to the adapter is refilled in place, then every item is selected and the optimize
        // button is shown.
        memoryItems.clear();
        memoryItems.addAll(list);
        memoryAdapter.setAllSelected(true);
        startLayoutAnimation();
        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(fadeInAnimation);
    }

    @Override
    public void onAppInfoLoaded(ArrayList<AppInfo> list) {
        pbJunk.setVisibility(View.GONE);
        // Counterpart for the other mode. It uses appInfoList and appInfoAdapter, which exist only
        // when isAppInfoList is false.
        appInfoList.clear();
        appInfoList.addAll(list);
        appInfoAdapter.setAllSelected(true);
        startLayoutAnimation();
        tvOptimize.setVisibility(View.VISIBLE);
        tvOptimize.startAnimation(fadeInAnimation);
    }

    @Override
    public void onScanStateChanged(SelectionChangedEvent scanMemoryInfo) {
        // The button is shown when anything is selected and it is hidden, and hidden only when
        // nothing is selected and it is visible. The visibility checks keep the fade animations
        // from replaying on repeated events.
        if ((scanMemoryInfo.isAllSelected() && tvOptimize.getVisibility() == View.GONE) || (scanMemoryInfo.isAnySelected() && tvOptimize.getVisibility() == View.GONE)) {
            tvOptimize.setVisibility(View.VISIBLE);
            tvOptimize.startAnimation(fadeInAnimation);
        } else if (!scanMemoryInfo.isAllSelected() && !scanMemoryInfo.isAnySelected() && tvOptimize.getVisibility() == View.VISIBLE) {
            tvOptimize.startAnimation(fadeOutAnimation);
            tvOptimize.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(final Animation animation) {
        // Switch from the battery check to the item list after a short delay
        UiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The identity check ignores any other animation ending, and the null check skips
                // the switch if the bound view is gone when the 600 ms delay runs out. Otherwise
                // the battery view gives way to the progress wheel and list, and loadItems starts
                // loading.
                if (tvBatteryMessage != null && animation == batteryMessageAnimation) {
                    pbJunk.setVisibility(View.VISIBLE);
                    tvBatteryMessage.setVisibility(View.GONE);
                    flBatteryView.setVisibility(View.GONE);
                    llBatteryTop.setVisibility(View.VISIBLE);
                    stickyHeaderLayout.setVisibility(View.VISIBLE);
                    ((BatterySaverPresenter) presenter).loadItems();
                }

            }
        }, 600L);
    }

    @OnClick
    public void onViewClicked() {
        // A GONE optimize button means nothing is selected or the list has not loaded, so the tap
        // is ignored.
        if (tvOptimize.getVisibility() == View.GONE) {
            return;
        }
        Intent intent = new Intent(this, TinyBSaverResult.class);
        if (((BatterySaverPresenter) presenter).isAppInfoList()) {
            // Selected keys are sent only in the isAppInfoList mode, while the mode flag itself is
            // always added.
            intent.putExtra("selectMemorySize", memoryAdapter.getSelectedKeys());
        }
        intent.putExtra("isAppInfoList", ((BatterySaverPresenter) presenter).isAppInfoList());

        openActivity(intent);
        // Finishing after openActivity means going back from the result does not return to this
        // list.
        finish();
    }


    @Override
    public Activity getActivity() {
        return this;
    }
}
