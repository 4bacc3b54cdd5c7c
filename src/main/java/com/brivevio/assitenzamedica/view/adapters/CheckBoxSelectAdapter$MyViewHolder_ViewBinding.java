/*
 * Connects and releases the checkbox field of a CheckBoxSelectAdapter row holder in ButterKnife's
 * Unbinder form. The constructor finds the checkbox by id in the row view and stores it on the
 * holder. unbind drops both the holder reference and the field, and a second unbind throws
 * IllegalStateException.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class CheckBoxSelectAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CheckBoxSelectAdapter.MyViewHolder target;

  @UiThread
  public CheckBoxSelectAdapter$MyViewHolder_ViewBinding(CheckBoxSelectAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckBoxSelectAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkbox = null;
  }
}
