/*
 * Connects ThanksActivity's eight view fields (seven TextViews and one ImageView) to views in its
 * layout, and releases them. The one-argument constructor uses the window's decor view as the
 * search root, so it only works after setContentView. The two-argument form can bind from any
 * given root view. Each findRequiredViewAsType call throws if the id is not found under the root,
 * or if the view is not the expected class. Its message names the field so the broken binding is
 * easy to find. unbind nulls every bound field and then the target, after which the fields are
 * unusable.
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

public class ThanksActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the activity's fields; it is set to null on the first unbind.
   */
  private ThanksActivity target;

  @UiThread
  public ThanksActivity_ViewBinding(ThanksActivity target) {
    // getDecorView holds the whole window content, so ids from activity_thanks are found wherever
    // they sit in the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThanksActivity_ViewBinding(ThanksActivity target, View source) {
    this.target = target;

    target.tv_continueBooking = Utils.findRequiredViewAsType(source, R.id.tv_continueBooking, "field 'tv_continueBooking'", TextView.class);
    target.tv_amb_ownedBy = Utils.findRequiredViewAsType(source, R.id.tv_amb_ownedBy, "field 'tv_amb_ownedBy'", TextView.class);
    target.tv_amb_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_amb_contact_number, "field 'tv_amb_contact_number'", TextView.class);
    target.tv_total_payment = Utils.findRequiredViewAsType(source, R.id.tv_total_payment, "field 'tv_total_payment'", TextView.class);
    target.tv_addr_from = Utils.findRequiredViewAsType(source, R.id.tv_addr_from, "field 'tv_addr_from'", TextView.class);
    target.tv_addr_to = Utils.findRequiredViewAsType(source, R.id.tv_addr_to, "field 'tv_addr_to'", TextView.class);
    target.iv_amb_image = Utils.findRequiredViewAsType(source, R.id.iv_amb_image, "field 'iv_amb_image'", ImageView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ThanksActivity target = this.target;
    // Guards against releasing twice: the target is cleared before the fields are, so a repeat
    // call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_continueBooking = null;
    target.tv_amb_ownedBy = null;
    target.tv_amb_contact_number = null;
    target.tv_total_payment = null;
    target.tv_addr_from = null;
    target.tv_addr_to = null;
    target.iv_amb_image = null;
    target.tv_payment_mode = null;
  }
}
