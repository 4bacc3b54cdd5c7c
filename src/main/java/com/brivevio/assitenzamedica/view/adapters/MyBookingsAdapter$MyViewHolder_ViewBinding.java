/*
 * Wires the view fields of a MyBookingsAdapter.MyViewHolder to the views of one booking card, and
 * later releases them. The constructor looks up each of the ten ids in the given source view and
 * stores the view in the matching holder field. unbind nulls those same fields. The binding keeps
 * its own reference to the holder, so unbind can succeed only once after construction.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class MyBookingsAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this binding fills. unbind sets it to null, which also marks the
   * binding as spent.
   */
  private MyBookingsAdapter.MyViewHolder target;

  @UiThread
  public MyBookingsAdapter$MyViewHolder_ViewBinding(MyBookingsAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required. If an id is absent from the card layout, or its view has another
    // type, the call throws, naming the field. The holder never receives a null view here.
    target.tv_amb_ownedBy = Utils.findRequiredViewAsType(source, R.id.tv_amb_ownedBy, "field 'tv_amb_ownedBy'", TextView.class);
    target.tv_booking_date = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tv_booking_date'", TextView.class);
    target.tv_amb_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_amb_contact_number, "field 'tv_amb_contact_number'", TextView.class);
    target.tv_charges = Utils.findRequiredViewAsType(source, R.id.tv_charges, "field 'tv_charges'", TextView.class);
    target.tv_addr_from = Utils.findRequiredViewAsType(source, R.id.tv_addr_from, "field 'tv_addr_from'", TextView.class);
    target.tv_addr_to = Utils.findRequiredViewAsType(source, R.id.tv_addr_to, "field 'tv_addr_to'", TextView.class);
    target.tv_payment_mode = Utils.findRequiredViewAsType(source, R.id.tv_payment_mode, "field 'tv_payment_mode'", TextView.class);
    target.ll_call_driver = Utils.findRequiredViewAsType(source, R.id.ll_call_driver, "field 'll_call_driver'", LinearLayout.class);
    target.iv_amb_image = Utils.findRequiredViewAsType(source, R.id.iv_amb_image, "field 'iv_amb_image'", ImageView.class);
    target.card_parent = Utils.findRequiredViewAsType(source, R.id.card_parent, "field 'card_parent'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyBookingsAdapter.MyViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_amb_ownedBy = null;
    target.tv_booking_date = null;
    target.tv_amb_contact_number = null;
    target.tv_charges = null;
    target.tv_addr_from = null;
    target.tv_addr_to = null;
    target.tv_payment_mode = null;
    target.ll_call_driver = null;
    target.iv_amb_image = null;
    target.card_parent = null;
  }
}
