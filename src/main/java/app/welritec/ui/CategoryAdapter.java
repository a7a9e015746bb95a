/*
 * Feeds a RecyclerView grid with one category's images: the constructor picks the image array by
 * category name, and each bound cell shows its label, the category name and the image loaded by
 * Glide. Cells are created as GridViewHolder instances, which is what makes the cast in
 * onBindViewHolder hold.
 */
package app.welritec.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.jalbedex.mehndidesigns.R;

public class CategoryAdapter extends RecyclerView.Adapter {
    public String categoryName;
    public Context context;
    public TypedArray images;

    public CategoryAdapter(String categoryName, Context context) {
        this.categoryName = categoryName;
        this.context = context;
        // Only bridal, arms, feet and hands are matched exactly; any other name, including kids,
        // falls back to the kids array.
        if (categoryName.equals("bridal")) {
            this.images = this.context.getResources().obtainTypedArray(R.array.bridal);
        } else if (categoryName.equals("arms")) {
            this.images = this.context.getResources().obtainTypedArray(R.array.arms);
        } else if (categoryName.equals("feet")) {
            this.images = this.context.getResources().obtainTypedArray(R.array.feet);
        } else if (categoryName.equals("hands")) {
            this.images = this.context.getResources().obtainTypedArray(R.array.hands);
        } else {
            this.images = this.context.getResources().obtainTypedArray(R.array.kids);
        }
    }

    @Override
    public int getItemCount() {
        return this.images.length();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.grid_item_layout, parent, false);
        return new GridViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GridViewHolder vh = (GridViewHolder) holder;
        // The label is "Image#" plus the adapter position, e.g. "Image#4", the form MainActivity
        // strips before parsing its index extra.
        vh.titleText.setText("Image#" + position, TextView.BufferType.NORMAL);
        vh.typeText.setText(this.categoryName);
        // -1 is the id returned when the entry at this position is not a resource.
        Glide.with(this.context)
                .load(this.images.getResourceId(position, -1))
                .into(vh.imageView);
    }
}
