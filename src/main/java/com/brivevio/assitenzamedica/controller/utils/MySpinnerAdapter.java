/*
 * Shows a list of strings in a spinner and applies the FontTypeface font both to the closed view
 * and to each row of the drop-down list.
 */
package com.brivevio.assitenzamedica.controller.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

public class MySpinnerAdapter extends ArrayAdapter<String>{

    Context context;
    public MySpinnerAdapter(Context context, int resource, List<String> objects) {
        super(context, resource, objects);
        // Kept so the font lookup has a Context for the asset manager.
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View view = super.getView(position, convertView, parent);
        // The cast needs the row layout's view to be a TextView, or a ClassCastException is
        // thrown.
        TextView tv = (TextView) view;
        // If the font failed to load, FontTypeface.get returns null and the text keeps the default
        // typeface.
        tv.setTypeface(FontTypeface.get(context));
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {

        // Drop-down rows are built by a separate path, so they need the font set again here.
        View view = super.getDropDownView(position, convertView, parent);
        TextView tv = (TextView) view;
        tv.setTypeface(FontTypeface.get(context));
        return view;
    }

}
