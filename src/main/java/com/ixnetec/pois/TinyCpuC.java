/*
 * Runs a scan screen in two stages. initViews starts a Lottie intro animation, and only when it
 * ends does onAnimationEnd reveal the list area and call the presenter's start. The presenter
 * picks one of two list modes through isAppInfoList. initViews creates the matching list and
 * adapter, and the presenter later fills that list through showAppItems or showAppInfos. Selection
 * changes show or hide coolerDown, and a click on the bound action opens TinyCpuCResult with the
 * mode flag and then closes this screen.
 */
package com.ixnetec.pois;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.donkingliang.groupedadapter.widget.StickyHeaderLayout;
import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;
import java.util.List;

/**
 * The activity itself receives Lottie callbacks, the title bar's back click and the presenter's
 * view callbacks, so every one of these paths shares the fields below.
 */
public class TinyCpuC extends BaseActivity implements Animator.AnimatorListener, View.OnClickListener ,CpuCoolerView {

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.tv_cooler_rotia)
    TextView tvCoolerRotia;
    @BindView(R.id.pb_junk)
    ProgressWheelTiny pbJunk;
    @BindView(R.id.cpucool_scan_notification)
    TextView cpucoolScanNotification;
    @BindView(R.id.mRecycView)
    RecyclerView mRecycView;
    @BindView(R.id.ll_memory_top)
    LinearLayout llCoolerTop;
    @BindView(R.id.scrollable)
    StickyHeaderLayout stickyHeaderLayout;
    @BindView(R.id.gt)
    LottieAnimationView lottieAnimationView;
    @BindView(R.id.booster_down)
    TextView coolerDown;
    /**
     * Only one of the two list/adapter pairs is created, depending on the mode chosen in
     * initViews; the other pair stays null.
     */
    private KeyedListAdapter itemAdapter;
    private List<AppInfo> itemList;
    private ArrayList<AppInfo> cpuItemList;
    private SelectAllListAdapter cpuItemAdapter;
    /**
     * Both animations are loaded once in initViews and reused on every show or hide of coolerDown.
     */
    private Animation showAnimation;
    private Animation hideAnimation;

    @Override
    protected Presenter createPresenter() {
        return buildPresenter();
    }

    /**
     * Every cast of presenter to CpuCoolerPresenter in this class depends on this being the object
     * that createPresenter returns.
     */
    protected CpuCoolerPresenter buildPresenter() {
        return new CpuCoolerPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.cg), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
         showAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
         hideAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        lottieAnimationView.setAnimation("cs/data.json");
        lottieAnimationView.setImageAssetsFolder("cs/images/");
        // The listener is added before playAnimation, so the end callback that starts the scan
        // reaches this activity.
        lottieAnimationView.addAnimatorListener(this);
        lottieAnimationView.playAnimation();
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // The mode is fixed here. showAppItems needs the first branch and showAppInfos the second,
        // because each one touches only the list and adapter created in its own branch.
        if (((CpuCoolerPresenter) presenter).isAppInfoList()) {
            itemList = new ArrayList<>();
            itemAdapter = new KeyedListAdapter(this, itemList, getResources().getString(R.string.ci));
            mRecycView.setAdapter(itemAdapter);
        } else {
            cpuItemList = new ArrayList<>();
            cpuItemAdapter = new SelectAllListAdapter(this, cpuItemList, getResources().getString(R.string.ci));
            mRecycView.setAdapter(cpuItemAdapter);
        }

    }

    @Override
    public void onClick(View view) {
        // Only one id is handled; a click from any other view passes through with no effect.
        switch (view.getId()) {
            case R.id.ba:
                if(lottieAnimationView.isAnimating()) {
                    lottieAnimationView.cancelAnimation();
                }
                this.finish();
                break;
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(lottieAnimationView.isAnimating()) {
            lottieAnimationView.cancelAnimation();
        }
    }
    @Override
    public void showAppItems(List<AppInfo> items) {
        pbJunk.setVisibility(View.GONE);
        // Clearing and refilling keeps the same list object that was handed to the adapter,
        // instead of replacing it.
        itemList.clear();
        itemList.addAll(items);
        // Every row starts selected, which is why coolerDown is made visible right after.
        itemAdapter.setAllSelected(true);
        // The same update steps follow in showAppInfos, so both modes look the same to the user.
        runListAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(showAnimation);
    }

    @Override
    public void showAppInfos(ArrayList<AppInfo> items) {
        pbJunk.setVisibility(View.GONE);
        cpuItemList.clear();
        cpuItemList.addAll(items);
        cpuItemAdapter.setAllSelected(true);
        runListAnimation();
        coolerDown.setVisibility(View.VISIBLE);
        coolerDown.startAnimation(showAnimation);
    }

    private void runListAnimation() {
        // The controller is loaded and scheduled again on each call, so the rows animate in on the
        // next layout pass after the data changes.
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void onSelectionChanged(SelectionChangedEvent status) {

        // && binds tighter than ||, so this shows coolerDown when at least one row (or every row)
        // is selected and it is hidden. For example, any=true with coolerDown GONE shows it, while
        // all=false, any=false with coolerDown VISIBLE takes the hide branch.
        if (status.isAllSelected()&& coolerDown.getVisibility() == View.GONE||status.isAnySelected()&& coolerDown.getVisibility() == View.GONE) {
            coolerDown.setVisibility(View.VISIBLE);
            coolerDown.startAnimation(showAnimation);
        } else if (!status.isAllSelected()&&!status.isAnySelected()&& coolerDown.getVisibility() == View.VISIBLE) {
            coolerDown.startAnimation(hideAnimation);
            coolerDown.setVisibility(View.GONE);
        }
    }

    @Override
    public void showTemperature(double temperature) {
       // Concatenating with an empty string uses Double's string form, so 42.5 displays as "42.5"
       // and 40 as "40.0".
       tvCoolerRotia.setText(temperature+"");
    }

    @OnClick(R.id.cg)
    public void onViewClicked() {
        // coolerDown is hidden while nothing is selected, so a click then does nothing.
        if(coolerDown.getVisibility()==View.GONE)
            return;
        Intent intent=new Intent(this, TinyCpuCResult.class);
        if (((CpuCoolerPresenter) presenter).isAppInfoList()) {
            // Selected keys are passed only in the app-info mode; the result screen receives just
            // the mode flag in the other mode.
            intent.putExtra("selectMemorySize",itemAdapter.getSelectedKeys());
        }
        intent.putExtra("isAppInfoList",((CpuCoolerPresenter) presenter).isAppInfoList());
        openActivity(intent);
        // Closing here means Back from the result screen does not return to this list.
        this.finish();
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // After unbinding clears the bound fields, a late animation callback sees null and skips
        // the work instead of failing.
        if(cpucoolScanNotification!=null) {
            // The progress wheel stays visible while the presenter scans; both show methods hide
            // it again.
            pbJunk.setVisibility(View.VISIBLE);
            ((CpuCoolerPresenter) presenter).start();
            cpucoolScanNotification.setVisibility(View.GONE);
            lottieAnimationView.setVisibility(View.GONE);
            llCoolerTop.setVisibility(View.VISIBLE);
            llCoolerTop.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            stickyHeaderLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    /**
     * Gives the presenter access to this screen as an Activity.
     */
    @Override
    public Activity getActivity() {

        return this;
    }
}
