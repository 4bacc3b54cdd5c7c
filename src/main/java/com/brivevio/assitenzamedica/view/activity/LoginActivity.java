/*
 * Checks the two fields, then checks connectivity, and only then sends an asynchronous sign-in
 * through RestManager. The reply's status string picks the outcome. On "200", eight user fields
 * are copied into AppPref and Home replaces this screen. Any other status shows the server's own
 * message. A missing body or a transport failure shows "Server Not Responding". The progress bar
 * is visible only while a request is in flight, and both callbacks hide it again. The register
 * links open their forms on top of this screen without closing it.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.model.api_response.login.LoginResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Email and password sign-in. A signed-in user is stored under the same keys UserRegisterActivity
 * uses. "Skip" opens Home as a guest and keeps this screen, which Home's "Login" entry returns to.
 */
public class LoginActivity extends AppCompatActivity {
    /**
     * Kept as a field because inside the anonymous Callback below, `this` would be the callback
     * rather than the activity, and toasts and intents need the activity.
     */
    private Context context;
    private EditText et_email;
    private EditText et_password;
    private ProgressBar progress_bar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        context = this;
        et_email = findViewById(R.id.et_email);
        et_password = findViewById(R.id.et_password);
        progress_bar = findViewById(R.id.progress_bar);
        Button btn_login = findViewById(R.id.btn_login);
        TextView tv_register = findViewById(R.id.tv_register);
        TextView tv_register_ambulance = findViewById(R.id.tv_register_ambulance);
        TextView tv_skip = findViewById(R.id.tv_skip);

        // Both values are trimmed, so input of only spaces counts as empty. Email is checked
        // first: with both fields empty, only "Email is required" appears. No request is sent
        // until both pass.
        btn_login.setOnClickListener(view -> {
            String email = et_email.getText().toString().trim();
            String password = et_password.getText().toString().trim();
            if (TextUtils.isEmpty(email)) {
                Toast.makeText(context, "Email is required", Toast.LENGTH_SHORT).show();
            } else if (TextUtils.isEmpty(password)) {
                Toast.makeText(context, "Password is required", Toast.LENGTH_SHORT).show();
            } else {
                signiInWithEmailandPassword(email, password);
            }
        });
        tv_register.setOnClickListener(view -> startActivity(new Intent(context, UserRegisterActivity.class)));
        tv_register_ambulance.setOnClickListener(view -> startActivity(new Intent(context, AddAmbulanceActivity.class)));
        tv_skip.setOnClickListener(view -> startActivity(new Intent(context, HomeActivity.class)));
    }

    /**
     * Sends nothing when there is no connection, so the progress bar is never shown in that case.
     */
    private void signiInWithEmailandPassword(String emailId, String password) {
        if (InternetConnectionCheck.haveNetworkConnection(this)) {
            progress_bar.setVisibility(View.VISIBLE);
            // enqueue runs the request off the main thread, and Retrofit on Android delivers both
            // callbacks back on the main thread, so they can touch views directly.
            RestManager.getInstance().signiInWithEmailandPassword(emailId, password).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress_bar.setVisibility(View.GONE);
                    // Retrofit leaves body() null for a non-2xx HTTP reply or an unreadable body,
                    // and that case is reported the same way as a network failure.
                    LoginResponse loginResponse = response.body();
                    if (loginResponse == null) {
                        Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                    } else if ("200".equals(loginResponse.getStatus())) {
                        // Only these eight values are stored, and the password typed here is not
                        // among them.
                        AppPref.setValue(context, Constants.USERID, loginResponse.getUser().getUid());
                        AppPref.setValue(context, Constants.AGE, loginResponse.getUser().getAge());
                        AppPref.setValue(context, Constants.FNAME, loginResponse.getUser().getFname());
                        AppPref.setValue(context, Constants.LNAME, loginResponse.getUser().getLname());
                        AppPref.setValue(context, Constants.EMAIL, loginResponse.getUser().getEmail());
                        AppPref.setValue(context, Constants.MOBIL, loginResponse.getUser().getMobile());
                        AppPref.setValue(context, Constants.GENDER, loginResponse.getUser().getGender());
                        AppPref.setValue(context, Constants.USERIMAGE, loginResponse.getUser().getLogo());

                        Toast.makeText(context, "Welcome, " + loginResponse.getUser().getFname(), Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(context, HomeActivity.class));
                        // Finishing here means Back from Home does not return to the sign-in form.
                        finish();
                    } else {
                        Toast.makeText(context, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    // Reached on transport-level problems, such as a dropped connection, a timeout
                    // or a reply that cannot be converted, rather than on an HTTP error status.
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }
}
