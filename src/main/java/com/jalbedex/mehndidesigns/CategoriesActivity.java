/*
 * Shows the category screen: five category cards, a navigation drawer and an options menu. Each
 * card's listener calls handleCategoryClick, which calls openGrid to start GridActivity with a
 * "type" extra naming the card's category. Drawer item titles go to DrawerItemHandler, after which
 * the drawer is closed, and the back key closes an open drawer before leaving the screen. On
 * Android 6.0 and later the screen also asks for write storage permission when it is created.
 */
package com.jalbedex.mehndidesigns;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;

import app.welritec.ui.ArmsClickListener;
import app.welritec.ui.BridalClickListener;
import app.welritec.ui.DrawerItemHandler;
import app.welritec.ui.FeetClickListener;
import app.welritec.ui.HandsClickListener;
import app.welritec.ui.KidsClickListener;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

public class CategoriesActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {

    
    /**
     * Static bridge that lets the five category listeners reach the instance method openGrid.
     */
    public static void handleCategoryClick(CategoriesActivity activity, View v) {
        activity.openGrid(v);
    }

    
    public final void openGrid(View v) {
        // The view must be a CardView or the cast throws ClassCastException; the five cards wired
        // in onCreate all are.
        CardView item = (CardView) v;
        Intent intent = new Intent(this, GridActivity.class);

        // Card ids map to type strings, e.g. cFeet gives "feet"; any other id adds no extra yet
        // still starts GridActivity.
        if (item.getId() == R.id.cBridal) {
            intent.putExtra("type", "bridal");
        } else if (item.getId() == R.id.cArms) {
            intent.putExtra("type", "arms");
        } else if (item.getId() == R.id.cFeet) {
            intent.putExtra("type", "feet");
        } else if (item.getId() == R.id.cHands) {
            intent.putExtra("type", "hands");
        } else if (item.getId() == R.id.cKids) {
            intent.putExtra("type", "kids");
        }

        startActivity(intent);
    }

    
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        DrawerItemHandler.handle(CategoriesActivity.this, item.getTitle().toString(), CategoriesActivity.this);
        // Closing happens after the handler runs, whatever the selected item did.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // close the start drawer
        drawer.closeDrawer(Gravity.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A back press first closes an open drawer; only with the drawer already closed does it
        // leave the activity.
        if (drawer.isDrawerOpen(Gravity.START)) {
            drawer.closeDrawer(Gravity.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        CardView bridal = findViewById(R.id.cBridal);
        bridal.setOnClickListener(new BridalClickListener(this));

        CardView hands = findViewById(R.id.cHands);
        hands.setOnClickListener(new HandsClickListener(this));

        CardView feet = findViewById(R.id.cFeet);
        feet.setOnClickListener(new FeetClickListener(this));

        CardView arms = findViewById(R.id.cArms);
        arms.setOnClickListener(new ArmsClickListener(this));

        CardView kids = findViewById(R.id.cKids);
        kids.setOnClickListener(new KidsClickListener(this));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Calling syncState after adding the listener makes the toolbar's drawer icon match the
        // drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        try {
            // checkSelfPermission and requestPermissions exist from API 23; older versions grant
            // the permission at install time, so they skip this.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is the same code the bottom menu uses for its own requests.
                    requestPermissions(
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
            }
        } catch (Exception ex) {
            // Any exception is only logged under tag "a" with its message, and creation continues.
            Log.d("a", ex.getMessage());
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.categories, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        // Opens the publisher's store page, falling back to the web store.
        if (item.getItemId() == R.id.action_settings) {
            try {
                // If no app handles the market: scheme, startActivity throws
                // ActivityNotFoundException and the https fallback below runs.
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
}
