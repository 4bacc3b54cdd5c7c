/*
 * Lets the user pick a city and then an area from lists fetched from the server, and stores the
 * choice in the shared CommonValues fields on submit. onCreate hides both pickers and requests the
 * city list. A good reply fills the city list behind a placeholder entry and shows the city
 * picker. Picking a city clears any chosen area, hides the area picker and requests that city's
 * areas, which fill the area list the same way. Picking an area records its name and id. Submit
 * accepts only when both a city and an area are set.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.area_list.AreaListResponse;
import com.brivevio.assitenzamedica.model.api_response.area_list.Arealist;
import com.brivevio.assitenzamedica.model.api_response.city_list.CityListResponse;
import com.brivevio.assitenzamedica.model.api_response.city_list.Citylist;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeAreaActivity extends AppCompatActivity {

    private static final String TAG = ChangeAreaActivity.class.getName();

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    @BindView(R.id.sp_area)
    AppCompatSpinner sp_area;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_area)
    TextView tv_area;
    @BindView(R.id.card_submit)
    CardView card_submit;
    @BindView(R.id.fm_city)
    FrameLayout fm_city;
    @BindView(R.id.fm_area)
    FrameLayout fm_area;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Backs the area spinner. After a good reply index 0 is the placeholder and the server's areas
     * follow; it is cleared and refilled on each such reply.
     */
    private List<Arealist> mAreaListApi = new ArrayList<>();
    private ArrayList<Citylist> mCityListApi = new ArrayList<>();

    /**
     * Placeholder text placed first in each list. It is matched by string equality against the
     * spinner's selected text, and choosing it clears the selection.
     */
    private final String visibleCity = " --- select your city --- ";
    private final String visibleArea = " --- select your area --- ";

    /**
     * These start as null. TextUtils.isEmpty treats null and "" alike, so the submit check works
     * before any selection is made.
     */
    private String mCity;
    private String mArea;
    private String mCityId;
    private String mAreaId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_area);
        ButterKnife.bind(this);

        final AppCompatActivity activity = ChangeAreaActivity.this;
        // Both pickers stay hidden until their list comes back non-empty.
        fm_area.setVisibility(View.GONE);
        fm_city.setVisibility(View.GONE);

        iv_back.setOnClickListener(view -> activity.onBackPressed());
        // City is checked before area, so with neither chosen only the city message shows. Only
        // when both are set are all four values copied to CommonValues and the screen closed.
        card_submit.setOnClickListener(view -> {
            if (TextUtils.isEmpty(mCity)) {
                Toast.makeText(activity, "Please select city first", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mArea)) {
                Toast.makeText(activity, "Please select area", Toast.LENGTH_SHORT).show();
            } else {
                CommonValues.mCity = mCity;
                CommonValues.mArea = mArea;
                CommonValues.mCityId = mCityId;
                CommonValues.mAreaId = mAreaId;
                activity.onBackPressed();
            }
        });
        // Requested last, after the click listeners are in place.
        getCityListApit();
    }

    private void getCityListApit() {
        // Without a connection only a toast is shown. No request is made and both pickers stay
        // hidden.
        if (InternetConnectionCheck.haveNetworkConnection(this)) {
            progress_bar.setVisibility(View.VISIBLE);
            RestManager.getInstance().getCityList().enqueue(new Callback<CityListResponse>() {
                @Override
                public void onResponse(@NonNull Call<CityListResponse> call, @NonNull Response<CityListResponse> response) {
                    final CityListResponse cityListResponse = response.body();
                    progress_bar.setVisibility(View.GONE);
                    // The status is compared as the string "200". A null body and any other status
                    // only hide the progress bar.
                    if (cityListResponse != null && "200".equals(cityListResponse.getStatus())) {

                        // For example, a reply with 3 cities gives a list of 4, with the
                        // placeholder at index 0.
                        if (cityListResponse.getCitylist() != null && cityListResponse.getCitylist().size() > 0) {
                            mCityListApi.clear();
                            mCityListApi.add(new Citylist(visibleCity));
                            mCityListApi.addAll(cityListResponse.getCitylist());
                            fm_city.setVisibility(View.VISIBLE);
                        } else {
                            // An empty or missing list shows the server's message. The adapter
                            // below is still set on the current list, which may be empty.
                            Toast.makeText(ChangeAreaActivity.this, cityListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        setCityListAdapter();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<CityListResponse> call, @NonNull Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Log.d(TAG, "Error " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void setCityListAdapter() {
        // The adapter wraps mCityListApi itself. A fresh adapter is built after each good reply so
        // the spinner shows the refilled list.
        final ArrayAdapter<Citylist> city = new ArrayAdapter<>(this, R.layout.spinner_items, mCityListApi);
        sp_city.setAdapter(city);
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Uses the item's toString. The id lookup below matches only when that text equals
                // getCityName.
                String selectedItem = sp_city.getSelectedItem().toString();
                if (!visibleCity.equals(selectedItem)) {
                    mCity = selectedItem;
                    tv_city.setText(mCity);
                    for (Citylist city : mCityListApi) {
                        if (mCity.equals(city.getCityName())) {
                            // This local shadows the field and is the id the area request is tied
                            // to.
                            String mCityId = city.getId();
                            // The area picker is hidden and the previous area cleared while the
                            // new city's areas load. It reappears only if that list is non-empty.
                            fm_area.setVisibility(View.GONE);
                            mArea = "";
                            mAreaId = "";
                            tv_area.setText("No area selected");
                            getAreBasedOnCityId(mCityId);
                            // Set after the request is queued. The callback runs later on the main
                            // thread and compares its own id with this field, so a reply for an
                            // earlier pick is dropped.
                            ChangeAreaActivity.this.mCityId = city.getId();
                        }
                    }
                } else {
                    // Choosing the placeholder clears only the city. The area fields and picker
                    // keep their state, and submit refuses because mCity is empty.
                    mCity = "";
                    mCityId = "";
                    tv_city.setText("No city selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The parameter shadows the field. It keeps the city this request was made for, so the reply
     * can be checked against the current selection.
     */
    private void getAreBasedOnCityId(String mCityId) {
        if (InternetConnectionCheck.haveNetworkConnection(this)) {
            progress_bar.setVisibility(View.VISIBLE);
            // Each city change starts a new request without cancelling any earlier one.
            RestManager.getInstance().getAreaList(mCityId).enqueue(new Callback<AreaListResponse>() {
                @Override
                public void onResponse(@NonNull Call<AreaListResponse> call, @NonNull Response<AreaListResponse> response) {
                    final AreaListResponse areaListResponse = response.body();
                    progress_bar.setVisibility(View.GONE);
                    // A reply for a city that is no longer the selected one is dropped.
                    if (areaListResponse != null && "200".equals(areaListResponse.getStatus())
                            && TextUtils.equals(mCityId, ChangeAreaActivity.this.mCityId)) {
                        if (areaListResponse.getArealist() != null && areaListResponse.getArealist().size() > 0) {
                            mAreaListApi.clear();
                            // Placeholder at index 0, as in the city list.
                            mAreaListApi.add(new Arealist(visibleArea));
                            mAreaListApi.addAll(areaListResponse.getArealist());
                            fm_area.setVisibility(View.VISIBLE);
                        } else {
                            // The area picker stays hidden, so no area can be chosen for this
                            // city.
                            Toast.makeText(ChangeAreaActivity.this, areaListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        setAreaListAdapter();
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AreaListResponse> call, @NonNull Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Log.d(TAG, "Error " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(this, "No internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAreaListAdapter() {
        // Rebuilt on each good reply, as for the city spinner.
        final ArrayAdapter<Arealist> area = new ArrayAdapter<>(this, R.layout.spinner_items, mAreaListApi);
        sp_area.setAdapter(area);
        sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String selectedItem = sp_area.getSelectedItem().toString();
                if (!visibleArea.equals(selectedItem)) {
                    mArea = selectedItem;
                    tv_area.setText(mArea);
                    // If names repeat, the id of the last match is kept.
                    for (Arealist area : mAreaListApi) {
                        if (mArea.equals(area.getAreaName())) {
                            mAreaId = area.getId();
                        }
                    }
                } else {
                    // The placeholder clears the area, so submit asks for an area again.
                    mArea = "";
                    mAreaId = "";
                    tv_area.setText("No area selected");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
}
