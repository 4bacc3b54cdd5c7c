/*
 * Shows a searchable, filterable list of ambulances fetched from the server, and lets the user
 * book one, see its driver or see its features. onCreate wires the views and listeners and, when
 * the launching intent carries extras, loads the list at once. After that, each search edit and
 * each filter applied from the bottom sheet updates the stored query fields and calls
 * getAmbuLanceList again, whose callback feeds the adapter. The query fields, the type label and
 * the single dialog field are shared across these callbacks, so the latest value set is the one
 * used.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.CommonUtils;
import com.brivevio.assitenzamedica.model.AmbulanceTypeInfoModel;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.ListingTypeResponse;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.TypeList;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.AmbulanceList;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.NearByAmbResponse;
import com.brivevio.assitenzamedica.view.adapters.AmbulanceAdapter;
import com.brivevio.assitenzamedica.view.adapters.FeaturesAdapter2;
import com.brivevio.assitenzamedica.view.adapters.TypeDetailAdapter;
import com.brivevio.assitenzamedica.view.fragments.AmbFilterBottomFragment;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the filter sheet's callback so the sheet can hand the chosen minimum charge and
 * availability back to this screen.
 */
public class AmbulanceListActivity extends AppCompatActivity implements AmbFilterBottomFragment.OnApplyFilterClicked {
    @BindView(R.id.iv_btn_filter)
    ImageView iv_btn_filter;
    @BindView(R.id.rv_ambulanceList)
    RecyclerView rvAmbulanceList;
    @BindView(R.id.fragmentsText_tV)
    TextView fragmentsText_tV;
    @BindView(R.id.homeProfile_cIV)
    ImageView homeProfile_cIV;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.nsv_content_main)
    NestedScrollView nsv_content_main;
    @BindView(R.id.profileProgress)
    ProgressBar profileProgress;
    @BindView(R.id.tv_message)
    TextView tv_message;

    private Context context;
    /**
     * Holds whichever dialog was created last; the close and cancel listeners read this field at
     * click time, so they dismiss the most recently created dialog.
     */
    private AlertDialog dialog;
    private String latStart;
    private String lonStart;
    private String latEnd;
    private String lonEnd;
    /**
     * Server id of the ambulance type, taken from the intent extra "typeid" and sent with each
     * list request; getListingType can replace it by matching type names.
     */
    private String typeId;
    /**
     * Current search text, refreshed on every edit of the search box and sent as the search key of
     * the list request.
     */
    private String serachKey;
    private AmbulanceAdapter latestVisitAdapter;
    private String addressStart;
    private String addressEnd;
    /**
     * Both filter values start from the shared CommonValues defaults in onCreate and are replaced
     * whenever a filter is applied.
     */
    private String filterMinCharges;
    private String filterAmbulanceAvailable;
    /**
     * Type label shown in the type-info header and compared against the four fixed names in
     * getAmbDetailsList.
     */
    private String type = "";
    /**
     * Read only by onBackPressed, to choose between closing the task's affine activities or just
     * this screen.
     */
    private boolean isLaunchingLogIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_ambulance);
        // Keeps the keyboard closed when the screen opens, even though the layout contains a
        // search box.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = this;
        // Must come after setContentView, because binding looks the annotated views up in the
        // inflated layout.
        ButterKnife.bind(this);
        filterMinCharges = CommonValues.minChargis;
        filterAmbulanceAvailable = CommonValues.isAmbAvailable;

        // With any extras present, the type and its id are read and the list is loaded at once;
        // without extras no request is made here, so nothing loads until a search edit or an
        // applied filter triggers one.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            typeId = getIntent().getStringExtra("typeid");
            getAmbuLanceList();
        } else {
            type = "No type";
        }

        iv_back.setOnClickListener(view -> {
            finish();
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each character change starts a new request with the full current text, so typing
                // three letters sends three requests.
                serachKey = s.toString();
                getAmbuLanceList();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        rvAmbulanceList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rvAmbulanceList.setItemAnimator(new DefaultItemAnimator());
        // Lets the surrounding NestedScrollView do the scrolling instead of the RecyclerView.
        rvAmbulanceList.setNestedScrollingEnabled(false);

        latestVisitAdapter = new AmbulanceAdapter(context, new AmbulanceAdapter.MyClickListener() {
            @Override
            public void onItemClicked(AmbulanceList ambulanceList, int type, int pos) {
                // 100: book, 101: driver details, 102: features
                if (type == AmbulanceAdapter.CARD_CLICK) {
                    // An empty stored user id is treated as a guest, who is asked to log in before
                    // booking.
                    if(AppPref.getUserId(context).isEmpty() ){
                        showGuestUserDialog();
                    } else {
                        // The booking screen receives only the clicked item's type, owner and id,
                        // not the current search or filter state.
                        Intent i = new Intent(context, BookingReviewActivity.class);
                        i.putExtra("type", ambulanceList.getAmType());
                        i.putExtra("ow", ambulanceList.getOwnedBy());
                        i.putExtra("ambId", ambulanceList.getAmbulanceId());
                        context.startActivity(i);
                    }
                } else if (type == AmbulanceAdapter.DRIVERDETAIL_CLICK) {
                    showDriverDialog(ambulanceList);
                } else if (type == AmbulanceAdapter.Features_CLICK) {
                    showFeaturesDialog(ambulanceList);
                }
            }
        });
        rvAmbulanceList.setAdapter(latestVisitAdapter);

        iv_btn_filter.setOnClickListener(view -> {
            // A fresh sheet is created on every click, and this activity registers as its
            // listener, so an applied filter arrives in OnAppLyFilterAppliedClicked.
            AmbFilterBottomFragment bottomSheetDialog = new AmbFilterBottomFragment();
            bottomSheetDialog.addListener(this);
            bottomSheetDialog.show(getSupportFragmentManager(), bottomSheetDialog.getTag());
        });


        fragmentsText_tV.setText("Ambulance");
        homeProfile_cIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the type-info dialog, whose content depends only on the stored type label
                // and not on any list item.
                showTypeInfo(null);
            }
        });
    }

    /**
     * Requests ambulances matching the current search key, coordinates, filter values and type id,
     * plus the shared city and area ids, and hands them to the adapter. The list is dimmed to 20%
     * opacity while waiting and restored to full opacity when a response arrives; with no network
     * only a toast is shown.
     */
    public void getAmbuLanceList() {
        nsv_content_main.setAlpha(.2f);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            Call<NearByAmbResponse> nearByAmbResponseCall = RestManager.getInstance().getNearByAmbulance(serachKey, latStart, lonStart, latEnd, lonEnd, filterMinCharges, filterAmbulanceAvailable, typeId, CommonValues.mCityId, CommonValues.mAreaId);
            nearByAmbResponseCall.enqueue(new Callback<NearByAmbResponse>() {
                @Override
                public void onResponse(Call<NearByAmbResponse> call, Response<NearByAmbResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1);
                    NearByAmbResponse nearByAmbResponse = response.body();
                    // Success requires a body whose status string is exactly "200"; an HTTP error
                    // response yields a null body and falls through to the toast.
                    if (nearByAmbResponse != null && nearByAmbResponse.getStatus().equals("200")) {
                        // A null or empty list clears the adapter and shows the no-results
                        // message, rather than keeping the previous results.
                        if (nearByAmbResponse.getAmbulanceList() != null && nearByAmbResponse.getAmbulanceList().size() > 0) {
                            tv_message.setVisibility(View.GONE);
                            latestVisitAdapter.setData(nearByAmbResponse.getAmbulanceList());
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            tv_message.setText("No nearby ambulance");
                            latestVisitAdapter.setData(null);
                        }
                    } else {
                        // On a non-success status the rows already shown are left as they were.
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<NearByAmbResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores both filter values and reloads, reusing the existing search text and type id.
     */
    @Override
    public void OnAppLyFilterAppliedClicked(int pos, String minCharges, String ablAvail) {
        filterAmbulanceAvailable = ablAvail;
        filterMinCharges =  minCharges;
        getAmbuLanceList();
    }

    /**
     * Offers a login shortcut: Cancel only dismisses, while Login opens the login screen without
     * closing this one.
     */
    private void showGuestUserDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle("Please Login first");
        builder.setMessage("In order to book a user must be registered and logged in first." );
        builder.setNegativeButton("Cancel",
                (dialog, which) -> {
                    dialog.dismiss();
                }).setPositiveButton("Login",
                (dialog, which) -> {
                    Intent i = new Intent(context, LoginActivity.class);
                    startActivity(i);
                });

        dialog = builder.create();
        dialog.show();
    }

    /**
     * Lists the clicked ambulance's features in a dialog with its own adapter; the cancel text
     * dismisses it through the shared dialog field.
     */
    private void showFeaturesDialog(AmbulanceList ambulanceList) {
        FeaturesAdapter2 featuresAdapter = new FeaturesAdapter2(context);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View detailView = LayoutInflater.from(context).inflate(R.layout.dialog_features_layoiut, null, false);
        TextView cancel_tv = detailView.findViewById(R.id.tv_cancel);
        RecyclerView rv_features = detailView.findViewById(R.id.rv_features_dialog);
        rv_features.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_features.setAdapter(featuresAdapter);

        featuresAdapter.setData(ambulanceList.getFeatures());

        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
        });

        builder.setView(detailView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Builds a dialog titled "About " plus the stored type label, listing the four fixed
     * categories from getAmbDetailsList. Both the close icon and the close text dismiss it.
     */
    private void showTypeInfo(AmbulanceList ambulanceList) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        TypeDetailAdapter detailAdapter = new TypeDetailAdapter(context);
        detailAdapter.setDate(getAmbDetailsList());

        View detailView = LayoutInflater.from(context).inflate(R.layout.dialog_ambulance_type_info_layout, null, false);
        TextView close_tv = detailView.findViewById(R.id.tv_close);
        ImageView iv_close = detailView.findViewById(R.id.iv_close);
        TextView type_header_tV = detailView.findViewById(R.id.tv_type_header);
        type_header_tV.setText("About "+type);
        RecyclerView rv_type_detail = detailView.findViewById(R.id.rv_type_detail);
        rv_type_detail.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv_type_detail.setAdapter(detailAdapter);

        iv_close.setOnClickListener(view -> {
            dialog.dismiss();
        });
        close_tv.setOnClickListener(view -> {
            dialog.dismiss();
        });

        builder.setView(detailView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Shows the driver's name, mobile number and route from the clicked ambulance, with a fixed
     * image and a row that opens the dialer.
     */
    private void showDriverDialog(AmbulanceList ambulanceList) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        View detailView = LayoutInflater.from(context).inflate(R.layout.dialog_driver_detail_layoiut, null, false);
        TextView cancel_tv = detailView.findViewById(R.id.tv_cancel);
        LinearLayout call_driver = detailView.findViewById(R.id.ll_call_driver);
        TextView driverName_tv = detailView.findViewById(R.id.tv_driverName);
        TextView tv_from = detailView.findViewById(R.id.tv_from);
        TextView tv_to = detailView.findViewById(R.id.tv_to);
        TextView tv_mobile = detailView.findViewById(R.id.tv_driver_mobile);
        ImageView imageView = detailView.findViewById(R.id.driver_image);

        // The picture is the bundled man drawable, not a per-driver image.
        Glide.with(context).load(getResources().getDrawable(R.drawable.man)).into(imageView);
        driverName_tv.setText(ambulanceList.getDriverDetail().getDriverName());
        tv_mobile.setText(ambulanceList.getDriverDetail().getDriverMobile());
        tv_from.setText(ambulanceList.getDriverDetail().getRouteFrom());
        tv_to.setText(ambulanceList.getDriverDetail().getRouteTo());

        call_driver.setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer with the number filled in; the user still has to
            // place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            // fromParts builds a tel URI from the raw number, encoding any characters that are not
            // valid in a URI.
            callIntent.setData(Uri.fromParts("tel", ambulanceList.getDriverDetail().getDriverMobile(), null));
            startActivity(callIntent);
        });

        cancel_tv.setOnClickListener(view -> {
            dialog.dismiss();
        });

        builder.setView(detailView);
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Returns four entries in the fixed order Serious, Very Serious, Accident, General. Each entry
     * is flagged 1 when its name equals the stored type exactly (case-sensitive) and 0 otherwise.
     * For example, type "Accident" gives flags 0, 0, 1, 0, while "No type" or "accident" gives all
     * zeros.
     */
    private List<AmbulanceTypeInfoModel> getAmbDetailsList() {
        List<AmbulanceTypeInfoModel> typeInfoModelList = new ArrayList<>();
        if(type.equals("Serious")){
           typeInfoModelList.add(0, new AmbulanceTypeInfoModel(1,"SERIOUS :","Labour Pain, Bleeding, Shock, Anaphylaxis"));
        }else {
            typeInfoModelList.add(0, new AmbulanceTypeInfoModel(0,"SERIOUS :","Labour Pain, Bleeding, Shock, Anaphylaxis"));
        }
        if(type.equals("Very Serious")){
            typeInfoModelList.add(1, new AmbulanceTypeInfoModel(1,"VERY SERIOUS :","Chest Pain, Unconscious, Breathing Trouble, Choking"));
        }else {
            typeInfoModelList.add(1, new AmbulanceTypeInfoModel(0,"VERY SERIOUS :","Chest Pain, Unconscious, Breathing Trouble, Choking"));
        }
        if(type.equals("Accident")){
            typeInfoModelList.add(2, new AmbulanceTypeInfoModel(1,"ACCIDENT :","Road Accident, Electrical Shock, Fire Burn, Snake & Animal Bite"));
        }else {
            typeInfoModelList.add(2, new AmbulanceTypeInfoModel(0,"ACCIDENT :","Road Accident, Electrical Shock, Fire Burn, Snake & Animal Bite"));
        }
        if(type.equals("General")){
            typeInfoModelList.add(3, new AmbulanceTypeInfoModel(1,"GENERAL :","Misc , Doubtful,  Fracture, Weakness, Dizziness, Confusions,Fainting, Allergy  etc"));
        }else{
            typeInfoModelList.add(3, new AmbulanceTypeInfoModel(0,"GENERAL :","Misc , Doubtful,  Fracture, Weakness, Dizziness, Confusions,Fainting, Allergy  etc"));
        }
        return typeInfoModelList;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity also closes the activities below this one in the task that share its
        // affinity; otherwise only this screen closes.
        if (isLaunchingLogIn) {
            finishAffinity();
        } else {
            finish();
        }
    }

    /**
     * Fetches the list of ambulance types and stores it in the shared CommonUtils.listingType. It
     * then picks the type id whose name matches the stored type, ignoring case, before loading
     * ambulances.
     */
    private void getListingType() {
        nsv_content_main.setAlpha(.2f);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            Call<ListingTypeResponse> listingTypeCall = RestManager.getInstance().getListingType();
            listingTypeCall.enqueue(new Callback<ListingTypeResponse>() {
                @Override
                public void onResponse(Call<ListingTypeResponse> call, Response<ListingTypeResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1);
                    ListingTypeResponse listingTypeResponse = response.body();
                    if (listingTypeResponse != null && listingTypeResponse.getStatus().equals("200")) {
                        if (listingTypeResponse.getTypeList() != null && listingTypeResponse.getTypeList().size() > 0) {
                            tv_message.setVisibility(View.GONE);
                            CommonUtils.listingType = listingTypeResponse.getTypeList();

                            for (TypeList typeList : CommonUtils.listingType) {
                                // Every matching entry overwrites typeId, so with duplicate names
                                // the last one wins. For example, type "serious" matches a type
                                // named "Serious". With no match, typeId keeps its earlier value.
                                if (typeList.getTypeName().toLowerCase().equals(type.toLowerCase())) {
                                    typeId = typeList.getTypeId();
                                }
                            }

                            // The ambulance request is chained here so that it runs only after the
                            // type id has had a chance to be resolved.
                            getAmbuLanceList();
                        } else {
                            // On an empty type list, no ambulance request is made.
                            tv_message.setVisibility(View.VISIBLE); 
                            tv_message.setText("Data not loaded properly some feature might not work try, loading again");
                        }
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ListingTypeResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
