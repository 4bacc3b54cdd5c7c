/*
 * Requests the bookings once, from onCreate, using the user id stored in AppPref. The adapter
 * keeps its own data, which is replaced through setData rather than by sharing a list with the
 * activity. A successful reply with bookings hides tv_message. A successful reply with no bookings
 * shows tv_message and clears the adapter. A non-200 reply or missing body shows tv_message plus a
 * toast. A transport failure shows only a toast.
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
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingListResponse;
import com.brivevio.assitenzamedica.view.adapters.MyBookingsAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The signed-in user's bookings. A tap on a card opens its detail (the adapter does that).
 */
public class MyBookingsActivity extends AppCompatActivity {
    /**
     * Kept as a field so the anonymous Callback can reach the activity for toasts.
     */
    private Context context;
    private ProgressBar progress_bar;
    private TextView tv_message;
    private MyBookingsAdapter bookingsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookings);
        context = this;
        ImageView iv_back = findViewById(R.id.iv_back);
        RecyclerView rv_bookings = findViewById(R.id.rv_bookings);
        tv_message = findViewById(R.id.tv_message);
        progress_bar = findViewById(R.id.progress_bar);

        iv_back.setOnClickListener(view -> finish());
        bookingsAdapter = new MyBookingsAdapter(context);
        rv_bookings.setLayoutManager(new LinearLayoutManager(context));
        rv_bookings.setAdapter(bookingsAdapter);
        getBookingList();
    }

    private void getBookingList() {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            // The id is whatever the last sign-in or registration stored. The screen sends it as
            // read, with no check of its own for a signed-out user.
            RestManager.getInstance().getBookingList(AppPref.getUserId(context)).enqueue(new Callback<BookingListResponse>() {
                @Override
                public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    BookingListResponse bookingListResponse = response.body();
                    if (bookingListResponse != null && "200".equals(bookingListResponse.getStatus())) {
                        // A null list and an empty list are handled the same way.
                        if (bookingListResponse.getBookingList() != null && bookingListResponse.getBookingList().size() > 0) {
                            tv_message.setVisibility(View.GONE);
                            bookingsAdapter.setData(bookingListResponse.getBookingList());
                        } else {
                            tv_message.setVisibility(View.VISIBLE);
                            // The adapter is given null rather than an empty list, so setData has
                            // to accept null to clear the rows.
                            bookingsAdapter.setData(null);
                        }
                    } else {
                        tv_message.setVisibility(View.VISIBLE);
                        Toast.makeText(context, "Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<BookingListResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    // Only the toast appears here, so tv_message keeps its earlier visibility.
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
