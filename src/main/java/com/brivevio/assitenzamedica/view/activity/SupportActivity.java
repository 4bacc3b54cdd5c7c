/*
 * Shows the list of customer-support questions fetched from the server. onCreate inflates the
 * layout, binds the views, makes the back icon finish the activity, attaches the adapter to the
 * RecyclerView with a vertical LinearLayoutManager, and then calls getLIst once. getLIst checks
 * connectivity, dims the content and shows the progress bar, and queues the request. Its callback
 * then fills the adapter, shows the empty-list message, or shows a toast.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.api_response.customerSupport.CustomerSupportResponse;
import com.brivevio.assitenzamedica.view.adapters.SupportQuestionListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SupportActivity extends AppCompatActivity {
    /**
     * Holds this activity; the adapter, layout manager, connectivity check and toasts all use it.
     */
    private Context context;

    @BindView(R.id.rv_support)
    RecyclerView rv_support;
    @BindView(R.id.backProfile)
    ImageView ivBack;

    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.nsv_content_main)
    NestedScrollView nsv_content_main;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    SupportQuestionListAdapter questionListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support);
        context = SupportActivity.this;
        // Binding must come after setContentView so the ids can be found, and before ivBack is
        // used, or the fields are still null.
        ButterKnife.bind(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The adapter is attached before getLIst runs, so setData in the callback updates a list
        // that is already on screen.
        questionListAdapter = new SupportQuestionListAdapter(context);
        rv_support.setLayoutManager(new LinearLayoutManager(context));
        rv_support.setAdapter(questionListAdapter);
        getLIst();
    }

    private void getLIst() {
        // The content is dimmed to 20% opacity while loading, and set back to 1 when the request
        // ends or cannot be made.
        nsv_content_main.setAlpha(0.2f);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressBar.setVisibility(View.VISIBLE);
            // enqueue sends the request off the main thread; on Android, Retrofit delivers both
            // callbacks on the main thread, so they can touch views directly.
            RestManager.getInstance().getSupportQuestions().enqueue(new Callback<CustomerSupportResponse>() {
                @Override
                public void onResponse(Call<CustomerSupportResponse> call, Response<CustomerSupportResponse> response) {
                    // Both callbacks first hide the progress bar and restore full opacity, so the
                    // screen is never left dimmed whatever the outcome.
                    progressBar.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1f);
                    CustomerSupportResponse supportResponse = response.body();
                    // body is null on unsuccessful HTTP responses
                    if (supportResponse != null && "200".equals(supportResponse.getStatus())) {
                        // A status other than "200", including a null status, never reaches this
                        // branch, because the literal is compared first. A list of 3 items hides
                        // tv_message and passes those 3 to the adapter. A null or empty list shows
                        // tv_message and clears the adapter with setData(null).
                        if (supportResponse.getCustomerSupport() != null && supportResponse.getCustomerSupport().size() > 0) {
                            tv_message.setVisibility(View.GONE);
                            questionListAdapter.setData(supportResponse.getCustomerSupport());
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            questionListAdapter.setData(null);
                        }
                    } else {
                        // A null body or a non-"200" status only shows this toast; the list and
                        // the message keep whatever state they had.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<CustomerSupportResponse> call, Throwable t) {
                    progressBar.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1f);
                    // Reached when no usable response arrives, for example on a network error; the
                    // list is left unchanged.
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // When offline, no request is made and the progress bar is never shown, so only the
            // opacity has to be restored.
            nsv_content_main.setAlpha(1f);
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

}
