/*
 * Lists the names of an ambulance's features, one text row per Feature, with no click handling.
 * setData replaces the list by reference and redraws all rows. Before any data, or with a null
 * list, the count is zero, so binding never runs against a missing list.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.Feature;

import java.util.List;

public class FeaturesAdapter2 extends RecyclerView.Adapter<FeaturesAdapter2.ViewHolder> {
    private List<Feature> list;
    private Context context;

    public FeaturesAdapter2(Context context){
        this.context = context;
    }

    /**
     * No copy is kept, so any later change to the passed list needs another notify call to appear.
     */
    public void setData(List<Feature> list){
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.features_name_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Feature feature = list.get(position);
        holder.tvTitle.setText(feature.getFeatureName());
    }

    @Override
    public int getItemCount() {
        return list != null? list.size(): 0;
    }

    /**
     * Looks up the name view once per inflated row, so binding only sets text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView ivIcon;
        private TextView tvTitle;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_name);
        }
    }
}
