/*
 * Shows a popup screen after an app install or uninstall, chosen by the entrance_type intent
 * extra. onCreate reads the extra, picks one of two layouts or finishes at once. setupViews then
 * binds the views, places an ad view from the application's ad module, wires the close button and,
 * for installs, fills in the last package's icon, label and size band. The entrance type is kept
 * in a field and drives every later branch, including which ad onDestroy destroys. Opening and
 * closing use custom transitions.
 */
package com.ixnetec.pois;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.format.Formatter;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.tiny.tool.team.booster.R;

public class TinySmMonitor extends BaseActivity3 implements View.OnClickListener{


    /**
     * Assumes the global context is a TinyApplication; any other type would make the cast in
     * onCreate fail.
     */
    protected TinyApplication app;
    private ViewGroup adContainer;
    private ViewGroup adWrapper;
    private ImageView closeButton;
    private ImageView iconView;
    private TextView titleView;
    private TextView sizeView;
    private TextView descriptionView;
    private TextView sizeTextView;
    private String entranceType;
    private View adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        app = (TinyApplication) AppContext.getContext();
        // Must run before the layout choice, because it sets entranceType.
        readIntentExtras();
        if (ChargingScene.APP_INSTALL.getKey().equals(entranceType)){
            setContentView(R.layout.am);
        }else if (ChargingScene.APP_UNINSTALL.getKey().equals(entranceType)){
            setContentView(R.layout.an);
        }else {
            // Neither scene: there is no popup to show.
            finish();
            // Returning skips setupViews, whose lookups would find no views because no layout was
            // set.
            return;
        }
        // Sets the enter animation only; the exit counterpart is set in finish.
        overridePendingTransition(R.anim.y, 0);

