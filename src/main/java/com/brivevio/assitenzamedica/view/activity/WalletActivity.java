/*
 * Shows the wallet screen and opens an add-balance dialog from either the add-money image or the
 * card. The dialog is rebuilt on each open and kept in the dialog field, which its close and
 * submit handlers read when tapped. Submitting only shows a confirmation toast and closes the
 * dialog; no amount is read or sent.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivevio.assitenzamedica.R;

public class WalletActivity extends AppCompatActivity {

    @BindView(R.id.backProfile)
    ImageView ivBack;

    @BindView(R.id.card_submit)
    CardView card_Addmoney;

    @BindView(R.id.addmoneyImage)
    ImageView addmoneyImage;

    private Context context;
    /**
     * Assigned in showAddBalanceDialog before show(), so the handlers inside the dialog see the
     * dialog they belong to. Each open replaces the previous reference.
     */
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        context =this;

        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        addmoneyImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAddBalanceDialog();
            }
        });

        card_Addmoney.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAddBalanceDialog();
            }
        });


    }
    @SuppressLint("InflateParams")
    private void showAddBalanceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setCancelable(true);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent because the AlertDialog supplies its own container once setView
        // is called.
        @SuppressLint("InflateParams") View view = inflater.inflate(R.layout.dialog_add_balance_layout, null, false);

        // Looked up in the dialog view, not the activity, so this card_submit is separate from the
        // one bound to card_Addmoney even though the id is the same.
        CardView submitCard = view.findViewById(R.id.card_submit);
        ImageView iv_close = view.findViewById(R.id.iv_close);

        // dialog is read when the tap happens, after create() below has assigned it.
        iv_close.setOnClickListener(v -> dialog.dismiss());

        submitCard.setOnClickListener(v -> {
            Toast.makeText(context, "Money Added Success Fully", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        });
        builder.setView(view);
        dialog = builder.create();
        dialog.show();
    }
}
