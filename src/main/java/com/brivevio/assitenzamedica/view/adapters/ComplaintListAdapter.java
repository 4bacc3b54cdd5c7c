/*
 * Shows customer complaints as rows with id, text and date, and reports taps on a row's document
 * view to a MyClickListener. setData swaps in the whole list and redraws, and a null list shows
 * nothing. Each holder finds its views once when inflated, and bind reattaches the tap handler on
 * every bind so it refers to the complaint now shown.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.customer_complaints.ComplaintList;

import java.util.List;

public class ComplaintListAdapter extends RecyclerView.Adapter<ComplaintListAdapter.MyViewHolder> {
    /**
     * Made once from the constructor's context and reused for every row inflation.
     */
    private LayoutInflater inflater;
    private MyClickListener listener;
    private Context context;
    private List<ComplaintList> models;
    /**
     * Codes share their values with the ambulance and category adapters; this adapter sends only
     * CARD_CLICK.
     */
    public static final int CARD_CLICK = 100;
    public static final int DRIVERDETAIL_CLICK = 101;
    public static final int Features_CLICK = 102;

    /**
     * Holds the given list itself, so changes made to it later show only after another notify
     * call.
     */
    public void setData(List<ComplaintList> models){
        this.models = models;
        notifyDataSetChanged();
    }

    public ComplaintListAdapter(Context context, MyClickListener listener){
        inflater = LayoutInflater.from(context);
        this.listener = listener;
        this.context = context;
    }

    public interface MyClickListener {
        void onItemClicked(ComplaintList complaint, int clickType, int position);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.complaint_resolve_layout,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ComplaintList list = models.get(position);
        holder.tv_complainId.setText(list.getComplaintId());
        holder.tv_complaint.setText(list.getComplaint());
        holder.tv_dated.setText(list.getAdddate());
        holder.bind(list,listener);
    }

    @Override
    public int getItemCount() {
        return models != null? models.size():0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_complainId, tv_dated,
                tv_complaint, tv_complaint_status, tv_document;
        private RelativeLayout rl_bg;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_complainId = itemView.findViewById(R.id.tv_complainId);
            tv_dated = itemView.findViewById(R.id.tv_dated);
            tv_complaint = itemView.findViewById(R.id.tv_complaint);
            tv_complaint_status = itemView.findViewById(R.id.tv_complaint_status);
            tv_document = itemView.findViewById(R.id.tv_document);
        }

        /**
         * A tap on the document view reports the complaint with CARD_CLICK and the position read
         * at tap time, which can be RecyclerView.NO_POSITION while the row is pending removal.
         */
        private void bind(final ComplaintList complaint, final ComplaintListAdapter.MyClickListener listener) {
            tv_document.setOnClickListener(view -> {
                int position = getAdapterPosition();
                listener.onItemClicked(complaint,CARD_CLICK, position);
            });

        }
    }
}
