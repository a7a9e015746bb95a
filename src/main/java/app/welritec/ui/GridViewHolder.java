/*
 * Holds a grid cell's image view and two text views, looked up once by id, and attaches a
 * GridItemClickListener, given this holder, to the whole cell.
 */
package app.welritec.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalbedex.mehndidesigns.R;

public class GridViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public TextView titleText;
    public TextView typeText;

    public GridViewHolder(View itemView) {
        super(itemView);
        this.imageView = itemView.findViewById(R.id.image2);
        this.titleText = itemView.findViewById(R.id.text);
        this.typeText = itemView.findViewById(R.id.type);
        itemView.setOnClickListener(new GridItemClickListener(this));
    }
}
