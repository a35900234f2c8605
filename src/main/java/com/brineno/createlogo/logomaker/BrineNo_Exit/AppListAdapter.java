/*
 * Turns a list of AppItem into grid cells from the brineno_app_item layout, showing each app's
 * name as text and handing its icon location to Picasso to load.
 */
package com.brineno.createlogo.logomaker.BrineNo_Exit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brineno.createlogo.logomaker.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class AppListAdapter extends ArrayAdapter<AppItem> {
    public AppListAdapter(Context context, ArrayList<AppItem> apps) {
        super(context, R.layout.brineno_app_item, apps);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and a new one is inflated only when none is handed
        // back; attachToRoot is false because the AdapterView attaches the cell itself.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.brineno_app_item, parent, false);
        }
        AppItem app = getItem(position);
        ((TextView) convertView.findViewById(R.id.appName)).setText(app.getName());
        // Picasso fills the ImageView asynchronously, so a cell can show no icon at first, which
        // is why HomeTest waits for the drawable.
        Picasso.with(getContext()).load(app.getIcon()).into((ImageView) convertView.findViewById(R.id.appIcon));
        return convertView;
    }
}
