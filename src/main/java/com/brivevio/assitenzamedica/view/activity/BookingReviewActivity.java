/*
 * Shows one ambulance's details and books it for the user. The ambulance id arrives in the
 * launching intent, and getAmbDetail fills both the screen and the fields that later requests
 * reuse. getNearbyHospitalList fills the hospital spinner, which sets selectHospitalId and
 * pickupTo, and the address dialog's listener fills the user address fields. Pressing pay_now with
 * an address, a hospital and cash on delivery opens a confirmation dialog, which asks the server
 * for the fare. Confirming that dialog sends createBooking with the same nine values, and a "200"
 * reply opens ThanksActivity. The fare and booking requests read whatever the detail, spinner and
 * address steps have stored, so those steps should have finished first.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.UserAddressModel;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;
import com.brivevio.assitenzamedica.model.api_response.amb_detail_response.AmbulanceDetail;
import com.brivevio.assitenzamedica.model.api_response.amb_detail_response.AmbulanceDetailResponse;
import com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator.BookingDetail;
import com.brivevio.assitenzamedica.model.api_response.booking_fee_calculator.PaymentResponse;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.DriverDetail;
import com.brivevio.assitenzamedica.model.api_response.nearby_amb_response.Feature;
import com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp.HospitalData;
import com.brivevio.assitenzamedica.model.api_response.nerby_hospital_resp.NearbyHospitalResponse;
import com.brivevio.assitenzamedica.view.adapters.FeaturesAdapter2;
import com.brivevio.assitenzamedica.view.fragments.UserInputAddressDialogFragment;
import com.brivevio.assitenzamedica.view.listeners.UserAddressListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingReviewActivity extends AppCompatActivity {

    private static final String TAG = "com.brivevio.assitenzamedica.view.activity.BookingReviewActivity";
    @BindView(R.id.iv_amb_picture)
    ImageView iv_amb_picture;
    @BindView(R.id.iv_driver_picture)
    ImageView iv_driver_picture;
    @BindView(R.id.ratingbar_driver_rating)
    RatingBar ratingBarDriver;
    @BindView(R.id.spinner_nearby_ambulance)
    AppCompatSpinner spinner_nearby_ambulance;

    @BindView(R.id.iv_payment_indicate)
    ImageView iv_payment_indicate;
    @BindView(R.id.nsv_content_main)
    ScrollView nsv_content_main;
    @BindView(R.id.profileProgress)
    ProgressBar profileProgress;
    @BindView(R.id.tv_amb_contact_number)
    TextView tv_amb_contact_number;
    @BindView(R.id.tv_amb_night_chrages)
    TextView tv_amb_night_carges;
    @BindView(R.id.tv_amb_type)
    TextView tv_amb_type;
    @BindView(R.id.tv_amb_status)
    TextView tv_amb_status;
    @BindView(R.id.tv_amb_ownedBy)
    TextView tv_amb_ownedBy;
    @BindView(R.id.tv_amb_base_rate)
    TextView tv_amb_baserate;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_driverName)
    TextView tv_driverName;
    @BindView(R.id.tv_driver_mobile)
    TextView tvDriverMobile;
    @BindView(R.id.tv_driver_route_from)
    TextView tv_driver_routefrom;
    @BindView(R.id.tv_driver_route_to)
    TextView tv_driverRouteTo;
    @BindView(R.id.rl_edit_address)
    RelativeLayout rl_edit_address;
    @BindView(R.id.rl_features)
    RelativeLayout rl_features;
    @BindView(R.id.ll_features)
    LinearLayout ll_features;
    @BindView(R.id.iv_feature_indicator)
    ImageView iv_feature_indicator;
    @BindView(R.id.rl_driver_detail)
    RelativeLayout rl_driverdetail;
    @BindView(R.id.cnst_driverdetail)
    ConstraintLayout cnst_driverdetail;
    @BindView(R.id.iv_driver_indicator)
    ImageView iv_driver_indicator;
    @BindView(R.id.rb_paytm)
    RadioButton rb_paytm;
    @BindView(R.id.rb_bhim)
    RadioButton rb_bhim;
    @BindView(R.id.rb_cod)
    RadioButton rb_cod;
    @BindView(R.id.ll_driver_call)
    LinearLayout tv_call;
    @BindView(R.id.pay_now)
    CardView pay_now;
    @BindView(R.id.tv_message)
    TextView tv_message;

    /**
     * The address fields below are written only by the address dialog's listener; pay_now treats
     * an empty userAddress as "no address yet".
     */
    private  String userAddress;
    private  String userPinCode;
    private  String userArea;
    private  String usermCity;
    private String userId;
    private String userAreaId;
    private String userCityId;
    /**
     * Holds the fare text with the rupee sign, set by the fare response and passed to
     * ThanksActivity.
     */
    private String totalFair;
    private String ambContacNum;
    private String ambOwner;
    /**
     * Only ever set to "COD"; the Paytm and BHIM buttons change the icon but never this value.
     */
    private String paymentMode;
    private List<Feature> featureList;
    private String driverMobile;
    /**
     * Set to the chosen hospital's address by the spinner, then replaced by the drop address in
     * the fare response.
     */
    private String pickupTo;
    /**
     * Starts as the "ambId" intent extra and is replaced by the id in the detail response.
     */
    private String ambulanceId;
    private String driverId;
    private String selectHospitalId;

    private String ambImage;
    private String driverImage;
    private String pickupFrom;

    /**
     * The features dialog; its cancel button reads this field when clicked, after it has been
     * assigned.
     */
    private AlertDialog dialog;
    private Context context;
    private UserAddressModel addressModel;
    /**
     * Stays empty when the intent has no extras, so the type view is blank until the detail
     * arrives.
     */
    private String type="";
    private List<String> mNearbyAmbulanceList=new ArrayList<String>();
    /**
     * Index 0 holds the placeholder entry and the server's hospitals follow it.
     */
    private ArrayList<HospitalData> hospitalList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_reiew);
        context=this;
        ButterKnife.bind(this);

        // With no extras, no detail request is made, and ambulanceId, driverId and the other
        // fields stay null.
        if(getIntent().getExtras()!=null)
        {
            type=getIntent().getStringExtra("type");
            // The owner from the intent shows at once and is overwritten by the detail response.
            tv_amb_ownedBy.setText(getIntent().getStringExtra("ow"));

            ambulanceId=getIntent().getStringExtra("ambId");
            // The request is asynchronous, so the setup below finishes before its callback runs.
            getAmbDetail(ambulanceId);
        }
        // Scales the bar to five stars to match the driver rating set in getAmbDetail.
        ratingBarDriver.setMax(5);
        rl_edit_address.setOnClickListener(view->{
            showUserAddressInputDialog();
        });
        tv_amb_type.setText(type);
        rl_features.setOnClickListener(v->{
            // featureList is null until the detail response arrives, and the dialog then shows its
            // tv_features view.
            showFeaturesDialog(featureList);
        });
        rb_paytm.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    Glide.with(context)
                            .load(getResources().getDrawable(R.drawable.paytm_ic))
                            .into(iv_payment_indicate);
                }
            }
        });

        rb_bhim.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    Glide.with(context)
                            .load(getResources().getDrawable(R.drawable.upi_bhim_ic))
                            .into(iv_payment_indicate);
                }
            }
        });
        rb_cod.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if(isChecked){
                    paymentMode = "COD";
                    Glide.with(context)
                            .load(getResources().getDrawable(R.drawable.cod_ic))
                            .into(iv_payment_indicate);
                }
            }
        });
        // Runs after the COD listener is attached, so checking the button also sets paymentMode to
        // "COD" and loads the COD icon.
        rb_cod.setChecked(true);
        rl_driverdetail.setEnabled(false);

        // Checks run in order: a missing address opens the address dialog, then a missing hospital
        // shows a toast, then only COD goes on to the confirmation dialog.
        pay_now.setOnClickListener(v->{

            if(TextUtils.isEmpty(userAddress)){
                showUserAddressInputDialog();
            }else if(TextUtils.isEmpty(selectHospitalId)){
                Toast.makeText(context, "Please select hospital", Toast.LENGTH_SHORT).show();
            }
            else{
                if(rb_cod.isChecked()){
                    paymentMode="COD";
                    showThanksDialog();
                }else{
                    Toast.makeText(context, "Please select payment method first.", Toast.LENGTH_SHORT).show();
                }
            }

        });
        // Runs after the detail request is queued, so the two calls are in flight together and
        // both dim and restore the same scroll view.
        getNearbyHospitalList();
    }

    private void getNearbyHospitalList() {
        // The content is dimmed to 20% while loading. Every outcome restores full opacity.
        nsv_content_main.setAlpha(.2f);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            // Uses city and area ids held in CommonValues, not the address the user enters on this
            // screen.
            RestManager.getInstance().getNearByHospital(CommonValues.mCityId,CommonValues.mAreaId).enqueue(new Callback<NearbyHospitalResponse>() {
                @Override
                public void onResponse(Call<NearbyHospitalResponse> call, Response<NearbyHospitalResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1.0f);
                    NearbyHospitalResponse hospitalResponse = response.body();
                    // The call counts as a success only when there is a body and its status string
                    // is exactly "200".
                    if (hospitalResponse != null && hospitalResponse.getStatus().equals("200")) {
                        // An empty or missing list sets no adapter and shows no toast, so the
                        // spinner stays empty.
                        if (hospitalResponse.getHospitalDataList() != null && hospitalResponse.getHospitalDataList().size() > 0) {
                            // Putting the placeholder first means the spinner starts on it and
                            // nothing is chosen until the user picks a hospital.
                            hospitalList.add(new HospitalData(" -- select hospital --"));
                            hospitalList.addAll(hospitalResponse.getHospitalDataList());
                            setSpinnerAdapter();
                        }
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<NearbyHospitalResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1.0f);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            nsv_content_main.setAlpha(1.0f);
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    void setSpinnerAdapter(){
        // The raw ArrayAdapter shows each HospitalData by its toString text.
        ArrayAdapter arrayAdapter = new ArrayAdapter(context,R.layout.simple_spinner_item,hospitalList);
        spinner_nearby_ambulance.setAdapter(arrayAdapter);
        spinner_nearby_ambulance.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Matching is by display text, so it relies on the item's toString equalling
                // getHospitalname.
                String selectedItem = spinner_nearby_ambulance.getSelectedItem().toString();

                // The placeholder text must match the string added in getNearbyHospitalList
                // exactly. Choosing the placeholder clears both the hospital id and the drop
                // address, so pay_now will ask for a hospital again.
                if(!" -- select hospital --".equals(selectedItem)) {
                    // The loop does not stop at the first match, so if two hospitals share a name,
                    // the later one with an id wins.
                    for (HospitalData n : hospitalList) {
                        if (n.getHospitalname().equals(selectedItem)) {
                            // Entries without an id, such as the placeholder, never change the
                            // selection.
                            if(n.getId()!=null) {
                                selectHospitalId = n.getId();
                                pickupTo = n.getAddress();
                            }
                        }
                    }

                } else {
                    selectHospitalId=null;
                    pickupTo=null;
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
    UserAddressListener listener = new UserAddressListener() {
        @Override
        public void onAddressUpdate(UserAddressModel model, String tag) {
            // Keeps each part separately because the fare and booking requests send them as
            // separate values.
            userAddress = model.getUserAddress();
            usermCity = model.getUserCity();
            userArea = model.getUserArea();
            userPinCode = model.getUserPinCode();
            userCityId = model.getUserCityId();
            userAreaId = model.getUserAreaId();
            // For address "A", area "B", city "C" and pincode "P" the view shows four lines: "A",
            // "Area : B", "City : C", "Pincode : P".
            String fullAddress = userAddress+"\n"+"Area : "+userArea+"\n"+"City : "+usermCity+"\nPincode : "+userPinCode;
            tv_address.setText(fullAddress);
            // Once the address is saved with a hospital chosen and COD checked, this opens the
            // confirmation dialog directly. The address request from pay_now therefore continues
            // straight into the fare step.
            if(!TextUtils.isEmpty(selectHospitalId) && rb_cod.isChecked()){
                paymentMode="COD";
                showThanksDialog();
            }
        }
    };
    public void showUserAddressInputDialog() {
        // A new fragment is made on each call and reports back through the shared listener above.
        UserInputAddressDialogFragment dialog = new UserInputAddressDialogFragment();
        dialog.setAddressListener(listener);
        dialog.show(getSupportFragmentManager(), dialog.getTag());
    }
    private void showFeaturesDialog(List<Feature> featureList) {
        // A new adapter is created on each opening, so the list always reflects the current
        // featureList.
        FeaturesAdapter2 adapter = new FeaturesAdapter2(context);

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setCancelable(true);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mDialogView = layoutInflater.inflate(R.layout.dialog_features_layoiut, null, false);
        TextView tv_cancel = mDialogView.findViewById(R.id.tv_cancel);
        TextView tv_features = mDialogView.findViewById(R.id.tv_features);
        RecyclerView rv_features_dialog = mDialogView.findViewById(R.id.rv_features_dialog);

        rv_features_dialog.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        rv_features_dialog.setAdapter(adapter);
        adapter.setData(featureList);

        // tv_features is shown only when there are no features to list, whether the list is null
        // or empty.
        if (featureList != null && featureList.size() > 0)
        {
            tv_features.setVisibility(View.GONE);
        } else
        {
            tv_features.setVisibility(View.VISIBLE);
        }
        tv_cancel.setOnClickListener(v->{dialog.dismiss();});
        alertDialog.setView(mDialogView);
        dialog = alertDialog.create();
        dialog.show();
    }

    /**
     * ButterKnife wires this to the back icon's click during bind.
     */
    @OnClick(R.id.iv_back)
    void goBack(){
        finish();
    }

    @OnClick(R.id.ll_driver_call)
    void callTHeDriver(){
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call; the
        // number is null until the detail response arrives.
        Intent in = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",driverMobile, null));
        startActivity(in);
    }


    private void showThanksDialog(){
        // Uses the AndroidX dialog builder, unlike the platform builder used for the features
        // dialog.
        androidx.appcompat.app.AlertDialog.Builder alertDialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View mDialogView = layoutInflater.inflate(R.layout.confirm_booking_dialog, null, false);
        // This local progress bar belongs to the dialog and hides the activity's field of the same
        // name inside this method.
        ProgressBar profileProgress = mDialogView.findViewById(R.id.progress_bar);
        CardView payNow = mDialogView.findViewById(R.id.pay_now);
        TextView tv_total_payment = mDialogView.findViewById(R.id.tv_total_payment);
        TextView tv_start_address = mDialogView.findViewById(R.id.tv_start_address);
        TextView tv_end_address = mDialogView.findViewById(R.id.tv_end_address);


        alertDialog.setView(mDialogView);
        Dialog dialog = alertDialog.create();
        // The dialog is shown before the fare request so that its progress bar and text views are
        // on screen while the request runs.
        dialog.show();
        payNow.setOnClickListener(v->{
            // Dismisses first so the activity's own progress bar is visible while the booking
            // request runs.
            dialog.dismiss();
            goBookNow();
        });
        // The fare result is written into this dialog's views, not the activity's.
        getFairCalculation(profileProgress, tv_total_payment, tv_start_address, tv_end_address);

    }


    private void getAmbDetail(String ambId) {

        // Dims the content while loading, as getNearbyHospitalList does, and each outcome restores
        // full opacity.
        nsv_content_main.setAlpha(.2f);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            RestManager.getInstance().getAmbulanceDetail(ambId).enqueue(new Callback<AmbulanceDetailResponse>() {
                @Override
                public void onResponse(Call<AmbulanceDetailResponse> call, Response<AmbulanceDetailResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1.0f);
                    AmbulanceDetailResponse ambDetailResponse = response.body();

                    if (ambDetailResponse != null && ambDetailResponse.getStatus().equals("200")) {
                        AmbulanceDetail ambulanceDetail = ambDetailResponse.getAmbulanceDetail();
                        // The id from the response replaces the intent's id and is the one sent in
                        // the fare and booking requests.
                        ambulanceId=ambulanceDetail.getAmbulanceId();
                        driverId=ambulanceDetail.getDriverDetail().getDriverId();
                        ambOwner = ambulanceDetail.getOwnedBy();
                        // The ambulance number is shown in the contact view and later passed to
                        // ThanksActivity as "ambNumber".
                        ambContacNum =ambulanceDetail.getAmbulanceNo();
                        tv_amb_ownedBy.setText(ambulanceDetail.getOwnedBy());
                        tv_amb_contact_number.setText(ambulanceDetail.getAmbulanceNo());
                        tv_amb_type.setText(ambulanceDetail.getAmType());
                        tv_amb_status.setText(ambulanceDetail.getAmStatus());
                        // Prefixes the rupee sign and a space, so a base rate of 500 shows as "₹
                        // 500".
                        tv_amb_baserate.setText("\u20B9 "+ambulanceDetail.getBaseRate());
                        tv_amb_night_carges.setText("\u20B9 "+ambulanceDetail.getNightcharge());
                        if (ambulanceDetail.getAmImage()!=null)
                        Glide.with(context)
                                .load(ambulanceDetail.getAmImage()).into(iv_amb_picture);
                        featureList=ambulanceDetail.getFeatures();
                        DriverDetail driverDetail=ambulanceDetail.getDriverDetail();
                        tv_driverName.setText(driverDetail.getDriverName());
                        tvDriverMobile.setText(driverDetail.getDriverMobile());
                        tv_driver_routefrom.setText(driverDetail.getRouteFrom());
                        tv_driverRouteTo.setText(driverDetail.getRouteTo());
                        driverMobile =driverDetail.getDriverMobile();
                        // driverImage keeps any earlier value when the response has no driver
                        // picture.
                        if (driverDetail.getDriverImage()!=null) {
                            Glide.with(context)
                                    .load(driverDetail.getDriverImage()).into(iv_driver_picture);
                            driverImage =driverDetail.getDriverImage();
                        }

                        ambImage=ambulanceDetail.getAmImage();

                        if(driverDetail.getDriverRating()!=null)
                        {
                            // Going through String.valueOf lets the rating be any type whose text
                            // is a number, for example 4.5 becomes "4.5" and then 4.5f.
                            float rating=Float.valueOf(String.valueOf(driverDetail.getDriverRating()));
                            ratingBarDriver.setRating(rating);
                        }
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<AmbulanceDetailResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1.0f);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            nsv_content_main.setAlpha(1.0f);
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Receives the confirmation dialog's views so the result lands in that dialog; it leaves the
     * activity's opacity alone.
     */
    private void getFairCalculation(ProgressBar profileProgress, TextView tv_total_payment, TextView tv_start_address, TextView tv_end_address) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            // Sends the same nine values that goBookNow later sends to createBooking, so the fare
            // shown matches the booking made.
            RestManager.getInstance().getFairDetails(
                    AppPref.getUserId(context),
                    ambulanceId,
                    selectHospitalId,
                    driverId,
                    userAddress,
                    userCityId,
                    userAreaId,
                    userPinCode,
                    paymentMode
            ).enqueue(new Callback<PaymentResponse>() {
                @Override
                public void onResponse(Call<PaymentResponse> call, Response<PaymentResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    PaymentResponse paymentResponse = response.body();
                    if (paymentResponse != null && paymentResponse.getStatus().equals("200"))
                    {
                        BookingDetail bookingDetail = paymentResponse.getBookingDetail();
                        // Unlike the base rate, no space follows the sign, so an amount of 750
                        // shows as "₹750".
                        totalFair = "\u20B9"+bookingDetail.getBookingAmount();
                        tv_total_payment.setText(totalFair);
                        pickupFrom=bookingDetail.getPickUpAddr();
                        // Replaces the hospital address chosen in the spinner with the server's
                        // drop address, which ThanksActivity then receives.
                        pickupTo=bookingDetail.getDropAddr();
                        tv_start_address.setText(pickupFrom);
                        tv_end_address.setText(pickupTo);
                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public void onFailure(Call<PaymentResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    void goBookNow(){
        // Read from preferences on each call; this local value hides the userId field.
        String userId = AppPref.getUserId(context);
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            RestManager.getInstance().createBooking(
                    userId,
                    ambulanceId,
                    selectHospitalId,
                    driverId,
                    userAddress,
                    userCityId,
                    userAreaId,
                    userPinCode,
                    paymentMode
            ).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    profileProgress.setVisibility(View.GONE);
                    CommonResponse bookingResponse = response.body();
                    // HTTP error responses carry no body
                    if (bookingResponse == null) {
                        Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Any status other than "200" hides the progress bar and shows nothing more.
                    if (bookingResponse.getStatus().equals("200")) {
                        Toast.makeText(BookingReviewActivity.this, bookingResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        // Passes the values gathered by the detail, fare and spinner steps; any
                        // step that has not run leaves its extra null.
                        Intent in = new Intent(context,ThanksActivity.class);
                        in.putExtra("adrStart",pickupFrom);
                        in.putExtra("adrEnd",pickupTo);
                        in.putExtra("paymentMode",paymentMode);
                        in.putExtra("ambName",ambOwner);
                        in.putExtra("totalFair",totalFair);
                        in.putExtra("ambNumber",ambContacNum);
                        in.putExtra("ambImage",ambImage);

                        // This activity is not finished here, so going back from ThanksActivity
                        // returns to it.
                        startActivity(in);
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
