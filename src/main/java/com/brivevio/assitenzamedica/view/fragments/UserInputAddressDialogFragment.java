/*
 * Collects a street address, pin code, city and area in a full-screen dialog and hands them to a
 * UserAddressListener. Once the view is bound, the city list is fetched. Choosing a real city
 * stores its name and id, clears any earlier area and fetches that city's areas. The area spinner
 * then sets the area name and id. The submit card checks address, city, area and pin code in that
 * order and shows a toast for the first empty one. Otherwise it builds a UserAddressModel, passes
 * it to the listener and dismisses. The fields mCity, mCityId, mArea and mAreaId are the state
 * shared between the spinner callbacks and the submit check.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.UserAddressModel;
import com.brivevio.assitenzamedica.model.api_response.area_list.AreaListResponse;
import com.brivevio.assitenzamedica.model.api_response.area_list.Arealist;
import com.brivevio.assitenzamedica.model.api_response.city_list.CityListResponse;
import com.brivevio.assitenzamedica.model.api_response.city_list.Citylist;
import com.brivevio.assitenzamedica.view.listeners.UserAddressListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInputAddressDialogFragment extends DialogFragment {

    private final String TAG = UserInputAddressDialogFragment.class.getSimpleName();

    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.card_submit)
    CardView card_submit;
    @BindView(R.id.et_pincode)
    EditText et_pincode;
    @BindView(R.id.fm_city)
    FrameLayout fm_city;
    @BindView(R.id.fm_area)
    FrameLayout fm_area;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    @BindView(R.id.sp_area)
    AppCompatSpinner sp_area;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    /**
     * Captured in onViewCreated and used by the network checks, the toasts inside the Retrofit
     * callbacks and both spinner adapters.
     */
    Context context;


    private UserAddressListener listener;
    /**
     * Each list holds a placeholder entry at index 0 followed by the server's items, is refilled
     * on every successful non-empty response and backs its spinner directly.
     */
    private List<Arealist> mAreaListApi = new ArrayList<>();
    private ArrayList<Citylist> mCityListApi = new ArrayList<>();

    /**
     * Empty or null both mean nothing is chosen; the submit check treats them the same through
     * TextUtils.isEmpty.
     */
    private String mCity, mCityId;
    private String mArea, mAreaId;
    /**
     * Placeholder row text; a selection whose toString equals this string counts as no selection.
     */
    private final String visibleCity = " --- select your city --- ";
    private final String visibleArea = " --- select your area --- ";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.get_user_address_dialog, container, false);
    }

    /**
     * The listener receives the finished model when submit passes every check.
     */
    public void setAddressListener(UserAddressListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before anything touches the @BindView fields, since the generated binding
        // assigns them here.
        ButterKnife.bind(this, view);
        context = getContext();

        card_submit.setOnClickListener((View v) -> {
            String address = et_address.getText().toString();
            String pinCode = et_pincode.getText().toString();

            // Checks run in this order, so with an address typed but no city and no pin code only
            // "Select city first" appears.
            if (TextUtils.isEmpty(address)) {
                Toast.makeText(getContext(), "Add address first", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mCity)) {
                Toast.makeText(getContext(), "Select city first", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(mArea)) {
                Toast.makeText(getContext(), "Select area first", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(pinCode)) {
                Toast.makeText(getContext(), "Pin code is required", Toast.LENGTH_SHORT).show();
            } else {
                UserAddressModel userAddressModel = new UserAddressModel();
                userAddressModel.setUserAddress(address);
                userAddressModel.setUserPinCode(pinCode);
                userAddressModel.setUserCity(mCity);
                userAddressModel.setUserCityId(mCityId);
                userAddressModel.setUserArea(mArea);
                userAddressModel.setUserAreaId(mAreaId);

                // The model goes to the listener with null as the second argument, and only then
                // is the dialog closed.
                listener.onAddressUpdate(userAddressModel, null);
                dismiss();
            }
        });
        // Started after binding because the callbacks write to progress_bar, fm_city and sp_city.
        getCityListApit();
    }

    //    +++++++++++++ the api for the city list
    private void getCityListApit() {
        // Without a connection only a toast is shown and no adapter is set on the city spinner, so
        // no city can be picked.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);

            RestManager.getInstance().getCityList().enqueue(new Callback<CityListResponse>() {
                @Override
                public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                    CityListResponse cityListResponse = response.body();
                    // A null body or any status other than the string "200" leaves the list and
                    // spinner unchanged.
                    if (cityListResponse != null && "200".equals(cityListResponse.getStatus())) {
                        progress_bar.setVisibility(View.GONE);

                        if (cityListResponse.getCitylist() != null && cityListResponse.getCitylist().size() > 0) {
                            // Cleared before refilling so reloads don't stack; the placeholder
                            // goes first, so 3 cities from the server make 4 rows.
                            mCityListApi.clear();
                            mCityListApi.add(new Citylist(visibleCity));
                            mCityListApi.addAll(cityListResponse.getCitylist());
                            fm_city.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(context, cityListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs even when the server list was empty, rebuilding the spinner from
                        // whatever mCityListApi already holds.
                        setCityListAdapter();
                    }
                }

                @Override
                public void onFailure(Call<CityListResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Log.d(TAG, "Error " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "No internet", Toast.LENGTH_SHORT).show();
        }
    }


    private void setCityListAdapter() {
        // ArrayAdapter shows each item's toString, which is the same text the selection handler
        // compares below.
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_items, mCityListApi);
        sp_city.setAdapter(adapter);
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A spinner reports position 0 once the adapter is set, which lands in the
                // placeholder branch and clears the city.
                String cityName = sp_city.getSelectedItem().toString();

                if (!visibleCity.equals(cityName)) {
                    mCity = cityName;
                    // The selected name is matched back to an item to find its id; each item with
                    // an equal name starts an area fetch, and the last match's id is kept.
                    for (Citylist cty : mCityListApi) {
                        if (mCity.equals(cty.getCityName())) {
                            // The area frame stays hidden until the chosen city's areas arrive,
                            // and the previous city's area is dropped.
                            fm_area.setVisibility(View.GONE);
                            mArea = "";
                            mAreaId = "";
                            // The response replaces the area list and the area spinner's adapter.
                            getAreBasedOnCityId(cty.getId());
                            mCityId = cty.getId();
                        }
                    }
                } else {
                    // Picking the placeholder clears only the city; any earlier area stays stored.
                    mCity = "";
                    mCityId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    //    +++++++++++++ the api for the area list of the selected city
    private void getAreBasedOnCityId(String cityId) {
        // As with cities, no connection means a toast and an untouched area spinner.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);

            RestManager.getInstance().getAreaList(cityId).enqueue(new Callback<AreaListResponse>() {
                @Override
                public void onResponse(Call<AreaListResponse> call, Response<AreaListResponse> response) {
                    AreaListResponse areaListResponse = response.body();
                    if (areaListResponse != null && "200".equals(areaListResponse.getStatus())) {
                        progress_bar.setVisibility(View.GONE);

                        if (areaListResponse.getArealist() != null && areaListResponse.getArealist().size() > 0) {
                            // Same shape as the city list: placeholder at index 0, then the areas
                            // returned for the city id passed in.
                            mAreaListApi.clear();
                            mAreaListApi.add(new Arealist(visibleArea));
                            mAreaListApi.addAll(areaListResponse.getArealist());
                            // The frame was hidden when the city was picked and reappears only
                            // once a non-empty area list arrives.
                            fm_area.setVisibility(View.VISIBLE);

                        } else {
                            Toast.makeText(context, areaListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        setAreaListAdapter();
                    }

                }

                @Override
                public void onFailure(Call<AreaListResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Log.d(TAG, "Error " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(context, "No internet", Toast.LENGTH_SHORT).show();
        }
    }

    private void setAreaListAdapter() {
        ArrayAdapter adapter = new ArrayAdapter(context, R.layout.spinner_items, mAreaListApi);
        sp_area.setAdapter(adapter);
        sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The placeholder at position 0 clears mArea and mAreaId, which also happens right
                // after a new adapter is set.
                String areaName = sp_area.getSelectedItem().toString();
                if (!visibleArea.equals(areaName)) {
                    mArea = areaName;
                    // The id comes from the last item whose name equals the selected text.
                    for (Arealist arealist : mAreaListApi) {
                        if (mArea.equals(arealist.getAreaName())) {
                            mAreaId = arealist.getId();
                        }
                    }
                } else {
                    mArea = "";
                    mAreaId = "";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_FULLSCREEN hides the status bar while this dialog's window is shown.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }
}
