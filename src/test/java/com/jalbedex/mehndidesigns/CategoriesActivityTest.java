/*
 * Robolectric tests drive CategoriesActivity through its cards, drawer, options menu and back key,
 * and check the intents and permission request it makes. JUnit builds a new instance for each
 * test, so every test gets a fresh activity from the field initialisers. The ShadowActivity
 * records started intents so that getNextStartedActivity can pop them in order. Drawer checks must
 * run the slide by hand before the closed state shows.
 */
package com.jalbedex.mehndidesigns;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    /**
     * CARDS and TYPES are parallel arrays: index i pairs a card with the lower-case label and type
     * extra it must give, for example R.id.cFeet with feet.
     */
    private static final int[] CARDS = {R.id.cBridal, R.id.cHands, R.id.cFeet, R.id.cArms, R.id.cKids};
    private static final String[] TYPES = {"bridal", "hands", "feet", "arms", "kids"};

    private final CategoriesActivity activity = Robolectric.setupActivity(CategoriesActivity.class);
    private final ShadowActivity shadow = shadowOf(activity);
    private final DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);

    @Test
    public void startsWithFiveCardsAndAsksForStorage() {
        for (int i = 0; i < CARDS.length; i++) {
            // The card's first child is taken as its label, and lowercasing lets the shown text
            // differ in case from the type.
            TextView word = (TextView) ((ViewGroup) activity.findViewById(CARDS[i])).getChildAt(0);
            assertEquals(TYPES[i], word.getText().toString().toLowerCase());
            assertTrue(word.isShown());
        }
        assertEquals("Mehndi Designs", activity.getSupportActionBar().getTitle());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // The activity is expected to ask for storage on start with request code 1.
        assertEquals(1, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void eachCardOpensItsGrid() {
        for (int i = 0; i < CARDS.length; i++) {
            activity.findViewById(CARDS[i]).performClick();
            // getNextStartedActivity removes what it returns, so each pass sees only its own
            // card's start.
            Intent started = shadow.getNextStartedActivity();
            assertEquals(GridActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(TYPES[i], started.getStringExtra("type"));
        }
    }

    @Test
    public void drawerItemsActAndCloseTheDrawer() {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // Passing false opens the drawer without animation, so it is open at once.
        drawer.openDrawer(Gravity.START, false);
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("market://details?id=com.jalbedex.mehndidesigns",
                shadow.getNextStartedActivity().getDataString());
        assertDrawerClosed();

        drawer.openDrawer(Gravity.START, false);
        navigation.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // The started intent is the chooser, and the send intent is inside its EXTRA_INTENT.
        Intent shared = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("text/plain", shared.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.jalbedex.mehndidesigns",
                shared.getStringExtra(Intent.EXTRA_TEXT));
        assertDrawerClosed();
    }

    @Test
    public void storeLinksOpenThePublisherAndAppPages() {
        shadow.clickMenuItem(R.id.action_settings);
        // Before checkActivities is turned on, Robolectric records any start, so the market:
        // intent goes through.
        assertEquals("market://search?q=pub:Example+Studio", shadow.getNextStartedActivity().getDataString());

        // Nothing handles market:// from here on: both links fall back to the web store.
        ComponentName browser = new ComponentName("web.browser", "web.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        // A browser is registered for https VIEW only, and checkActivities makes unresolved starts
        // throw ActivityNotFoundException. The market: links therefore fail and the https
        // fallbacks are taken.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(activity.getApplication()).checkActivities(true);

        shadow.clickMenuItem(R.id.action_settings);
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Studio",
                shadow.getNextStartedActivity().getDataString());
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // The drawer is closed here, but running the menu action still reaches Rate Us.
        navigation.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        assertEquals("https://play.google.com/store/apps/details?id=com.jalbedex.mehndidesigns",
                shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void backClosesTheOpenDrawerThenLeaves() {
        drawer.openDrawer(Gravity.START, false);
        // The first back only closes the drawer and keeps the activity, and the second back
        // finishes it.
        activity.onBackPressed();
        assertDrawerClosed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Runs the frames of the drawer's slide, which nothing draws here. */
    private void assertDrawerClosed() {
        // Twenty frames of 50 ms give the slide one simulated second. computeScroll advances the
        // drawer's scroller each frame, which drawing would otherwise do.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(Gravity.START));
    }
}
