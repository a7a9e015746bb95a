/*
 * Robolectric tests open MainActivity on hands Image#1 and run its bottom toolbar items to page,
 * save and share. They check the title, the image, toasts, MediaStore inserts and permission
 * requests. Each test grants storage through the application shadow where it needs it, and without
 * that grant the items must only ask. Glide is torn down after each test.
 */
package com.jalbedex.mehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.bumptech.glide.Glide;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class,
            new Intent().putExtra("type", "hands").putExtra("id2", "Image#1")).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);
    private final TextView page = activity.findViewById(R.id.hfval);
    private final ImageView photo = activity.findViewById(R.id.imgview1);

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void showsTheChosenImage() throws InterruptedException {
        // The first title is the id2 extra as passed, while paging shows bare indexes.
        assertEquals("Image#1", page.getText().toString());
        assertTrue(ShownImage.is(photo, R.drawable.hands2));
    }

    @Test
    public void pagesWithinTheCategory() throws InterruptedException {
        // Forward from Image#1 moves to index 2, hands3, and forward again stays at 2 because
        // hands has three images. Back from 0 stays at 0.
        tap(R.id.menu_forward);
        assertEquals("2", page.getText().toString());
        assertTrue(ShownImage.is(photo, R.drawable.hands3));
        tap(R.id.menu_forward);
        assertEquals("2", page.getText().toString());
        tap(R.id.menu_back);
        tap(R.id.menu_back);
        assertEquals("0", page.getText().toString());
        assertTrue(ShownImage.is(photo, R.drawable.hands1));
        tap(R.id.menu_back);
        assertEquals("0", page.getText().toString());
    }

    @Test
    public void savesIntoTheMediaStore() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.menu_save);
        assertEquals("Image saved successfully!", ShadowToast.getTextOfLatestToast());
        // One insert statement shows that the save went through the content resolver.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void sharesTheSavedImage() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(R.id.menu_share);
        // Sharing also leaves DCIM/Camera under external storage as a directory.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").isDirectory());
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals("Share Image using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Dropping the last path segment, the inserted row id, requires the stream to be a row of
        // the external images table.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(),
                stream.toString().substring(0, stream.toString().lastIndexOf('/')));
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
    }

    @Test
    public void shareTellsWhenTheImageCannotBeWritten() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Row 1 is the uri the share insert is expected to get, and its output stream throws, so
        // writing the image fails.
        resolver.registerOutputStreamSupplier(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), () -> {
            throw new IllegalStateException("storage unavailable");
        });
        tap(R.id.menu_share);
        assertEquals("Image could not be shared!", ShadowToast.getTextOfLatestToast());
        // No chooser may start once writing has failed.
        assertNull(shadow.getNextStartedActivity());
    }

    @Test
    public void shareAndSaveWithoutStorageAccessOnlyAsk() {
        ShadowActivity.PermissionsRequest previous = null;
        // Each tap must make a new request with code 1, so share and save each ask separately, and
        // nothing may be inserted.
        for (int item : new int[]{R.id.menu_share, R.id.menu_save}) {
            tap(item);
            ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
            assertNotSame(previous, request);
            assertEquals(1, request.requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);
            previous = request;
        }
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
    }

    private void tap(int item) {
        // Items are run through the bottom ActionMenuView's menu, not by clicking views.
        ActionMenuView bar = activity.findViewById(R.id.toolbar_bottom);
        bar.getMenu().performIdentifierAction(item, 0);
    }
}
