/*
 * Lists named checkbox items and reports each tick or untick to a listener. The caller supplies
 * the listener at construction and the items through setData. Each bind restores a row's checked
 * state from its CheckBoxItem, then forwards later changes as ITEM_Selected or ITEM_UN_Selected
 * together with that item. The adapter never writes the new state back into the item. A recycled
 * row therefore shows whatever isChecked returns at its next bind.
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

public class NameSelectionAdapter extends RecyclerView.Adapter<NameSelectionAdapter.ViewHolder> {

    /**
     * Stored as given by setData and null until then, which getItemCount reports as zero rows.
     */
    List<CheckBoxItem> itemList;
    /**
     * These are the action codes passed to onItemClick.
     */
    public static final int ITEM_Selected= 100;
    public static final int ITEM_UN_Selected= 101;
    /**
     * Receives every change to a bound checkbox after its bind, whether the user or code flips it.
     */
    ItemClickListener listener;
    private Context context;
    public static final int LIST_EMPTY= 102;
    private boolean isFav;
    public NameSelectionAdapter(Context context, ItemClickListener listener) {
        this.listener = listener;
        this.context=context;

    }

    public interface ItemClickListener {

        void onItemClick(CheckBoxItem item, int action);

    }
    public void setData(List<CheckBoxItem> itemList) {
        this.itemList = itemList;

        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Inflates with the parent's context rather than the stored one, so the row picks up the
        // parent's theme.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_feature_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {

        //bind view holder data here
        CheckBoxItem model = itemList.get(i);
        viewHolder.chek_box_name.setText(model.getName());
        // The checked state is restored from the model on every bind, because holders are reused
        // across rows. The previous row's listener is dropped first, so restoring it reports nothing.
        viewHolder.chek_box_name.setOnCheckedChangeListener(null);
        viewHolder.chek_box_name.setChecked(model.isChecked());
        viewHolder.chek_box_name.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b is the new checked state. true sends ITEM_Selected (100) and false sends
                // ITEM_UN_Selected (101), each with the model captured at this bind.
                if(b){
                    listener.onItemClick(model, ITEM_Selected);
                }else {
                    listener.onItemClick(model, ITEM_UN_Selected);
                }
            }
        });
        viewHolder.bind(model,listener);
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        Boolean isBookmark = isFav;
        @BindView(R.id.chek_box_name)
        CheckBox chek_box_name;
        public ViewHolder(@NonNull View itemView) {

            super(itemView);
            // ButterKnife fills chek_box_name here. A missing id throws at holder creation.
            ButterKnife.bind(this, itemView);


        }
        public void bind(final CheckBoxItem item, final ItemClickListener listener) {


        }
    }
}
