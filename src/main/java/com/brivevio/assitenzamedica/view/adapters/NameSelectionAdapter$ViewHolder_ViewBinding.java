/*
 * Binds the single CheckBox of a NameSelectionAdapter.ViewHolder by its id, and clears it on
 * unbind. The required lookup throws if the view is missing or is not a CheckBox. A second unbind
 * throws because the holder reference is already null.
 */
package com.brivevio.assitenzamedica.view.adapters;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class NameSelectionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NameSelectionAdapter.ViewHolder target;

  @UiThread
  public NameSelectionAdapter$ViewHolder_ViewBinding(NameSelectionAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.chek_box_name = Utils.findRequiredViewAsType(source, R.id.chek_box_name, "field 'chek_box_name'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NameSelectionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chek_box_name = null;
  }
}
