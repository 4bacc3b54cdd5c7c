/*
 * Shows listing types as home-screen category tiles with a name and a Glide-loaded image, and
 * reports a tap on a tile's card to a MyClickListener. setData swaps in the whole list and
 * redraws, and a null list gives zero tiles. Each bind fills the tile and has the holder reattach
 * its click handler, so the handler points at the type now shown.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.TypeList;

import java.util.List;

public class HomeBottomCatAdapter extends RecyclerView.Adapter<HomeBottomCatAdapter.MyViewHolder> {
    /**
     * Built once from the constructor's context and reused for every tile inflation.
     */
    private LayoutInflater inflater;
    private MyClickListener listener;
    private Context context;
    /**
     * This adapter sends only CARD_CLICK; the codes carry the same values as in AmbulanceAdapter.
     */
    public static final int CARD_CLICK = 100;
    public static final int DRIVERDETAIL_CLICK = 101;
    public static final int Features_CLICK = 102;

    private List<TypeList> models;
    /**
     * Keeps the list by reference, so later edits to it need another notify call to show.
     */
    public void setData(List<TypeList> models){
        this.models = models;
        notifyDataSetChanged();
    }

    public HomeBottomCatAdapter(Context context, MyClickListener listener){
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
    }

    public interface MyClickListener {
        void onItemClicked(TypeList typeList, int clickType, int position);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.home_cat_list_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        TypeList list = models.get(position);
        holder.tvCatName.setText(list.getTypeName());
        // A null image name skips the load and clears the tile's earlier picture.
        if (list.getImageName()!=null){
            Glide.with(context).load(list.getImageName()).into(holder.iv_catImage);
        }else {
            Glide.with(context).clear(holder.iv_catImage);
        }
        holder.bind(list,listener);
    }

    @Override
    public int getItemCount() {
        return models != null?models.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCatName;
        private ImageView iv_catImage;
        private CardView card_bg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCatName = itemView.findViewById(R.id.cat_name);
            iv_catImage = itemView.findViewById(R.id.iv_cat_image);
            card_bg = itemView.findViewById(R.id.card_home_cat);
        }

        /**
         * The tile's whole card is the tap target; the position is read when tapped, so it follows
         * inserts and removals since binding and can be RecyclerView.NO_POSITION during removal.
         */
        private void bind(final TypeList typeList, final HomeBottomCatAdapter.MyClickListener listener) {
            card_bg.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClicked(typeList,CARD_CLICK, position);
            });

        }
    }
}
