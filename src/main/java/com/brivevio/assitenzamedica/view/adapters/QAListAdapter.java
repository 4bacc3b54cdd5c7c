/*
 * Shows frequently asked questions as rows that open and close to reveal their answers. setData
 * stores the list and redraws. Each bind fills in the question text and the answer rendered from
 * HTML, resets the row to closed, and attaches a click handler on the question area. That handler
 * toggles the answer's visibility and the indicator's rotation together. Holders look up their
 * views by id when they are created, without ButterKnife.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.faq_respons.FaqModel;

import java.util.List;

public class QAListAdapter extends RecyclerView.Adapter<QAListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Null until setData is called. getItemCount then reports zero rows, so onBindViewHolder is
     * never reached with a null list.
     */
    private List<FaqModel> faqModelList;
    private Context context;

    public QAListAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.faq_item_row, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int i) {
        FaqModel model = faqModelList.get(i);
        holder.tv_question.setText(model.getQuestion());
        // The answer is parsed as HTML, so its tags are rendered as styled text rather than shown
        // literally.
        holder.tv_answer.setText(Html.fromHtml(model.getAnswer()));
        // Every row binds closed, since a reused row would otherwise keep its last state.
        holder.iv_detai_indicator.setRotation(180.0f);
        holder.ansLayout.setVisibility(View.GONE);

        // The handler reads its state from this holder's own views, not from a position. It stays
        // correct after the holder is reused for another row.
        holder.questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The open state lives only in the indicator's rotation. Exactly 180 means closed
                // and any other value means open. The model does not record it, so each bind
                // starts the row closed.
                if (holder.iv_detai_indicator.getRotation() == 180.0f) {
                    // Opening shows the answer and turns the indicator to 90 degrees. Closing
                    // turns it back to exactly 180, so the check above matches again on the next
                    // click.
                    holder.ansLayout.setVisibility(View.VISIBLE);
                    holder.iv_detai_indicator.setRotation(90.0f);
                } else {
                    holder.iv_detai_indicator.setRotation(180.0f);
                    holder.ansLayout.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return faqModelList != null ? faqModelList.size() : 0;
    }

    public void setData(List<FaqModel> faqModelList) {

        this.faqModelList = faqModelList;
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView sedetailButton;
        private RelativeLayout questionLayout;
        private LinearLayout ansLayout;
        private ImageView iv_detai_indicator;
        private TextView tv_question, tv_answer;

        /**
         * Each findViewById runs once per holder. A missing id leaves its field null, and that
         * surfaces only when bind uses the field.
         */
        public MyViewHolder(@NonNull View convertView) {
            super(convertView);

            ansLayout = convertView.findViewById(R.id.ll_ans_layout);
            sedetailButton = convertView.findViewById(R.id.iv_detail);
            questionLayout = convertView.findViewById(R.id.rl_question);
            iv_detai_indicator = convertView.findViewById(R.id.iv_detai_indicator);
            tv_question = convertView.findViewById(R.id.tv_question);
            tv_answer = convertView.findViewById(R.id.tv_ans);
        }
    }
}
