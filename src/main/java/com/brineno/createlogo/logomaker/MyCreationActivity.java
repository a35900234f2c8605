/*
 * Gallery of saved logos. folder() names the directory that MainActivity writes into, and onCreate
 * lists its files into a grid whose cells are ImageViews filled by Picasso, with tvEmpty shown
 * when the list is empty.
 */
package com.brineno.createlogo.logomaker;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.io.File;

// Shows every logo saved into the creations folder.
public class MyCreationActivity extends AppCompatActivity {
    /**
     * The app-specific external files directory plus creations; nothing here creates it, so it may
     * not exist yet.
     */
    public static File folder(Context context) {
        return new File(context.getExternalFilesDir(null), "creations");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.brineno_activity_creation);
        GridView grid = findViewById(R.id.gridCreations);
        grid.setEmptyView(findViewById(R.id.tvEmpty));
        // listFiles gives null when the folder doesn't exist, as before the first save, so null
        // becomes an empty array and the grid shows its empty view.
        File[] logos = folder(this).listFiles();
        // Layout resource 0 is passed because getView builds its own ImageView and never inflates
        // a layout.
        grid.setAdapter(new ArrayAdapter<File>(this, 0, logos == null ? new File[0] : logos) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView image = (ImageView) convertView;
                if (image == null) {
                    image = new ImageView(getContext());
                    // Full cell width with wrap_content height plus adjustViewBounds lets each
                    // image keep its aspect ratio.
                    image.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    image.setAdjustViewBounds(true);
                }
                Picasso.with(getContext()).load(getItem(position)).into(image);
                return image;
            }
        });
    }
}
