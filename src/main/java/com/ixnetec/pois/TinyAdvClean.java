/*
 * Clean-up hub screen that shows an app-usage summary and stored video, picture and audio sizes,
 * and opens the app manager or one of three media clean screens when a row is tapped. Row taps
 * reach onViewClicked through Butter Knife, while the back image on the title bar goes to onClick.
 * Each resume reruns the CleanPresenter's init and rereads the three sizes from PreferenceManager.
 * The CleanView callback showAppsUsage fills in the app summary.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyAdvClean extends BaseActivity implements View.OnClickListener, CleanView {
    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.nk)
    TextView tvAppsNumber;
    @BindView(R.id.nl)
    TextView tvAppsSize;
    @BindView(R.id.on)
    TextView tvUninstallAppsClean;
    @BindView(R.id.oo)
    TextView tvVideoClean;
    @BindView(R.id.op)
    TextView tvVideoSize;
    @BindView(R.id.nn)
    TextView tvAudioSize;
    @BindView(R.id.nm)
    TextView tvAudioClean;
    @BindView(R.id.o_)
    TextView tvPictureSize;
    @BindView(R.id.o9)
    TextView tvPictureClean;

    @Override
    protected BasePresenter createPresenter() {
        return createCleanPresenter();
    }

    protected CleanPresenter createCleanPresenter() {
        return new CleanPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a2;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getResources().getString(R.string.ag), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(this);
        tilteBar.refresh();
    }


    @Override
    public void onClick(View v) {
        // Only a view with this id closes the screen; any other click passed here is ignored.
        if (v.getId() == R.id.ba) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        ((CleanPresenter) presenter).init();
        tvVideoSize.setText(PreferenceManager.getInstance().getString("videoSize"));
        // The picture figure is read under the imageFolders key, unlike the videoSize and
        // audioSize keys beside it.
        tvPictureSize.setText(PreferenceManager.getInstance().getString("imageFolders"));
        tvAudioSize.setText(PreferenceManager.getInstance().getString("audioSize"));
    }

    private void openAppManager() {
        Intent intent = new Intent(this, TinyAppMA.class);
        openActivity(intent);
    }

    private void openVideoClean() {
        Intent intent = new Intent(this, TinyVideo.class);
        openActivity(intent);
    }

    private void openAudioClean() {
        Intent intent = new Intent(this, TinyAudio.class);
        openActivity(intent);
    }

    private void openPictureClean() {
        Intent intent = new Intent(this, TinyPicture.class);
        openActivity(intent);
    }

    @Override
    public void showAppsUsage(String appsNumber, String appsSize) {
        // The size label becomes visible here, once usage data arrives.
        tvAppsSize.setVisibility(View.VISIBLE);
        // Example: the values "12" and "340 MB" show "12 apps are using " in one label and "340
        // MB" in the next.
        tvAppsNumber.setText(appsNumber + " " + "apps are using ");
        tvAppsSize.setText(appsSize);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @OnClick({R.id.on, R.id.oo, R.id.nm, R.id.o9})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.on:
                openAppManager();
                break;
            case R.id.oo:
                openVideoClean();
                break;
            case R.id.nm:
                openAudioClean();
                break;
            case R.id.o9:
                openPictureClean();
                break;
        }
    }
}
