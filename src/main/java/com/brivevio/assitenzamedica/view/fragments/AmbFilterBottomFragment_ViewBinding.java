/*
 * Connects the filter fragment's annotated view fields to views found by id in an inflated layout,
 * and later clears them. The constructor assigns each field from the source view and fails with an
 * error naming the field when an id is missing or the view has an unexpected type. unbind nulls
 * the same five fields and may run only once.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class AmbFilterBottomFragment_ViewBinding implements Unbinder {
  private AmbFilterBottomFragment target;

  @UiThread
  public AmbFilterBottomFragment_ViewBinding(AmbFilterBottomFragment target, View source) {
    this.target = target;

    target.scheduledBySpinner = Utils.findRequiredViewAsType(source, R.id.scheduledBySpinner, "field 'scheduledBySpinner'", Spinner.class);
    target.availabilitySpinner = Utils.findRequiredViewAsType(source, R.id.visitStatusSpinner, "field 'availabilitySpinner'", Spinner.class);
    target.card_submit = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_submit'", CardView.class);
    target.seekbar_charges = Utils.findRequiredViewAsType(source, R.id.seekbar_charges, "field 'seekbar_charges'", AppCompatSeekBar.class);
    target.tv_charges = Utils.findRequiredViewAsType(source, R.id.tv_charges, "field 'tv_charges'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbFilterBottomFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scheduledBySpinner = null;
    target.availabilitySpinner = null;
    target.card_submit = null;
    target.seekbar_charges = null;
    target.tv_charges = null;
  }
}
