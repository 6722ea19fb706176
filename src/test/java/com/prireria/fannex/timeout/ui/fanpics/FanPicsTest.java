/*
 * Exercises the fan pics screen opened from the root menu: camera and gallery capture, frame
 * choice, the share-with-us upload and the file saved in the pictures folder, plus the path where
 * permissions are refused. Tests grant camera and storage permissions before opening the screen,
 * then dismiss the intro dialog titled with the screen's name. Results are checked through the
 * test server's upload and stats lists, the latest toast, and the newest FanPic_ file on external
 * storage. Dialog buttons are pressed through press, which waits for the dialog with the expected
 * title.
 */
package com.prireria.fannex.timeout.ui.fanpics;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prireria.fannex.timeout.AppTest;
import com.prireria.fannex.timeout.R;
import com.prireria.fannex.timeout.ui.activity.root.RootActivity;
import com.prireria.fannex.timeout.ui.fragment.dashboard.DashboardFragment;
import com.prireria.fannex.timeout.ui.fragment.fanpics.FanPicsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FanPicsTest extends AppTest {

    @Test
    public void framedPhotoIsSavedAndShared() {
        // Granted up front, because without these permissions the screen shows the denied snackbar
        // and no frames, as the last test checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RootActivity root = openRoot();
        // Taken before the screen opens, so the wait below sees only this test's finalized upload.
        int finalizedBefore = server.finalizedFanPics.size();
        View view = openFanPics(root).getView();
        RecyclerView frames = (RecyclerView) view.findViewById(R.id.frames_recycler_view);
        await(() -> frames.getAdapter() != null);
        assertEquals(4, frames.getAdapter().getItemCount());
        pressOk(root.getString(R.string.fannex_fan_pics));

        view.findViewById(R.id.cameraSnap_view).performClick();
        // Save becomes visible once the photo is taken. More than one frame child is needed
        // because child 1 is tapped next.
        await(() -> view.findViewById(R.id.saveBtn_view).getVisibility() == View.VISIBLE && frames.getChildCount() > 1);
        frames.getChildAt(1).performClick();
        // Turning sharing on raises the submit dialog, which must be confirmed before saving.
        view.findViewById(R.id.shareWithUs_view).performClick();
        pressOk(root.getString(R.string.fannex_photo_submit));
        view.findViewById(R.id.saveBtn_view).performClick();

        await(() -> server.finalizedFanPics.size() > finalizedBefore);
        // The last finalized slot selects the stored upload bytes, which must decode to an 800 by
        // 800 image.
        int slot = server.finalizedFanPics.get(server.finalizedFanPics.size() - 1);
        Bitmap uploaded = BitmapFactory.decodeByteArray(server.fanPicUploads.get(slot), 0, server.fanPicUploads.get(slot).length);
        assertEquals(800, uploaded.getWidth());
        assertEquals(800, uploaded.getHeight());
        // Saving returns to the dashboard and shows the saved toast.
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        assertEquals(root.getString(R.string.fannex_photo_success_saved), ShadowToast.getTextOfLatestToast());
        assertTrue(newestPicture().length() > 0);
    }

    @Test
    public void cancelledGalleryPickThenUnframedPhotoIsOnlySavedWhenSharingIsDeclined() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RootActivity root = openRoot();
        View view = openFanPics(root).getView();
        pressOk(root.getString(R.string.fannex_fan_pics));

        view.findViewById(R.id.chooseFromLib_view).performClick();
        // The gallery request is a chooser whose wrapped EXTRA_INTENT carries ACTION_GET_CONTENT.
        // Cancelling it must leave the capture buttons in place.
        Intent pick = shadowOf(root).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getAction());
        shadowOf(root).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, view.findViewById(R.id.cameraSnap_view).getVisibility());

        view.findViewById(R.id.cameraSnap_view).performClick();
        await(() -> view.findViewById(R.id.saveBtn_view).getVisibility() == View.VISIBLE);
        CompoundButton share = (CompoundButton) view.findViewById(R.id.shareWithUs_view);
        share.performClick();
        // Declining the submit dialog unchecks sharing, so the save that follows keeps the photo
        // on the device only.
        press(root.getString(R.string.fannex_photo_submit), DialogInterface.BUTTON_NEGATIVE);
        await(() -> !share.isChecked());
        // Both counts are taken before saving, so the checks see only what saving sent: a stats
        // entry containing GDY008 and no fanpics/init request.
        int requestsBefore = server.requests.size();
        int statsBefore = server.statsCreate.size();
        view.findViewById(R.id.saveBtn_view).performClick();

        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        assertEquals(root.getString(R.string.fannex_photo_success_saved), ShadowToast.getTextOfLatestToast());
        byte[] saved = Files.readAllBytes(newestPicture().toPath());
        // With no frame chosen, the saved file decodes 1200 pixels wide, unlike the 800 of a
        // framed save.
        assertEquals(1200, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
        await(() -> server.statsCreate.subList(statsBefore, server.statsCreate.size()).stream().anyMatch(o -> o.toString().contains("\"GDY008\"")));
        assertTrue(server.requests.subList(requestsBefore, server.requests.size()).stream().noneMatch(r -> r.contains("fanpics/init")));

        // a second photo saved within the same minute is kept beside the first
        int pictures = pictureFolder().list().length;
        View again = openFanPics(root).getView();
        pressOk(root.getString(R.string.fannex_fan_pics));
        again.findViewById(R.id.cameraSnap_view).performClick();
        await(() -> again.findViewById(R.id.saveBtn_view).getVisibility() == View.VISIBLE);
        again.findViewById(R.id.saveBtn_view).performClick();
        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        // One extra file means the second save received a name distinct from the first instead of
        // overwriting it.
        assertEquals(pictures + 1, pictureFolder().list().length);
    }

    /** Native graphics, so that the cropped file decodes as on a device. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void galleryPictureIsCroppedSquareMergedWithTheFrameAndSaved() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RootActivity root = openRoot();
        View view = openFanPics(root).getView();
        RecyclerView frames = (RecyclerView) view.findViewById(R.id.frames_recycler_view);
        pressOk(root.getString(R.string.fannex_fan_pics));
        File picked = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.png");
        // The 300 by 200 source is wider than tall, so a square crop must cut its width. The
        // preview then shows 540 by 540 and the framed file decodes 800 wide.
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picked)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        view.findViewById(R.id.chooseFromLib_view).performClick();
        Intent pick = shadowOf(root).getNextStartedActivityForResult().intent;
        // The result carries a file URI for the picture written above, in the form a gallery
        // returns.
        shadowOf(root).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ImageView after = (ImageView) view.findViewById(R.id.imageViewAfter);
        await(() -> after.getDrawable() != null && frames.getChildCount() > 1);
        assertEquals(540, after.getDrawable().getIntrinsicWidth());
        assertEquals(540, after.getDrawable().getIntrinsicHeight());
        frames.getChildAt(1).performClick();
        view.findViewById(R.id.saveBtn_view).performClick();

        await(() -> root.getSupportFragmentManager().findFragmentById(R.id.container) instanceof DashboardFragment);
        byte[] saved = Files.readAllBytes(newestPicture().toPath());
        assertEquals(800, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
    }

    @Test
    public void refusedPermissionShowsTheMessageAndRetryLoadsFramesOnceGranted() {
        RootActivity root = openRoot();
        View view = openFanPics(root).getView();
        // Without permissions the screen shows a snackbar with the denied message and leaves the
        // frame list without an adapter.
        await(() -> view.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView text = (TextView) view.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(root.getString(R.string.fannex_error_permission_denied), text.getText().toString());
        RecyclerView frames = (RecyclerView) view.findViewById(R.id.frames_recycler_view);
        assertNull(frames.getAdapter());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the snackbar's action retries and the four frames load.
        view.findViewById(android.support.design.R.id.snackbar_action).performClick();
        await(() -> frames.getAdapter() != null);
        assertEquals(4, frames.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private static File pictureFolder() {
        return new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
    }

    private static File newestPicture() {
        // Keeps the FanPic_ file with the latest modification time. Because the test is >=, a tie
        // goes to the file listed later; when no such file exists, the result is null.
        File newest = null;
        for (File f : pictureFolder().listFiles()) {
            if (f.getName().startsWith("FanPic_") && (newest == null || f.lastModified() >= newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    private static FanPicsFragment openFanPics(RootActivity root) {
        // Reaches the screen through its menu item, matched by the screen's title string.
        tapMenu(root, root.getString(R.string.fannex_fan_pics));
        return awaitFragment(root, FanPicsFragment.class);
    }

    /** Presses OK on the showing dialog with this title. */
    private static void pressOk(String title) {
        press(title, DialogInterface.BUTTON_POSITIVE);
    }

    private static void press(String title, int button) {
        // Polls until the latest dialog is showing with this title, so neither a dialog not yet
        // shown nor an older one gets pressed. It then clicks the given button on that dialog.
        await(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView shown = dialog == null ? null : (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
            return shown != null && dialog.isShowing() && title.contentEquals(shown.getText());
        });
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
    }
}
