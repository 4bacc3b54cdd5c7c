/*
 * Connects SupportActivity's five view fields to the views in its layout, and releases them later.
 * The one-argument constructor searches from the window's decor view, so setContentView must
 * already have run. findRequiredViewAsType throws if an id is absent or the view has a different
 * type, and names the field in the message. unbind sets the fields and the stored target to null.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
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

public class SupportActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it to detect a second call.
   */
  private SupportActivity target;

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportActivity_ViewBinding(SupportActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
    target.rv_support = Utils.findRequiredViewAsType(source, R.id.rv_support, "field 'rv_support'", RecyclerView.class);
    target.nsv_content_main = Utils.findRequiredViewAsType(source, R.id.nsv_content_main, "field 'nsv_content_main'", NestedScrollView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the target was cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.rv_support = null;
    target.nsv_content_main = null;
    target.tv_message = null;
    target.progressBar = null;
  }
}
