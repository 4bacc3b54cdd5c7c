/*
 * Wires the fragment's @BindView fields to views in its inflated layout and later releases them.
 * The constructor looks up each id in the given root view and casts the view to the field's type.
 * unbind drops the target reference first and then nulls every bound field, and it may run only
 * once.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class UserInputAddressDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set at construction and cleared in unbind; null marks the bindings as already released.
   */
  private UserInputAddressDialogFragment target;

  @UiThread
  public UserInputAddressDialogFragment_ViewBinding(UserInputAddressDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when an id is absent or the view has
    // another type, so a layout lacking one of these views fails here.
    target.card_submit = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_submit'", CardView.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_pincode = Utils.findRequiredViewAsType(source, R.id.et_pincode, "field 'et_pincode'", EditText.class);
    target.fm_city = Utils.findRequiredViewAsType(source, R.id.fm_city, "field 'fm_city'", FrameLayout.class);
    target.fm_area = Utils.findRequiredViewAsType(source, R.id.fm_area, "field 'fm_area'", FrameLayout.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'sp_area'", AppCompatSpinner.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserInputAddressDialogFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.card_submit = null;
    target.et_address = null;
    target.et_pincode = null;
    target.fm_city = null;
    target.fm_area = null;
    target.sp_city = null;
    target.sp_area = null;
    target.progress_bar = null;
  }
}
