/*
 * Runs a registration form that collects a provider's contact details, a city and an area chosen
 * from server lists, a pincode and an ambulance count, then submits them through
 * RestManager.registerAmbulance. onCreate binds the views, wires the submit card to validate and
 * starts getCityList. Picking a city in that spinner triggers getArea, whose result fills the
 * second spinner. The spinner listeners write selectedCityName and selectedAreaName, which
 * validate checks and sendDataToServer sends. All three network calls share one ProgressDialog and
 * report problems with toasts.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;
import com.brivevio.assitenzamedica.model.api_response.area_list.AreaListResponse;
import com.brivevio.assitenzamedica.model.api_response.area_list.Arealist;
import com.brivevio.assitenzamedica.model.api_response.city_list.CityListResponse;
import com.brivevio.assitenzamedica.model.api_response.city_list.Citylist;
import com.brivevio.assitenzamedica.model.checkboxheleprs.CheckBoxItem;
import com.brivevio.assitenzamedica.view.adapters.CheckBoxSelectAdapter;
import com.brivevio.assitenzamedica.view.adapters.CommonListener;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddAmbulanceActivity extends AppCompatActivity {
    private static final String TAG = AddAmbulanceActivity.class.getCanonicalName();
    private Context context;

    /**
     * Trimmed copies of the typed form text, refreshed by every validate call and then read by
     * sendDataToServer.
     */
    String name, email, contactNumber, adress, city, area, noOfAmbulance, pincode;
    @BindView(R.id.iv_back)
    ImageView iv_back;


    @BindView(R.id.login_card)
    CardView login_card;


    @BindView(R.id.fm_city)
    FrameLayout fm_city;
    @BindView(R.id.sp_city)
    AppCompatSpinner sp_city;
    @BindView(R.id.fm_area)
    FrameLayout fm_area;
    /**
     * Bound to the sp_type id in the layout, so the view binding and the layout must keep that id
     * even though the field is named for areas.
     */
    @BindView(R.id.sp_type)
    AppCompatSpinner sp_area;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_email)
    EditText et_email;
    @BindView(R.id.et_contact_number)
    EditText et_contact_number;
    @BindView(R.id.et_address)
    EditText et_address;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.et_pincode)
    EditText et_pincode;
    @BindView(R.id.et_no_of_ambulance)
    EditText et_no_of_ambulance;

    private CheckBoxSelectAdapter featuturesAdapter;
    private ProgressDialog progressDialog;
    private AlertDialog dialog;
    private List<CheckBoxItem> featureList = new ArrayList<>();
    private ArrayList<String> filePaths = new ArrayList<>();
    private int x = 0;
    private LinkedList<CheckBoxItem> featureListForAdapter = new LinkedList<>();
    /**
     * Starts empty and is set only from a picker result in onActivityResult.
     */
    private String selectedAmbulanceImagePath = "";
    /**
     * Once filled, each list holds a placeholder entry at index 0 ahead of the server entries, so
     * a non-empty list always has at least two items.
     */
    private List<Citylist> cityList = new ArrayList<>();
    private List<Arealist> areaList = new ArrayList<>();
    /**
     * The current spinner choice. The names are reset to an empty string whenever a placeholder is
     * chosen, and selectedCityName stays null until the first selection event.
     */
    private String selectedCityName;
    private String selectedCityId;
    private String selectedAreaName;
    private String selectedAreaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden when the window gains focus.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ambulance_add);
        context = this;
        progressDialog = new ProgressDialog(this);
        // Must follow setContentView, because the binding looks each id up in the inflated layout
        // and throws if one is missing.
        ButterKnife.bind(this);
        login_card.setOnClickListener(view -> {
            validate();
        });
        iv_back.setOnClickListener(view -> finish());
        featuturesAdapter = new CheckBoxSelectAdapter(this, featureList, new CommonListener() {
            @Override
            public void onItemClickListener(int position, int type) {

            }
        });
        getCityList();
    }

    /**
     * Reads and trims every text field, then checks them in a fixed order and stops at the first
     * failure, so each tap shows a single toast for one problem. It calls sendDataToServer only
     * when every check passes.
     */
    private void validate() {
        name = et_name.getText().toString().trim();
        email = et_email.getText().toString().trim();
        contactNumber = et_contact_number.getText().toString().trim();
        adress = et_address.getText().toString().trim();
        noOfAmbulance = et_no_of_ambulance.getText().toString().trim();
        pincode = et_pincode.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            Toast.makeText(context, "Name is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(context, "Email is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(contactNumber)) {
            Toast.makeText(context, "Contact number is required", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the length is checked, not the characters: "12345abcde" passes, while a 9-digit
        // number such as "987654321" fails.
        if (contactNumber.length() < 10) {
            Toast.makeText(context, "Valid number is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(adress)) {
            Toast.makeText(context, "Address is required", Toast.LENGTH_SHORT).show();
            return;
        }
        // selectedCityName is null before any spinner event and empty after the placeholder is
        // chosen; TextUtils.isEmpty treats both as missing.
        if (TextUtils.isEmpty(selectedCityName)) {
            Toast.makeText(context, "City is required", Toast.LENGTH_SHORT).show();
            return;
        }
        // An area is demanded only when the chosen city returned areas. areaList is empty when the
        // city returned none or the last area request got a non-200 status, and in that case an
        // empty area name is submitted.
        if (areaList.size() > 0 && TextUtils.isEmpty(selectedAreaName)) {
            Toast.makeText(context, "Area is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(pincode)) {
            Toast.makeText(context, "Pincode is required", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(noOfAmbulance)) {
            Toast.makeText(context, "No fo ambulance required", Toast.LENGTH_SHORT).show();
            return;
        }
        sendDataToServer();
    }

    /**
     * Returns with a toast when offline. Otherwise it posts asynchronously, and Retrofit runs the
     * callbacks on the main thread after the request ends, which lets them touch the views; both
     * callbacks dismiss the shared dialog.
     */
    private void sendDataToServer() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {

            progressDialog.show();
            // The city and area sent are the spinner selections, not the et_city text.
            // selectedAreaName may be an empty string when the city has no areas.
            Call<CommonResponse> amblAddCall = RestManager.getInstance().registerAmbulance(name, email, contactNumber, adress, selectedCityName, selectedAreaName, pincode, noOfAmbulance);
            amblAddCall.enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progressDialog.dismiss();
                    CommonResponse commonResponse = response.body();
                    // Success requires a parsed body whose status is the string "200". An HTTP
                    // error leaves body() null, which lands in the else branch with a generic
                    // message.
                    if (commonResponse != null && "200".equals(commonResponse.getStatus())) {
                        name = null;
                        email = null;
                        contactNumber = null;
                        adress = null;
                        city = null;
                        noOfAmbulance = null;

                        et_name.setText("");
                        et_email.setText("");
                        et_contact_number.setText("");
                        et_address.setText("");
                        et_city.setText("");
                        et_no_of_ambulance.setText("");


                        Toast.makeText(context, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        // Clears the form, then leaves the screen through the back action.
                        onBackPressed();
                    } else {
                        Toast.makeText(context, commonResponse == null ? "Server Not Responding" : commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    // Covers transport failures such as a timeout, as opposed to a non-200 answer,
                    // which onResponse handles.
                    Log.d(TAG, t.getMessage());
                    progressDialog.dismiss();
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fetches the city list at startup. On status 200 it rebuilds cityList with the "Select City"
     * placeholder first and shows the spinner, but an empty server list leaves cityList empty and
     * the spinner untouched.
     */
    private void getCityList() {
        if (InternetConnectionCheck.haveNetworkConnection(this)) {
            Call<CityListResponse> call = RestManager.getInstance().getCityList();
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();

            call.enqueue(new Callback<CityListResponse>() {
                @Override
                public void onResponse(Call<CityListResponse> call, Response<CityListResponse> response) {
                    CityListResponse cityResponse = response.body();
                    progressDialog.dismiss();
                    if (cityResponse != null && "200".equals(cityResponse.getStatus())) {
                        cityList.clear();
                        if (cityResponse.getCitylist() != null && cityResponse.getCitylist().size() > 0) {
                            // The placeholder sits at index 0, so the spinner's initial selection
                            // is not a real city and validate rejects it.
                            cityList.add(new Citylist("Select City"));
                            cityList.addAll(cityResponse.getCitylist());
                            fm_city.setVisibility(View.VISIBLE);
                            setCityAdapter();
                        }
                    } else {
                        Toast.makeText(context, cityResponse == null ? "Server Not Responding" : "" + cityResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<CityListResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    // A transport failure is only logged here, so the user sees the dialog close
                    // with no message.
                    Log.d("LSA", "error: " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(AddAmbulanceActivity.this, "Check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attaches cityList to the city spinner and reacts to each selection. ArrayAdapter shows each
     * entry's toString(), which the listener compares with getCityName(), so the two must yield
     * the same text.
     */
    void setCityAdapter() {
        final ArrayAdapter adapter = new ArrayAdapter<Citylist>(AddAmbulanceActivity.this, R.layout.support_simple_spinner_dropdown_item, cityList);
        sp_city.setAdapter(adapter);
        sp_city.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedcityName = sp_city.getSelectedItem().toString();

                // Choosing the placeholder clears both names, while the area spinner keeps its old
                // entries.
                if (selectedcityName.equals("Select City")) {
                    selectedAreaName = "";
                    selectedCityName = "";
                } else {
                    // Matches by name with no break, so if two cities share a name, each match
                    // starts its own area request and the last match's id is kept. On a real match
                    // the area name is reset before the new areas arrive.
                    for (Citylist city : cityList) {
                        if (city.getCityName().equals(selectedcityName)) {
                            selectedCityId = city.getId();
                            selectedCityName = city.getCityName();
                            selectedAreaName = "";
                            getArea(selectedCityId);
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Loads the areas for one city id. On status 200 it rebuilds areaList with a "Select Area"
     * placeholder and reattaches the area spinner; any other status empties the list, hides the
     * area section and clears the area name.
     */
    private void getArea(String selectedCityId) {
        if (InternetConnectionCheck.haveNetworkConnection(this)) {
            Call<AreaListResponse> call = RestManager.getInstance().getAreaList(selectedCityId);
            progressDialog.setMessage("Loading Data...");
            progressDialog.show();

            call.enqueue(new Callback<AreaListResponse>() {
                @Override
                public void onResponse(Call<AreaListResponse> call, Response<AreaListResponse> response) {
                    AreaListResponse areaResponse = response.body();
                    progressDialog.dismiss();
                    if (areaResponse != null && "200".equals(areaResponse.getStatus())) {
                        areaList.clear();
                        // An empty area list with status 200 leaves areaList empty, which makes
                        // validate skip the area check, but the visibility and adapter of the area
                        // section are left as they were.
                        if (areaResponse.getArealist() != null && areaResponse.getArealist().size() > 0) {
                            areaList.add(new Arealist("Select Area"));
                            areaList.addAll(areaResponse.getArealist());
                            fm_area.setVisibility(View.VISIBLE);
                            setAreaAdapter();
                        }
                    } else {
                        areaList.clear();
                        fm_area.setVisibility(View.GONE);
                        selectedAreaName = "";
                        Toast.makeText(context, areaResponse == null ? "Server Not Responding" : "" + areaResponse.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<AreaListResponse> call, Throwable t) {
                    progressDialog.dismiss();
                    Log.d("LSA", "error: " + t.getMessage());
                }
            });
        } else {
            Toast.makeText(AddAmbulanceActivity.this, "Check your internet connection", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Attaches areaList to the area spinner. As with cities, a selection is resolved by comparing
     * the toString() output with getAreaName().
     */
    void setAreaAdapter() {
        final ArrayAdapter adapter = new ArrayAdapter<Arealist>(AddAmbulanceActivity.this, R.layout.support_simple_spinner_dropdown_item, areaList);
        sp_area.setAdapter(adapter);
        sp_area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                String selectedArea = sp_area.getSelectedItem().toString();

                // Choosing the placeholder clears selectedAreaName, so validate() asks for an area
                // again.
                if (selectedArea.equals("Select Area")) {
                    selectedAreaName = "";
                } else {
                    // Takes the id and name of the matching entry; with no break, a duplicated
                    // area name resolves to its last occurrence.
                    for (Arealist area : areaList) {
                        if (area.getAreaName().equals(selectedArea)) {
                            selectedAreaId = area.getId();
                            selectedAreaName = area.getAreaName();
                        }
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Opens the photo picker limited to one image, passing filePaths so earlier picks show as
     * already selected.
     */
    private void openGallery() {
        FilePickerBuilder.getInstance()
                .setMaxCount(1) //optional
                .setSelectedFiles(filePaths)
                .setActivityTheme(R.style.LibAppTheme) //optional
                .pickPhoto(this);
    }


    /**
     * Handles the picker's result under request code 233 and does nothing beyond the superclass
     * call for other codes. A cancelled pick or missing data changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode)
        {
            // photo picker request
            case 233:
                if(resultCode== RESULT_OK && data!=null)
                {

                    // Replaces rather than appends, so filePaths reflects only this pick.
                    filePaths.clear();

                    filePaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    // Only when x is 1 is the first path kept as selectedAmbulanceImagePath. The
                    // list is then emptied and x is set to -1, so later results leave the stored
                    // path unchanged until x becomes 1 again.
                    if (x == 1) {
                        selectedAmbulanceImagePath = filePaths.get(0);
                        filePaths.clear();
                        x = -1;
                    }


                }
                break;
        }
    }



}
