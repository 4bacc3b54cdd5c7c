/*
 * Connects the annotated view fields of AddAmbulanceActivity to the views in its layout, and later
 * disconnects them. Each constructor looks every id up under a root view and assigns the typed
 * result straight into the activity's package-visible field, which is why those fields are not
 * private. unbind nulls the same fields and may run only once per binding.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class AddAmbulanceActivity_ViewBinding implements Unbinder {
  private AddAmbulanceActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set or every
   * lookup fails.
   */
  @UiThread
  public AddAmbulanceActivity_ViewBinding(AddAmbulanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAmbulanceActivity_ViewBinding(AddAmbulanceActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when an id is absent
    // or the view is of another class, so the layout must contain all thirteen ids.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.fm_city = Utils.findRequiredViewAsType(source, R.id.fm_city, "field 'fm_city'", FrameLayout.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.fm_area = Utils.findRequiredViewAsType(source, R.id.fm_area, "field 'fm_area'", FrameLayout.class);
    // The area spinner is found under R.id.sp_type, matching the @BindView on sp_area.
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_type, "field 'sp_area'", AppCompatSpinner.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
    target.et_contact_number = Utils.findRequiredViewAsType(source, R.id.et_contact_number, "field 'et_contact_number'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_city = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'et_city'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    target.et_no_of_ambulance = Utils.findRequiredViewAsType(source, R.id.et_no_of_ambulance, "field 'et_no_of_ambulance'", EditText.class);
    target.login_card = Utils.findRequiredViewAsType(source, R.id.login_card, "field 'login_card'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAmbulanceActivity target = this.target;
    // Because target is cleared first, a second unbind hits this check and throws instead of
    // silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.fm_city = null;
    target.sp_city = null;
    target.fm_area = null;
    target.sp_area = null;
    target.et_name = null;
    target.et_email = null;
    target.et_contact_number = null;
    target.et_address = null;
    target.et_city = null;
    target.et_pincode = null;
    target.et_no_of_ambulance = null;
    target.login_card = null;
  }
}
