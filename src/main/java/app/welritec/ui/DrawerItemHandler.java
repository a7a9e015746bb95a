/*
 * Turns a navigation drawer title into a store action. Rate Us first tries the market: listing
 * and, when no activity takes it, opens the https store link. Share App sends that same https link
 * as plain text through a chooser.
 */
package app.welritec.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Acts on the drawer item chosen by its title: "Rate Us" opens this app's store page and "Share
 * App" shares its store link. Other titles do nothing.
 */
public class DrawerItemHandler {

    public static void handle(Context context, String title, Activity activity) {
        // Built on every call because both the Rate Us fallback and the share text use it.
        String storeLink = "https://play.google.com/store/apps/details?id=" + context.getPackageName();
        // Matching is exact and case-sensitive, and a null title throws NullPointerException here.
        if (title.equals("Rate Us")) {
            // Falls back to the web store, as the options menu does.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                        "market://details?id=" + context.getPackageName())));
            } catch (ActivityNotFoundException e) {
                // Only ActivityNotFoundException from the market: start is caught, and this second
                // start is not wrapped.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink)));
            }
        } else if (title.equals("Share App")) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink);
            // The chooser carries shareIntent as its EXTRA_INTENT, which is where the link can be
            // read back.
            activity.startActivity(Intent.createChooser(shareIntent, "Share App"));
        }
    }
}
