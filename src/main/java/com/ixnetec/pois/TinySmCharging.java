/*
 * Runs a charging screen with a blurred wallpaper background, a clock, the date, battery figures
 * and a circular level gauge. While the screen is resumed, a message loop inherited from
 * BaseActivity3 refreshes the figures every five seconds, and pausing stops it. Sliding finishes
 * the screen. A pop-up menu leads to a dialog whose negative button disables the profile and
 * closes the screen. On destroy, unless the keyguard is known not to be secure,
 * DismissKeyguardTinyActivity is started.
 */
package com.ixnetec.pois;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.CircleProgressTiny;
import com.ixnetec.pois.layout_pro.SlideBackLayoutTiny;
import com.ixnetec.pois.layout_pro.SlideUnlockHintTinyView;

import java.util.Calendar;
import java.util.Locale;

import io.reactivex.functions.Consumer;

/**
 * 充电显示主页面
 */
public class TinySmCharging extends BaseActivity3 implements
        View.OnClickListener,
        SlideBackLayoutTiny.OnSlidingFinishListener{

    /**
     * Receives the blurred wallpaper, or a translucent black fallback.
     */
    private ViewGroup backgroundContainer;
    /**
     * Shared singleton whose level and temperature sources feed refreshBatteryInfo.
     */
    private ChargingDataModel batteryViewModel;

    private SlideBackLayoutTiny slideBackLayout;
    private SlideUnlockHintTinyView unlockHintView;
    private FrameLayout chargingViewContainer;
    private TextView timeText;
    private TextView dateText;

    private ViewGroup contentContainer;
    private ViewGroup rootContainer;
    private ViewGroup infoContainer;

    private TextView percentText;
    private TextView batteryPercentView;
    private TextView levelText;
    private TextView percentLabel;

    private CircleProgressTiny circleProgress;
    private ImageView moreButton;
    /**
     * Rebuilt on every showMenuPopup and dismissed when its confirm item is clicked.
     */
    private PopupWindow popupMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.al);
        setupWindowFlags();
        setupSystemBars();

        batteryViewModel = ChargingDataModel.getInstance();

        findViews();
        loadWallpaperBackground();
    }

    private void setupWindowFlags() {
        int launchFlag = getIntent().getIntExtra("smart_charging_launch_flag", 0);
        // A missing extra or a value of 0 passes true to setLightStatusBar; any other value passes
        // false.
        boolean isDarkStatusBar = launchFlag == 0;
        StatusBarUtils.setLightStatusBar(this, isDarkStatusBar);
    }

    private void setupSystemBars() {
        StatusBarUtils.setup(this, 30);
    }

    private void findViews() {
        backgroundContainer = findViewById(R.id.kn);

        slideBackLayout = findViewById(R.id.ll);
        unlockHintView = findViewById(R.id.li);
        // The slide layout is its own touch target, and a completed slide calls onSlideFinished.
        slideBackLayout.setTouchView(slideBackLayout);
        slideBackLayout.setOnSlidingFinishListener(this);

        chargingViewContainer = findViewById(R.id.bu);

        timeText = findViewById(R.id.lq);
        timeText.setTypeface(FontManager.getInstance(app).getLightTypeface());
        dateText = findViewById(R.id.lm);
        dateText.setTypeface(FontManager.getInstance(app).getRegularTypeface());

        contentContainer = findViewById(R.id.h5);
        rootContainer = findViewById(R.id.m_);
        infoContainer = findViewById(R.id.bc);

        batteryPercentView = findViewById(R.id.h7);
        percentText = findViewById(R.id.mb);

        circleProgress = findViewById(R.id.be);
        moreButton = findViewById(R.id.n9);
        moreButton.setOnClickListener(this);
        levelText = findViewById(R.id.ma);
        percentLabel = findViewById(R.id.h6);
    }

    private void loadWallpaperBackground() {
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
        Drawable wallpaperDrawable = null;

        // A failed wallpaper read is logged and leaves the drawable null, which selects the
        // fallback below.
        try {
            wallpaperDrawable = wallpaperManager.getDrawable();
        } catch (Exception e) {
            Logger.logException(e);
        }

        try {
            if (wallpaperDrawable != null) {
                // A wallpaper that is not a BitmapDrawable throws on this cast. The Throwable
                // catch also covers errors from blurring, and both cases fall back to the plain
                // colour.
                Bitmap wallpaperBitmap = ((BitmapDrawable) wallpaperDrawable).getBitmap();
                Bitmap blurredBitmap = BlurUtils.blur(this, wallpaperBitmap);
                BitmapDrawable blurredDrawable = new BitmapDrawable(getResources(), blurredBitmap);
                backgroundContainer.setBackground(blurredDrawable);
            } else {
                // Black at alpha 200 out of 255, about 78 % opaque.
                backgroundContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
            }
        } catch (Throwable t) {
            backgroundContainer.setBackgroundColor(Color.argb(200, 0, 0, 0));
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages are dispatched by id: one finishes unless already finishing, one refreshes and
        // reschedules, one swaps in the view from the ad manager, and one finishes and hides that
        // view.
        if (msg.what == R.id.i5) {
            if (!isFinishing()) {
                finish();
            }
        } else if (msg.what == R.id.i8) {
            refreshBatteryInfo();
            // Rescheduling itself keeps the 5,000 ms refresh running until doOnPause removes the
            // pending message.
            sendMessageDelayed(R.id.i8, 5 * 1000L);
        } else if (msg.what == R.id.hj) {
            View chargingView = app.getAdModule().getAdManager()
                    .getAdView(ChargingScene.CHARGING);
            if (chargingView != null) {
                // The old content is cleared first so the container only ever holds the latest
                // view. A null view leaves the old content in place.
                chargingViewContainer.removeAllViews();
                chargingViewContainer.addView(chargingView);
            }
        } else if (msg.what == R.id.hi) {
            finish();
            app.getAdViewHelper().hide(ChargingScene.CHARGING);
        }
    }

    @Override
    protected void doOnResume() {
        Logger.log("====","doOnResume");
        super.doOnResume();
        unlockHintView.start();
        // The first refresh is immediate, and later ones come from the loop in handleMessage.
        sendMessage(R.id.i8);
        app.getAdViewHelper().show(ChargingScene.CHARGING);
    }

    @Override
    protected void doOnPause() {
        Logger.log("====","doOnPause");
        super.doOnPause();
        unlockHintView.stop();
        // Removing the pending refresh stops the loop while the screen is paused.
        removeMessage(R.id.i8);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unlockHintView.release();
        dismissKeyguardIfSecure();
    }

    @Override
    public void onSlideFinished() {
        if (!isFinishing()) {
            finish();
        }
    }

    private void dismissKeyguardIfSecure() {
        // Starts as true so that a failed keyguard query still launches the dismiss activity.
        boolean isSecure = true;
        try {
            KeyguardManager keyguardManager = (KeyguardManager)
                    getSystemService(KEYGUARD_SERVICE);
            isSecure = keyguardManager.isKeyguardSecure();
        } catch (Exception e) {
            Logger.logException(e);
        }

        if (isSecure) {
            Intent intent = new Intent(this, DismissKeyguardTinyActivity.class);
            // The activity is started in a new task, separate from this finishing screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    @SuppressLint("CheckResult")
    private void refreshBatteryInfo() {
        String timeString = getCurrentTimeText();
        timeText.setText(timeString);
        String dateString = getCurrentDateText();
        dateText.setText(dateString);

        // Each refresh subscribes anew to the level and temperature sources. Each subscriber
        // swallows its own errors so bad data leaves the text unchanged.
        batteryViewModel.getLevelData().observe(new Consumer<BatteryLevelData>() {
            @Override
            public void accept(BatteryLevelData data) throws Exception {
                try {
                    double maxLevel = data.getTotal();
                    double currentLevel = data.getCurrent();
                    double batteryLevel = maxLevel - currentLevel;
                    int batteryPercent = 0;
                    // Out-of-range data shows 0 %. Otherwise, with total 4000 and current 1000,
                    // (4000 − 1000) × 100 / 4000 = 75 %; a full battery (current 0) shows 100 %.
                    if (maxLevel > 0 && maxLevel >= batteryLevel && batteryLevel > 0) {
                        batteryPercent = (int) (batteryLevel * 100 / maxLevel);
                    }
                    percentText.setText(batteryPercent + "%");
                    percentText.setTextColor(Color.WHITE);
                    levelText.setTextColor(Color.WHITE);
                } catch (Exception ignored) {
                }
            }
        });

        batteryViewModel.getTempData().observe(new Consumer<BatteryTempData>() {
            @Override
            public void accept(BatteryTempData data) throws Exception {
                try {
                    double maxTemp = data.getMaxValue();
                    double currentTemp = data.getCurrentValue();
                    int batteryTemp = 0;
                    // With max 50 and current 30, (50 − 30) × 100 / 50 = 40 %. A current value of
                    // 0 or less, or one at or above max, shows 0 %.
                    if (maxTemp > 0 && maxTemp > currentTemp && currentTemp > 0) {
                        batteryTemp = (int) ((maxTemp - currentTemp) * 100 / maxTemp);
                    }
                    batteryPercentView.setText(batteryTemp + "%");
                    batteryPercentView.setTextColor(Color.WHITE);
                    percentLabel.setTextColor(Color.WHITE);
                } catch (Exception ignored) {
                }
            }
        });

        // The gauge reads its level from the app's model directly, not from the observed level
        // data.
        int percent = app.getChargingDataModel().getLevel();
        circleProgress.setProgress(percent);
        circleProgress.setTextColor(Color.WHITE);
    }

    private String getCurrentDateText() {
        long currentTime = System.currentTimeMillis();
        // Produces weekday, comma, then abbreviated month and day, all formatted for the device
        // locale.
        String dateString = DateUtils.formatDateTime(app, currentTime, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_MONTH);
        String weekString = DateUtils.formatDateTime(app, currentTime, DateUtils.FORMAT_SHOW_WEEKDAY);
        return weekString + ", " + dateString;
    }

    private String getCurrentTimeText() {
        Calendar calendar = Calendar.getInstance();
        // Locale.ENGLISH keeps ASCII digits. A time of 9:05 pm gives "21:05".
        return String.format(Locale.ENGLISH, "%02d:%02d",
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE));
    }
    @Override
    public void onClick(View view) {
        int v_id = view.getId();
        if (v_id == R.id.n9) {
            showMenuPopup(moreButton);
        } else if (v_id == R.id.h8) {
            // popupMenu is non-null here because this id only exists inside the pop-up's layout.
            showConfirmDialog();
            popupMenu.dismiss();
        }
    }

    private void showMenuPopup(View anchor) {
        View view = LayoutInflater.from(this).inflate(
                R.layout.dx, null);
        View confirmView = view.findViewById(R.id.h8);
        confirmView.setOnClickListener(this);

        popupMenu = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popupMenu.setFocusable(true);
        popupMenu.setOutsideTouchable(true);
        // Giving the pop-up a background drawable is what lets outside touches dismiss it on older
        // Android releases.
        popupMenu.setBackgroundDrawable(new BitmapDrawable(getResources()));

        // The pop-up sits 40 dp left of and 4 dp below the anchor's bottom-left corner.
        int xOffset = -DensityUtils.dpToPx(app, 40.0F);
        int yOffset = DensityUtils.dpToPx(app, 4.0F);
        popupMenu.showAsDropDown(anchor, xOffset, yOffset);
    }

    private void showConfirmDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.b0)
                .setMessage(R.string.az)
                .setPositiveButton(R.string.b1, new DialogInterface.OnClickListener() {
                    // The positive button only closes the dialog.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .setNegativeButton(R.string.b2, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Turns the profile off, then closes the screen.
                        app.getProfile().setEnabled(false);

                        finish();
                    }
                })
                .create();
        alertDialog.show();

        // getButton returns null until the dialog has been shown, so the colours are set after
        // show.
        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).
                setTextColor(Color.rgb(0, 128, 0));

        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).
                setTextColor(Color.GRAY);
    }
}
