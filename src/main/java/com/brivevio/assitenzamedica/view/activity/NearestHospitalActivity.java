/*
 * Three views are injected by ButterKnife, and the list and progress bar are looked up directly.
 * One ArrayAdapter of HospitalData feeds the ListView. simple_list_item_1 shows each item's
 * toString(), and the adapter's built-in filter also matches against that text. The hospital
 * request runs once, from onCreate. When the reply arrives, the adapter's data is replaced and the
 * current search text is applied again, so text typed before the reply still narrows the new rows.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp.HospitalData;
import com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp.NearbyHospitalResponse;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hospitals of the chosen city and area, narrowed on the device by the search text.
 */
public class NearestHospitalActivity extends AppCompatActivity {
    /**
     * Left package-private because ButterKnife's generated binder assigns these fields directly
     * and cannot reach private fields.
     */
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_search)
    EditText et_search;

    private Context context;
    private ProgressBar progress_bar;
    private ArrayAdapter<HospitalData> hospitalAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearest_hospital);
        context = this;
        ButterKnife.bind(this);
        ListView lv_hospitals = findViewById(R.id.lv_hospitals);
        progress_bar = findViewById(R.id.progress_bar);

        // Given its own mutable ArrayList, so the clear and addAll calls in the callback can
        // change it. A fixed-size backing list would throw on those calls.
        hospitalAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        lv_hospitals.setAdapter(hospitalAdapter);
        iv_back.setOnClickListener(view -> finish());
        // Clearing the text fires onTextChanged, which filters with an empty string and so shows
        // every hospital again.
        iv_clear.setOnClickListener(view -> et_search.setText(""));
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke. ArrayAdapter filters asynchronously and keeps the
                // unfiltered list internally, so deleting characters brings hidden rows back.
                hospitalAdapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        getNearByHospital();
    }

    private void getNearByHospital() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            RestManager.getInstance().getNearByHospital(CommonValues.mCityId, CommonValues.mAreaId).enqueue(new Callback<NearbyHospitalResponse>() {
                @Override
                public void onResponse(Call<NearbyHospitalResponse> call, Response<NearbyHospitalResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    NearbyHospitalResponse hospitalResponse = response.body();
                    if (hospitalResponse != null && "200".equals(hospitalResponse.getStatus())
                            && hospitalResponse.getHospitalDataList() != null) {
                        // clear and addAll act on the adapter's full data even while a filter is
                        // active, so the old hospitals are dropped completely.
                        hospitalAdapter.clear();
                        hospitalAdapter.addAll(hospitalResponse.getHospitalDataList());
                        // Applies the text already typed to the new data. Without this step, all
                        // rows would show until the next keystroke.
                        hospitalAdapter.getFilter().filter(et_search.getText());
                    } else {
                        // Also reached when a successful reply carries no hospital list, so the
                        // adapter keeps its earlier rows.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<NearbyHospitalResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
