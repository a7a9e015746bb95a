/*
 * Handles the image viewer's bottom menu: forward and back step through the category's images, and
 * share and save hand the current image to MainActivity's static helpers. The current index lives
 * only in the page text view, which is parsed on every click and rewritten after each step, so
 * that view is the state shared with MainActivity.onCreate. Share and save first make sure the
 * DCIM folders exist, then, on Android 6.0 and later, run only when write storage permission is
 * already granted.
 */
package app.welritec.ui;

import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;

import com.bumptech.glide.Glide;

import com.github.chrisbanes.photoview.PhotoView;
import com.jalbedex.mehndidesigns.MainActivity;
import com.jalbedex.mehndidesigns.R;

public class BottomMenuListener implements ActionMenuView.OnMenuItemClickListener {
    public final MainActivity activity;
    public final TextView pageText;
    public final TypedArray images;
    public final PhotoView photoView;

    public BottomMenuListener(MainActivity activity, TextView pageText,
                              TypedArray images, PhotoView photoView) {
        this.activity = activity;
        this.pageText = pageText;
        this.images = images;
        this.photoView = photoView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Strips an optional "Image#" prefix, so a text such as "Image#3" and later bare values
        // such as "4" both parse; any other text throws NumberFormatException.
        int pos = Integer.parseInt(pageText.getText().toString().replace("Image#", ""));
        if (item.getItemId() == R.id.menu_forward) {
            // Stays on the last image: with 10 images, index 8 advances to 9, but 9 stays put.
            if (pos < images.length() - 1) {
                pageText.setText(Integer.toString(pos + 1));
                Glide.with(activity.getApplicationContext())
                        .load(images.getResourceId(pos + 1, -1))
                        .into(photoView);
            }
        } else if (item.getItemId() == R.id.menu_back) {
            // Index 0 has no previous image, so back does nothing there.
            if (pos != 0) {
                pageText.setText(Integer.toString(pos - 1));
                Glide.with(activity.getApplicationContext())
                        .load(images.getResourceId(pos - 1, -1))
                        .into(photoView);
            }
        } else if (item.getItemId() == R.id.menu_share) {
            MainActivity.prepareStorage(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    MainActivity.shareImage(activity, images, pos);
                } else {
                    // Without the permission only the request is made, with code 1; this click
                    // neither shares nor saves.
                    activity.requestPermissions(
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                MainActivity.shareImage(activity, images, pos);
            }
        } else if (item.getItemId() == R.id.menu_save) {
            MainActivity.prepareStorage(activity);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (activity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    MainActivity.saveImage(activity, images, pos);
                } else {
                    activity.requestPermissions(
                            new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            } else {
                MainActivity.saveImage(activity, images, pos);
            }
        }
        return true;
    }
}
