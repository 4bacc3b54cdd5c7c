/*
 * Shows the details of one booking. It reads a booking id from the launching intent, fetches that
 * booking over the network, and fills the bound text and image views from the first entry of the
 * reply. The view fields are filled by ButterKnife, which needs the layout set first. So onCreate
 * sets the content view, binds, wires the back and dial buttons, prepares a non-cancelable
 * progress dialog, and only then starts the request. The reply arrives in a Retrofit callback,
 * which closes the dialog and then either fills the views or shows a toast; it also stores the
 * driver's mobile number, which the dial button reads later.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingDetai;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingDetailActivity extends AppCompatActivity {
    @BindView(R.id.backProfile)
    ImageView ivBack;
    @BindView(R.id.tv_continueBooking)
    TextView tv_callDriver;
    @BindView(R.id.tv_amb_ownedBy)
    TextView tv_amb_ownedBy;
    @BindView(R.id.tv_amb_contact_number)
    TextView tv_amb_contact_number;
    @BindView(R.id.tv_total_payment)
    TextView tv_total_payment;
    @BindView(R.id.tv_addr_from)
    TextView tv_addr_from;
    @BindView(R.id.tv_addr_to)
    TextView tv_addr_to;
    @BindView(R.id.iv_amb_image)
    ImageView iv_amb_image;
    @BindView(R.id.tv_payment_mode)
    TextView tv_payment_mode;
    @BindView(R.id.tv_amb_booking_date)
    TextView tv_amb_booking_date;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_driver_name)
    TextView tv_driver_name;
    @BindView(R.id.tv_driver_mobile)
    TextView tv_driver_mobile;
    @BindView(R.id.iv_driv_image)
    ImageView iv_driv_image;

    private Context context;
    private AlertDialog dialog;
    private ProgressDialog progressDialog;

    private String bookingId;
    /**
     * Null until a successful reply fills it, so taps on the dial button before then do nothing.
     */
    private String driverNumber;
    private String type = "";
    private String clikBy = "";
    private String ambName, ambNumber, pickupFrom, pickupTo, totalFair, paymentMode, ambImage;
    private static final String TAG = "BookingDetailActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        context = this;
        // Binding looks views up in the content view, so it has to come after setContentView;
        // every annotated field is null before this.
        ButterKnife.bind(this);
        // Without extras, bookingId stays null and is still passed to the request below.
        if (getIntent().getExtras() != null) {
            bookingId = getIntent().getStringExtra("bookingId");
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tv_callDriver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (driverNumber != null) {
                    // ACTION_DIAL opens the dialer with the number filled in but does not place
                    // the call, so no call permission is needed; fromParts builds a tel: URI from
                    // the raw number.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", driverNumber, null));
                    context.startActivity(intent);
                }
            }
        });
        // Created before getBookingDetail because that method shows it; it is not cancelable, so
        // it stays up until one of the callbacks dismisses it.
        progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Loading details...");

        getBookingDetail();
    }

    private void getBookingDetail() {
        // With no connection no request is made, the dialog is not shown and the views keep their
        // layout defaults.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progressDialog.show();
            RestManager.getInstance().getBookingDetail(bookingId).enqueue(new Callback<BookingListResponse>() {
                @Override
                public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                    // Dismissed first so the dialog closes on every path below, including the
                    // early return.
                    progressDialog.dismiss();
                    BookingListResponse bookingListResponse = response.body();
                    // HTTP error responses carry no body
                    if (bookingListResponse == null) {
                        Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The status checked here is a string field of the body, separate from the
                    // HTTP code; any other value shows the body's message instead.
                    if (bookingListResponse.getStatus().equals("200")) {
                        // Only the first entry is shown; a null or empty list leaves the views
                        // unchanged without any message.
                        if (bookingListResponse.getBookingList() != null && bookingListResponse.getBookingList().size() > 0) {

                            BookingDetai booking = bookingListResponse.getBookingList().get(0);
                            tv_addr_from.setText(booking.getPickUpAddr());
                            tv_addr_to.setText(booking.getDropAddr());
                            tv_amb_booking_date.setText(booking.getBookingDate());
                            tv_amb_ownedBy.setText(booking.getOwnedBy());
                            ambNumber = booking.getAmbulanceNo();
                            tv_amb_contact_number.setText(booking.getAmbulanceNo());
                            tv_payment_mode.setText(booking.getPaymentMode());
                            // Prefixes the rupee sign and a space, so an amount of 500 shows as "₹
                            // 500".
                            tv_total_payment.setText("\u20b9 " + booking.getBookingAmount());

                            // Images load only when a URL is present; otherwise the view keeps
                            // whatever the layout set.
                            if (booking.getAmbulanceImage() != null) {
                                Glide.with(context).load(booking.getAmbulanceImage()).into(iv_amb_image);
                            }

                            tv_status.setText(booking.getStatus());
                            tv_driver_name.setText(booking.getDriverName());
                            // Kept in a field so the dial button's listener can use it after this
                            // callback returns.
                            driverNumber = booking.getDriverMobile();
                            tv_driver_mobile.setText(booking.getDriverMobile());

                            if (booking.getDriverImage() != null) {
                                Glide.with(context).load(booking.getDriverImage()).into(iv_driv_image);
                            }

                        }
                    } else {
                        Toast.makeText(context, bookingListResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BookingListResponse> call, Throwable t) {
                    // Called for transport or conversion errors, where no response exists; the
                    // dialog must be dismissed here too, since it cannot be cancelled by the user
                    // and would otherwise stay on screen.
                    Log.d(TAG, "Error " + t.getMessage());
                    progressDialog.dismiss();
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
