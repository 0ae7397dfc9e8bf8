/*
 * Checks the about page, the rating dialog and the trigger page, reading what each click starts
 * through ScreenTestBase.click or the application's next started activity. rate opens the rating
 * dialog from a fresh about page and taps a star. The three rating tests then press jz under
 * different ratings and network states.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.pois.layout_pro.ra.ScaleRatingBar;
import com.tiny.tool.team.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PagesTest extends ScreenTestBase {

    @Test
    public void aboutShowsTheVersionAndUnlocksTheDeveloperPageAfterElevenTaps() {
        TinyAbout about = start(TinyAbout.class, new Intent()).get();
        assertEquals("Version 1.0", ((TextView) about.findViewById(R.id.g)).getText().toString());
        // Clicking oc starts no activity and leaves a RatingDialog as the latest dialog.
        assertTrue(click(about, R.id.oc) == null && ShadowDialog.getLatestDialog() instanceof RatingManager.RatingDialog);
        assertEquals("Terms of use", text(about, R.id.ok));
        Intent terms = click(about, R.id.ok);
        assertEquals(HelperTinyActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://docs.example/terms/home", terms.getStringExtra("clause_html_name"));
        // Both legal links open HelperTinyActivity and pass the page to load as clause_html_name.
        assertEquals("https://docs.example/privacy/home", click(about, R.id.oa).getStringExtra("clause_html_name"));

        // Ten taps on the icon are not enough, so g still starts nothing.
        for (int i = 0; i < 10; i++) {
            click(about, R.id.icon);
        }
        assertNull(click(about, R.id.g));
        // The eleventh tap is the one after which a tap on g opens DevTinyActivity.
        click(about, R.id.icon);
        assertEquals(DevTinyActivity.class.getName(), click(about, R.id.g).getComponent().getClassName());
    }

    private RatingManager.RatingDialog rate(int stars) {
        TinyAbout about = start(TinyAbout.class, new Intent()).get();
        RatingManager.getInstance().showRatingDialog(about);
        RatingManager.RatingDialog dialog = (RatingManager.RatingDialog) ShadowDialog.getLatestDialog();
        ViewGroup bar = (ScaleRatingBar) dialog.findViewById(R.id.ks);
        // Stars are the bar's children in order, so rating n taps child n - 1; rate(3) taps index
        // 2.
        bar.getChildAt(stars - 1).performClick();
        return dialog;
    }

    @Test
    public void ratingUnderFiveAsksForFeedbackByMail() {
        RatingManager.RatingDialog dialog = rate(3);
        ImageView icon = dialog.findViewById(R.id.fn);
        // Under five stars the dialog shows hm, while five stars show ho.
        assertEquals(R.drawable.hm, shadowOf(icon.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.jz).performClick();
        Intent mail = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@mail.example", mail.getDataString());
        // Sending feedback marks the app as rated and closes the dialog.
        assertTrue(PreferenceManager.getInstance().getBoolean("isRating", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratingFiveOpensTheStorePinnedToTheStoreApp() {
        // The store package must be installed for the rating intent to be pinned to it.
        installApp("com.android.vending");
        RatingManager.RatingDialog dialog = rate(5);
        ImageView icon = dialog.findViewById(R.id.fn);
        assertEquals(R.drawable.ho, shadowOf(icon.getDrawable()).getCreatedFromResId());
        dialog.findViewById(R.id.jz).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
        // The store link ends with the app's own package name as id.
        assertTrue(store.getDataString().endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void ratingWithoutNetworkShowsTheToastAndStaysOpen() {
        // A null active network means no connection: the dialog shows the ew toast, stays open and
        // leaves isRating unset.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        RatingManager.RatingDialog dialog = rate(4);
        dialog.findViewById(R.id.jz).performClick();
        assertEquals(app.getString(R.string.ew), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertFalse(PreferenceManager.getInstance().getBoolean("isRating", false));
    }

    @Test
    public void triggerShowsItsIconWhenItsWorkIsDoneAndClosesOnI2() throws Exception {
        TinyTriggerActivity trigger = start(TinyTriggerActivity.class, new Intent()).get();
        // Starting the page stores a positive scene_trigger time in the ad_module preferences.
        assertTrue(app.getSharedPreferences("ad_module", Context.MODE_PRIVATE).getLong("scene_trigger", 0) > 0);
        assertEquals(R.drawable.wiggle, shadowOf(((ImageView) trigger.findViewById(R.id.gw)).getDrawable()).getCreatedFromResId());
        // gx becomes visible only once the page's work is done, so the test waits for it.
        TestSupport.await(() -> trigger.findViewById(R.id.gx).getVisibility() == View.VISIBLE);
        trigger.findViewById(R.id.gw).performClick();
        assertTrue(trigger.isFinishing());

        TinyTriggerActivity second = start(TinyTriggerActivity.class, new Intent()).get();
        // i2 is handled on the main looper, so the looper must idle before the page finishes.
        second.sendMessage(R.id.i2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(second.isFinishing());
    }
}
