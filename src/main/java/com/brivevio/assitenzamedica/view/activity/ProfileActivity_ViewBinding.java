/*
 * Wires the twenty-two views that ProfileActivity marks with @BindView into its fields, and later
 * clears them. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches a given root, so the same binding works on any view tree holding these
 * ids. Lookups happen once, in constructor order. unbind sets each field back to null and forgets
 * the target, so a second unbind throws.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ProfileActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private ProfileActivity target;

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
    this.target = target;

    // Each call fails with an error naming the quoted field if source lacks the id, so one missing
    // view stops the whole bind rather than leaving a null field behind.
    target.profileProgress = Utils.findRequiredViewAsType(source, R.id.profileProgress, "field 'profileProgress'", ProgressBar.class);
    target.backProfile = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'backProfile'", ImageView.class);
    // The field name differs from the layout id here: iv_EditProfile is found under ic_edit_Image.
    target.iv_EditProfile = Utils.findRequiredViewAsType(source, R.id.ic_edit_Image, "field 'iv_EditProfile'", ImageView.class);
    // Looked up as CircleImageView, so the activity field gets that type without a cast.
    target.profileImage_iV = Utils.findRequiredViewAsType(source, R.id.profileImage_iV, "field 'profileImage_iV'", CircleImageView.class);
    target.profileName_eT = Utils.findRequiredViewAsType(source, R.id.profileName_eT, "field 'profileName_eT'", EditText.class);
    target.profileAge_eT = Utils.findRequiredViewAsType(source, R.id.profileAge_eT, "field 'profileAge_eT'", EditText.class);
    target.profileMobile_eT = Utils.findRequiredViewAsType(source, R.id.profileMobile_eT, "field 'profileMobile_eT'", EditText.class);
    target.profilePEmail_eT = Utils.findRequiredViewAsType(source, R.id.profilePEmail_eT, "field 'profilePEmail_eT'", EditText.class);
    target.ll_address_edit_view = Utils.findRequiredViewAsType(source, R.id.ll_address_edit_view, "field 'll_address_edit_view'", LinearLayout.class);
    target.profileAddress_eT = Utils.findRequiredViewAsType(source, R.id.profileAddress_eT, "field 'profileAddress_eT'", EditText.class);
    target.profileState_eT = Utils.findRequiredViewAsType(source, R.id.profileState_eT, "field 'profileState_eT'", EditText.class);
    target.profileCity_eT = Utils.findRequiredViewAsType(source, R.id.profileCity_eT, "field 'profileCity_eT'", EditText.class);
    target.profilePincode_eT = Utils.findRequiredViewAsType(source, R.id.profilePincode_eT, "field 'profilePincode_eT'", EditText.class);
    target.address_layout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'address_layout'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.demoLay = Utils.findRequiredViewAsType(source, R.id.demoLay, "field 'demoLay'", RelativeLayout.class);
    target.genderText = Utils.findRequiredViewAsType(source, R.id.genderText, "field 'genderText'", TextView.class);
    target.maleAvatar = Utils.findRequiredViewAsType(source, R.id.maleAvatar, "field 'maleAvatar'", ImageView.class);
    target.femaleAvatar = Utils.findRequiredViewAsType(source, R.id.femaleAvatar, "field 'femaleAvatar'", ImageView.class);
    target.tv_change_pass = Utils.findRequiredViewAsType(source, R.id.tv_change_pass, "field 'tv_change_pass'", TextView.class);
    target.nsv_content_main = Utils.findRequiredViewAsType(source, R.id.nsv_content_main, "field 'nsv_content_main'", ScrollView.class);
    target.updateProfileCard = Utils.findRequiredViewAsType(source, R.id.updateProfileCard, "field 'updateProfileCard'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing, so its fields can still be nulled after
    // this.target is reset.
    ProfileActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each view reference, so after unbind these fields on the activity are null and must
    // not be touched.
    target.profileProgress = null;
    target.backProfile = null;
    target.iv_EditProfile = null;
    target.profileImage_iV = null;
    target.profileName_eT = null;
    target.profileAge_eT = null;
    target.profileMobile_eT = null;
    target.profilePEmail_eT = null;
    target.ll_address_edit_view = null;
    target.profileAddress_eT = null;
    target.profileState_eT = null;
    target.profileCity_eT = null;
    target.profilePincode_eT = null;
    target.address_layout = null;
    target.tv_address = null;
    target.demoLay = null;
    target.genderText = null;
    target.maleAvatar = null;
    target.femaleAvatar = null;
    target.tv_change_pass = null;
    target.nsv_content_main = null;
    target.updateProfileCard = null;
  }
}
