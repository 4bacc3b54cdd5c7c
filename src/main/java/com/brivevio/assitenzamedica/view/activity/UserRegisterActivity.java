/*
 * Collects registration details, validates them and sends them through ApiManager.updateProfile,
 * with this activity acting as the progress listener. A tap on the profile image opens a one-photo
 * picker once storage permissions are held. The path returned to onActivityResult is kept in
 * filePaths and sent with the profile. The avatar taps write the gender into genderText, which
 * validation later reads like an input field. When the listener reports method id 1, the activity
 * signs in with the entered email and password, stores the returned user in AppPref and moves to
 * HomeActivity, closing the activities below it.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.ApiManager;
import com.brivevio.assitenzamedica.controller.api.FailureCodes;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.ResponseProgressListner;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.model.api_response.login.LoginResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserRegisterActivity extends AppCompatActivity implements ResponseProgressListner {

    @BindView(R.id.backProfile)
    ImageView ivBack;

    @BindView(R.id.profileImage_iV)
    CircleImageView profileImage_iV;

    @BindView(R.id.profileName_eT)
    EditText profileName_eT;

    @BindView(R.id.profilePEmail_eT)
    EditText profilePEmail_eT;

    /**
     * Holds the chosen gender as text. updateUserProfile reads it as the gender value, so an empty
     * text fails validation.
     */
    @BindView(R.id.genderText)
    TextView genderText;

    @BindView(R.id.maleAvatar)
    ImageView maleAvatar;

    @BindView(R.id.femaleAvatar)
    ImageView femaleAvatar;


    @BindView(R.id.profile_age_eT)
    EditText profile_age_eT;

    @BindView(R.id.profileMobile_eT)
    EditText profileMobile_eT;

    @BindView(R.id.profileAddress_eT)
    EditText profileAddress_eT;

    @BindView(R.id.profileState_eT)
    EditText profileState_eT;

    @BindView(R.id.profileCity_eT)
    EditText profileCity_eT;

    @BindView(R.id.profilePincode_eT)
    EditText profilePincode_eT;

    @BindView(R.id.profilePassword_eT)
    EditText profilePassword_eT;

    @BindView(R.id.updateProfileCard)
    CardView updateProfileCard;

    /**
     * Shown and hidden both by the ResponseProgressListner callbacks and by the sign-in request.
     */
    @BindView(R.id.progress_bar)
    ProgressBar progress_bar;

    private Context context;

    /**
     * Request code passed along with the storage permission request.
     */
    private static final int CODE_FOR_READ_PERMISSION = 1000;



    /**
     * Paths picked in the photo picker, also handed back to the picker as the current selection.
     * Only index 0 is used, and an empty list means no photo was chosen.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_register);
        context = this;

        // Must run after setContentView because the binding looks views up in the inflated layout.
        // Every listener below dereferences these bound fields.
        ButterKnife.bind(this);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Opens the picker only when both permissions are already granted. Otherwise
        // checkPermissions asks for them and this tap ends there, so a later tap opens the picker.
        profileImage_iV.setOnClickListener(v -> {
            if (checkPermissions()) {
                openGallery();
            }
        });

        maleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tint lists need API 21. Below that the tap changes nothing and genderText keeps
                // its previous text.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    femaleAvatar.setImageTintList( getResources().getColorStateList(R.color.dot_dark_screen1));
                    maleAvatar.setImageTintList( getResources().getColorStateList(R.color.colorPrimary));
                    genderText.setText("Male");
                }
            }
        });

        femaleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    maleAvatar.setImageTintList( getResources().getColorStateList(R.color.dot_dark_screen1));
                    femaleAvatar.setImageTintList( getResources().getColorStateList(R.color.colorPrimary));
                    genderText.setText("Female");
                }
            }
        });

        updateProfileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateUserProfile();
            }
        });
    }


    /**
     * Returns true only when both read and write external storage are granted. If either is
     * missing, it requests both together under CODE_FOR_READ_PERMISSION and returns false at once,
     * without waiting for the answer.
     */
    private boolean checkPermissions() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE}, CODE_FOR_READ_PERMISSION);
            return false;
        }
        return true;
    }


    /**
     * Reads and trims every field, then runs the checks in order. The first check that fails shows
     * its toast and nothing is sent. Age is not checked and may be sent empty.
     */
    private void updateUserProfile() {

        String user_name = profileName_eT.getText().toString().trim();
        String gender = genderText.getText().toString().trim();
        String age = profile_age_eT .getText().toString().trim();
        String user_mobile = profileMobile_eT.getText().toString().trim();
        String user_email = profilePEmail_eT.getText().toString().trim();
        String user_address = profileAddress_eT.getText().toString().trim();
        String user_state = profileState_eT.getText().toString().trim();
        String user_city = profileCity_eT.getText().toString().trim();
        String user_pincode = profilePincode_eT.getText().toString().trim();
        String user_password = profilePassword_eT.getText().toString().trim();


        String path ="";
        // Only the first picked photo is sent. With no pick, the path stays an empty string.
        if (filePaths!=null && !filePaths.isEmpty()){
            path = filePaths.get(0);
        }
        if (TextUtils.isEmpty(user_name)) {
            Toast.makeText(context, "Name is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_email)) {
            Toast.makeText(context, "Email is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_mobile)) {
            Toast.makeText(context, "Mobile is required", Toast.LENGTH_SHORT).show();
        } else if (user_mobile.length() < 10) {
            Toast.makeText(context, "Enter correct mobile number", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(gender)) {
            Toast.makeText(context, "Gender is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_address)) {
            Toast.makeText(context, "Address is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_state)) {
            Toast.makeText(context, "State is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_city)) {
            Toast.makeText(context, "City is required", Toast.LENGTH_SHORT).show();

        } else if (TextUtils.isEmpty(user_pincode)) {
            Toast.makeText(context, "Zip code is required", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(user_password)) {
            Toast.makeText(context, "Password is required", Toast.LENGTH_SHORT).show();
        } else if (user_password.length() < 6) {
            Toast.makeText(context, "Password must be is greater then 5 character", Toast.LENGTH_SHORT).show();

        } else {

            Bundle params = new Bundle();
            // userId is sent as an empty string. An id is stored under Constants.USERID only
            // later, from the sign-in response.
            params.putString("userId", "");
            params.putString("name", user_name);
            params.putString("email", user_email);
            params.putString("gender", gender);
            params.putString("age", age);
            params.putString("mobile", user_mobile);
            params.putString("address", user_address);
            params.putString("city", user_city);
            params.putString("state", user_state);
            params.putString("pincode", user_pincode);
            params.putString("password", user_password);

            // This activity is passed as the ResponseProgressListner, and its callbacks below
            // drive the progress bar and the follow-up sign-in.
            ApiManager.updateProfile(this, params,path,this);
        }
    }

    /**
     * Limits the pick to one photo and passes in filePaths so the current choice appears as
     * selected.
     */
    private void openGallery() {

        FilePickerBuilder.getInstance()
                .setMaxCount(1)
                .setSelectedFiles(filePaths)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 233: request code used by the file picker for photos
        if (requestCode == 233) {
            if (resultCode == RESULT_OK && data != null) {
                // Clearing first replaces any earlier pick instead of appending to it, so index 0
                // comes from this selection.
                filePaths.clear();
                filePaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));

                // Shows the picked photo as a preview in the circular image view.
                Glide.with(context).load(filePaths.get(0)).into(profileImage_iV);
            }
        }
    }


    /**
     * The Retrofit call is enqueued, so onResponse and onFailure run later. Without a network
     * connection, only a toast is shown.
     */
    private void signiInWithEmailandPassword(String emailId, String password) {
        if (InternetConnectionCheck.haveNetworkConnection(this)) {

            progress_bar.setVisibility(View.VISIBLE);
            RestManager.getInstance().signiInWithEmailandPassword(emailId, password).enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                    progress_bar.setVisibility(View.GONE);

                    LoginResponse loginResponse = response.body();
                    if (loginResponse == null) {
                        Toast.makeText(context,"Server Not Responding !", Toast.LENGTH_SHORT).show();
                    } else if (loginResponse.getStatus().equals("200")) {

                        // Copies the user fields from the response into AppPref under the
                        // Constants keys.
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
                        // finishAffinity closes this activity and those below it in the task, so
                        // Back from HomeActivity does not return to registration.
                        finishAffinity();


                    } else {
                        Toast.makeText(context, loginResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<LoginResponse> call, Throwable t) {
                    progress_bar.setVisibility(View.GONE);
                    Toast.makeText(context,"Server Not Responding !", Toast.LENGTH_SHORT).show();

                }
            });
        } else {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void onResponseInProgress() {
        progress_bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onResponseCompleted(Object object) {
        // The object is cast to int, so it must be a boxed Integer. Only id 1 starts the sign-in,
        // which reads the email and password from the fields again. Other ids leave the progress
        // bar as it is.
        int method_id = (int) object;
        if (method_id==1){
            progress_bar.setVisibility(View.GONE);
            signiInWithEmailandPassword(profilePEmail_eT.getText().toString().trim(),profilePassword_eT.getText().toString().trim());
        }
    }

    @Override
    public void onResponseFailed(FailureCodes code) {
        // Hides the progress bar only; no message is shown for the failure code.
        progress_bar.setVisibility(View.GONE);
    }
}
