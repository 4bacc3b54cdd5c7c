/*
 * Fills and clears the activity's annotated view fields: each field gets the view with its layout
 * id, cast to the field's type, and unbind sets them all back to null. The one-argument
 * constructor searches the window's decor view, so the layout must be set before binding.
 * findRequiredViewAsType fails with an error naming the field when a view is missing or has
 * another type, so every id listed here has to exist in the layout.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private BookingDetailActivity target;

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // The decor view is the root of the whole window, so it contains the views added by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingDetailActivity_ViewBinding(BookingDetailActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the lookup fails.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
    target.tv_callDriver = Utils.findRequiredViewAsType(source, R.id.tv_continueBooking, "field 'tv_callDriver'", TextView.class);
    target.tv_amb_ownedBy = Utils.findRequiredViewAsType(source, R.id.tv_amb_ownedBy, "field 'tv_amb_ownedBy'", TextView.class);
    target.tv_amb_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_amb_contact_number, "field 'tv_amb_contact_number'", TextView.class);
    target.tv_total_payment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tv_total_payment'", TextView.class);
    target.tv_addr_from = Utils.findRequiredViewAsType(source, R.id.tv_addr_from, "field 'tv_addr_from'", TextView.class);
    target.tv_addr_to = Utils.findRequiredViewAsType(source, R.id.tv_addr_to, "field 'tv_addr_to'", TextView.class);
    target.iv_amb_image = Utils.findRequiredViewAsType(source, R.id.iv_amb_image, "field 'iv_amb_image'", ImageView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", TextView.class);
    target.tv_amb_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_amb_booking_date, "field 'tv_amb_booking_date'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_driver_name = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'tv_driver_name'", TextView.class);
    target.tv_driver_mobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_mobile, "field 'tv_driver_mobile'", TextView.class);
    target.iv_driv_image = Utils.findRequiredViewAsType(source, R.id.iv_driv_image, "field 'iv_driv_image'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingDetailActivity target = this.target;
    // A second unbind throws here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later call hits the check above.
    this.target = null;

    // Dropping the references lets the views be released while the activity object still exists.
    target.ivBack = null;
    target.tv_callDriver = null;
    target.tv_amb_ownedBy = null;
    target.tv_amb_contact_number = null;
    target.tv_total_payment = null;
    target.tv_addr_from = null;
    target.tv_addr_to = null;
    target.iv_amb_image = null;
    target.tv_payment_mode = null;
    target.tv_amb_booking_date = null;
    target.tv_status = null;
    target.tv_driver_name = null;
    target.tv_driver_mobile = null;
    target.iv_driv_image = null;
  }
}
