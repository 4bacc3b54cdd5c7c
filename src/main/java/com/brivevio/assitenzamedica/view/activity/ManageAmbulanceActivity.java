/*
 * Loads the list once, from onCreate, and never refreshes it afterwards. The activity owns one
 * list instance and hands it to the adapter. The callback refills that same list and then calls
 * notifyDataSetChanged, so the adapter never receives a new list object. The row listener is
 * empty, so tapping a row does nothing on this screen.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.AmbulanceList;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.NearByAmbResponse;
import com.brivevio.assitenzamedica.view.adapters.MyAmbulanceListAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The ambulances of the chosen city and area, asked for the same way AmbulanceListActivity does,
 * with no search text, no type and none of its filters, so busy ones are listed too.
 */
public class ManageAmbulanceActivity extends AppCompatActivity {
    private Context context;
    private ProgressBar progress_bar;
    private TextView tv_message;
    /**
     * Final because the adapter holds this exact instance. Replacing it instead of mutating it
     * would leave the adapter showing the old rows.
     */
    private final List<AmbulanceList> ambulanceLists = new ArrayList<>();
    private MyAmbulanceListAdapter ambulanceListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_ambulance);
        context = this;
        ImageView iv_back = findViewById(R.id.iv_back);
        RecyclerView rv_ambulances = findViewById(R.id.rv_ambulances);
        tv_message = findViewById(R.id.tv_message);
        progress_bar = findViewById(R.id.progress_bar);

        iv_back.setOnClickListener(view -> finish());
        // An empty callback: rows are shown, but any position or type the adapter reports is
        // ignored.
        ambulanceListAdapter = new MyAmbulanceListAdapter(context, ambulanceLists, (position, type) -> {
        });
        rv_ambulances.setLayoutManager(new LinearLayoutManager(context));
        rv_ambulances.setAdapter(ambulanceListAdapter);
        getAmbulanceList();
    }

    private void getAmbulanceList() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            // The city and area ids are read from CommonValues when the request is sent. The list
            // therefore follows whatever was chosen before this screen opened, and empty ids are
            // passed on unchanged.
            RestManager.getInstance().getNearByAmbulance("", null, null, null, null, null,
                    null, "", CommonValues.mCityId, CommonValues.mAreaId).enqueue(new Callback<NearByAmbResponse>() {
                @Override
                public void onResponse(Call<NearByAmbResponse> call, Response<NearByAmbResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    NearByAmbResponse nearByAmbResponse = response.body();
                    if (nearByAmbResponse != null && "200".equals(nearByAmbResponse.getStatus())) {
                        // Cleared only on a successful reply. After an error, whatever rows were
                        // already there stay on screen.
                        ambulanceLists.clear();
                        // A null list in a successful reply is treated as no ambulances, which
                        // leaves the list empty and shows tv_message.
                        if (nearByAmbResponse.getAmbulanceList() != null) {
                            ambulanceLists.addAll(nearByAmbResponse.getAmbulanceList());
                        }
                        tv_message.setVisibility(ambulanceLists.isEmpty() ? View.VISIBLE : View.GONE);
                        ambulanceListAdapter.notifyDataSetChanged();
                    } else {
                        // Unlike the empty-list case, tv_message is left as it was here, so a
                        // failed reply shows only the toast.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<NearByAmbResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
