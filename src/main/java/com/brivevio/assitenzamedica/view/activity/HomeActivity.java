/*
 * Shows the home screen: a navigation drawer of account links, the user's name and photo or a
 * guest placeholder, the current city and area, and a two-column grid of listing types fetched
 * from the server. onCreate binds the views and decides guest versus signed-in from the stored
 * user id. It then initializes Places, wires the drawer toggle and menu listeners, and calls
 * getListingType, whose callback stores the list in CommonUtils.listingType and builds the grid
 * through setHomeCatList. onStart repeats the guest check and refreshes the location labels from
 * CommonValues, so returning from another screen shows current data. The isGuestUser flag, set in
 * both places, decides which drawer actions run.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppConstants;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.preferences.PrefManager;
import com.brivevio.assitenzamedica.controller.utils.CommonUtils;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.ListingTypeResponse;
import com.brivevio.assitenzamedica.model.api_response.listingtype_response.TypeList;
import com.brivevio.assitenzamedica.view.adapters.HomeBottomCatAdapter;

import java.util.Arrays;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the Google API client callbacks and the location listener so that this one instance
 * receives the connection events and location fixes registered in buildGoogleApiClient and
 * startLocationUpdates.
 */
public class HomeActivity extends AppCompatActivity implements GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks, LocationListener {

    private String TAG = HomeActivity.class.getName();

    private static final int REQUEST_CHECK_SETTINGS_GPS = 1;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawer;
    @BindView(R.id.rl_side_profile)
    RelativeLayout rl_side_profile;
    @BindView(R.id.ll_side_my_bookings)
    LinearLayout ll_side_my_bookings;
    @BindView(R.id.ll_side_faq)
    LinearLayout ll_side_faq;
    @BindView(R.id.ll_comp_solutions)
    LinearLayout ll_comp_solutions;
    @BindView(R.id.ll_side_wallet)
    LinearLayout ll_side_wallet;
    @BindView(R.id.ll_side_winwin)
    LinearLayout ll_side_winwin;
    @BindView(R.id.ll_side_customer_support)
    LinearLayout ll_side_customer_support;
    @BindView(R.id.ll_side_rateus)
    LinearLayout ll_side_rateus;
    @BindView(R.id.ll_side_share)
    LinearLayout ll_side_share;
    @BindView(R.id.ll_side_about_us)
    LinearLayout ll_side_about_us;
    @BindView(R.id.ll_side_about_release)
    LinearLayout ll_side_about_release;
    @BindView(R.id.ll_manage_ambulance)
    LinearLayout ll_manage_ambulance;
    @BindView(R.id.ll_side_logout)
    LinearLayout ll_side_logout;

