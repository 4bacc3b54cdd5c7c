/*
 * Wires three views of NearestHospitalActivity's layout into the activity's fields and clears them
 * again. The one-argument constructor searches the whole window's decor view, and the two-argument
 * one searches any given root view. unbind works once per binding object, and a second call
 * throws.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class NearestHospitalActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind. Null here means the bindings are already cleared.
   */
  private NearestHospitalActivity target;

  @UiThread
  public NearestHospitalActivity_ViewBinding(NearestHospitalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NearestHospitalActivity_ViewBinding(NearestHospitalActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if source lacks the id, so a missing
    // view stops the bind instead of leaving a null field.
    target.iv_clear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearestHospitalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_clear = null;
    target.iv_back = null;
    target.et_search = null;
  }
}
