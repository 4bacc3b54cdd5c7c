/*
 * Shows a booking summary: pickup and drop addresses, payment mode, ambulance name and number,
 * total fare, and an image. All of these come from intent extras. The continue button and the back
 * key both go through onBackPressed. When an ambulance name is present, it opens HomeActivity and
 * finishes this task's stack; otherwise back behaves normally.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;

public class ThanksActivity extends AppCompatActivity {

    private Context context;
    /**
     * Apart from type and clikBy, these start as null. Any that are not set from the extras reach
     * setText as null, which shows empty text.
     */
    private String type = "", pickupFrom, pickupTo, paymentMode, ambName, totalFair, ambNumber, clikBy = "",ambImage;
    private AlertDialog dialog;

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
    @BindView(R.id.tv_continueBooking)
    TextView tv_continueBooking;
    @BindView(R.id.iv_amb_image)
    ImageView iv_amb_image;
    @BindView(R.id.tv_payment_mode)
    TextView tv_payment_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thanks);

        context = ThanksActivity.this;
        ButterKnife.bind(this);

        // getExtras is null when the intent carries no extras. Then none of the display fields are
        // set, and the screen shows empty texts with no image.
        if (getIntent().getExtras() != null) {
            type = getIntent().getStringExtra("type");
            pickupFrom = getIntent().getStringExtra("adrStart");
            pickupTo = getIntent().getStringExtra("adrEnd");
            paymentMode = getIntent().getStringExtra("paymentMode");
            ambName = getIntent().getStringExtra("ambName");
            totalFair = getIntent().getStringExtra("totalFair");
            ambNumber = getIntent().getStringExtra("ambNumber");
            ambImage = getIntent().getStringExtra("ambImage");
        } else {
            type = getIntent().getStringExtra("No type");
        }

        tv_addr_from.setText(pickupFrom);
        tv_addr_to.setText(pickupTo);
        tv_amb_contact_number.setText(ambNumber);
        tv_amb_ownedBy.setText(ambName);
        tv_payment_mode.setText(paymentMode);
        tv_total_payment.setText(totalFair);
        // Glide is only asked to load when a URL string was passed. A null leaves the ImageView as
        // the layout defined it.
        if (ambImage!=null){
            Glide.with(context).load(ambImage).into(iv_amb_image);
        }

        tv_continueBooking.setOnClickListener(v -> {
            // clikBy is recorded before going through the same path as the back key.
            clikBy = "con";
            onBackPressed();
        });
    }

    @Override
    public void onBackPressed() {
        // The ambulance name alone picks the route. For example, "City Ambulance" goes home, while
        // null or "" falls through to the default back.
        if (ambName != null && !ambName.isEmpty()) {
            startActivity(new Intent(context, HomeActivity.class));
            // finishAffinity closes this activity and those below it with the same affinity in the
            // task, so pressing back from HomeActivity does not return to the booking screens.
            finishAffinity();
        } else {
            super.onBackPressed();
        }
    }
}
