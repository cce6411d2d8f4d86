/*
 * End-to-end Robolectric tests of the photo and video vault screens. Each test seeds files and
 * database rows through VaultFixture. Robolectric records started activities but does not launch
 * them, so each next screen is built from the intent the previous screen started. Tests call idle
 * after each step so main-looper work settles before they assert. The helpers cover the repeated
 * paths: hiding through the image picker, opening a folder screen, tapping a grid cell into the
 * next screen, and confirming the app's dialogs by their OK view. Assertions check three stores
 * together: files on the test's external storage, vault rows in the database, and the
 * FakeMediaStore row counts.
 */
package com.lansatia.applock.photoMovieVault;

import static com.lansatia.applock.photoMovieVault.VaultFixture.*;
import static org.junit.Assert.*;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lansatia.applock.R;
import com.lansatia.applock.model.HideMovie;
import com.lansatia.applock.model.HidePhoto;
import com.lansatia.applock.photoMovieVault.moviePlayerHelper.MoviePlayer;

import net.yazeed44.imagepicker.ui.PickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PhotoVaultTest {

    @Before
    public void setUp() {
        VaultFixture.setUp();
    }

    /** Taps the add button, ticks picker rows, confirms; returns the vault screen. */
    private static PhotoVideoActivity hideThroughPicker(boolean movies, int button, int... rows) {
        // isMovieTypeMedia chooses between the photo and the video vault. The callers pass the
        // matching add button: R.id.fab for videos and R.id.fab_hide_from_gallery for photos.
        Intent intent = new Intent(app(), PhotoVideoActivity.class).putExtra("isMovieTypeMedia", movies);
        PhotoVideoActivity activity = Robolectric.buildActivity(PhotoVideoActivity.class, intent).setup().get();
        activity.findViewById(button).performClick();
        idle();
        // The picker launch is only recorded, so its intent is read back and the picker is built
        // from it.
        Intent pickerIntent = shadowOf(activity).getNextStartedActivity();
        PickerActivity picker = Robolectric.buildActivity(PickerActivity.class, pickerIntent).setup().get();
        for (int row : rows) {
            // rows are positions in the picker list; for example, 0 and 1 tick both seeded photos.
            picker.listView.setItemChecked(row, true);
        }
        picker.doneButton.performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return activity;
    }

    private static String folderShown(PhotoVideoActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Every caller hides items from a single folder, so exactly one folder cell is expected.
        assertEquals(1, grid.getAdapter().getItemCount());
        return ((TextView) grid.getChildAt(0).findViewById(R.id.text_folder_name)).getText().toString();
    }

    /** Opens a vault folder as its folder cell does; returns the folder's grid cell at position. */
    private static android.view.View openFolder(String kind, String dir, int position) {
        // kind is the boolean extra naming the media type, image_file_path or video_file_path as
        // the callers pass it, and parent_dir names the folder to list.
        Intent intent = new Intent(app(), PhotoActivity.class).putExtra(kind, true).putExtra("parent_dir", dir);
        PhotoActivity activity = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        // idle lets the grid lay out its children, so getChildAt finds a cell at position.
        idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_photo_view);
        return grid.getChildAt(position).findViewById(R.id.image_thumbnail);
    }

    /** Taps a grid cell and returns the screen the grid started, built from that intent. */
    private static <T extends Activity> T tap(android.view.View cell, Class<T> screen) {
        cell.performClick();
        // The cell's context is the activity that hosts the grid. Its recorded start is checked
        // against the expected class before the screen is built from it.
        Intent started = shadowOf((Activity) cell.getContext()).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** Opens the Camera folder, long-presses its first photo and confirms the unhide. */
    private static PhotoActivity unhideFirstPhoto() {
        android.view.View cell = openFolder("image_file_path", "Camera", 0);
        PhotoActivity activity = (PhotoActivity) cell.getContext();
        // The long press selects cell 0, fabdone starts the unhide, and confirm accepts its
        // dialog.
        cell.performLongClick();
        activity.findViewById(R.id.fabdone).performClick();
        confirm(ShadowDialog.getLatestDialog());
        return activity;
    }

    /** A photo hidden from the memory card root that the pom's SECONDARY_STORAGE names. */
    private static HidePhoto hiddenFromCard(String name) throws Exception {
        // The card root comes from the SECONDARY_STORAGE environment variable, which the test run
        // must set.
        File card = new File(System.getenv("SECONDARY_STORAGE"), "DCIM/Camera");
        card.mkdirs();
        // Any file left from an earlier run is deleted, so the old path starts empty, as it would
        // for a hidden photo.
        new File(card, name).delete();
        File vault = file(".Calendar_safekeep/.images/Camera/" + name);
        // The vault copy sits on internal storage while the row's old path points at the card, so
        // unhiding writes to the card.
        HidePhoto photo = new HidePhoto(1L, name, name, "image/jpeg", new File(card, name).getPath(),
                vault.getPath(), vault.length(), 0L, "Camera");
        db().gethidePhotosDao().create(photo);
        return photo;
    }

    private static void tapCell(PhotoActivity activity, int position, boolean longPress) {
        // Idling first makes the current grid children available; idling after lets the tap's
        // effects settle.
        idle();
        RecyclerView grid = activity.findViewById(R.id.recycler_photo_view);
        android.view.View cell = grid.getChildAt(position).findViewById(R.id.image_thumbnail);
        if (longPress) {
            cell.performLongClick();
        } else {
            cell.performClick();
        }
        idle();
    }

    private static void confirm(Dialog dialog) {
        // These confirmation dialogs use their own layout, so OK is found by its text_ok view
        // rather than as a dialog button.
        dialog.findViewById(R.id.text_ok).performClick();
        idle();
    }

    @Test
    public void hidePhotosFromPickerMovesThemIntoVault() throws Exception {
        File a = file("DCIM/Camera/a.jpg");
        File b = file("DCIM/Camera/b.jpg");
        addToMediaStore(IMAGES, a);
        addToMediaStore(IMAGES, b);

        // 0 and 1 tick both seeded photos in the picker.
        PhotoVideoActivity activity = hideThroughPicker(false, R.id.fab_hide_from_gallery, 0, 1);

        assertFalse(a.exists());
        assertTrue(sd(".Calendar_safekeep/.images/Camera/a.jpg").exists());
        List<HidePhoto> rows = db().gethidePhotosDao().queryForAll();
        assertEquals(2, rows.size());
        // Hidden photos lose their MediaStore rows, so the images table ends up empty.
        assertEquals(0, count(IMAGES));
        assertEquals("Camera", folderShown(activity));
    }

    @Test
    public void hideVideoFromPickerMovesItIntoVault() throws Exception {
        File v = file("Movies/clip.mp4");
        addToMediaStore(VIDEOS, v);

        // Videos use the R.id.fab button, and the one seeded clip is row 0.
        PhotoVideoActivity activity = hideThroughPicker(true, R.id.fab, 0);

        assertFalse(v.exists());
        assertTrue(sd(".Calendar_safekeep/.video/Movies/clip.mp4").exists());
        // The vault row's parent dir is the name of the folder the file came from.
        assertEquals("Movies", db().gethideMoviesDao().queryForAll().get(0).getParentDir());
        assertEquals(0, count(VIDEOS));
        assertEquals("Movies", folderShown(activity));
    }

    @Test
    public void openFolderAndUnhideOnePhoto() throws Exception {
        // The first photo created shows at position 0, which unhideFirstPhoto selects.
        HidePhoto first = hidden("Camera", "a.jpg");
        hidden("Camera", "b.jpg");
        // Unhiding one of two photos leaves one cell in the folder's adapter.
        assertEquals(1, unhideFirstPhoto().adapter.getItemCount());
        assertTrue(new File(first.getOldPathUrl()).exists());
        assertFalse(new File(first.getNewPathUrl()).exists());
        List<HidePhoto> rows = db().gethidePhotosDao().queryForAll();
        assertEquals(1, rows.size());
        assertEquals("b.jpg", rows.get(0).getDisplayName());
        // The unhidden photo is added back to MediaStore, so the images table gains one row.
        assertEquals(1, count(IMAGES));
    }

    @Test
    public void aCardPhotoAsksForWriteAccessAndAPromptWithNoPickerLeavesLaterUnhidesWorking() throws Exception {
        // The card photo is created before the local one, so it sits at position 0 in the grid.
        hiddenFromCard("card.jpg");
        HidePhoto local = hidden("Camera", "b.jpg");
        PhotoActivity activity = (PhotoActivity) openFolder("image_file_path", "Camera", 0).getContext();
        tapCell(activity, 0, true);
        activity.findViewById(R.id.fabdone).performClick();
        confirm(ShadowDialog.getLatestDialog());
        // Unhiding a card photo shows an access dialog rather than moving the file.
        Dialog access = ShadowDialog.getLatestDialog();
        assertTrue(access.isShowing());
        // No app here answers the folder picker.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, the folder picker intent resolves to no activity, so starting
        // it throws ActivityNotFoundException. The screen must survive that, which the isFinishing
        // check shows.
        access.findViewById(R.id.okbtn).performClick();
        assertFalse(activity.isFinishing());

        // Only the photo on internal storage is picked now: it is unhidden with no second prompt.
        tapCell(activity, 0, false);
        // The tap on 0 cleared the card photo still selected from the long press, and this tap
        // selects the local photo.
        tapCell(activity, 1, false);
        activity.findViewById(R.id.fabdone).performClick();
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(new File(local.getOldPathUrl()).exists());
        // Only the card photo's row remains.
        assertEquals(1, db().gethidePhotosDao().queryForAll().size());
    }

    @Test
    public void aCardPhotoIsUnhiddenOnceThePickerGrantsAccessThoughTheScreenResumesFirst() throws Exception {
        HidePhoto card = hiddenFromCard("card.jpg");
        hidden("Camera", "b.jpg");
        Intent intent = new Intent(app(), PhotoActivity.class).putExtra("image_file_path", true).putExtra("parent_dir", "Camera");
        // The controller is kept so the lifecycle can be stepped by hand around the result.
        ActivityController<PhotoActivity> controller = Robolectric.buildActivity(PhotoActivity.class, intent).setup();
        PhotoActivity activity = controller.get();
        tapCell(activity, 0, true);
        activity.findViewById(R.id.fabdone).performClick();
        confirm(ShadowDialog.getLatestDialog());
        ShadowDialog.getLatestDialog().findViewById(R.id.okbtn).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        // Pausing and stopping mirror the screen going behind the system folder picker.
        controller.pause().stop();

        // The result arrives before onResume; the restore's background part runs after it.
        List<Runnable> background = new ArrayList<>();
        // AsyncTask background work is queued here rather than run in place, so it can be run
        // after resume, which is the order this test checks.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.externalstorage.documents/tree/card")));
        controller.restart().resume();
        // Running the queued work only now makes the restore finish after onResume.
        background.forEach(Runnable::run);
        idle();

        // The card file is back at its old path, and only the local row and its cell remain.
        assertTrue(new File(card.getOldPathUrl()).exists());
        assertEquals(1, db().gethidePhotosDao().queryForAll().size());
        assertEquals(1, activity.adapter.getItemCount());
    }

    @Test
    public void unhidingPhotoWhoseFileIsGoneDropsRowAndClosesEmptyFolder() throws Exception {
        HidePhoto gone = hidden("Camera", "a.jpg");
        // Deleting the vault copy leaves the unhide with no file to move.
        new File(gone.getNewPathUrl()).delete();
        PhotoActivity activity = unhideFirstPhoto();
        assertFalse(new File(gone.getOldPathUrl()).exists());
        assertEquals(0, db().gethidePhotosDao().queryForAll().size());
        // With its last row gone, the folder screen finishes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pagerOpensAtTappedPhotoSharesAndDeletes() throws Exception {
        hidden("Camera", "a.jpg");
        HidePhoto second = hidden("Camera", "b.jpg");
        hidden("Camera", "c.jpg");
        // Tapping position 1 must open the pager at b.jpg.
        PhotoPagerActivity activity = tap(openFolder("image_file_path", "Camera", 1), PhotoPagerActivity.class);
        assertEquals(1, activity.imagesPager.getCurrentItem());

        activity.findViewById(R.id.photo_share).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.lansatia.applock.provider.fileprovider", stream.getAuthority());
        // Sharing hands out a FileProvider URI to a file under the temp folder named like the
        // photo, not to the vault file itself.
        assertTrue(stream.getPath().endsWith("/.Calendar_sampleco/.temp/b.jpg"));

        activity.findViewById(R.id.photo_delete).performClick();
        confirm(ShadowDialog.getLatestDialog());
        assertFalse(new File(second.getNewPathUrl()).exists());
        // Deleting removes the vault file and its row, which leaves the other two rows.
        assertEquals(2, db().gethidePhotosDao().queryForAll().size());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The pager finishes with RESULT_OK and the folder name as parent_dir.
        assertEquals("Camera", shadowOf(activity).getResultIntent().getStringExtra("parent_dir"));
    }

    @Test
    public void slideshowAdvancesOnTimerAndReturnsPosition() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) {
            hidden("Camera", name);
        }
        PhotoPagerActivity pager = tap(openFolder("image_file_path", "Camera", 1), PhotoPagerActivity.class);
        PhotoSlideShowActivity activity = tap(pager.findViewById(R.id.photo_slideShow), PhotoSlideShowActivity.class);

        // Both wall-clock time and looper time are advanced before each check, so an advance timed
        // by either clock has passed.
        Thread.sleep(1200);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(1, activity.currentIndex);
        Thread.sleep(2500);
        idle();
        assertEquals(2, activity.currentIndex);

        activity.onBackPressed();
        // Back finishes the slideshow with result code 101 and the current index as the position
        // extra.
        assertEquals(101, shadowOf(activity).getResultCode());
        assertEquals(2, shadowOf(activity).getResultIntent().getIntExtra("position", -1));
    }

    @Test
    public void playHiddenVideoThenUnhideIt() throws Exception {
        HideMovie movie = hiddenMovie("Movies", "clip.mp4");
        MoviePlayerActivity activity = tap(openFolder("video_file_path", "Movies", 0), MoviePlayerActivity.class);
        MoviePlayer player = activity.findViewById(R.id.player);
        // The shadow records the URI and the play state the player sets on its VideoView.
        ShadowVideoView video = shadowOf(player.videoView);
        assertEquals(movie.getNewPathUrl(), video.getVideoURIString());
        // The player starts playback as soon as it opens, and each play/pause tap toggles the
        // state.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        player.playPauseButton.performClick();
        assertEquals(ShadowVideoView.PAUSE, video.getCurrentVideoState());
        player.playPauseButton.performClick();
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());

        activity.findViewById(R.id.img_unhide).performClick();
        confirm(ShadowDialog.getLatestDialog());
        assertTrue(new File(movie.getOldPathUrl()).exists());
        assertEquals(0, db().gethideMoviesDao().queryForAll().size());
        // Unhiding the video adds a MediaStore video row back and closes the player.
        assertEquals(1, count(VIDEOS));
        assertTrue(activity.isFinishing());
    }
}
