/*
 * Shows the user's ambulance bookings as cards in a RecyclerView, and lets each card open its
 * details or dial the driver. setData swaps in a new list and redraws. onCreateViewHolder inflates
 * a card whose views ButterKnife binds into MyViewHolder. onBindViewHolder copies one BookingDetai
 * into those views and attaches two click handlers. Until setData is called the list is null, and
 * the adapter reports no rows.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingDetai;
import com.brivevio.assitenzamedica.view.activity.BookingDetailActivity;

import java.util.List;

public class MyBookingsAdapter extends RecyclerView.Adapter<MyBookingsAdapter.MyViewHolder> {
    private LayoutInflater inflater;
    /**
     * Kept for the Glide loads and for starting activities from the click handlers.
     */
    private Context context;
    private List<BookingDetai> bookingList;

    public MyBookingsAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;

    }

    /** pass data
             */
    public void setData(List<BookingDetai> bookingList) {

        // The caller's list is stored as given, and later rows are read from it directly.
        this.bookingList = bookingList;
        // Reports the whole data set as changed, so every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.ambulance_booking_card, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder viewHolder, int i) {
        BookingDetai bookingDetai = bookingList.get(i);
        viewHolder.tv_amb_ownedBy.setText(bookingDetai.getOwnedBy());
        viewHolder.tv_payment_mode.setText(bookingDetai.getPaymentMode());
        viewHolder.tv_amb_contact_number.setText(bookingDetai.getAmbulanceNo());
        // The amount is prefixed with a rupee sign and a space, so an amount of 450 shows as "₹
        // 450".
        viewHolder.tv_charges.setText("\u20b9 "+bookingDetai.getBookingAmount());
        viewHolder.tv_booking_date.setText(bookingDetai.getBookingDate());
        viewHolder.tv_addr_from.setText(bookingDetai.getPickUpAddr());
        viewHolder.tv_addr_to.setText(bookingDetai.getDropAddr());
        // Without an image URL, no load is started for this card, and its earlier picture is cleared.
        if (bookingDetai.getAmbulanceImage()!=null){
            Glide.with(context).load(bookingDetai.getAmbulanceImage()).into(viewHolder.iv_amb_image);
        }else {
            Glide.with(context).clear(viewHolder.iv_amb_image);
        }
        // Listeners are replaced on each bind, and each one captures this row's bookingDetai. A
        // reused card therefore opens the booking it currently shows. The detail screen receives
        // the id under the key "bookingId".
        viewHolder.card_parent.setOnClickListener(view -> {
            Intent intent = new Intent(context, BookingDetailActivity.class);
            intent.putExtra("bookingId",bookingDetai.getBookingId());
            context.startActivity(intent);
        });

        viewHolder.ll_call_driver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats both null and "" as missing, so without a number only a
                // toast is shown.
                if(TextUtils.isEmpty(bookingDetai.getDriverMobile())){
                    Toast.makeText(context,"Contact Number is not available",Toast.LENGTH_SHORT).show();
                    return;
                }
                // ACTION_DIAL opens the dialer with the number filled in. The user still places
                // the call, so no call permission is involved.
                Intent intent=new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel",""+bookingDetai.getDriverMobile(),null));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView can be attached before any data
        // arrives.
        return bookingList != null ? bookingList.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout questionLayout;

        @BindView(R.id.tv_amb_ownedBy)
        TextView tv_amb_ownedBy;
        @BindView(R.id.tv_booking_date)
        TextView tv_booking_date;
        @BindView(R.id.tv_amb_contact_number)
        TextView tv_amb_contact_number;
        @BindView(R.id.tv_charges)
        TextView tv_charges;
        @BindView(R.id.tv_addr_from)
        TextView tv_addr_from;
        @BindView(R.id.tv_addr_to)
        TextView tv_addr_to;
        @BindView(R.id.tv_payment_mode)
        TextView tv_payment_mode;
        @BindView(R.id.ll_call_driver)
        LinearLayout ll_call_driver;
        @BindView(R.id.iv_amb_image)
        ImageView iv_amb_image;
        @BindView(R.id.card_parent)
        CardView card_parent;



        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // Fills the @BindView fields from itemView through the matching ViewBinding class. A
            // missing id throws here, when the holder is created, not later at bind time.
            ButterKnife.bind(this, itemView);

        }
    }
}
