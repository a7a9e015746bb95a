/*
 * Polls until an ImageView has a drawable, then compares its top-left pixel with the decoded
 * resource.
 */
package com.jalbedex.mehndidesigns;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;

/** Waits for Glide, which decodes on its own threads, and tells which drawable a view shows. */
final class ShownImage {

    static boolean is(ImageView view, int drawableId) throws InterruptedException {
        Drawable shown = view.getDrawable();
        // Up to 500 rounds of a 5 ms sleep plus a main looper idle, about 2.5 s, let Glide's
        // posted result arrive. A drawable that is still null yields false.
        for (int i = 0; shown == null && i < 500; i++) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idle();
            shown = view.getDrawable();
        }
        Bitmap expected = BitmapFactory.decodeResource(view.getResources(), drawableId);
        // Only pixel (0,0) is compared, so two images with the same top-left colour count as
        // equal.
        return shown instanceof BitmapDrawable
                && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == expected.getPixel(0, 0);
    }
}
