/*
 * Drives the video, music and picture screens against a fake media store and real files under
 * external storage. The tests check listing, sizes, selection, deletion and the intents the
 * screens start. Each test installs a FakeMediaStore, writes files, registers their paths, then
 * starts a screen through ScreenTestBase.start. List screens are read through rows and relayout,
 * which force a layout so RecyclerView children exist and child 0 is the header row. Deletion
 * always runs in this order: select a row, click cu, confirm on the latest dialog, then await the
 * adapter shrinking.
 */
package com.ixnetec.pois;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixnetec.pois.layout_pro.photo.PhotoView;
import com.tiny.tool.team.booster.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CompletingMediaScanner.class)
public class MediaTest extends ScreenTestBase {

    /**
     * Writes an 8 by 8 red PNG at the given path under external storage and creates missing
     * folders, so the picture screens get a decodable image and file.length() gives a real size.
     */
    private static File png(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /**
     * Waits for the adapter, which is set asynchronously, then lays the list out at 480 by 3000 so
     * every row of these small lists is bound as a child; the getChildAt indexes in the tests rely
     * on this.
     */
    private static RecyclerView rows(Activity activity) throws Exception {
        RecyclerView list = activity.findViewById(R.id.gy);
        TestSupport.await(() -> list.getAdapter() != null);
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
        return list;
    }

    /**
     * A click does not lay the list out again under Robolectric, so tests call this after each
     * click to rebind the visible rows before reading them.
     */
    private static void relayout(View list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 3000);
    }

    /**
     * The header's select-all selects every row and shows the total, a second tap clears them, and
     * so does a tap once every row is selected by hand.
     */
    private static void selectAllAndClear(Activity activity, RecyclerView list, String total) {
        // First tap on the header's km view: both file rows must report selected and the header
        // must show the full total.
        list.getChildAt(0).findViewById(R.id.km).performClick();
        relayout(list);
        assertTrue(list.getChildAt(1).findViewById(R.id.fo).isSelected() && list.getChildAt(2).findViewById(R.id.fo).isSelected());
        assertEquals(total, ((TextView) list.getChildAt(0).findViewById(R.id.op)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cu).getVisibility());
        // A second tap clears the selection and cu goes back to GONE, so cu is visible only while
        // something is selected.
        list.getChildAt(0).findViewById(R.id.km).performClick();
        relayout(list);
        assertFalse(list.getChildAt(1).findViewById(R.id.fo).isSelected());
        assertEquals(View.GONE, activity.findViewById(R.id.cu).getVisibility());

        // every row selected one by one: a tap clears them
        list.getChildAt(1).findViewById(R.id.fo).performClick();
        list.getChildAt(2).findViewById(R.id.fo).performClick();
        relayout(list);
        // With rows 1 and 2 already selected by hand, the header tap acts as clear rather than
        // select-all.
        list.getChildAt(0).findViewById(R.id.km).performClick();
        relayout(list);
        assertFalse(list.getChildAt(1).findViewById(R.id.fo).isSelected());
    }

