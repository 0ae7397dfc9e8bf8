/*
 * Drives the home screen of a memory-boost tool. ButterKnife binds the views, initViews wires the
 * drawer listener and a pulse animator, and onStart asks the MainPresenter to refresh memory,
 * app-list and storage data. The presenter reports back through the MemoryListener callbacks,
 * which store the used-memory percentage and the app-list flag that are later passed as extras to
 * feature screens. Each feature button goes through onViewClicked, and most features read a
 * boolean preference to choose between the scanning screen and its result screen. The drawer
 * scales itself and the content while sliding, and leaving needs two back presses within two
 * seconds.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ScanMViewTiny;

import java.util.List;

public class MainActivity extends BaseActivity implements DrawerLayout.DrawerListener, MemoryListener {

    /**
     * The bound fields below are assigned by MainActivity_ViewBinding and set back to null by its
     * unbind, so they must not be used after unbinding.
     */
    @BindView(R.id.j5)
    FrameLayout mNavigationView;
    @BindView(R.id.d7)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.o4)
    TextView mMemorySize;
    @BindView(R.id.fr)
    ImageView ivSwipe;
    @BindView(R.id.k9)
    RelativeLayout rlAboutUs;
    @BindView(R.id.fp)
    ImageView ivSmartClean;
    @BindView(R.id.od)
    TextView ivRed;
    @BindView(R.id.m5)
    TextView stateDescription;
    @BindView(R.id.bi)
    TextView boosterStateTip;
    @BindView(R.id.ku)
    FrameLayout scanResultLayout;

    @BindView(R.id.oz)
    View mWholeLayout;      //控件布局
    @BindView(R.id.bh)
    ScanMViewTiny boosterScan;

    /**
     * Time of the last back press that only showed the exit toast; starting at 0 puts the first
     * press far outside the two-second window.
     */
    private long lastBackPressTime = 0;
    /**
     * Set by onAppInfoListLoaded and forwarded as the isAppInfoList extra when a feature screen
     * opens.
     */
    private boolean hasAppInfoList;       //应用程序信息列表
    private IconPulseAnimator layoutHelper;
    /**
     * Whole percent computed in onMemoryInfo; it stays 0 until the presenter first reports, so an
     * early openBooster passes 0.
     */
    private int memoryRatio = 0;        //内存的使用百分比

    @Override
    protected int getLayoutId() {
        return R.layout.af;
    }

    @Override
    protected Presenter createPresenter() {
        return createMainPresenter();
    }

    //Create MainPresenter--------------------------------------------------------
    protected MainPresenter createMainPresenter() {
        return new MainPresenter(this);
    }

    //初始化控件---------------------------------------------------------------------------------------------------------
    @Override
    protected void initViews() {
        // A stored true means the trigger entry was clicked once before (onTriggerClicked writes
        // it), so the red badge stays hidden.
        boolean isFirstClickTrigger = PreferenceManager.getInstance().getBoolean("isFirstClickTrigger", false);
        if (isFirstClickTrigger) {
            ivRed.setVisibility(View.INVISIBLE);
        }

        // Registers this activity so onDrawerSlide receives the slide offset.
        mDrawerLayout.addDrawerListener(this);

        ((MainPresenter) presenter).init();

        // Both null checks guard the icon state; without a config the icon keeps whatever selected
        // state the layout gave it.
        if (MemoryInfoManager.getInstance() != null && MemoryInfoManager.getInstance().getConfig() != null) {
            ivSmartClean.setSelected(MemoryInfoManager.getInstance().getConfig().isSmartCleanEnabled());
        }

        // The animator's callback stops the animation and opens the booster
        layoutHelper = new IconPulseAnimator(mWholeLayout, this, new ScanCallback() {
            @Override
            public void onTriggered() {
                layoutHelper.cancelAnimations();
                openBooster();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        ((MainPresenter) presenter).updateMemoryInfo();
        ((MainPresenter) presenter).updateAppInfoList();
        ((MainPresenter) presenter).updateStorageInfo();

        if (MemoryInfoManager.getInstance() != null && MemoryInfoManager.getInstance().getConfig() != null) {
            ivSmartClean.setSelected(MemoryInfoManager.getInstance().getConfig().isSmartCleanEnabled());       //ivSmartClean:智能加速（图标）
        }


        // A false memoryBoosterInterval shows the result frame and starts the pulse animator; true
        // hides that frame and shows the scan view with an animated tip. openBooster reads the
        // same key to choose its target.
        if (!PreferenceManager.getInstance().getBoolean("memoryBoosterInterval", false)) {
            boosterStateTip.setText(getResources().getString(R.string.d8));
            scanResultLayout.setVisibility(View.VISIBLE);       //FrameLayout
            boosterScan.setVisibility(View.GONE);           //ScanMViewTiny
            // Relies on initViews having assigned layoutHelper.
            layoutHelper.show();
        } else {
            scanResultLayout.setVisibility(View.GONE);      //FrameLayout
            boosterStateTip.setText(getResources().getString(R.string.dj));
            boosterStateTip.startAnimation(AnimationUtils.loadAnimation(this, R.anim.a5));
            boosterScan.setVisibility(View.VISIBLE);        //ScanMViewTiny
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

   //点击事件--------------------------------------------------------------------------------------
    @OnClick({R.id.ba, R.id.fr, R.id.e8, R.id.n6, R.id.kg, R.id.kc, R.id.fp, R.id.g4, R.id.g3, R.id.gb, R.id.ge, R.id.k9})
    public void onViewClicked(View view) {
        // One handler for every bound click target; R.id.fr is bound in the view binding but falls
        // through to default and does nothing.
        switch (view.getId()) {
            case R.id.ba:
                mDrawerLayout.openDrawer(mNavigationView);
                break;
            case R.id.e8:
                openBooster();
                break;
            case R.id.n6:
                onTriggerClicked();
                break;
            case R.id.kg:
                RatingManager.getInstance().showRatingDialog(this);
                break;
            case R.id.kc:
                // Opens a mail composer; startActivity throws when no app handles ACTION_SENDTO,
                // and that is caught and logged so the click simply has no effect.
                Intent email = new Intent(Intent.ACTION_SENDTO);
                email.setData(Uri.parse("mailto:feedback@app.example"));
                email.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.d5));
                try {
                    startActivity(email);
                } catch (Exception e) {
                    Logger.logError(e);
                }
                break;
            case R.id.fp:
                // The config value flips, and the icon follows it.
                boolean isSelected = MemoryInfoManager.getInstance().getConfig().isSmartCleanEnabled();
                MemoryInfoManager.getInstance().getConfig().setSmartCleanEnabled(!isSelected);
                ivSmartClean.setSelected(!isSelected);
                break;
            case R.id.g4:
                openBatterySaver();
                break;
            case R.id.g3:
                openAdvClean();
                break;
            case R.id.gb:
                openCpuCooler();
                break;
            case R.id.ge:
                openJunkClean();
                break;
            case R.id.k9:
                openAbout();
                break;
            default:
                break;
        }
    }

    private void openBatterySaver() {
        // A false flag reports feature 4 to the presenter and opens the scanning screen with the
        // app-list extra; a true flag opens the result screen directly.
        if (!PreferenceManager.getInstance().getBoolean("batterySaverIntercal", false)) {
            ((MainPresenter) presenter).onFeatureClicked(4); // Battery Saver click
            Intent intent = new Intent(MainActivity.this, TinyBSaver.class);
            intent.putExtra("isAppInfoList", hasAppInfoList);
            openActivity(intent);
        } else {
            openActivity(new Intent(MainActivity.this, TinyBSaverResult.class));
        }
    }

    private void openAbout() {
        openActivity(new Intent(MainActivity.this, TinyAbout.class));
    }

    private void openCpuCooler() {
        // Same choice as the battery saver, reporting feature 3.
        if (!PreferenceManager.getInstance().getBoolean("cpuCoolerIntercal", false)) {
            ((MainPresenter) presenter).onFeatureClicked(3); // cpu cooler click
            Intent intent = new Intent(MainActivity.this, TinyCpuC.class);
            intent.putExtra("isAppInfoList", hasAppInfoList);
            openActivity(intent);
        } else {
            openActivity(new Intent(MainActivity.this, TinyCpuCResult.class));
        }
    }

    /**
     * 跳转到加速详情页
     */
    private void openBooster() {
        // A false memoryBoosterInterval reports feature 2 and opens TinyBoost with the app-list
        // flag and the latest memoryRatio; true opens TinyBooster without extras.
        if (!PreferenceManager.getInstance().getBoolean("memoryBoosterInterval", false)) {
            ((MainPresenter) presenter).onFeatureClicked(2); // booster click

            //点击加速按钮跳转到加速详情
            Intent intent = new Intent(MainActivity.this, TinyBoost.class);
            intent.putExtra("isAppInfoList", hasAppInfoList);
            intent.putExtra("memoryRatio", memoryRatio);
            openActivity(intent);        //提交意图
        } else {
            openActivity(new Intent(MainActivity.this, TinyBooster.class));
        }
    }

    private void onTriggerClicked() {
        // Hides the badge now and persists the click so initViews keeps it hidden on later
        // launches.
        ivRed.setVisibility(View.INVISIBLE);
        PreferenceManager.getInstance().putBoolean("isFirstClickTrigger", true);
        openActivity(new Intent(MainActivity.this, TinyTriggerActivity.class));
    }

    private void openJunkClean() {
        // Both branches open TinyJunkActivity; only a true flag is passed as the junkFilesResult
        // extra, and only the false branch reports feature 5.
        boolean isScan = PreferenceManager.getInstance().getBoolean("junkFilesIntercal", false);
        if (!isScan) {
            ((MainPresenter) presenter).onFeatureClicked(5); // junk clean
            openActivity(new Intent(MainActivity.this, TinyJunkActivity.class));
        } else {
            Intent intent = new Intent(MainActivity.this, TinyJunkActivity.class);
            intent.putExtra("junkFilesResult", isScan);
            openActivity(intent);
        }
    }

    private void openAdvClean() {
        openActivity(new Intent(MainActivity.this, TinyAdvClean.class));
    }

    @Override
    public void onMemoryInfo(double used, double total) {
        String memoryPercent = used + "GB/" + total + "GB";     //已使用/总共的比例

        // Example: used 1.5 and total 4.0 give the text "1.5GB/4.0GB" and a ratio of 37.5, which
        // the int cast truncates to 37. A total of 0 gives Infinity or NaN, which the cast turns
        // into Integer.MAX_VALUE or 0.
        memoryRatio = (int) (used / total * 100);
        mMemorySize.setText(memoryPercent);
        // The same ratio sets the scan view's progress, restarts its scan and fills the "% Used"
        // label.
        boosterScan.setProgress(memoryRatio);
        boosterScan.startScan(null);
        stateDescription.setText(memoryRatio + "% Used");

        // Also persisted under SPmemoryRatio, next to the in-memory field.
        PreferenceManager.getInstance().putInt("SPmemoryRatio", memoryRatio);
    }

    @Override
    public void onStorageInfo(double percent1, double percent2) {
        String memoryPercent = percent1 + "GB /" + percent2 + "GB";
    }

    @Override
    public void onAppInfoListLoaded(boolean isFinish) {
        // Kept both in the field used for intent extras and in preferences under SPisAppInfoList.
        hasAppInfoList = isFinish;

        PreferenceManager.getInstance().putBoolean("SPisAppInfoList", hasAppInfoList);
    }

    @Override
    public void showRating() {
        RatingManager.getInstance().showRatingDialog(this);
    }

    @Override
    public void onDrawerClosed(@NonNull View drawerView) {
    }

    @Override
    public void onDrawerOpened(@NonNull View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {

    }

    @Override
    public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
        // Child 0 of the DrawerLayout is taken as the main content view.
        View content = mDrawerLayout.getChildAt(0);

        // slideOffset goes from 0 (closed) to 1 (open), so offset goes from 1 to 0. At half open
        // the content scales to 0.8 + 0.5 * 0.2 = 0.9, the drawer to 1 - 0.5 * 0.3 = 0.85 with
        // alpha 0.6 + 0.4 * 0.5 = 0.8, and the content shifts right by half the drawer's width.
        // Fully open gives content 0.8, drawer 1.0 and alpha 1.0.
        final float offset = 1 - slideOffset;
        float scaleFactor = 0.8F + offset * 0.2F;
        float scaleFactorContent = 1 - offset * 0.3F;

        drawerView.setScaleX(scaleFactorContent);
        drawerView.setScaleY(scaleFactorContent);
        drawerView.setAlpha(0.6F + 0.4F * (1 - offset));
        drawerView.setBackgroundColor(getResources().getColor(R.color.bh));

        content.setTranslationX(drawerView.getMeasuredWidth() * (1 - offset));
        content.invalidate();

        content.setScaleX(scaleFactor);
        content.setScaleY(scaleFactor);
    }

    @Override
    protected void doOnPause() {
        super.doOnPause();
    }

    @Override
    protected void handleDestroy() {
        super.handleDestroy();
    }

    @Override
    public void onBackPressed() {
        // An open drawer consumes the back press and only closes.
        if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
            mDrawerLayout.closeDrawer(Gravity.START);
        } else {
            long curPressTime = System.currentTimeMillis();
            // Example: with lastBackPressTime 9000, a press at 10000 is within 2000 ms and leaves,
            // while a press at 12500 shows the toast and becomes the new reference time. Presses
            // exactly 2000 ms apart still exit, because the test is strictly greater.
            if (curPressTime - lastBackPressTime > 2000) {
                ToastUtil.show(getString(R.string.an));
                lastBackPressTime = curPressTime;
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onPermissionsResult(int requestCode, List perms) {
        super.onPermissionsResult(requestCode, perms);
    }

    @Override
    public Activity getActivity() {
        return this;
    }
}
