/*
 * Builds a color picker grid: buildColorList makes a fixed list of opaque colors from HSV sweeps
 * and a grey ramp, and createColorGrid shows them as square swatches in an auto-fitting GridView.
 * No click handling is attached here.
 */
package com.brineno.createlogo.logomaker;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class ColorPalette {
    /**
     * Side length of each swatch and the grid's column width, in pixels.
     */
    private static int cellSize = 80;

    public static int toHsvColor(float h, float s, float v) {
        float[] hsv = {h, s, v};
        // Alpha 255 makes each color fully opaque; h is in degrees, s and v run from 0 to 1.
        return Color.HSVToColor(255, hsv);
    }



    public static View createColorGrid(Context ctx) {
        GridView gview = new GridView(ctx);
        gview.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        gview.setNumColumns(GridView.AUTO_FIT);
        gview.setColumnWidth(cellSize );
        gview.setHorizontalSpacing(10);
        gview.setVerticalSpacing(10);
        gview.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gview.setBackgroundColor(Color.TRANSPARENT);
        gview.setPadding(10, 10, 10, 10);
        gview.setGravity(Gravity.CENTER_HORIZONTAL);

        // Declared final so the anonymous adapter can read each cell's color by position.
        final ArrayList<Integer> colors = buildColorList();


        ListAdapter adapter = new ArrayAdapter<Integer>(ctx,
                android.R.layout.simple_list_item_1, colors) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The base adapter inflates simple_list_item_1 and writes the Integer as text; the
                // text is cleared and the color becomes the background, so each cell is a plain
                // swatch.
                TextView tv = (TextView) super.getView(position, convertView, parent);
                tv.setBackgroundColor(colors.get(position));
                tv.setText("");
                tv.setLayoutParams(new AbsListView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                AbsListView.LayoutParams params = (AbsListView.LayoutParams)tv.getLayoutParams();
                // Replaces the MATCH_PARENT size just set with cellSize on both sides, so each
                // swatch is square.
                params.width = cellSize ;
                params.height = cellSize ;
                tv.setLayoutParams(params);
                tv.requestLayout();
                return tv;
            }

        };
        gview.setAdapter(adapter);
        return gview;
    }

    /**
     * Hue steps of 20 degrees give 18 hues per sweep, so the list holds 18 full colors, 54 paler,
     * 36 darker and 11 greys: 119 in all.
     */
    public static ArrayList<Integer> buildColorList() {
        ArrayList<Integer> arrayList = new ArrayList<Integer>();
        // full hue sweep at full saturation and brightness
        for (int h = 0; h < 360; h += 20) {
            arrayList.add(toHsvColor(h, 1, 1));
        }

        // hue sweep at reduced saturations (25%, 50%, 75%)
        for (int h = 0; h < 360; h += 20) {
            arrayList.add(toHsvColor(h, .25f, 1));
            arrayList.add(toHsvColor(h, .5f, 1));
            arrayList.add(toHsvColor(h, .75f, 1));
        }

        // hue sweep at reduced brightness (50%, 75%)
        for (int h = 0; h < 360; h += 20) {
            arrayList.add(toHsvColor(h, 1, .5f));
            arrayList.add(toHsvColor(h, 1, .75f));
        }

        // grey line
        for (int v = 0; v <= 10; v++) {
            // v runs 0 to 10, giving 11 greys from black to white in steps of one tenth.
            arrayList.add(toHsvColor(0, 0, v / 10f));
        }
        return arrayList;
    }
}
