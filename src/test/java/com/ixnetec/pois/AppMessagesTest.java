/*
 * Drives the application through TestSupport.send, which is given the app, a message id and an
 * object, and checks what each handler leaves in the profile, data config, heartbeat channel,
 * shortcut manager and log file. R.id.ix carries deep-link strings, R.id.ib triggers the shortcut
 * check, and R.id.hu carries log records. A referrer upload result is fed in by calling
 * onRequestFinished directly. Statics are reset after each test so singleton state does not carry
 * over.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.content.pm.ShortcutManager;

import com.tiny.tool.team.booster.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppMessagesTest {
    private final TinyApplication app = (TinyApplication) RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        // Resets singletons such as HeartbeatManager so one test's channel id or referrer does not
        // leak into the next.
        TestSupport.resetStatics();
    }

    @Test
    public void deepLinkStoresTheReferrerAndItsUploadClearsIt() throws Exception {
        TestSupport.send(app, R.id.ix, "https://app.example/open?435aeff3=ABC&utm_source=Mail&utm_campaign=Spring");
        // The key's value and the utm_source and utm_campaign values are stored lower-cased: ABC
        // becomes abc, Mail becomes mail and Spring becomes spring.
        assertEquals("abc", HeartbeatManager.getInstance().getChannelId());
        assertEquals("mail", app.getDataConfig().getUtmSource());
        assertEquals("spring", app.getProfile().getUtmCampaign());
        // the upload was accepted (result code 0), so the stored referrer is cleared
        assertEquals("", app.getProfile().getReferrer());
        // The referrer time stays set even though the referrer string itself was cleared.
        assertTrue(app.getProfile().getReferrerTime() > 0);
    }

    @Test
    public void aFailedUploadKeepsTheReferrer() {
        app.getProfile().setReferrer("435aeff3=abc");
        ReferrerRequest request = new ReferrerRequest();
        // Result code 3, unlike the accepted 0, leaves the stored referrer in place. No request
        // arguments beyond the request are needed.
        request.setResultCode(3);
        app.onRequestFinished(request, null, null);
        assertEquals("435aeff3=abc", app.getProfile().getReferrer());
    }

    @Test
    public void linksWithoutTheKeyOrAfterAStoredReferrerChangeNothing() throws Exception {
        // An empty link and a link without the key both leave the referrer and the channel empty.
        TestSupport.send(app, R.id.ix, "");
        TestSupport.send(app, R.id.ix, "https://app.example/open?utm_source=mail");
        assertEquals("", app.getProfile().getReferrer());
        assertEquals("", HeartbeatManager.getInstance().getChannelId());

        // Once a referrer is stored, a later link that does carry the key is ignored, and the
        // channel is not set either.
        app.getProfile().setReferrer("first");
        TestSupport.send(app, R.id.ix, "https://app.example/open?435aeff3=abc");
        assertEquals("first", app.getProfile().getReferrer());
        assertEquals("", HeartbeatManager.getInstance().getChannelId());
    }

    @Test
    public void shortcutIsCreatedOnceTwoHoursAfterInstall() throws Exception {
        PackageInfo own = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        // Moves the install time back on the shadowed package info. One hour ago is too early, so
        // no shortcut is pinned and the flag stays false.
        own.firstInstallTime = System.currentTimeMillis() - 3600_000L;
        TestSupport.send(app, R.id.ib, null);
        ShortcutManager shortcuts = app.getSystemService(ShortcutManager.class);
        assertTrue(shortcuts.getPinnedShortcuts().isEmpty());
        assertFalse(app.getProfile().isShortcutCreated());

        // Three hours ago qualifies, so the shortcut is pinned with id MAIN_SHORTCUT_ID and the
        // profile records it.
        own.firstInstallTime = System.currentTimeMillis() - 3 * 3600_000L;
        TestSupport.send(app, R.id.ib, null);
        assertEquals("MAIN_SHORTCUT_ID", shortcuts.getPinnedShortcuts().get(0).getId());
        assertTrue(app.getProfile().isShortcutCreated());
    }

    @Test
    public void eventLogWritesRecordsAsLinesAndIgnoresOtherObjects() throws Exception {
        LogSettings logger = app.getLoggerModule();
        // An object that is not a LogRecord writes nothing, so the log file is never created.
        TestSupport.send(app, R.id.hu, "not a record");
        assertFalse(logger.getLogFile().exists());

        LogRecord record = new LogRecord();
        record.setType("heart");
        record.setCategory("data");
        record.setAction("active_check");
        TestSupport.send(app, R.id.hu, record);
        TestSupport.send(app, R.id.hu, record);
        List<String> lines = Files.readAllLines(logger.getLogFile().toPath());
        assertEquals(2, lines.size());
        // Each line ends with type, category and action separated by tabs. Whatever comes before
        // the first of those tabs is not checked.
        assertTrue(lines.get(0).endsWith("\theart\tdata\tactive_check"));

        // the heartbeat closes the file after each record; the next record is appended
        logger.flush();
        TestSupport.send(app, R.id.hu, record);
        // A count of 3 proves the two earlier lines survived the close.
        assertEquals(3, Files.readAllLines(logger.getLogFile().toPath()).size());
    }
}
