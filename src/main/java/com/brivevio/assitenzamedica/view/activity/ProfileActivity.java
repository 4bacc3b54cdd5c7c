/*
 * Shows the signed-in user's profile, fetched by stored user id over Retrofit, and lets the user
 * edit it and send it back. onCreate binds the views, starts the fetch and wires the clicks. The
 * edit icon unlocks fields and shows the update card, whose click gathers the fields into a Bundle
 * for ApiManager.updateProfile. Results come back through the ResponseProgressListner callbacks,
 * and a completed update triggers a fresh fetch so the screen shows the stored values. A photo
 * picked from the gallery is kept in filePaths and sent as the image path.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.ApiManager;
import com.brivevio.assitenzamedica.controller.api.FailureCodes;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.ResponseProgressListner;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.model.api_response.UserDetailResponse;

import de.hdodenhof.circleimageview.CircleImageView;

import droidninja.filepicker.FilePickerBuilder;

import java.util.ArrayList;
import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileActivity extends AppCompatActivity implements ResponseProgressListner {

    private Context context;
    private DatePickerDialog datePickerDialog;
    @BindView(R.id.nsv_content_main)
    ScrollView nsv_content_main;
    /**
     * Holds at most one picked photo path, since the picker is capped at one. It is handed back to
     * the picker as the preselected file, and its first entry becomes the upload image.
     */
    private ArrayList<String> filePaths = new ArrayList<>();

    @BindView(R.id.backProfile)
    ImageView backProfile;
    @BindView(R.id.ic_edit_Image)
    ImageView iv_EditProfile;

    @BindView(R.id.address_layout)
    LinearLayout address_layout;

    boolean inEditMode=false;
    @BindView(R.id.updateProfileCard)
    CardView updateProfileCard;

    @BindView(R.id.profileProgress)
    ProgressBar profileProgress;

    @BindView(R.id.demoLay)
    RelativeLayout demoLay;

    @BindView(R.id.profileImage_iV)
    CircleImageView profileImage_iV;

    @BindView(R.id.profileName_eT)
    EditText profileName_eT;

    @BindView(R.id.genderText)
    TextView genderText;

    @BindView(R.id.maleAvatar)
    ImageView maleAvatar;
    @BindView(R.id.femaleAvatar)
    ImageView femaleAvatar;

    @BindView(R.id.profileAge_eT)
    EditText profileAge_eT;

    @BindView(R.id.profileMobile_eT)
    EditText profileMobile_eT;

    @BindView(R.id.profilePEmail_eT)
    EditText profilePEmail_eT;

    @BindView(R.id.ll_address_edit_view)
    LinearLayout ll_address_edit_view;
    @BindView(R.id.profileAddress_eT)
    EditText profileAddress_eT;

    @BindView(R.id.profileState_eT)
    EditText profileState_eT;

    @BindView(R.id.profileCity_eT)
    EditText profileCity_eT;

    @BindView(R.id.profilePincode_eT)
    EditText profilePincode_eT;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.tv_change_pass)
    TextView tv_change_pass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        context = this;

        // Age starts read-only. The edit icon enables it together with the photo, both gender
        // avatars and the name. Mobile and email are not toggled anywhere here.
        profileAge_eT.setEnabled(false);
        backProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The result arrives later on the main thread through the Retrofit callback, so the
        // listener setup below runs before any profile data is shown.
        getUserProfileApi();

        // Switches the screen to edit mode: the address summary and change-password link hide, and
        // the address edit fields and update card appear. Nothing here switches back, so the mode
        // lasts until the activity closes.
        iv_EditProfile.setOnClickListener(v -> {
            iv_EditProfile.setColorFilter(ContextCompat.getColor(context,
                    R.color.color_green), android.graphics.PorterDuff.Mode.SRC_IN);
            inEditMode=true;
            tv_change_pass.setVisibility(View.GONE);
            address_layout.setVisibility(View.GONE);
            updateProfileCard.setVisibility(View.VISIBLE);
            ll_address_edit_view.setVisibility(View.VISIBLE);


            profileAge_eT.setEnabled(true);
            profileImage_iV.setEnabled(true);
            maleAvatar.setEnabled(true);
            femaleAvatar.setEnabled(true);
            profileName_eT.setEnabled(true);
        });

        tv_change_pass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context,ChangePasswordActivity.class));
            }
        });

        // Disabled views get no click callbacks, so the photo and gender pickers stay inert until
        // the edit icon enables them.
        profileImage_iV.setEnabled(false);
        profileImage_iV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });

        maleAvatar.setEnabled(false);
        femaleAvatar.setEnabled(false);
        maleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // swapGender only changes the tints and genderText. genderText is what
                // updateUserProfile later sends as the gender.
                swapGender("Male");
            }
        });

        femaleAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swapGender("Female");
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
     * Opens the picker for one photo with the current selection pre-ticked. The chosen path comes
     * back through onActivityResult.
     */
    private void openGallery() {
        FilePickerBuilder.getInstance().setMaxCount(1)
                .setSelectedFiles(filePaths)
                .setActivityTheme(R.style.LibAppTheme)
                .pickPhoto(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, or a cancelled pick, falls through without change, leaving the
        // previous photo and filePaths in place.
        switch (requestCode) {
            // result of the photo picker
            case 233:
                if (resultCode == RESULT_OK && data != null) {
                    // Clears first so the list holds only the newest pick, then shows that file in
                    // the avatar at once. It is sent to the server only when the update card is
                    // pressed.
                    filePaths.clear();
                    filePaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    Glide.with(context).load(filePaths.get(0)).into(profileImage_iV);
                    break;
                }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    private void getUserProfileApi() {
        // Dims the content to 20% opacity while loading. It is set back to 1 when the request
        // ends or cannot be made.
        nsv_content_main.setAlpha(0.20f);
        // With no connection the request is never made, so the progress bar stays hidden and only
        // the opacity is restored.
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            profileProgress.setVisibility(View.VISIBLE);
            // The same stored id is sent back as userId in updateUserProfile.
            String userId = AppPref.getUserId(context);
            RestManager.getInstance().getUserDetail(userId).enqueue(new Callback<UserDetailResponse>() {
                @Override
                public void onResponse(Call<UserDetailResponse> call, Response<UserDetailResponse> response) {
                    // Every response, whatever its body, first hides the progress bar and restores
                    // full opacity.
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1f);
                    // Retrofit gives a null body for a non-2xx response, which lands in the else
                    // branch with the not-found toast.
                    UserDetailResponse userDetail = response.body();
                    if (userDetail != null && userDetail.getMessage().equals("Success")) {
                        // Cached in preferences before the destroyed check, so the name and logo
                        // are saved even if the screen is already gone.
                        AppPref.setValue(context, Constants.FNAME, userDetail.getFirstName());
                        AppPref.setValue(context, Constants.USERIMAGE, userDetail.getUserLogo());
                        // Back may have been pressed while the request was out, and Glide refuses
                        // to load for a destroyed activity.
                        if (isDestroyed()) {
                            return;
                        }
                        // On a failed load, the man drawable is set as the view's background and
                        // also passed to the target. Returning false from either callback lets
                        // Glide carry on with its normal handling.
                        Glide.with(context).load(userDetail.getUserLogo()).listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                profileImage_iV.setBackground(context.getResources().getDrawable(R.drawable.man));
                                target.onLoadFailed(context.getResources().getDrawable(R.drawable.man));
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        }).into(profileImage_iV);

                        // Joins first and last name with one space, e.g. "Ana" and "Rossi" give
                        // "Ana Rossi". updateUserProfile sends this combined text back as name.
                        profileName_eT.setText(userDetail.getFirstName() + " " + userDetail.getLastName());
                        // Any gender value other than the three accepted spellings leaves both
                        // avatars and genderText as they were.
                        swapGender(userDetail.getGender());
                        profileAge_eT.setText(userDetail.getAge());
                        profileMobile_eT.setText(userDetail.getMobileNo());
                        profilePEmail_eT.setText(userDetail.getEmailId());
                        // The address fills both the read-only summary and the edit field, so edit
                        // mode starts from the saved value.
                        tv_address.setText(userDetail.getAddress());
                        profileAddress_eT.setText(userDetail.getAddress());
                        profileCity_eT.setText(userDetail.getCity());
                        profileState_eT.setText(userDetail.getState());
                        profilePincode_eT.setText(userDetail.getPincode());
                    } else {
                        Toast.makeText(context, "Profile Data Not Found", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<UserDetailResponse> call, Throwable t) {
                    profileProgress.setVisibility(View.GONE);
                    nsv_content_main.setAlpha(1f);
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            nsv_content_main.setAlpha(1f);
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Matches only exact upper, title or lower case spellings, e.g. "mAle" or " male" match
     * neither branch. Below Lollipop nothing changes, not even genderText, because both branches
     * are wrapped in the API 21 check.
     */
    private void swapGender(String gender) {
        if (gender.equals("MALE") || gender.equals("Male") || gender.equals("male")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                femaleAvatar.setImageTintList(getResources().getColorStateList(R.color.dot_dark_screen1));
                maleAvatar.setImageTintList(getResources().getColorStateList(R.color.colorPrimary));
                genderText.setText("MALE");
            }
        } else if (gender.equals("FEMALE") || gender.equals("Female") || gender.equals("female")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                maleAvatar.setImageTintList(getResources().getColorStateList(R.color.dot_dark_screen1));
                femaleAvatar.setImageTintList(getResources().getColorStateList(R.color.colorPrimary));
                genderText.setText("FEMALE");
            }
        }
    }

    /**
     * Opens a date dialog set to today that rejects earlier days, and writes the choice into
     * comingDate as day-month-year without zero padding.
     */
    private void showDatePicker(EditText comingDate, String title) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months are zero-based, hence the +1: dayOfMonth 5 with month 2 is
                // written as 5-3- followed by the year.
                comingDate.setText(dayOfMonth + "-" + (month + 1) + "-" + year);
            }
        }, year, month, day);
        // The minimum is the instant captured above, so only today and later can be picked.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        // A bold, accent-coloured TextView replaces the default dialog title. Its margins and
        // padding are raw pixels, not dp.
        TextView tv = new TextView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(16, 16, 16, 16);
        tv.setLayoutParams(lp);
        tv.setTextColor(getResources().getColor(R.color.colorAccent));
        tv.setTextSize(18f);
        tv.setTypeface(Typeface.create("Bold", Typeface.BOLD));
        tv.setPadding(32, 32, 0, 32);
        tv.setText(title);
        datePickerDialog.setCustomTitle(tv);
        datePickerDialog.show();
    }

    /**
     * Reads each field as shown and trimmed, with no checks, so empty fields are sent as empty
     * strings. Gender is taken from the label that swapGender sets, not from an input field.
     */
    private void updateUserProfile() {
        String userId = AppPref.getUserId(context);
        String name = profileName_eT.getText().toString().trim();
        String gender = genderText.getText().toString().trim();
        String age = profileAge_eT.getText().toString().trim();
        String mobile = profileMobile_eT.getText().toString().trim();
        String email = profilePEmail_eT.getText().toString().trim();
        String address = profileAddress_eT.getText().toString().trim();
        String state = profileState_eT.getText().toString().trim();
        String city = profileCity_eT.getText().toString().trim();
        String pincode = profilePincode_eT.getText().toString().trim();

        profileProgress.setVisibility(View.VISIBLE);
        // An empty string means no new photo was picked in this session.
        String imagePath = (filePaths != null && !filePaths.isEmpty()) ? filePaths.get(0) : "";

        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putString("name", name);
        bundle.putString("email", email);
        bundle.putString("gender", gender);
        bundle.putString("age", age);
        bundle.putString("mobile", mobile);
        bundle.putString("address", address);
        bundle.putString("city", city);
        bundle.putString("state", state);
        bundle.putString("pincode", pincode);
        // This activity implements ResponseProgressListner, whose callbacks below hide the
        // progress bar shown above.
        ApiManager.updateProfile(this, bundle, imagePath, this);
    }

    /**
     * Left empty, because updateUserProfile already shows the progress bar before the call.
     */
    @Override
    public void onResponseInProgress() {

    }

    @Override
    public void onResponseCompleted(Object object) {
        profileProgress.setVisibility(View.GONE);
        getUserProfileApi();
    }

    @Override
    public void onResponseFailed(FailureCodes failureCodes) {
        profileProgress.setVisibility(View.GONE);
    }
}
