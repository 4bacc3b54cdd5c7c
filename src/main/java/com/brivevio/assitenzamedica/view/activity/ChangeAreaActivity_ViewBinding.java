/*
 * Binds the change-area screen's views to fields on a ChangeAreaActivity. The constructor looks up
 * each view by id under a root view, checks its type and assigns it to the matching field. No
 * click listeners are set here. unbind nulls the fields and can run only once.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class ChangeAreaActivity_ViewBinding implements Unbinder {
    private ChangeAreaActivity target;

  @UiThread
  public ChangeAreaActivity_ViewBinding(ChangeAreaActivity target) {
    // The decor view covers the whole window, so the content view must already be set for the
    // required lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeAreaActivity_ViewBinding(ChangeAreaActivity target, View source) {
    this.target = target;

    // A missing id or wrong view class throws IllegalStateException, and the quoted field name
    // appears in the message.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.sp_city = Utils.findRequiredViewAsType(source, R.id.sp_city, "field 'sp_city'", AppCompatSpinner.class);
    target.sp_area = Utils.findRequiredViewAsType(source, R.id.sp_area, "field 'sp_area'", AppCompatSpinner.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.card_submit = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_submit'", CardView.class);
    target.fm_city = Utils.findRequiredViewAsType(source, R.id.fm_city, "field 'fm_city'", FrameLayout.class);
    target.fm_area = Utils.findRequiredViewAsType(source, R.id.fm_area, "field 'fm_area'", FrameLayout.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeAreaActivity target = this.target;
    // target is cleared by the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.sp_city = null;
    target.sp_area = null;
    target.tv_city = null;
    target.tv_area = null;
    target.card_submit = null;
    target.fm_city = null;
    target.fm_area = null;
    target.progress_bar = null;
  }
}
