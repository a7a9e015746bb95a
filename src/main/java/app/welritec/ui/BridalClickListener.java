/*
 * Forwards each click on the bridal card, with the clicked view, to the categories screen's static
 * handler, which starts the grid screen for that card.
 */
package app.welritec.ui;

import android.view.View;

import com.jalbedex.mehndidesigns.CategoriesActivity;

public class BridalClickListener implements View.OnClickListener {
    public final CategoriesActivity activity;

    public BridalClickListener(CategoriesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CategoriesActivity.handleCategoryClick(activity, v);
    }
}
