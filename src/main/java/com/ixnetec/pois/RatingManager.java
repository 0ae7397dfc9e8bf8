/*
 * A singleton that shows a rating dialog and builds the intent that opens the app's store page.
 * showRatingDialog opens RatingDialog unless the activity is finishing. In the dialog, the star
 * bar switches the icon at a rating of 5. With a network connection, the feedback button sends
 * lower ratings to an email compose screen and full ratings to the store through
 * buildMarketIntent, then records the "isRating" preference. buildMarketIntent pins the
 * com.android.vending app when it is installed. Otherwise it keeps the web intent only if some
 * activity can open web links, and returns null if none can.
 */
package com.ixnetec.pois;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;
import com.ixnetec.pois.layout_pro.ra.BaseRatingBar;
import com.ixnetec.pois.layout_pro.ra.ScaleRatingBar;

public class RatingManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile RatingManager instance = null;
    /**
     * Cleared by resetRatingShown each time a RatingDialog is shown.
     */
    public boolean ratingShown = false;

    private RatingManager() {
    }

    public static RatingManager getInstance() {
        if (instance == null) {
            synchronized (RatingManager.class) {
                if (instance == null) {
                    instance = new RatingManager();
                }
            }
        }

        return instance;
    }
    /**
     * A dialog needs a live activity window, so nothing is shown while the activity is finishing.
     */
    public  void showRatingDialog(Activity context) {
        if (!context.isFinishing()) {
            new RatingDialog(context).show();
        }

    }

    public void resetRatingShown() {
        ratingShown = false;
    }

    /**
     * The URI carries this app's package name. FLAG_ACTIVITY_NEW_TASK is needed because the dialog
     * starts this intent from the application context, not from an Activity.
     */
    public android.content.Intent buildMarketIntent(Context context) {
        Uri uri = Uri.parse("http://market.android.com/details?id="
                + context.getPackageName());
        android.content.Intent marketIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        // Pinning the package sends the link straight to that app with no chooser.
        if (VersionProvider.isAppInstalled("com.android.vending")) {
            marketIntent.setPackage("com.android.vending");
        } else {
            // Without the store app, only go on if something can open web links
            android.content.Intent pIntent = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    Uri.parse("https://www.google.com"));
            ResolveInfo resolveinfo = context.getPackageManager().resolveActivity(pIntent,
                    PackageManager.MATCH_DEFAULT_ONLY);
            if (resolveinfo == null) {
                return null;
            }
        }

        marketIntent.setFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);

        return marketIntent;
    }


    public class RatingDialog extends Dialog {
        private ImageView ratingIcon;
        private ScaleRatingBar ratingBar;
        private View closeButton;
        private TextView feedbackButton;
        /**
         * Defaults to 5, so pressing feedback without touching the bar takes the store branch.
         */
        private float rating = 5;

        public RatingDialog(Context context) {
            super(context, R.style.e9);
            // The transparent window background leaves only the layout's own drawing visible.
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            setContentView(R.layout.di);
            // Taps outside the dialog do nothing; it closes only through the close button or the
            // feedback paths.
            setCanceledOnTouchOutside(false);
            ratingIcon = findViewById(R.id.fn);
            ratingBar = findViewById(R.id.ks);
            ratingBar.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChange(BaseRatingBar ratingBar, float ratingCount, boolean fromUser) {
                    rating = ratingCount;
                    if (ratingCount < 5) {
                        ratingIcon.setImageResource(R.drawable.hm);
                    } else {
                        ratingIcon.setImageResource(R.drawable.ho);
                    }
                }
            });


            closeButton = findViewById(R.id.jy);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            feedbackButton = findViewById(R.id.jz);
            feedbackButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // When offline, only a toast is shown: the dialog stays open and the
                    // preference is not written.
                    if (NetworkUtils.isNetworkAvailable(TinyApplication.getInstance())) {
                        if (rating < 5) {
                            // ACTION_SENDTO with a mailto: URI is answered only by email apps. If
                            // none can start, the error is logged and the dialog still closes.
                            Intent intent = new Intent(Intent.ACTION_SENDTO);
                            intent.setData(Uri.parse("mailto:" + "feedback@mail.example"));
                            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, context.getString(R.string.d5));
                            try {
                                context.startActivity(intent);
                                dismiss();
                            } catch (Exception e) {
                                dismiss();
                                Logger.logException(e);
                            }
                        } else {
                            try {
                                // If starting the store intent throws, a toast is shown instead
                                // and the dialog still closes.
                                TinyApplication.getInstance().startActivity(buildMarketIntent(TinyApplication.getInstance()));
                                dismiss();
                            } catch (Exception e) {
                                ToastUtil.showToast(R.string.dk);
                                dismiss();
                            }

                        }

                        // Reached after either branch, including when starting the activity
                        // failed, because the catch blocks do not return.
                        PreferenceManager.getInstance().putBoolean("isRating", true);
                    } else {
                        ToastUtil.showToast(R.string.ew);
                    }

                }
            });
        }

        @Override
        public void show() {

            // Clears the shared ratingShown flag after the dialog becomes visible.
            super.show();
            RatingManager.getInstance().resetRatingShown();

        }
    }


}
