/*
 * Looks up each view of UserRegisterActivity by id, assigns it to the matching field, and clears
 * the fields again. This is the lookup that ButterKnife.bind(this) performs for that activity. The
 * one-argument constructor searches the window's decor view, so setContentView must already have
 * run. The two-argument constructor searches any given root. unbind nulls every field the
 * constructor set and may be called only once.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class UserRegisterActivity_ViewBinding implements Unbinder {
    private UserRegisterActivity target;

    @UiThread
    public UserRegisterActivity_ViewBinding(UserRegisterActivity target) {
        // The decor view is the root of the whole window, so every id in the content layout can be
        // reached from it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserRegisterActivity_ViewBinding(UserRegisterActivity target, View source) {
        this.target = target;

        // Each call finds the view by id and casts it to the given class. The quoted field name is
        // used only in the exception message when the view is missing or has the wrong type.
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
        target.profileImage_iV = Utils.findRequiredViewAsType(source, R.id.profileImage_iV, "field 'profileImage_iV'", CircleImageView.class);
        target.profileName_eT = Utils.findRequiredViewAsType(source, R.id.profileName_eT, "field 'profileName_eT'", EditText.class);
        target.profilePEmail_eT = Utils.findRequiredViewAsType(source, R.id.profilePEmail_eT, "field 'profilePEmail_eT'", EditText.class);
        target.genderText = Utils.findRequiredViewAsType(source, R.id.genderText, "field 'genderText'", TextView.class);
        target.maleAvatar = Utils.findRequiredViewAsType(source, R.id.maleAvatar, "field 'maleAvatar'", ImageView.class);
        target.femaleAvatar = Utils.findRequiredViewAsType(source, R.id.femaleAvatar, "field 'femaleAvatar'", ImageView.class);
        target.profile_age_eT = Utils.findRequiredViewAsType(source, R.id.profile_age_eT, "field 'profile_age_eT'", EditText.class);
        target.profileMobile_eT = Utils.findRequiredViewAsType(source, R.id.profileMobile_eT, "field 'profileMobile_eT'", EditText.class);
        target.profileAddress_eT = Utils.findRequiredViewAsType(source, R.id.profileAddress_eT, "field 'profileAddress_eT'", EditText.class);
        target.profileState_eT = Utils.findRequiredViewAsType(source, R.id.profileState_eT, "field 'profileState_eT'", EditText.class);
        target.profileCity_eT = Utils.findRequiredViewAsType(source, R.id.profileCity_eT, "field 'profileCity_eT'", EditText.class);
        target.profilePincode_eT = Utils.findRequiredViewAsType(source, R.id.profilePincode_eT, "field 'profilePincode_eT'", EditText.class);
        target.profilePassword_eT = Utils.findRequiredViewAsType(source, R.id.profilePassword_eT, "field 'profilePassword_eT'", EditText.class);
        target.updateProfileCard = Utils.findRequiredViewAsType(source, R.id.updateProfileCard, "field 'updateProfileCard'", CardView.class);
        target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserRegisterActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds null and throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references lets the views be collected even if the activity object stays
        // reachable.
        target.ivBack = null;
        target.profileImage_iV = null;
        target.profileName_eT = null;
        target.profilePEmail_eT = null;
        target.genderText = null;
        target.maleAvatar = null;
        target.femaleAvatar = null;
        target.profile_age_eT = null;
        target.profileMobile_eT = null;
        target.profileAddress_eT = null;
        target.profileState_eT = null;
        target.profileCity_eT = null;
        target.profilePincode_eT = null;
        target.profilePassword_eT = null;
        target.updateProfileCard = null;
        target.progress_bar = null;
    }
}
