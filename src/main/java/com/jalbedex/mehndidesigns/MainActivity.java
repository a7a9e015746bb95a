/*
 * Shows one image of a category, with step, share and save actions in a bottom menu. onCreate
 * picks the image array from the "type" extra and the start index from the "id2" extra, loads that
 * image with Glide and hands the array, page text view and photo view to BottomMenuListener.
 * BottomMenuListener calls back into prepareStorage, shareImage and saveImage with this activity
 * and, for the latter two, the array and current index. The array is owned here and recycled in
 * onDestroy.
 */
package com.jalbedex.mehndidesigns;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import app.welritec.ui.BottomMenuListener;
import app.welritec.ui.DrawerItemHandler;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.facebook.ads.AudienceNetworkAds;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.util.Date;

public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    // The category's images, shared with BottomMenuListener and recycled in onDestroy.
    private TypedArray images;

    /**
     * Static bridge used by BottomMenuListener to call createCameraFolders before a share or save.
     */
    public static void prepareStorage(MainActivity activity) {
        activity.createCameraFolders();
    }

    /**
     * Decodes the resource and writes a copy into the media store, titled with the current date.
     * It then shares that entry's URI through a chooser. Each share adds another gallery entry.
     * If the media store write fails, the user is told and nothing is shared.
     */
    public static void shareImage(MainActivity activity, TypedArray images, int position) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), images.getResourceId(position, -1));
        String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, new Date().toString(), null);
        if (bitmapPath == null) {
            Toast.makeText(activity, "Image could not be shared!", Toast.LENGTH_LONG).show();
            return;
        }
        Uri bitmapUri = Uri.parse(bitmapPath);
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        // The chooser lets the user pick the receiving app each time rather than a saved default.
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image using"));
    }

    /**
     * Same media store write as shareImage, without the share step. Repeated saves add duplicate
     * entries. A failed write is reported instead of the success message.
     */
    public static void saveImage(MainActivity activity, TypedArray images, int position) {
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), images.getResourceId(position, -1));
        String bitmapPath = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, new Date().toString(), null);
        Toast.makeText(activity, bitmapPath != null ? "Image saved successfully!" : "Image could not be saved!",
                Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Initializes the ads SDK with this activity before the rest of the screen is set up.
        AudienceNetworkAds.initialize(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState draws the drawer icon to match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        ActionMenuView bottomMenu = findViewById(R.id.toolbar_bottom);
        PhotoView photoView = findViewById(R.id.imgview1);
        // The bottom ActionMenuView is not the action bar, so its menu is filled with a separate
        // MenuInflater rather than through onCreateOptionsMenu.
        MenuInflater inflater = new MenuInflater(this);
        inflater.inflate(R.menu.bottom_menu, bottomMenu.getMenu());

        // Same name-to-array mapping as CategoryAdapter: unmatched names, including kids, give the
        // kids array.
        String category = getIntent().getStringExtra("type");
        if (category.equals("bridal")) {
            images = this.getResources().obtainTypedArray(R.array.bridal);
        } else if (category.equals("arms")) {
            images = this.getResources().obtainTypedArray(R.array.arms);
        } else if (category.equals("feet")) {
            images = this.getResources().obtainTypedArray(R.array.feet);
        } else if (category.equals("hands")) {
            images = this.getResources().obtainTypedArray(R.array.hands);
        } else {
            images = this.getResources().obtainTypedArray(R.array.kids);
        }

        TextView pageText = findViewById(R.id.hfval);
        // The "id2" extra sets the starting text; e.g. "Image#5" is stripped to "5", parsed as
        // index 5 and loaded, and later steps overwrite the text with bare numbers.
        pageText.setText(getIntent().getStringExtra("id2"));
        int pos = Integer.parseInt(pageText.getText().toString().replace("Image#", ""));
        Glide.with(MainActivity.this)
                .load(images.getResourceId(pos, -1))
                .into(photoView);

        // The listener keeps the same array, text view and photo view, so it must be built after
        // all three are set up; from here on the text view holds the current index.
        bottomMenu.setOnMenuItemClickListener(new BottomMenuListener(
                MainActivity.this, pageText, images, photoView));
    }

    
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerItemHandler.handle(MainActivity.this, item.getTitle().toString(), MainActivity.this);
        // As in the categories screen, the title goes to DrawerItemHandler before the start drawer
        // closes.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // close the start drawer
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer takes the back press; otherwise the activity handles it normally.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.grid, menu);
        return true;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Recycling after super releases the array; BottomMenuListener shares it, so nothing may
        // read it after this.
        images.recycle();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        // Opens the publisher's store page, falling back to the web store.
        if (item.getItemId() == R.id.action_settings) {
            try {
                // If no app handles the market: scheme, startActivity throws
                // ActivityNotFoundException and the https store page is opened instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://search?q=pub:Example+Studio")));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "https://play.google.com/store/apps/developer?id=Example+Studio")));
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Ensures DCIM and DCIM/Camera exist under the external storage root.
     */
    public final void createCameraFolders() {
        // Any exception ends the method without a report, so the calling share or save goes ahead
        // either way; mkdir's false results are likewise not checked.
        try {
            // to create the DCIM folder
            String baseDir = android.os.Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "DCIM";
            File dcimFolder = new File(baseDir);

            // mkdir makes only the last directory of a path, so DCIM must exist before Camera can
            // be made.
            if (!dcimFolder.exists()) {
                dcimFolder.mkdir();
            }
            // to create the Camera folder in DCIM
            String path = android.os.Environment.getExternalStorageDirectory().getAbsolutePath()
                    + File.separator + "DCIM" + File.separator + "Camera";
            File cameraFolder = new File(path);

            if (!cameraFolder.exists()) {
                cameraFolder.mkdir();
            }
        } catch (Exception e) {

        }
    }

}
