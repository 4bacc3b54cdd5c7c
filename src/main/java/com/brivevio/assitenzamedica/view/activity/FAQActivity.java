/*
 * Fills a RecyclerView from the server, first with an empty query from onCreate and then after
 * each edit of the search field. onTextChanged passes the field's full current text, so typing
 * "abc" sends three requests for "a", "ab" and "abc". Each reply replaces the adapter data on its
 * own, so the list shows whichever reply arrives last. The shared progress bar is hidden by the
 * first reply to come back.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.api_response.faq_respons.FaqListResponse;
import com.brivevio.assitenzamedica.view.adapters.QAListAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * FAQ list; every change of the search text asks the server again with the whole text.
 */
public class FAQActivity extends AppCompatActivity {
    private Context context;
    private ProgressBar progress_bar;
    private QAListAdapter qaListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        context = this;
        ImageView iv_back = findViewById(R.id.iv_back);
        EditText et_search = findViewById(R.id.et_search);
        RecyclerView rv_faq = findViewById(R.id.rv_faq);
        progress_bar = findViewById(R.id.progress_bar);

        iv_back.setOnClickListener(view -> finish());
        qaListAdapter = new QAListAdapter(context);
        rv_faq.setLayoutManager(new LinearLayoutManager(context));
        rv_faq.setAdapter(qaListAdapter);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including deletions and pastes. Clearing the field sends the
                // same empty query as the first load.
                getFaqList(s.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The first load uses an empty query; it is made after the watcher is attached, so nothing
        // has to be typed.
        getFaqList("");
    }

    private void getFaqList(String search) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            RestManager.getInstance().getFaqList(search).enqueue(new Callback<FaqListResponse>() {
                @Override
                public void onResponse(Call<FaqListResponse> call, Response<FaqListResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    FaqListResponse faqListResponse = response.body();
                    if (faqListResponse != null && "200".equals(faqListResponse.getStatus())) {
                        // A 200 reply with no faqList key passes null to the adapter, the same as
                        // the failure branch.
                        qaListAdapter.setData(faqListResponse.getFaqList());
                    } else {
                        // Clearing the list here means a rejected search shows nothing instead of
                        // the previous results.
                        qaListAdapter.setData(null);
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<FaqListResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    // A network failure leaves the previous results on screen.
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