    /**
     * Presses confirm on whichever dialog appeared last; tests call it right after clicking cu, so
     * that dialog is the one cu raised.
     */
    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
    }

    @Test
    public void videosAreListedSelectedDeletedAndPlayed() throws Exception {
        // Without this grant the video screen never sets an adapter, as
        // withoutStoragePermissionNoVideoIsListed shows.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FakeMediaStore store = FakeMediaStore.install();
        File one = TestSupport.file("Movies/one.mp4", 1000);
        File two = TestSupport.file("Movies/two.mp4", 3000);
        // Only the DATA column is stored for videos, yet the rows show 1000B, which matches the
        // file length written by TestSupport.file.
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, one.getPath());
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, two.getPath());

        TinyVideo videos = start(TinyVideo.class, new Intent()).get();
        RecyclerView list = rows(videos);
        // Two files give four items: the header at position 0, the two files and one more row;
        // aSecondVideoListLeavesTheFirstAsItWas shows the same files-plus-two count.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("one.mp4", ((TextView) list.getChildAt(1).findViewById(R.id.o5)).getText().toString());
        assertEquals("1000B", ((TextView) list.getChildAt(1).findViewById(R.id.oi)).getText().toString());
        // The total is 1000 + 3000 = 4000 bytes, and 4000 / 1024 = 3.906, shown with one decimal
        // as 3.9KB; a size under 1024 shows in bytes, as 1000B.
        assertEquals("3.9KB", PreferenceManager.getInstance().getString("videoSize"));
        selectAllAndClear(videos, list, "3.9KB");

        // Selecting one row by hand shows cu and puts only that row's size, 1000B, in the header.
        list.getChildAt(1).findViewById(R.id.fo).performClick();
        relayout(list);
        assertEquals(View.VISIBLE, videos.findViewById(R.id.cu).getVisibility());
        assertEquals("1000B", ((TextView) list.getChildAt(0).findViewById(R.id.op)).getText().toString());
        list.getChildAt(1).findViewById(R.id.fo).performClick();
        relayout(list);
        assertEquals(View.GONE, videos.findViewById(R.id.cu).getVisibility());

        // Selecting row 1, which is one.mp4, and deleting removes only that file from disk and
        // only one item from the adapter.
        list.getChildAt(1).findViewById(R.id.fo).performClick();
        relayout(list);
        click(videos, R.id.cu);
        confirm();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(one.exists());
        assertTrue(two.exists());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        relayout(list);
        // A tap on the row itself, not on fo, starts an ACTION_VIEW intent whose type follows the
        // file's extension.
        list.getChildAt(1).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
    }

    @Test
    public void aSecondVideoListLeavesTheFirstAsItWas() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        FakeMediaStore store = FakeMediaStore.install();
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, TestSupport.file("Movies/one.mp4", 1000).getPath());
        // The first screen loads with one video and so holds three items; the second video is
        // added only afterwards.
        RecyclerView first = rows(start(TinyVideo.class, new Intent()).get());
        store.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA, TestSupport.file("Movies/two.mp4", 1000).getPath());
        RecyclerView second = rows(start(TinyVideo.class, new Intent()).get());
        assertEquals(4, second.getAdapter().getItemCount());
        // The first list keeps its three items after the second screen loads four, so loading one
        // screen does not refill the other.
        assertEquals(3, first.getAdapter().getItemCount());
    }

    @Test
    public void withoutStoragePermissionNoVideoIsListed() throws Exception {
        FakeMediaStore.install().add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA,
                TestSupport.file("Movies/one.mp4", 1000).getPath());
        TinyVideo videos = start(TinyVideo.class, new Intent()).get();
        // settle lets pending work finish, so the null adapter means no list was ever loaded, not
        // that loading is still running.
        TestSupport.settle();
        assertNull(((RecyclerView) videos.findViewById(R.id.gy)).getAdapter());
    }

    @Test
    public void musicIsListedDeletedAndPlayed() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File song = TestSupport.file("Music/song.mp3", 2048);
        File other = TestSupport.file("Music/other.mp3", 1024);
        for (File f : new File[]{song, other}) {
            // Music rows get TITLE, ARTIST and SIZE as well as DATA; the label joins title and
            // artist with an underscore, as in song.mp3_Band.
            store.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, MediaStore.Audio.Media.DATA, f.getPath(),
                    MediaStore.Audio.Media.TITLE, f.getName(), MediaStore.Audio.Media.ARTIST, "Band",
                    MediaStore.Audio.Media.SIZE, f.length());
        }
        TinyAudio audio = start(TinyAudio.class, new Intent()).get();
        RecyclerView list = rows(audio);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("song.mp3_Band", ((TextView) list.getChildAt(1).findViewById(R.id.o5)).getText().toString());
        // 2048 + 1024 = 3072 bytes, and 3072 / 1024 = 3.0KB.
        assertEquals("3.0KB", PreferenceManager.getInstance().getString("audioSize"));
        selectAllAndClear(audio, list, "3.0KB");

        list.getChildAt(1).findViewById(R.id.fo).performClick();
        relayout(list);
        assertEquals(View.VISIBLE, audio.findViewById(R.id.cu).getVisibility());
        click(audio, R.id.cu);
        confirm();
        TestSupport.await(() -> list.getAdapter().getItemCount() == 3);
        assertFalse(song.exists());
        assertTrue(other.exists());

        relayout(list);
        list.getChildAt(1).performClick();
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("audio/mpeg", play.getType());
    }

    @Test
    public void pictureFoldersReloadOnResumeAndOpenTheirFolder() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File a1 = png("DCIM/Camera/a1.png");
        // a1 gets its real length as SIZE and a2 a stated 10 bytes; both sit in DCIM/Camera, so
        // they form one folder cell.
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, a1.getPath(), MediaStore.Images.Media.SIZE, a1.length());
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, png("DCIM/Camera/a2.png").getPath(), MediaStore.Images.Media.SIZE, 10L);

        ActivityController<TinyPicture> controller = start(TinyPicture.class, new Intent());
        GridView grid = controller.get().findViewById(R.id.jp);
        TestSupport.await(() -> grid.getAdapter() != null && grid.getAdapter().getCount() == 1);
        View cell = grid.getAdapter().getView(0, null, grid);
        assertEquals("Camera", ((TextView) cell.findViewById(R.id.nz)).getText().toString());
        // The cell shows the folder's name and the number of pictures in it, here two.
        assertEquals("2", ((TextView) cell.findViewById(R.id.nw)).getText().toString());
        // The thumbnail is set after the cell is made, so the test waits for the drawable.
        TestSupport.await(() -> ((ImageView) cell.findViewById(R.id.fi)).getDrawable() != null);

        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, png("Pictures/Shots/b.png").getPath(), MediaStore.Images.Media.SIZE, 10L);
        // A picture in a second folder shows up only after pause and resume, which reload the
        // folders into two cells.
        controller.pause().resume();
        TestSupport.await(() -> grid.getAdapter().getCount() == 2);

        // The intent carries the folder's absolute path as dirPath and its name as dirName.
        cell.findViewById(R.id.kn).performClick();
        Intent folder = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(TinyPictureDir.class.getName(), folder.getComponent().getClassName());
        assertEquals(a1.getParent(), folder.getStringExtra("dirPath"));
        assertEquals("Camera", folder.getStringExtra("dirName"));
    }

    @Test
    public void folderPicturesCountTheSelectionAndDeleteIt() throws Exception {
        FakeMediaStore store = FakeMediaStore.install();
        File a1 = png("DCIM/Camera/a1.png");
        File a2 = png("DCIM/Camera/a2.png");
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, a1.getPath());
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, a2.getPath());
        // x.png lies in another folder, so the Camera screen must list only the two Camera
        // pictures.
        store.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStore.Images.Media.DATA, png("Other/x.png").getPath());

        TinyPictureDir dir = start(TinyPictureDir.class, new Intent()
                .putExtra("dirPath", a1.getParent()).putExtra("dirName", "Camera")).get();
        GridView grid = dir.findViewById(R.id.ec);
        TestSupport.await(() -> grid.getAdapter() != null);
        assertEquals(2, grid.getAdapter().getCount());
        TextView delete = dir.findViewById(R.id.ny);

        // Each getView call makes a fresh cell for position 0; the selection lives outside the
        // cell, so the second call sees the state the first click left.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.lb).performClick();
        TestSupport.settle();
        // One selected picture gives "Delete( 1 )" in colour bu; with none selected the text is
        // "Delete" in colour e0.
        assertEquals("Delete( 1 )", delete.getText().toString());
        assertEquals(app.getResources().getColor(R.color.bu), delete.getCurrentTextColor());
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.lb).performClick();
        TestSupport.settle();
        assertEquals("Delete", delete.getText().toString());
        assertEquals(app.getResources().getColor(R.color.e0), delete.getCurrentTextColor());

        // Selecting position 1, which is a2, and deleting it leaves a1 both on disk and in the
        // grid.
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.lb).performClick();
        TestSupport.settle();
        click(dir, R.id.ny);
        confirm();
        TestSupport.await(() -> grid.getAdapter().getCount() == 1);
        assertTrue(a1.exists());
        assertFalse(a2.exists());

        // a tap on the cell away from the check mark's corner opens the viewer
        playAnimations();
        View cell = grid.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // The touch lands 10 pixels in from the cell's bottom-left corner.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, cell.getLeft() + 10, cell.getBottom() - 10, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, cell.getLeft() + 10, cell.getBottom() - 10, 0));
        playAnimations();
        Intent show = shadowOf(dir).getNextStartedActivity();
        assertEquals(TinyPictureShow.class.getName(), show.getComponent().getClassName());
        assertEquals(a1.getPath(), show.getStringExtra("detailShowPath"));
    }

    @Test
    public void viewerShowsThePictureAndATapClosesIt() throws Exception {
        File picture = png("DCIM/Camera/a1.png");
        TinyPictureShow show = start(TinyPictureShow.class, new Intent().putExtra("detailShowPath", picture.getPath())).get();
        PhotoView photo = show.findViewById(R.id.lg);
        // The picture is set asynchronously, so the test waits for it before tapping.
        TestSupport.await(() -> photo.getDrawable() != null);

        long now = SystemClock.uptimeMillis();
        // A single tap at 10,10 with 50 ms between down and up; the animations then run so the
        // screen can finish.
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        photo.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        playAnimations();
        assertTrue(show.isFinishing());

        // With no detailShowPath extra the viewer still starts and shows no picture.
        TinyPictureShow blank = start(TinyPictureShow.class, new Intent()).get();
        TestSupport.settle();
        assertNull(((PhotoView) blank.findViewById(R.id.lg)).getDrawable());
        assertNotNull(blank);
    }
}
