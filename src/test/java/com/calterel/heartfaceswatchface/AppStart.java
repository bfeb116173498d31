/*
 * Boots MainActivity under Robolectric with native graphics, waits for its startup work, then
 * dumps what a user would see to standard output and a PNG file. start chooses the launcher intent
 * or a share intent, launches the activity, and prints the action bar title, the menu titles, the
 * visible texts of the window and of any showing dialog, and the photo folder's contents. It then
 * draws the decor view into a bitmap. print is the recursive helper that walks the view tree
 * depth-first.
 */
package com.calterel.heartfaceswatchface;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.mlkit.common.internal.MlKitInitProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Starts the app as a user would, from MainActivity's launcher intent (or, with -Dstart.share=
 * a.jpg,b.jpg, from a share intent carrying those pictures), with the stand-ins of stubs/, then
 * prints the texts on screen and writes a screenshot (-Dstart.screenshot, default
 * target/screenshot.png). Run it with the README's start command; it is not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        // Robolectric doesn't start the manifest's content providers; a device starts ML Kit's
        // (the face crop needs it), so this run does too.
        Robolectric.setupContentProvider(MlKitInitProvider.class, "com.calterel.heartfaceswatchface.mlkitinitprovider");
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.calterel.heartfaceswatchface");
        // An empty value keeps the launcher intent. Otherwise the value is split on commas, and
        // each part is trimmed and made absolute, so relative paths resolve against the working
        // directory.
        String share = System.getProperty("start.share", "");
        if (!share.isEmpty()) {
            ArrayList<Uri> uris = new ArrayList<>();
            for (String path : share.split(",")) {
                uris.add(Uri.fromFile(new File(path.trim()).getAbsoluteFile()));
            }
            // One picture uses ACTION_SEND with a single Uri extra, and two or more use
            // ACTION_SEND_MULTIPLE with a list. For example, "a.jpg" gives SEND and "a.jpg,b.jpg"
            // gives SEND_MULTIPLE. setClass sends the intent straight to MainActivity.
            intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE)
                    .setClass(RuntimeEnvironment.getApplication(), MainActivity.class).setType("image/*");
            if (uris.size() == 1) {
                intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
            } else {
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
            }
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The run idles, sleeps half a second, then idles again. The first idle runs the posted
        // startup steps, the sleep lets background threads finish, and the second idle delivers
        // their results before anything is read.
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();

        View title = activity.getSupportActionBar().getCustomView();
        // The title may be a custom TextView. If it is not, the action bar's plain title is
        // printed instead.
        System.out.println("== Action bar: " + (title instanceof TextView ? ((TextView) title).getText() : activity.getSupportActionBar().getTitle()));
        Menu menu = shadowOf(activity).getOptionsMenu();
        // The menu is null when no options menu was created, and the loop condition covers that
        // case.
        for (int i = 0; menu != null && i < menu.size(); i++) {
            System.out.println("== Menu item: " + menu.getItem(i).getTitle());
        }
        System.out.println("== Screen:");
        print(activity.getWindow().getDecorView());
        // Only the most recent dialog is printed, and only while it is showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            print(dialog.getWindow().getDecorView());
        }
        File dir = new File(activity.getDataDir(), "photo");
        // list returns null when the folder does not exist, and that case prints as none.
        String[] photos = dir.list();
        System.out.println("== Photos in " + dir + ": " + (photos == null ? "none" : String.join(", ", photos)));

        View root = activity.getWindow().getDecorView();
        // Each side is clamped to at least 1 because createBitmap rejects a size of zero, which a
        // view that was never laid out reports.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(System.getProperty("start.screenshot", "target/screenshot.png"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // isShown is false under any hidden ancestor, so returning here skips a hidden view's
        // whole subtree.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are skipped, so the dump lists only visible words, each one prefixed with
        // its view's simple class name.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i));
            }
        }
    }
}
