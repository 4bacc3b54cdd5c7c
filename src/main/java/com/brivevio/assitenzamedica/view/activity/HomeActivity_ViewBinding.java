/*
 * Binds HomeActivity's annotated view fields to the views under a root view and later releases
 * them. The one-argument constructor uses the window's decor view as that root. The two-argument
 * one looks up each id and casts it to the field's type. unbind nulls every field and the stored
 * target, and a second call throws, so each binding must be released exactly once.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks bindings that have been cleared.
   */
  private HomeActivity target;

  /**
   * The decor view is the window root, so every id in the content layout is found there, provided
   * setContentView has already run.
   */
  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    this.target = target;

    // Each lookup is required: the quoted field description appears in the error raised when the
    // id is absent or the view has a different class.
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.rl_side_profile = Utils.findRequiredViewAsType(source, R.id.rl_side_profile, "field 'rl_side_profile'", RelativeLayout.class);
    target.ll_side_my_bookings = Utils.findRequiredViewAsType(source, R.id.ll_side_my_bookings, "field 'll_side_my_bookings'", LinearLayout.class);
    target.ll_side_faq = Utils.findRequiredViewAsType(source, R.id.ll_side_faq, "field 'll_side_faq'", LinearLayout.class);
    target.ll_comp_solutions = Utils.findRequiredViewAsType(source, R.id.ll_comp_solutions, "field 'll_comp_solutions'", LinearLayout.class);
    target.ll_side_wallet = Utils.findRequiredViewAsType(source, R.id.ll_side_wallet, "field 'll_side_wallet'", LinearLayout.class);
    target.ll_side_winwin = Utils.findRequiredViewAsType(source, R.id.ll_side_winwin, "field 'll_side_winwin'", LinearLayout.class);
    target.ll_side_customer_support = Utils.findRequiredViewAsType(source, R.id.ll_side_customer_support, "field 'll_side_customer_support'", LinearLayout.class);
    target.ll_side_rateus = Utils.findRequiredViewAsType(source, R.id.ll_side_rateus, "field 'll_side_rateus'", LinearLayout.class);
    target.ll_side_share = Utils.findRequiredViewAsType(source, R.id.ll_side_share, "field 'll_side_share'", LinearLayout.class);
    target.ll_side_about_us = Utils.findRequiredViewAsType(source, R.id.ll_side_about_us, "field 'll_side_about_us'", LinearLayout.class);
    target.ll_side_about_release = Utils.findRequiredViewAsType(source, R.id.ll_side_about_release, "field 'll_side_about_release'", LinearLayout.class);
    target.ll_manage_ambulance = Utils.findRequiredViewAsType(source, R.id.ll_manage_ambulance, "field 'll_manage_ambulance'", LinearLayout.class);
    target.ll_side_logout = Utils.findRequiredViewAsType(source, R.id.ll_side_logout, "field 'll_side_logout'", LinearLayout.class);
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_side_mobile = Utils.findRequiredViewAsType(source, R.id.tv_side_mobile, "field 'tv_side_mobile'", TextView.class);
    target.tv_user_number = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tv_user_number'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.iv_user_image = Utils.findRequiredViewAsType(source, R.id.iv_user_image, "field 'iv_user_image'", ImageView.class);
    target.tv_location_city = Utils.findRequiredViewAsType(source, R.id.tv_location_city, "field 'tv_location_city'", TextView.class);
    target.tv_location_area = Utils.findRequiredViewAsType(source, R.id.tv_location_area, "field 'tv_location_area'", TextView.class);
    target.iv_edit_location = Utils.findRequiredViewAsType(source, R.id.iv_edit_location, "field 'iv_edit_location'", ImageView.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.rv_amb_category = Utils.findRequiredViewAsType(source, R.id.rv_amb_category, "field 'rv_amb_category'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so the view tree can be
    // freed even while the activity object still exists.
    target.drawer = null;
    target.rl_side_profile = null;
    target.ll_side_my_bookings = null;
    target.ll_side_faq = null;
    target.ll_comp_solutions = null;
    target.ll_side_wallet = null;
    target.ll_side_winwin = null;
    target.ll_side_customer_support = null;
    target.ll_side_rateus = null;
    target.ll_side_share = null;
    target.ll_side_about_us = null;
    target.ll_side_about_release = null;
    target.ll_manage_ambulance = null;
    target.ll_side_logout = null;
    target.tv_logout = null;
    target.tv_side_mobile = null;
    target.tv_user_number = null;
    target.tv_user_name = null;
    target.iv_user_image = null;
    target.tv_location_city = null;
    target.tv_location_area = null;
    target.iv_edit_location = null;
    target.progress_bar = null;
    target.rv_amb_category = null;
  }
}