    @BindView(R.id.tv_logout)
    TextView tv_logout;
    @BindView(R.id.tv_side_mobile)
    TextView tv_side_mobile;
    @BindView(R.id.tv_user_number)
    TextView tv_user_number;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.iv_user_image)
    ImageView iv_user_image;

    @BindView(R.id.tv_location_city)
    TextView tv_location_city;
    @BindView(R.id.tv_location_area)
    TextView tv_location_area;
    @BindView(R.id.iv_edit_location)
    ImageView iv_edit_location;
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    @BindView(R.id.rv_amb_category)
    RecyclerView rv_amb_category;
    HomeBottomCatAdapter homeBottomCatAdapter;

    /**
     * This activity itself, set in onCreate; the listeners and callbacks use it for toasts,
     * intents and preferences.
     */
    private Context context;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int Permisson_Request_Code = 1923;
    /**
     * Request code given to the Play services error dialog in checkPlayService.
     */
    private final int PlayService_Request_Code = 10000;
    /**
     * When true, the next autocomplete result is treated as a destination pick; onActivityResult
     * resets it to false after handling one result.
     */
    private boolean isEtClicked = false;
    /**
     * True when no user id is stored; recomputed in both onCreate and onStart.
     */
    private boolean isGuestUser = false;


    /**
     * Static, so it is shared by every instance of this activity; onActivityResult saves it to
     * preferences when an autocomplete result arrives while isEtClicked is false.
     */
    public static String presentAddress;
    /**
     * Request code for the Places autocomplete screen, checked in onActivityResult.
     */
    int AUTOCOMPLETE_REQUEST_CODE = 1;

    String addressStart, addressEnd;
    /**
     * Starts empty; only the value "dAdr" makes onActivityResult copy the picked address into
     * addressEnd.
     */
    private String triggBy = "";


    /**
     * Place attributes requested from autocomplete (id, name, coordinates, address); assigned in
     * onCreate and needed by locationChange.
     */
    private List<Place.Field> fields;
    //play services
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    private Location mLastLocation;
    private float cameraZoomLevel = 12f;

    //address
    Geocoder geocoder;
    List<Address> addresses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the annotated ids inside
        // it.
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("Home");
        setSupportActionBar(toolbar);
        ButterKnife.bind(this);
        context = this;


        // An empty stored user id means a guest: a placeholder name, a blank number and the logout
        // entry relabelled "Login"; otherwise the profile comes from preferences.
        if (AppPref.getUserId(context).isEmpty()) {
            tv_user_name.setText("Guest User");
            tv_user_number.setText("");
            isGuestUser = true;
            tv_logout.setText("Login");
        } else {
            isGuestUser = false;
            setProfile();
            tv_logout.setText("Logout");
        }
        // The edit icon opens ChangeAreaActivity; the new city and area appear when onStart runs
        // on return.
        iv_edit_location.setOnClickListener(view -> {
            startActivity(new Intent(context, ChangeAreaActivity.class));
        });

        // Places is initialized once per process, so the guard skips it when the activity is
        // recreated.
        if (!Places.isInitialized()) {
            Places.initialize(getApplicationContext(), "YOUR_PLACES_API_KEY");

        }
        fields = Arrays.asList(Place.Field.ID, Place.Field.NAME, Place.Field.LAT_LNG, Place.Field.ADDRESS);

        // This local shadows the bound drawer field; both refer to the same drawer_layout view.
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state.
        toggle.syncState();
        setSideClickListeners();
        // Runs last because its callback fills rv_amb_category, which must already be bound.
        getListingType();
    }

    /**
     * Builds the grid from the shared CommonUtils.listingType, so that list must be filled first,
     * as getListingType does before calling here; a tap passes the item's type name and id on to
     * AmbulanceListActivity.
     */
    void setHomeCatList() {

        homeBottomCatAdapter = new HomeBottomCatAdapter(context, new HomeBottomCatAdapter.MyClickListener() {
            @Override
            public void onItemClicked(TypeList typeList, int clickType, int position) {
                goToAmbulanceListingActivity(typeList.getTypeName(), typeList.getTypeId());
            }
        });
        homeBottomCatAdapter.setData(CommonUtils.listingType);
        // Two columns scrolling vertically; a staggered layout packs cells of different heights.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rv_amb_category.setLayoutManager(gridLayoutManager);
        rv_amb_category.setAdapter(homeBottomCatAdapter);

    }

    /**
     * Requests the listing types asynchronously only when a network connection is present; without
     * one it just shows a toast, and the grid stays unbuilt.
     */
    private void getListingType() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            Call<ListingTypeResponse> call = RestManager.getInstance().getListingType();
            call.enqueue(new Callback<ListingTypeResponse>() {
                @Override
                public void onResponse(Call<ListingTypeResponse> call, Response<ListingTypeResponse> response) {
                    // Both callbacks hide the progress bar first, so it never stays visible
                    // whatever the outcome.
                    progress_bar.setVisibility(View.GONE);
                    ListingTypeResponse listingTypeResponse = response.body();
                    // Success needs a parsed body whose status string equals "200"; an HTTP error
                    // leaves the body null and falls through to "Data Not Found".
                    if (listingTypeResponse != null && listingTypeResponse.getStatus().equals("200")) {
                        // An empty or missing list keeps the previous CommonUtils.listingType and
                        // only shows a hint to reload.
                        if (listingTypeResponse.getTypeList() != null && listingTypeResponse.getTypeList().size() > 0) {
                            CommonUtils.listingType = listingTypeResponse.getTypeList();
                            setHomeCatList();
                        } else {
                            Toast.makeText(HomeActivity.this, "Data not loaded properly some feature might not work try, loading again", Toast.LENGTH_SHORT).show();
                        }

                    } else {
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();

                    }
                }

                @Override
                public void onFailure(Call<ListingTypeResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the first and last name from preferences joined by one space, with the mobile number
     * below.
     */
    public void setProfile() {
        tv_user_name.setText(AppPref.getValue(context, Constants.FNAME) + " " + AppPref.getValue(context, Constants.LNAME));
        tv_user_number.setText(AppPref.getValue(context, Constants.MOBIL));



        String userImage = AppPref.getValue(context, Constants.USERIMAGE);
        // The image is loaded only when the stored value is non-null and non-empty; otherwise the
        // view keeps its current drawable.
        if (userImage != null) {
            if (!userImage.isEmpty())
                Glide.with(context).load(userImage).into(iv_user_image);
        }


    }


    /**
     * The account entries start their screen only for signed-in users and otherwise show "Please
     * Log in First"; sharing works for everyone. Each lambda reads isGuestUser at tap time, so a
     * recompute in onStart takes effect without re-registering.
     */
    private void setSideClickListeners() {
        rl_side_profile.setOnClickListener(view -> {
            if (!isGuestUser) {
                startActivity(new Intent(context, ProfileActivity.class));

            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });

        ll_side_my_bookings.setOnClickListener(view -> {
            if(!isGuestUser) {
                startActivity(new Intent(context, MyBookingsActivity.class));
            }else {
                Toast.makeText(context,"Please Log in First",Toast.LENGTH_SHORT).show();
            }
        });


        ll_side_faq.setOnClickListener(view -> {
            if (!isGuestUser) {
                Intent intent = new Intent(context, FAQActivity.class);
                // These screens receive a fixed "type" extra of "Serious".
                intent.putExtra("type", "Serious");
                startActivity(intent);
            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });

        ll_side_customer_support.setOnClickListener(view -> {
            if (!isGuestUser) {
                Intent intent = new Intent(context, SupportActivity.class);
                intent.putExtra("type", "Serious");
                startActivity(intent);
            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });
        rl_side_profile.setOnClickListener(view -> {
            if (!isGuestUser) {
                startActivity(new Intent(context, ProfileActivity.class));
            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });

        ll_comp_solutions.setOnClickListener(view -> {
            if (!isGuestUser) {
                Intent intent = new Intent(context, ComplaintResolvedActivity.class);
                intent.putExtra("type", "Serious");
                startActivity(intent);
            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });


        // Opens a chooser with a plain-text subject and a store link as the body; no login is
        // needed.
        ll_side_share.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareSub = "Sharing App";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            String shareBody = "https://play.google.com/store/apps/details?id=com.brivevio.assitmedicas&hl=en";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share App"));
        });

        // Signed-in users are asked to confirm; for guests, whose entry reads "Login", this
        // activity simply finishes.
        ll_side_logout.setOnClickListener(view -> {
            if (!isGuestUser) {
                showLogOutDialog();
            } else {
                finish();
            }
        });
        ll_side_wallet.setOnClickListener(view -> {
            if(!isGuestUser) {
                Intent intent = new Intent(context, WalletActivity.class);
                intent.putExtra("type", "Serious");
                startActivity(intent);
            }else {
                Toast.makeText(context,"Please Log in First",Toast.LENGTH_SHORT).show();
            }
        });
        // Manage ambulance entry is hidden from the side menu
        ll_manage_ambulance.setVisibility(View.GONE);
        ll_manage_ambulance.setOnClickListener(view -> {
            if (!isGuestUser) {
                Intent intent = new Intent(context, ManageAmbulanceActivity.class);
                intent.putExtra("type", "Serious");
                startActivity(intent);
            } else {
                Toast.makeText(context, "Please Log in First", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * On Yes, clears all stored preferences, which removes the user id that marks a signed-in
     * user, sets the first-launch flag to false, opens LoginActivity and finishes this activity so
     * Back does not return here; No only dismisses.
     */
    private void showLogOutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to logout?");
        builder.setCancelable(true);

        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Toast.makeText(context, "Log Out", Toast.LENGTH_SHORT).show();
                        AppPref.clear(context);
                        new PrefManager(context).setFirstTimeLaunch(false);
                        dialog.dismiss();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        finish();
                    }
                });

        builder.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * The title joins the message and the number; Yes opens the dialer with a tel: URI prefilled
     * with callNo, which leaves placing the call to the user.
     */
    private void emergencyCall(String msg, final String callNo) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);
        builder.setTitle(msg + " " + callNo);
        builder.setMessage("You can call this no by clicking yes button");
        builder.setPositiveButton(
                "Yes",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", callNo, null));
                        context.startActivity(intent);
                    }
                });

        builder.setNegativeButton(
                "No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        dialog.dismiss();
                    }
                });

        builder.show();
    }

    /**
     * The extras "type" and "typeid" carry the listing type's name and id.
     */
    private void goToAmbulanceListingActivity(String type,String typeId) {
        Intent intent=new Intent(context, AmbulanceListActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("typeid",typeId);
        startActivity(intent);
    }

    /**
     * Opens full-screen Places autocomplete for the chosen fields; the result comes back in
     * onActivityResult under AUTOCOMPLETE_REQUEST_CODE.
     */
    private void locationChange() {
        Intent intent = new Autocomplete.IntentBuilder(
                AutocompleteActivityMode.FULLSCREEN, fields)
                .build(this);
        startActivityForResult(intent, AUTOCOMPLETE_REQUEST_CODE);
    }

    /**
     * Runs on first display and on every return, so the labels pick up changes made in other
     * screens and isGuestUser reflects a login or logout done elsewhere.
     */
    @Override
    protected void onStart() {
        super.onStart();
        tv_location_city.setText(CommonValues.mCity);
        tv_location_area.setText(CommonValues.mArea);

        if (AppPref.getUserId(context).isEmpty()) {
            tv_user_name.setText("Guest User");
            tv_user_number.setText("");
            isGuestUser = true;
            tv_logout.setText("Login");
        } else {
            isGuestUser = false;
            setProfile();
            tv_logout.setText("Logout");
        }
    }

    /**
     * Back first closes an open drawer; the default back behaviour runs only when the drawer is
     * already closed.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }


    /**
     * Keeps the latest fix and unregisters after the first one, so updates act as a one-shot
     * request; removal is skipped when the client is missing or not connected.
     */
    @Override
    public void onLocationChanged(Location location) {
        mLastLocation = location;
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
            }
        }

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Returns true when Play services are available or the error is user-recoverable (after
     * showing the error dialog); returns false only for unrecoverable errors.
     */
    private boolean checkPlayService() {
        int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this);
        if (errorCode != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                GooglePlayServicesUtil.getErrorDialog(errorCode, this, PlayService_Request_Code).show();
            } else {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles only successful autocomplete results. With isEtClicked set, the place's address goes
     * to addressEnd when it has coordinates and triggBy is "dAdr"; otherwise presentAddress is
     * saved under AppConstants.Adress.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                if (isEtClicked) {
                    isEtClicked = false;
                    // Read only after RESULT_OK, when the intent carries the chosen place.
                    Place place = Autocomplete.getPlaceFromIntent(data);
                    if (place.getLatLng() != null) {
                        if (triggBy.equals("dAdr")) {
                            addressEnd = place.getAddress();
                        }
                    }
                } else {
                    AppPref.setValue(context, AppConstants.Adress, presentAddress);
                }

            }
        }

    }


    /**
     * Returns without registering when neither coarse nor fine location permission is granted,
     * since either one is enough; the client must already be connected, which is why onConnected
     * is the caller.
     */
    private void startLocationUpdates() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
    }


    @Override
    public void onConnected(Bundle bundle) {
        startLocationUpdates();
    }

    /**
     * Reconnects after a suspension; onConnected then registers the updates again.
     */
    @Override
    public void onConnectionSuspended(int i) {
        mGoogleApiClient.connect();
    }

    /**
     * Only Permisson_Request_Code is matched; results for other request codes are ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case Permisson_Request_Code: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                }
                return;
            }
        }
    }

    /**
     * Registers this activity for connection and failure callbacks with the location API and
     * connects; once connected, onConnected starts the location updates.
     */
    protected synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
        mGoogleApiClient.connect();
    }
}
