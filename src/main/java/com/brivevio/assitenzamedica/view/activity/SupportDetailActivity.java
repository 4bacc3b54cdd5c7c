/*
 * Shows one support question and its answer, taken from the launching intent. It keeps the
 * complaint id from the same intent. Tapping the raise-issue card passes that id in the arguments
 * of a new RaiseIssueBottomFragment, which is shown through the support fragment manager. Activity
 * results delivered here are passed on to every fragment currently in that manager.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.view.fragments.RaiseIssueBottomFragment;

public class SupportDetailActivity extends AppCompatActivity {

    @BindView(R.id.backProfile)
    ImageView ivBack;
    @BindView(R.id.tv_question)
    TextView tv_question;
    @BindView(R.id.tv_ans)
    TextView tv_ans;
    @BindView(R.id.card_raiseissue)
    CardView card_raiseissue;
    private Context context;
    String complaintId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_detail);
        context = SupportDetailActivity.this;
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // The extra keys "q", "a" and "comp_id" must match what the sender puts. A missing
            // extra gives null, and setText then shows empty text.
            String question = getIntent().getStringExtra("q");
            String ans = getIntent().getStringExtra("a");
            complaintId = getIntent().getStringExtra(Constants.COMP_ID);

            tv_question.setText(question);
            tv_ans.setText(ans);

        }
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        card_raiseissue.setOnClickListener(v -> {
            // A new fragment is made on each tap. Its arguments are set before show, so the
            // fragment can read the id as soon as it is created.
            RaiseIssueBottomFragment raiseIssueBottomFragment = new RaiseIssueBottomFragment();
            Bundle bundle=new Bundle();
            bundle.putString(Constants.COMP_ID,complaintId);
            raiseIssueBottomFragment.setArguments(bundle);
            raiseIssueBottomFragment.show(getSupportFragmentManager(), raiseIssueBottomFragment.getTag());
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets the same requestCode, resultCode and data. Each fragment must check
        // requestCode itself to ignore results that are not for it.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragmentList) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
