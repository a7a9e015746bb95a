/*
 * Starts MainActivity from a grid cell. It copies the texts that the holder's typeText and
 * titleText show at tap time into the type and id2 extras.
 */
package app.welritec.ui;

import android.content.Intent;
import android.view.View;

import com.jalbedex.mehndidesigns.MainActivity;

/**
 * Cell tap handler. Opens the full-screen view with the cell's type and title as its extras.
 */
public class GridItemClickListener implements View.OnClickListener {
    public final GridViewHolder holder;

    public GridItemClickListener(GridViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(v.getContext(), MainActivity.class);
        // The views are read when the tap happens, so a holder rebound to another position sends
        // its new values.
        intent.putExtra("type", holder.typeText.getText().toString());
        intent.putExtra("id2", holder.titleText.getText().toString());
        v.getContext().startActivity(intent);
    }
}
