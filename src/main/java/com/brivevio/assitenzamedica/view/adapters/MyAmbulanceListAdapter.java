/*
 * Shows a given list of ambulances as cards with rates, status, type, number and driver details,
 * and reports taps through the shared CommonListener. The list comes through the constructor and
 * is kept by reference, and there is no setData, so a caller that changes the list must notify the
 * adapter itself. Binding fills every field from one AmbulanceList, loads its picture with Glide
 * and sets three click handlers.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.AmbulanceList;

import java.util.List;

public class MyAmbulanceListAdapter extends RecyclerView.Adapter<MyAmbulanceListAdapter.ViewHolder> {
    private List<AmbulanceList> list;
    private Context context;
    public static final int CARD_CLICK = 100;
    public static final int DRIVERDETAIL_CLICK = 101;
    public static final int Features_CLICK = 102;
    /**
     * Receives only a row position and a type code, not the ambulance, so a receiver has to map
     * the position back to its own list to find the item.
     */
    private CommonListener listener;

    public MyAmbulanceListAdapter(Context context, List<AmbulanceList> ambulanceLists, CommonListener listener){
        this.listener = listener;
        this.context = context;
        this.list = ambulanceLists;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_ambulance_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmbulanceList list = this.list.get(position);
        // Both branches act on the image view because the holder may be recycled from another
        // ambulance whose picture is still shown or loading.
        if(list.getAmImage()!=null){
            Glide.with(context).load(list.getAmImage()).into(holder.userimage);
        }else {
            // Cancels the row's earlier load and clears its picture.
            Glide.with(context).clear(holder.userimage);
        }

        holder.tvName.setText(list.getOwnedBy());
        // Rates get a rupee sign prepended by concatenation, e.g. a base rate of 500 displays as
        // ₹500.
        holder.tvBaseRate.setText("₹"+list.getBaseRate());
        holder.tvNightChargis.setText("₹"+list.getNightcharge());
        holder.tvStatus.setText(list.getAmStatus());
        holder.tvType.setText(list.getAmType());
        holder.tvContact.setText(list.getAmbulanceNo());
        // All four driver fields come from the ambulance's nested driver-detail object.
        holder.tvDriverName.setText(list.getDriverDetail().getDriverName());
        holder.tvDriverMobile.setText(list.getDriverDetail().getDriverMobile());
        holder.tvFrom.setText(list.getDriverDetail().getRouteFrom());
        holder.tvTo.setText(list.getDriverDetail().getRouteTo());
        // Each of the three tap targets reports CLICKED with the position captured at this bind,
        // so a receiver cannot tell which part of the card was tapped; rebinding replaces the
        // handlers with the new position.
        holder.cardView.setOnClickListener(view -> listener.onItemClickListener(position,CommonListener.CLICKED));
        holder.features.setOnClickListener(view -> listener.onItemClickListener(position,CommonListener.CLICKED));
        holder.ll_driverdetail.setOnClickListener(view -> listener.onItemClickListener(position,CommonListener.CLICKED));

    }

    @Override
    public int getItemCount() {
        return list != null? list.size(): 0;
    }

    /**
     * Finds each child view once when the card is inflated, so binding only sets values; the view
     * ids are the same ones AmbulanceAdapter's holder uses.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cardView;
        private TextView tvName, tvContact, tvType, tvStatus, tvBaseRate,
                tvNightChargis;
        private android.widget.RelativeLayout features;
        private TextView tvDriverName, tvFrom, tvTo, tvDriverMobile;
        private ImageView userimage;
        private LinearLayout ll_driverdetail;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_bg);
            tvName = itemView.findViewById(R.id.tv_amb_ownedBy);
            tvContact = itemView.findViewById(R.id.tv_amb_contact_number);
            tvType = itemView.findViewById(R.id.tv_amb_type);
            tvStatus = itemView.findViewById(R.id.tv_amb_status);
            tvBaseRate = itemView.findViewById(R.id.tv_amb_base_rate);
            tvNightChargis = itemView.findViewById(R.id.tv_amb_night_chrages);
            features = itemView.findViewById(R.id.rl_features);
            tvDriverName = itemView.findViewById(R.id.tv_driverName);
            tvFrom = itemView.findViewById(R.id.tv_from);
            tvTo = itemView.findViewById(R.id.tv_to);
            tvDriverMobile = itemView.findViewById(R.id.tv_driver_mobile);
            userimage = itemView.findViewById(R.id.iv_amb_picture);
            ll_driverdetail = itemView.findViewById(R.id.ll_driverdetail);
        }
    }

}
