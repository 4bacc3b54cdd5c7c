/*
 * Loads the complaints for the stored user id once, from onCreate, into a vertical RecyclerView.
 * The adapter is built and attached before the request starts, so the callback only has to hand it
 * data. tv_message works as the empty-state label: it is hidden when a non-empty list arrives and
 * shown when the list is empty or null or the status is not "200". Any tap the adapter reports,
 * whatever its click type or position, leads to the document check and, if a document string is
 * present, opens it with ACTION_VIEW.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.model.api_response.customer_complaints.CustomerComplaintsResponse;
import com.brivevio.assitenzamedica.view.adapters.ComplaintListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The user's complaints. The document link of a row opens that complaint's attachment.
 */
public class ComplaintResolvedActivity extends AppCompatActivity {
    private Context context;
    private ProgressBar progress_bar;
    private TextView tv_message;
    private ComplaintListAdapter complaintListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complaint_resolved);
        context = this;
        ImageView iv_back = findViewById(R.id.iv_back);
        RecyclerView rv_complaints = findViewById(R.id.rv_complaints);
        tv_message = findViewById(R.id.tv_message);
        progress_bar = findViewById(R.id.progress_bar);

        iv_back.setOnClickListener(view -> finish());
        // The listener ignores clickType and position, so every kind of click the adapter reports
        // reaches the same document check.
        complaintListAdapter = new ComplaintListAdapter(context, (complaint, clickType, position) -> {
            if (TextUtils.isEmpty(complaint.getDocument())) {
                Toast.makeText(context, "No document attached", Toast.LENGTH_SHORT).show();
            } else {
                // The document string is parsed as a URI and passed to whichever installed app
                // handles ACTION_VIEW for it.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(complaint.getDocument())));
            }
        });
        rv_complaints.setLayoutManager(new LinearLayoutManager(context));
        rv_complaints.setAdapter(complaintListAdapter);
        getComplaints();
    }

    private void getComplaints() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            RestManager.getInstance().getComplaints(AppPref.getUserId(context)).enqueue(new Callback<CustomerComplaintsResponse>() {
                @Override
                public void onResponse(Call<CustomerComplaintsResponse> call, Response<CustomerComplaintsResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    CustomerComplaintsResponse complaintsResponse = response.body();
                    if (complaintsResponse != null && "200".equals(complaintsResponse.getStatus())) {
                        // A list that is present but holds zero items is treated like a missing
                        // one: the empty label shows and the adapter is given null.
                        if (complaintsResponse.getComplaintList() != null && complaintsResponse.getComplaintList().size() > 0) {
                            tv_message.setVisibility(View.GONE);
                            complaintListAdapter.setData(complaintsResponse.getComplaintList());
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            complaintListAdapter.setData(null);
                        }
                    } else {
                        // On a missing body or a non-200 status the adapter keeps whatever rows it
                        // had; only the label and a toast change.
                        tv_message.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CustomerComplaintsResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    // On a network failure neither the label nor the list changes.
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