        setupViews();
    }

    public void readIntentExtras() {
        if(getIntent() != null) {
            getIntent().getIntExtra("ad_type", 0);
            // entranceType stays null when there is no intent or no such extra, which sends
            // onCreate to finish.
            entranceType = getIntent().getStringExtra("entrance_type");
        }
    }

    private void setupViews() {
        bindViews();
        loadAd();
        checkUninstallEntrance();
        bindClickListener();
        bindInstallInfo();
    }

    private void checkUninstallEntrance() {
        if (!ChargingScene.APP_UNINSTALL.getKey().equals(entranceType)) {
            return;
        }
    }

    private void bindViews() {
        // Runs only after setContentView, so these ids resolve in whichever of the two layouts was
        // set.
        adContainer = findViewById(R.id.a4);
        adWrapper = findViewById(R.id.a5);
        closeButton = findViewById(R.id.bz);
        iconView = findViewById(R.id.f3);
        titleView = findViewById(R.id.f2);
        descriptionView = findViewById(R.id.b2);
        sizeTextView = findViewById(R.id.b0);
        sizeView = findViewById(R.id.b1);
    }

    private void loadAd() {
        if (ChargingScene.APP_INSTALL.getKey().equals(entranceType)) {
            // The ad module may be null; then adView stays null and the container keeps its layout
            // content.
            if (this.app.getAdModule() != null) {
                adView=this.app.getAdModule().getAdManager().getAdView(ChargingScene.APP_INSTALL);
            }

        }else if (ChargingScene.APP_UNINSTALL.getKey().equals(entranceType)) {
            if (this.app.getAdModule() != null) {
                adView = this.app.getAdModule().getAdManager().getAdView(ChargingScene.APP_UNINSTALL);
            }
        }

        // The 9 dp vertical padding is added only when the view is a banner AdView in the
        // uninstall scene.
        if (adView instanceof AdView && ChargingScene.APP_UNINSTALL.getKey().equals(entranceType)) {
            adWrapper.setPadding(0, DensityUtils.dpToPx(this, 9.0F), 0, DensityUtils.dpToPx(this, 9.0F));
        }

        if (adView != null) {
            // Clearing first leaves adView as the container's only child.
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    private void bindClickListener() {
        closeButton.setOnClickListener(this);
    }

    private void bindInstallInfo() {
        if (!ChargingScene.APP_INSTALL.getKey().equals(entranceType)) {
            return;
        }
        // Uses the most recent package recorded by the app's package event store; with none, the
        // install details stay as laid out.
        PackageInfoData packageInfo = app.getPackageEventStore().getLastPackage();
        if (packageInfo == null) {
            return;
        }

        iconView.setImageDrawable(packageInfo.getIcon());
        titleView.setText(packageInfo.getLabel());
        String description = "";
        String size = "";
        // These defaults are always overwritten, because the three size tests below together cover
        // every value.
        Drawable drawable = new BitmapDrawable(getResources());
        int sizeColor = 0;
        // size thresholds: 20 MB and 8 MB
        if (packageInfo.getSize() >= 20971520L || packageInfo.getSize() == 0L) {
            size = getResources().getString(R.string.fu);
            description = getResources().getString(R.string.ft);
            drawable = getResources().getDrawable(R.drawable.j4);
            sizeColor = getResources().getColor(R.color.ep);
        } else if (packageInfo.getSize() < 20971520L && packageInfo.getSize() >= 8388608L) {
            size = getResources().getString(R.string.fz);
            description = getResources().getString(R.string.fy);
            drawable = getResources().getDrawable(R.drawable.j6);
            sizeColor = getResources().getColor(R.color.er);
        } else if (packageInfo.getSize() < 8388608L) {
            size = getResources().getString(R.string.fx);
            description = getResources().getString(R.string.fw);
            drawable = getResources().getDrawable(R.drawable.j5);
            sizeColor = getResources().getColor(R.color.eq);
        }
        // Only a positive size is shown, so the zero case gets the large-band texts but no size
        // line.
        if (packageInfo.getSize() > 0L) {
            sizeView.setVisibility(View.VISIBLE);
            // formatFileSize turns the byte count into a short readable size, which is inserted
            // into the fv string.
            sizeView.setText(getString(R.string.fv, Formatter.formatFileSize(this, packageInfo.getSize())));
        } else {
            sizeView.setVisibility(View.GONE);
        }
        sizeTextView.setText(size);
        Spannable spannableContent = new SpannableString(description);
        // The icon is given 18 dp square bounds so the ImageSpan can draw it. The description
        // needs at least 7 characters, otherwise the span start below is negative and setSpan
        // throws.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(app, 18.0F), DensityUtils.dpToPx(app, 18.0F));
        // the icon replaces the last 7 characters of the description
        spannableContent.setSpan(new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), description.length() - 7, description.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        descriptionView.setText(spannableContent);
        // The band colour tints the whole description text.
        descriptionView.setTextColor(sizeColor);

    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // The hd message closes this screen, and msg.what is then set to ie on the same message
        // object.
        if (msg.what == R.id.hd) {
            finish();
            msg.what = R.id.ie;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // adContainer is null when onCreate finished early, before bindViews ran.
        if (adContainer != null) {
            adContainer.removeAllViews();
        }
        adView = null;
        // Destroys the ad for the same scene that loadAd requested, after the view was detached
        // above.
        if (ChargingScene.APP_INSTALL.getKey().equals(entranceType)) {
            if (this.app.getAdModule() != null) {
                this.app.getAdModule().getAdManager().destroyAd(ChargingScene.APP_INSTALL);
            }
        }else if (ChargingScene.APP_UNINSTALL.getKey().equals(entranceType)) {
            if (this.app.getAdModule() != null) {
                this.app.getAdModule().getAdManager().destroyAd(ChargingScene.APP_UNINSTALL);
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs on every finish, including the early one in onCreate, so the close transition is
        // applied each time.
        overridePendingTransition(0, R.anim.z);
    }

    @Override
    public void onClick(View v) {
        // The isFinishing check keeps repeated taps from calling finish again.
        if (v.getId() == R.id.bz && !isFinishing()) {
            finish();
        }
    }
}
