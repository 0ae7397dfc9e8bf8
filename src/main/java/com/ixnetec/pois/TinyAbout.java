/*
 * About screen that binds a title bar, a version label and three link rows, and routes their taps
 * through one handler. The rate row opens a rating dialog. The terms and privacy rows each start
 * the help activity with a page URL extra. The version label opens the developer activity, but
 * only after enough taps on the icon have switched on developer mode in the shared
 * MemoryInfoManager.
 */
package com.ixnetec.pois;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.FontTextView;
import com.ixnetec.pois.layout_pro.TitleBarTinyView;

public class TinyAbout extends BaseActivity {

    @BindView(R.id.n2)
    TitleBarTinyView tilteBar;
    @BindView(R.id.g)
    FontTextView aboutUsVersion;
    @BindView(R.id.oc)
    TextView tvRate;
    @BindView(R.id.ok)
    TextView tvTermOfUse;
    @BindView(R.id.oa)
    TextView tvPrivacyPolicy;
    /**
     * Counts taps on the icon for this activity instance only, and starts again at zero whenever
     * the activity is recreated.
     */
    int clickCount = 0;

    @Override
    protected BasePresenter createPresenter() {
        return createAboutPresenter();
    }

    protected AboutPresenter createAboutPresenter() {
        return new AboutPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1;
    }

    @Override
    protected void initViews() {
        tilteBar.setmTitleDrawer(getString(R.string.ad), R.drawable.g4);
        tilteBar.setmBackImageOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tilteBar.refresh();
        // Appends to the text the layout already holds, so its static prefix stays; running
        // initViews twice would append the version twice.
        aboutUsVersion.setText(aboutUsVersion.getText() + VersionProvider.getVersionName());
    }


    @OnClick({R.id.g, R.id.oc, R.id.ok, R.id.oa, android.support.v4.R.id.icon})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case android.support.v4.R.id.icon:
                // tapping the icon more than ten times unlocks the developer page
                clickCount++;
                // The test is strictly greater than 10, so the 11th tap is the first to enable the
                // mode, and each later tap sets it again.
                if (clickCount > 10) {
                    MemoryInfoManager.getInstance().setDevModeEnabled(true);
                }
                break;
            case R.id.g:
                // Without developer mode, tapping the version label does nothing.
                if (!MemoryInfoManager.getInstance().isDevModeEnabled()) {
                    return;
                }
                intent = new Intent(this, DevTinyActivity.class);
                openActivity(intent);
                break;
            case R.id.ok:
                intent = new Intent();
                intent.putExtra("clause_html_name", "https://docs.example/terms/home");
                intent.setClass(this, HelperTinyActivity.class);
                startActivity(intent);
                break;
            case R.id.oc:
                RatingManager.getInstance().showRatingDialog(this);
                break;
            case R.id.oa:
                intent = new Intent();
                intent.putExtra("clause_html_name", "https://docs.example/privacy/home");
                intent.setClass(this, HelperTinyActivity.class);
                startActivity(intent);
                break;
        }

    }
}
