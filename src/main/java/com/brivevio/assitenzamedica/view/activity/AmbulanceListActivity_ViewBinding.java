/*
 * Connects each view field of AmbulanceListActivity to its view in the layout, and disconnects
 * them again. The two-argument constructor looks each id up under the given root and casts it to
 * the field's type, naming the field in the error if the view is missing or of another type.
 * unbind clears the stored target before nulling every field, so a second call throws.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class AmbulanceListActivity_ViewBinding implements Unbinder {
  private AmbulanceListActivity target;

  @UiThread
  public AmbulanceListActivity_ViewBinding(AmbulanceListActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmbulanceListActivity_ViewBinding(AmbulanceListActivity target, View source) {
    this.target = target;

    target.fragmentsText_tV = Utils.findRequiredViewAsType(source, R.id.fragmentsText_tV, "field 'fragmentsText_tV'", TextView.class);
    target.homeProfile_cIV = Utils.findRequiredViewAsType(source, R.id.homeProfile_cIV, "field 'homeProfile_cIV'", ImageView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.nsv_content_main = Utils.findRequiredViewAsType(source, R.id.nsv_content_main, "field 'nsv_content_main'", NestedScrollView.class);
    target.rvAmbulanceList = Utils.findRequiredViewAsType(source, R.id.rv_ambulanceList, "field 'rvAmbulanceList'", RecyclerView.class);
    target.iv_btn_filter = Utils.findRequiredViewAsType(source, R.id.iv_btn_filter, "field 'iv_btn_filter'", ImageView.class);
    target.profileProgress = Utils.findRequiredViewAsType(source, R.id.profileProgress, "field 'profileProgress'", ProgressBar.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AmbulanceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once the binding is
    // released.
    target.fragmentsText_tV = null;
    target.homeProfile_cIV = null;
    target.iv_back = null;
    target.et_search = null;
    target.nsv_content_main = null;
    target.rvAmbulanceList = null;
    target.iv_btn_filter = null;
    target.profileProgress = null;
    target.tv_message = null;
  }
}
