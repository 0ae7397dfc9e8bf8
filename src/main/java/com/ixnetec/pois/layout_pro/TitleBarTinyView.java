/*
 * Builds a horizontal bar in code: a square back image followed by a white title, both centred
 * vertically. The title, image resource and click listener are only stored by their setters and
 * are copied onto the child views by refresh(), so callers set them first and then call refresh().
 * Clickability is the exception: its setter applies at once and also stores the value, so a later
 * refresh() keeps it.
 */
package com.ixnetec.pois.layout_pro;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tiny.tool.team.booster.R;

/**
 * A screen's title bar: the back image (id R.id.ba) and the title. The setters take effect on
 * refresh().
 */
public class TitleBarTinyView extends LinearLayout {
    private final ImageView backImage;
    private final TextView titleText;
    private String mTitle;
    private int mBackImageRes;
    private View.OnClickListener mBackImageOnClickListener;
    /**
     * Starts true, so the back image can be clicked unless it is turned off.
     */
    private boolean mBackImageClickable = true;

    public TitleBarTinyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12dp converted to pixels for the screen's density. It serves as the bar's padding on all
        // sides, the title's left gap, and half the back image's side.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        backImage = new ImageView(context);
        backImage.setId(R.id.ba);
        // The back image is a square twice the padding, which is 24dp.
        addView(backImage, new LayoutParams(padding * 2, padding * 2));
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setPadding(padding, 0, 0, 0);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Only stores the values; nothing changes on screen until refresh(). A resource of 0 means
     * keep the current image.
     */
    public void setmTitleDrawer(String title, int backImageRes) {
        mTitle = title;
        mBackImageRes = backImageRes;
    }

    public void setmBackImageOnClickListener(View.OnClickListener listener) {
        mBackImageOnClickListener = listener;
    }

    /**
     * Takes effect at once: a screen turns back off while it animates.
     */
    public void setmBackImageClickable(boolean clickable) {
        mBackImageClickable = clickable;
        backImage.setClickable(clickable);
        backImage.setEnabled(clickable);
    }

    public String getTitle() {
        return mTitle;
    }

    public void refresh() {
        titleText.setText(mTitle);
        // A resource of 0 is skipped, so the back image keeps whatever it already shows.
        if (mBackImageRes != 0) {
            backImage.setImageResource(mBackImageRes);
        }
        // The listener is applied before the clickable flag because setOnClickListener makes a
        // view clickable. Setting the stored flag afterwards keeps a back image that was turned
        // off with setmBackImageClickable(false) unclickable.
        backImage.setOnClickListener(mBackImageOnClickListener);
        backImage.setClickable(mBackImageClickable);
        backImage.setEnabled(mBackImageClickable);
    }
}
