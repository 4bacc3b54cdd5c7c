/*
 * Shows ambulance types as rows whose description expands when tapped. setDate stores the list and
 * redraws. Each bind sets the name and description, then opens or closes the row according to the
 * model's type field. A click handler on the row background toggles it from then on. The indicator
 * rotation and the description's visibility always change together, so the rotation alone tells
 * the handler the row's state.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.AmbulanceTypeInfoModel;

import java.util.List;

public class TypeDetailAdapter extends RecyclerView.Adapter<TypeDetailAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    /**
     * Null until setDate is called, which getItemCount reports as zero rows.
     */
    List<AmbulanceTypeInfoModel> list;

    public TypeDetailAdapter (Context context) {
        inflater = LayoutInflater.from (context);
        this.context = context;
    }

    public void setDate (List<AmbulanceTypeInfoModel> list) {
        this.list = list;
        notifyDataSetChanged ();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate (R.layout.type_detail_layout, viewGroup, false);
        return new MyViewHolder (view);
    }

    @Override
    public void onBindViewHolder (@NonNull MyViewHolder holder, int i) {
        AmbulanceTypeInfoModel model = list.get (i);
        holder.tv_question.setText (model.getTypeName ());
        holder.tv_ans.setText (model.getTypeDetail ());
        // Type 1 binds the row open, with up to 16 lines, the text visible and the indicator at
        // 90. Every other value binds it closed, with one line, the text hidden and the indicator
        // at -90. Both branches set all three properties, so a recycled holder never carries over
        // the previous row's state.
        if (model.getType () == 1) {
            holder.tv_ans.setMaxLines (16);
            holder.tv_ans.setVisibility (View.VISIBLE);
            holder.iv_inicator.setRotation (90.0f);
        } else {
            holder.tv_ans.setMaxLines (1);
            holder.iv_inicator.setRotation (-90.0f);
            holder.tv_ans.setVisibility (View.GONE);
        }
        holder.rl_bg.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Only exactly -90 counts as closed. Opening allows up to 16 lines, as a row bound
                // open has.
                if (holder.iv_inicator.getRotation () == -90.0f) {
                    holder.tv_ans.setMaxLines (16);
                    holder.tv_ans.setVisibility (View.VISIBLE);
                    holder.iv_inicator.setRotation (90.0f);
                } else {
                    // Closing only hides the text and leaves maxLines as it was. The next open
                    // sets 16 again.
                    holder.iv_inicator.setRotation (-90.0f);
                    holder.tv_ans.setVisibility (View.GONE);
                }
            }
        });
    }

    @Override
    public int getItemCount () {
        return list != null ? list.size () : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_ans, tv_question;
        private ImageView iv_inicator;
        private RelativeLayout rl_bg;

        public MyViewHolder (@NonNull View itemView) {
            super (itemView);
            // Views are found by id once per holder. The click handler later reads iv_inicator's
            // rotation from this same holder.
            tv_ans = itemView.findViewById (R.id.tv_ans);
            tv_question = itemView.findViewById (R.id.tv_question);
            iv_inicator = itemView.findViewById (R.id.iv_inicator);
            rl_bg = itemView.findViewById (R.id.rl_bg);

        }
    }
}
