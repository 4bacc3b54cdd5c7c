/*
 * Lists CheckBoxItem entries as labelled checkboxes and reports each user toggle to a
 * CommonListener as the row position with CHECKED or UNCHECKED. The item list is given once to the
 * constructor and held by reference, and ButterKnife binds each holder's checkbox. Binding sets
 * the label and checked state from the item, then installs a fresh change listener.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.checkboxheleprs.CheckBoxItem;

import java.util.List;

public class CheckBoxSelectAdapter extends RecyclerView.Adapter<CheckBoxSelectAdapter.MyViewHolder> {
    Context context;
    private List<CheckBoxItem> OfferList;
    private final CommonListener listener;

    public CheckBoxSelectAdapter(Context context, List<CheckBoxItem> offerList, CommonListener clickListener) {
        OfferList = offerList;
        this.context = context;
        listener = clickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.check_box_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        CheckBoxItem item = OfferList.get(position);
        holder.checkbox.setText(item.getName());
        // The previous row's listener is dropped first, so restoring the state reports nothing.
        holder.checkbox.setOnCheckedChangeListener(null);
        // The shown state comes only from the item, and this adapter never writes back into
        // CheckBoxItem, so unless the listener updates the item, a rebound row returns to
        // item.isChecked().
        holder.checkbox.setChecked(item.isChecked());

        holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isCheck) {
                // isCheck is the state after the tap, e.g. ticking an unticked box in row 2
                // reports position 2 with CHECKED.
                if (isCheck){
                    listener.onItemClickListener(position, CommonListener.CHECKED);
                }else if (!isCheck){
                    listener.onItemClickListener(position, CommonListener.UNCHECKED);
                }
            }


        });
    }
    @Override
    public int getItemCount() {
        return OfferList != null ? OfferList.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.checkbox)
        CheckBox checkbox;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
