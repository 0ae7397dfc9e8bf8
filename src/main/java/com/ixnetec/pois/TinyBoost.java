/*
 * Shows either the installed-app list or the running-process list in one RecyclerView, and lets
 * the user start a boost or open the CPU cooler. initViews picks the mode once from the
 * presenter's isAppInfoList and then asks the presenter to load data. The presenter then calls
 * back through BoostView: showAppList or showProcessList fills the list, setMemoryRotia and
 * animateMemoryRotia drive the memory header, and updateScanState shows or hides the boost button.
 * The list callback must match the mode chosen in initViews, because only that mode's list and
 * adapter are created.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ProgressWheelTiny;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

import java.util.ArrayList;
import java.util.List;

public class TinyBoost extends BaseActivity implements View.OnClickListener,
        Animation.AnimationListener, BoostView {

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.gy)
    RecyclerView mRecycView;
    @BindView(R.id.o3)
    TextView tvMemoryRotia;
    @BindView(R.id.o4)
    TextView tvMemorySize;
    @BindView(R.id.og)
    TextView tvSelectMemorySize;
    @BindView(R.id.gj)
    LinearLayout llMemorySizeLayout;
    @BindView(R.id.gi)
    LinearLayout llMemoryRotiaLayout;
    @BindView(R.id.bl)
    TextView tvBooster;
    @BindView(R.id.nt)
    TextView tvCoolDown;
    @BindView(R.id.jn)
    ProgressWheelTiny pbJunk;
    /**
     * Created only in app mode. In process mode these stay null.
     */
    private ArrayList<AppInfo> appList;
    private AppInfoAdapter appAdapter;

    /**
     * Created only in process mode. In app mode these stay null.
     */
    private AppInfoAdapter processAdapter;
    private ArrayList<AppInfo> processList;


    /**
     * Kept so that onAnimationEnd can tell this animation apart by reference. It is the only
     * animation here given this activity as its listener.
     */
    private Animation memoryRotiaAnimation;
    private Animation memorySizeAnimation;
    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;


    @Override
    protected int getLayoutId() {
        return R.layout.ag;
    }

    @Override
    protected Presenter createPresenter() {
        return createBoostPresenter();
    }

    /**
     * createPresenter returns whatever this returns. The casts to BoostPresenter throughout the
     * class rely on it being one.
     */
    protected BoostPresenter createBoostPresenter() {
        return new BoostPresenter(this);
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.dl), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
        fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.a5);
        fadeOutAnimation = AnimationUtils.loadAnimation(this, R.anim.a6);
        mRecycView.setLayoutManager(new LinearLayoutManager(this));
        // The mode is fixed here for the life of the screen. Later calls to isAppInfoList in
        // openBoosterActivity are expected to agree with it.
        if (((BoostPresenter) presenter).isAppInfoList()) {
            appList = new ArrayList<>();
            appAdapter = new AppInfoAdapter(this, appList);
            mRecycView.setAdapter(appAdapter);
        } else {
            processList = new ArrayList<>();
            processAdapter = new AppInfoAdapter(this, processList);
            mRecycView.setAdapter(processAdapter);
        }


        ((BoostPresenter) presenter).loadData();
    }

    @Override
    public void onClick(View view) {
        // The title bar's back image is the only view given this listener in initViews().
        int i = view.getId();
        if (i == R.id.ba) {
            finish();

        }
    }

    /**
     * The layout animation is reloaded and rescheduled on every refresh, so the rows animate in
     * again each time the list is refilled.
     */
    private void animateRecyclerView() {
        LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(this, R.anim.a1);
        mRecycView.setLayoutAnimation(controller);
        mRecycView.scheduleLayoutAnimation();
    }

    @Override
    public void showAppList(List<AppInfo> appList, double size) {
        pbJunk.setVisibility(View.GONE);
        // Refilled in place, so the field stays the same list that was handed to the adapter in
        // initViews().
        this.appList.clear();
        this.appList.addAll(appList);
        appAdapter.notifyDataChanged();
        animateRecyclerView();

        // The double is shown through string concatenation, so 12.5 appears as "12.5" and 3
        // appears as "3.0", with no unit added.
        tvMemorySize.setText(size + "");
    }

    @Override
    public void setMemoryRotia(String rotia) {
        tvMemoryRotia.setText(rotia);
    }

    @Override
    public void animateMemoryRotia() {
        // When this animation ends, onAnimationEnd hides the ratio layout and fades in the size
        // layout.
        memoryRotiaAnimation = AnimationUtils.loadAnimation(this, R.anim.ag);
        memoryRotiaAnimation.setAnimationListener(this);
        tvMemoryRotia.startAnimation(memoryRotiaAnimation);
    }

    @Override
    public void setSelectedMemorySize(String size) {
        tvSelectMemorySize.setText(size);
    }

    @Override
    public void updateScanState(SelectionChangedEvent scanState) {

        // fadeInAnimation is set in initViews(). Scan updates that arrive before then are ignored.
        if (fadeInAnimation == null) {
            return;
        }
        // Either flag is enough, since both halves also need the button to be GONE. For example,
        // allSelected false and anySelected true with the button GONE makes it visible and fades
        // it in. A button that is already visible is left alone.
        if (((scanState.isAllSelected() && tvBooster.getVisibility() == View.GONE)
                || (scanState.isAnySelected() && tvBooster.getVisibility() == View.GONE))) {
            tvBooster.setVisibility(View.VISIBLE);
            tvBooster.startAnimation(fadeInAnimation);
        } else if (!scanState.isAllSelected() && !scanState.isAnySelected() && tvBooster.getVisibility() == View.VISIBLE) {
            tvBooster.startAnimation(fadeOutAnimation);
            tvBooster.setVisibility(View.GONE);
        }


    }

    @Override
    public void showProcessList(ArrayList<AppInfo> processList, double memorySize) {
        pbJunk.setVisibility(View.GONE);
        this.processList.clear();
        this.processList.addAll(processList);
        processAdapter.notifyDataChanged();
        animateRecyclerView();
        // Same formatting as in showAppList: the double is shown through concatenation, so 3
        // appears as "3.0".
        tvMemorySize.setText(memorySize + "");
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // fadeIn, fadeOut and memorySizeAnimation have no listener, so only the ratio animation
        // reaches here. The check keeps it that way if a listener is added later.
        if (animation == memoryRotiaAnimation) {
            llMemoryRotiaLayout.setVisibility(View.GONE);
            llMemorySizeLayout.setVisibility(View.VISIBLE);
            memorySizeAnimation = AnimationUtils.loadAnimation(this, R.anim.ah);
            llMemorySizeLayout.startAnimation(memorySizeAnimation);
        }
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    /**
     * bl is tvBooster and nt is tvCoolDown. TinyBoost_ViewBinding sends clicks on both to this
     * method.
     */
    @OnClick({R.id.bl, R.id.nt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bl:
                openBoosterActivity();
                break;
            case R.id.nt:
                openCpuCooler();
                break;
        }
    }

    private void openBoosterActivity() {
        // Clicks are ignored while the button is hidden, which updateScanState does when nothing
        // is selected.
        if (tvBooster.getVisibility() == View.GONE) {
            return;
        }
        Intent intent = new Intent(this, TinyBooster.class);
        // The two modes send different extras. App mode sends the adapter's selected size under
        // "selectMemorySize". Process mode sends the shown text of tvSelectMemorySize under
        // "selectInstallMemorySize".
        if (((BoostPresenter) presenter).isAppInfoList()) {
            intent.putExtra("selectMemorySize", appAdapter.getSelectedSize());
        } else {
            intent.putExtra("selectInstallMemorySize", tvSelectMemorySize.getText().toString());
        }
        intent.putExtra("isAppInfoList", ((BoostPresenter) presenter).isAppInfoList());
        openActivity(intent);
        // Finishing here means back from TinyBooster does not return to this list.
        finish();
    }

    private void openCpuCooler() {
        Intent intent = new Intent(this, TinyCpuC.class);
        openActivity(intent);
        finish();
    }

    /**
     * Lets the presenter reach the Activity through the BoostView interface.
     */
    @Override
    public Activity getActivity() {
        return this;
    }
}
