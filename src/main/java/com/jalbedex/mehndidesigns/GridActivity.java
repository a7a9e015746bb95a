/*
 * Shows a two-column RecyclerView whose CategoryAdapter receives the launching intent's type
 * extra, and the cells start their own activities.
 */
package com.jalbedex.mehndidesigns;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.welritec.ui.CategoryAdapter;

/**
 * Two-column grid of one category's images. It is opened with the "type" category extra.
 */
public class GridActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        RecyclerView grid = findViewById(R.id.grid);
        grid.setLayoutManager(new GridLayoutManager(this, 2));
        // getStringExtra gives null when type is absent, and the adapter receives that null as it
        // is.
        grid.setAdapter(new CategoryAdapter(getIntent().getStringExtra("type"), this));
    }
}
