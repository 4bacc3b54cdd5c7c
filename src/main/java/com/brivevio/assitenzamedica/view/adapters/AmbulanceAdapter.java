/*
 * Shows nearby ambulances as cards in a RecyclerView and forwards taps to a listener supplied by
 * the caller. setData swaps in the whole list and redraws every row, and until then the adapter
 * reports zero items. onBindViewHolder fills a recycled ViewHolder from one AmbulanceList and
 * loads its picture with Glide. It then has the holder attach click handlers that report the
 * ambulance, one of three click-type codes and the holder's adapter position at tap time.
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

public class AmbulanceAdapter extends RecyclerView.Adapter<AmbulanceAdapter.ViewHolder> {
    private List<AmbulanceList> list;
    private MyClickListener listener;
    private Context context;
    /**
     * Click-type codes passed to MyClickListener, so one callback can tell the card, the
     * driver-detail block and the features block apart.
     */
    public static final int CARD_CLICK = 100;
    public static final int DRIVERDETAIL_CLICK = 101;
    public static final int Features_CLICK = 102;

    /**
     * Keeps the given list itself rather than a copy, so later changes to it appear only after
     * another notify call; a null list gives an empty view.
     */
    public void setData(List<AmbulanceList> list){
        this.list = list;
        notifyDataSetChanged();
    }

    public AmbulanceAdapter(Context context, MyClickListener listener){
        this.listener = listener;
        this.context = context;
    }

    /**
     * Receives every tap from a row; the position comes from getAdapterPosition when tapped, so it
     * can be RecyclerView.NO_POSITION while the row is being removed.
     */
    public interface MyClickListener {
        void onItemClicked(AmbulanceList ambulance, int clickType, int position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.ambulance_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        AmbulanceList list = this.list.get(position);
        // A recycled holder may still show or be loading another ambulance's picture, which is why
        // both branches act on the image view.
        if(list.getAmImage()!=null){
            Glide.with(context).load(list.getAmImage()).into(holder.userimage);
        }else {
            // Cancels the row's earlier load and clears its picture.
            Glide.with(context).clear(holder.userimage);
        }

        holder.tvName.setText(list.getOwnedBy());
        // Rates get a rupee sign prepended by string concatenation, e.g. a base rate of 500
        // displays as ₹500.
        holder.tvBaseRate.setText("₹"+list.getBaseRate());
        holder.tvNightChargis.setText("₹"+list.getNightcharge());
        holder.tvStatus.setText(list.getAmStatus());
        holder.tvType.setText(list.getAmType());
        holder.tvContact.setText(list.getAmbulanceNo());
        // All four driver fields read from the same ambulance's nested driver-detail object.
        holder.tvDriverName.setText(list.getDriverDetail().getDriverName());
        holder.tvDriverMobile.setText(list.getDriverDetail().getDriverMobile());
        holder.tvFrom.setText(list.getDriverDetail().getRouteFrom());
        holder.tvTo.setText(list.getDriverDetail().getRouteTo());
        // Handlers are reattached on every bind so they capture the ambulance now shown in this
        // holder, not the one it held before recycling.
        holder.bind(list, listener);
    }

    @Override
    public int getItemCount() {
        return list != null? list.size(): 0;
    }

    /**
     * Looks up each child view once when the card is inflated, so binding only sets values.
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

        /**
         * Each of the three tap targets reports the same ambulance with its own code; reading the
         * position at tap time rather than bind time keeps it current after inserts or removals.
         */
        private void bind(final AmbulanceList ambulance, final MyClickListener listener) {
            cardView.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClicked(ambulance,CARD_CLICK, position);
            });
            features.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClicked(ambulance,Features_CLICK, position);
            });
            ll_driverdetail.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClicked(ambulance,DRIVERDETAIL_CLICK, position);
            });
        }
    }
}
