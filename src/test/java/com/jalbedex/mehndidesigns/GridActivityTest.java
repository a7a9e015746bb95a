/*
 * Robolectric tests open GridActivity on the hands category and check its cells and the intent a
 * tapped cell starts. Glide is torn down after each test so that its threads and caches do not
 * carry into the next activity.
 */
package com.jalbedex.mehndidesigns;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.welritec.ui.GridViewHolder;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridActivityTest {

    private final GridActivity activity = Robolectric.buildActivity(GridActivity.class,
            new Intent().putExtra("type", "hands")).setup().get();
    private final RecyclerView grid = activity.findViewById(R.id.grid);

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void showsEachImageOfTheCategory() throws InterruptedException {
        // Hands is expected to have three images, and position 2 shows Image#2 with hands3. Titles
        // therefore count from 0 while drawable names count from 1.
        assertEquals(3, grid.getAdapter().getItemCount());
        GridViewHolder cell = (GridViewHolder) grid.findViewHolderForAdapterPosition(2);
        assertEquals("Image#2", cell.titleText.getText().toString());
        assertEquals("hands", cell.typeText.getText().toString());
        assertTrue(ShownImage.is(cell.imageView, R.drawable.hands3));
    }

    @Test
    public void cellOpensItsImage() {
        // findViewHolderForAdapterPosition returns a holder only for cells that are laid out,
        // which setup() has already done.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hands", started.getStringExtra("type"));
        assertEquals("Image#1", started.getStringExtra("id2"));
    }
}
