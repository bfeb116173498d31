/*
 * Runs the Photos tab from a real launch and checks that the photo/ directory in the app's data
 * dir, the grid and the view model stay in step. The tests add pictures by answering the image
 * picker, cancel or break a pick, select photos, and delete them. Adding and deleting show a
 * loading dialog while background IO runs; awaitDialogClosed polls the main looper until that
 * dialog closes, and only then are files and grid compared. The tab starts with five photos, 1.jpg
 * to 5.jpg.
 */
package photo.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.calterel.heartfaceswatchface.MainActivity;
import com.calterel.heartfaceswatchface.R;
import com.calterel.heartfaceswatchface.photo.PhotoFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.wearable.WearStandIn;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The Photos tab from the launcher intent: see, add, select and delete the photos in photo/. */
@RunWith(RobolectricTestRunner.class)
public class PhotosTabTest {
    /**
     * Replaced for every test by launch.
     */
    private MainActivity activity;
    /**
     * The fragment currently shown by the navigation host; it must be looked up again after
     * navigating away and back.
     */
    private PhotoFragment fragment;

    @Before
    public void launch() {
        // Clears messages recorded by earlier tests.
        WearStandIn.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.calterel.heartfaceswatchface", MainActivity.class.getName());
        activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        idle();
        // The Photos tab is the one shown first on launch, so the host's primary navigation
        // fragment is a PhotoFragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main);
        fragment = (PhotoFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Dialog loadingDialog() {
        // loadingDialog is a lazily created property, so this always returns the same dialog for
        // the fragment.
        return (Dialog) fragment.loadingDialog.getValue();
    }

    /** Runs the main looper until the loading dialog has closed again (the IO work is done). */
    private void awaitDialogClosed() throws InterruptedException {
        Dialog dialog = loadingDialog();
        assertTrue(ShadowDialog.getShownDialogs().contains(dialog));
        // The IO work runs off the main thread, so the test sleeps in real time and then idles to
        // deliver its results. The limit of 500 rounds of 10 ms gives up after about five seconds,
        // and the assertion below then fails.
        for (int i = 0; i < 500 && dialog.isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertFalse(dialog.isShowing());
    }

    private String[] photoFiles() {
        // File.list returns null if photo/ does not exist, so the sort would then throw
        // NullPointerException.
        String[] names = new File(activity.getDataDir(), "photo").list();
        // File.list gives no fixed order, so the names are sorted before comparing.
        Arrays.sort(names);
        return names;
    }

    private RecyclerView grid() {
        return fragment.binding.recyclerView;
    }

    /** Asserts the grid shows one item per file in photo/, in the files' order. */
    private void assertGridShows(String[] files) {
        idle();
        assertEquals(files.length, grid().getAdapter().getItemCount());
        // Checks that views were actually laid out, not only that the adapter reports items.
        assertEquals(files.length, grid().getChildCount());
        for (int i = 0; i < files.length; i++) {
            // Item file names are stored relative to the data dir, with a leading "/photo/".
            assertEquals("/photo/" + files[i], fragment.getViewModel().photoItems.get(i).fileName);
        }
    }

    private Uri picture(String name) throws Exception {
        File file = new File(activity.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A plain 640x480 JPEG in the cache dir, outside photo/, so the picked file is not
            // already one of the photos.
            Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the add button and answers the picker it opened as a user's pick would come back. */
    private void pick(int resultCode, Intent data) {
        fragment.binding.fab.performClick();
        // The click must have started an activity for result; its intent is checked to be a
        // multi-select image picker before the answer is delivered.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("vnd.android.cursor.dir/image", picker.getType());
        assertTrue(picker.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Delivers the result as if the user had returned from the picker.
        shadowOf(activity).receiveResult(picker, resultCode, data);
    }

    @Test
    public void seePhotos() {
        // Five photos are expected in a fresh install at launch.
        assertEquals(Arrays.asList("1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg"), Arrays.asList(photoFiles()));
        assertGridShows(photoFiles());
        assertEquals(View.VISIBLE, fragment.binding.fab.getVisibility());
        // With nothing selected, the add button shows and the selection toolbar is hidden.
        assertEquals(View.GONE, fragment.binding.photoToolbar.getVisibility());
    }

    /** Picks two pictures (640x480) and returns the sizes of the photos added to photo/. */
    private List<String> addTwoPictures() throws Exception {
        Intent data = new Intent();
        // Several picks come back as ClipData, one item per picture.
        ClipData clip = ClipData.newRawUri("photos", picture("a.jpg"));
        clip.addItem(new ClipData.Item(picture("b.jpg")));
        data.setClipData(clip);
        pick(Activity.RESULT_OK, data);
        awaitDialogClosed();

        String[] files = photoFiles();
        // Five existing photos plus the two picked.
        assertEquals(7, files.length);
        assertGridShows(files);
        // Adding photos turns on automatic syncing.
        assertEquals(Boolean.TRUE, fragment.getViewModel().autoSync.getValue());
        List<String> sizes = new ArrayList<>();
        for (String name : files) {
            // New photos are named with 13 digits, which excludes the original 1.jpg to 5.jpg;
            // only the new ones are measured.
            if (name.matches("\\d{13}\\.jpg")) {
                Bitmap saved = BitmapFactory.decodeFile(new File(activity.getDataDir(), "photo/" + name).getPath());
                sizes.add(saved.getWidth() + "x" + saved.getHeight());
            }
        }
        return sizes;
    }

    @Test
    public void addPhotos() throws Exception {
        // Without smart crop the pictures keep their full 640x480 size.
        assertEquals(Arrays.asList("640x480", "640x480"), addTwoPictures());
    }

    @Test
    public void addPhotosCroppedToTheFace() throws Exception {
        // On a device ML Kit's init provider starts it with the app; Robolectric runs no providers
        // at start.
        MlKitContext.initializeIfNeeded(activity.getApplicationContext());
        // The Settings switch "face"; the detector stand-in finds no face, so the whole picture is
        // made square.
        fragment.getViewModel().useSmartCrop.setValue(true);
        // The square takes the shorter side, so 640x480 becomes 480x480.
        assertEquals(Arrays.asList("480x480", "480x480"), addTwoPictures());
    }

    @Test
    public void cancelledPickAddsNothing() {
        pick(Activity.RESULT_CANCELED, null);
        // A cancelled pick starts no work, so the loading dialog is never shown.
        assertFalse(ShadowDialog.getShownDialogs().contains(loadingDialog()));
        assertEquals(5, photoFiles().length);
        assertGridShows(photoFiles());
    }

    @Test
    public void unreadablePickAddsNothing() throws Exception {
        // A single pick comes back as the intent's data.
        pick(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "gone.jpg"))));
        awaitDialogClosed();
        assertEquals(5, photoFiles().length);
        assertGridShows(photoFiles());
    }

    @Test
    public void selectPhotos() {
        TextView count = fragment.binding.textView;
        // The first tap on a photo enters selection mode: the toolbar replaces the add button, and
        // the count shows 1.
        grid().getChildAt(1).performClick();
        idle();
        assertEquals(View.VISIBLE, fragment.binding.photoToolbar.getVisibility());
        assertTrue(fragment.binding.photoToolbar.getMenu().findItem(R.id.action_done).isVisible());
        assertEquals(View.GONE, fragment.binding.fab.getVisibility());
        assertTrue(fragment.getViewModel().photoItems.get(1).selected);
        assertEquals("1", count.getText().toString());

        // Tapping a selected photo deselects it, so after these two taps only photo 2 is selected.
        grid().getChildAt(1).performClick();
        grid().getChildAt(2).performClick();
        idle();
        assertFalse(fragment.getViewModel().photoItems.get(1).selected);
        assertTrue(fragment.getViewModel().photoItems.get(2).selected);
        assertEquals("1", count.getText().toString());

        // Select-all selects all five; tapping it again clears everything.
        fragment.binding.selectAllCheckBox.performClick();
        idle();
        assertTrue(fragment.binding.selectAllCheckBox.isChecked());
        assertEquals("5", count.getText().toString());
        fragment.binding.selectAllCheckBox.performClick();
        idle();
        assertFalse(fragment.binding.selectAllCheckBox.isChecked());
        assertEquals("0", count.getText().toString());

        grid().getChildAt(0).performClick();
        // Back first clears the selection and hides the toolbar; the activity is not closed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle();
        assertFalse(fragment.getViewModel().photoItems.get(0).selected);
        assertEquals(View.GONE, fragment.binding.photoToolbar.getVisibility());
        assertEquals(View.VISIBLE, fragment.binding.fab.getVisibility());
        assertFalse(activity.isFinishing());

        // Leaving the tab clears the selection too.
        grid().getChildAt(0).performClick();
        BottomNavigationView navView = activity.findViewById(R.id.nav_view);
        navView.setSelectedItemId(R.id.navigation_settings);
        idle();
        // Switching tabs clears the selection state in the view model.
        assertEquals(Boolean.FALSE, fragment.getViewModel().photoSelected.getValue());
        navView.setSelectedItemId(R.id.navigation_photo);
        idle();
        // The fragment is looked up again after returning to the tab, since the earlier reference
        // may no longer be the one shown.
        fragment = (PhotoFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_activity_main).getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals(View.GONE, fragment.binding.photoToolbar.getVisibility());
        assertGridShows(photoFiles());
    }

    @Test
    public void deleteSelectedPhotos() throws Exception {
        // Sync is switched off first so the test can see that deleting turns it back on.
        fragment.getViewModel().autoSync.setValue(false);
        List<Boolean> photosChanged = new ArrayList<>();
        fragment.getViewModel().photosChanged.observeForever(photosChanged::add);
        // observeForever passes on the current value at once if one is set, so the list is cleared
        // to keep only changes caused by the delete.
        photosChanged.clear();
        grid().getChildAt(0).performClick();
        // Children 0 and 3 are 1.jpg and 4.jpg, the two files that should disappear.
        grid().getChildAt(3).performClick();
        idle();
        fragment.binding.photoToolbar.findViewById(R.id.action_done).performClick();
        awaitDialogClosed();

        assertEquals(Arrays.asList("2.jpg", "3.jpg", "5.jpg"), Arrays.asList(photoFiles()));
        assertGridShows(photoFiles());
        assertEquals(Boolean.TRUE, fragment.getViewModel().autoSync.getValue());
        // One delete of two photos reports a single change.
        assertEquals(Arrays.asList(true), photosChanged);
        assertEquals(View.GONE, fragment.binding.photoToolbar.getVisibility());
    }
}
