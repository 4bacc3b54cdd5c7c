/*
 * Lists customer-support questions and opens a detail screen for the tapped one. setData stores
 * the list and redraws all rows. Each bind shows only the question and attaches a click handler to
 * the row background. The handler passes the question, the answer and the model's CId in the
 * intent, so the detail screen needs nothing else from this adapter.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.model.api_response.customerSupport.CustomerSupport;
import com.brivevio.assitenzamedica.view.activity.SupportDetailActivity;

import java.util.List;

public class SupportQuestionListAdapter extends RecyclerView.Adapter<SupportQuestionListAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    private List<CustomerSupport> models;

    public void setData(List<CustomerSupport> models){
        this.models=models;
        notifyDataSetChanged();
    }
    public SupportQuestionListAdapter ( Context context) {
        inflater = LayoutInflater.from (context);
        this.context=context;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate (R.layout.question_item_row,viewGroup,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder (@NonNull MyViewHolder myViewHolder, int i) {
        CustomerSupport model = models.get (i);
        myViewHolder.tv_question.setText(model.getQuestion());

        myViewHolder.rl_bg.setOnClickListener(view -> {
            Intent intent= new Intent (context, SupportDetailActivity.class);
            // The extras go under the keys "q", "a" and Constants.COMP_ID. The receiving activity
            // must read the same keys.
            intent.putExtra ("q",model.getQuestion ());
            // The answer is parsed from HTML and turned back into plain text, so markup is dropped
            // and only its text travels. For example, "<b>Yes</b>" arrives as "Yes".
            intent.putExtra ("a",Html.fromHtml (model.getAnswer ()).toString ());
            intent.putExtra (Constants.COMP_ID,model.getCId ());
            context.startActivity (intent);
        });
    }

    @Override
    public int getItemCount () {
        // A null list, before setData is called, counts as zero rows.
        return models != null ? models.size () : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_question;
        private RelativeLayout rl_bg;
        public MyViewHolder (@NonNull View itemView) {
            super (itemView);
            tv_question = itemView.findViewById (R.id.tv_question);
            rl_bg = itemView.findViewById (R.id.rl_bg);
        }
    }
}
