/*
 * A submit click trims both password fields and checks them in order, so an empty old password is
 * reported before the new one is looked at. Only when both are non-empty does changePassword run,
 * posting the two values with the stored user id. changePassword checks connectivity first, then
 * shows the progress bar while the Retrofit call is queued, and every callback path hides it again
 * before showing a toast. A "200" status closes the screen; any other reply or failure leaves it
 * open with the fields as typed.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends the old and new password of the signed-in user; closes on success.
 */
public class ChangePasswordActivity extends AppCompatActivity {
    /**
     * Used by the click lambda and the Retrofit callbacks to build toasts; set in onCreate before
     * any listener can fire.
     */
    private Context context;
    private EditText et_old_password;
    private EditText et_new_password;
    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        context = this;
        ImageView iv_back = findViewById(R.id.iv_back);
        et_old_password = findViewById(R.id.et_old_password);
        et_new_password = findViewById(R.id.et_new_password);
        Button btn_submit = findViewById(R.id.btn_submit);
        progress_bar = findViewById(R.id.progress_bar);

        iv_back.setOnClickListener(view -> finish());
        btn_submit.setOnClickListener(view -> {
            // Trimming makes a field of only spaces count as empty, and surrounding spaces are
            // never sent.
            String oldPass = et_old_password.getText().toString().trim();
            String newPass = et_new_password.getText().toString().trim();
            if (TextUtils.isEmpty(oldPass)) {
                Toast.makeText(context, "Old password is required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(newPass)) {
                Toast.makeText(context, "New password is required", Toast.LENGTH_SHORT).show();
            } else {
                changePassword(oldPass, newPass);
            }
        });
    }

    private void changePassword(String oldPass, String newPass) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            progress_bar.setVisibility(View.VISIBLE);
            // Retrofit on Android runs the request off the main thread and delivers onResponse or
            // onFailure back on it, which is why the callbacks touch views directly.
            RestManager.getInstance().changePassword(AppPref.getUserId(context), oldPass, newPass).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    CommonResponse commonResponse = response.body();
                    // A null body covers non-2xx HTTP replies and empty bodies alike, and is
                    // reported the same way as a network failure.
                    if (commonResponse == null) {
                        Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                    } else if ("200".equals(commonResponse.getStatus())) {
                        Toast.makeText(context, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        Toast.makeText(context, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // No request is made offline, so the progress bar never shows on this path.
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
