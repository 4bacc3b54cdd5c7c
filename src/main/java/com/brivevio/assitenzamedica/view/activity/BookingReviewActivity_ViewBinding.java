/*
 * Binds the booking review screen's views to fields on a BookingReviewActivity and wires two of
 * them to click handlers on that activity. The constructor looks up each view by id under a root
 * view, checks its type, and assigns it straight into the activity's fields. Only the driver-call
 * layout and the back icon get debounced click listeners, which forward to callTHeDriver and
 * goBack. unbind undoes the work once: it nulls every field it set and detaches both listeners,
 * and a second call throws.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class BookingReviewActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled in. It is non-null from construction until the first
     * unbind, which is how a repeated unbind is detected.
     */
    private BookingReviewActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View ivBackView;

    /**
     * Kept only so unbind can remove the driver-call layout's click listener.
     */
    private View llDriverCallView;

    @UiThread
    public BookingReviewActivity_ViewBinding(BookingReviewActivity target) {
        // Uses the window's decor view as the search root, so ids are looked up across the whole
        // window. The content view must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BookingReviewActivity_ViewBinding(final BookingReviewActivity target, View source) {
        this.target = target;

        // Reused for the two clickable views, which need the raw View both for the listener and
        // for the saved reference.
        View view;
        // Each required lookup throws IllegalStateException when the id is missing or the view is
        // not of the given class. The quoted text names the field in that message.
        target.iv_driver_indicator = Utils.findRequiredViewAsType(source, R.id.iv_driver_indicator, "field 'iv_driver_indicator'", ImageView.class);
        target.iv_feature_indicator = Utils.findRequiredViewAsType(source, R.id.iv_feature_indicator, "field 'iv_feature_indicator'", ImageView.class);
        target.iv_payment_indicate = Utils.findRequiredViewAsType(source, R.id.iv_payment_indicate, "field 'iv_payment_indicate'", ImageView.class);
        target.spinner_nearby_ambulance = Utils.findRequiredViewAsType(source, R.id.spinner_nearby_ambulance, "field 'spinner_nearby_ambulance'", AppCompatSpinner.class);
        target.iv_amb_picture = Utils.findRequiredViewAsType(source, R.id.iv_amb_picture, "field 'iv_amb_picture'", ImageView.class);
        target.iv_driver_picture = Utils.findRequiredViewAsType(source, R.id.iv_driver_picture, "field 'iv_driver_picture'", ImageView.class);
        target.rl_driverdetail = Utils.findRequiredViewAsType(source, R.id.rl_driver_detail, "field 'rl_driverdetail'", RelativeLayout.class);
        target.pay_now = Utils.findRequiredViewAsType(source, R.id.pay_now, "field 'pay_now'", CardView.class);
        target.nsv_content_main = Utils.findRequiredViewAsType(source, R.id.nsv_content_main, "field 'nsv_content_main'", ScrollView.class);
        target.profileProgress = Utils.findRequiredViewAsType(source, R.id.profileProgress, "field 'profileProgress'", ProgressBar.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
        target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
        target.rl_edit_address = Utils.findRequiredViewAsType(source, R.id.rl_edit_address, "field 'rl_edit_address'", RelativeLayout.class);
        // One view serves as both the tv_call field and a click target, so it is found once
        // untyped and cast in the next step.
        view = Utils.findRequiredView(source, R.id.ll_driver_call, "field 'tv_call' and method 'callTHeDriver'");
        // Checks that the view is a LinearLayout before storing it, failing with the same kind of
        // message as the typed lookups.
        target.tv_call = Utils.castView(view, R.id.ll_driver_call, "field 'tv_call'", LinearLayout.class);
        llDriverCallView = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession, so a double
        // tap calls callTHeDriver once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.callTHeDriver();
            }
        });
        target.tv_amb_ownedBy = Utils.findRequiredViewAsType(source, R.id.tv_amb_ownedBy, "field 'tv_amb_ownedBy'", TextView.class);
        target.tv_amb_contact_number = Utils.findRequiredViewAsType(source, R.id.tv_amb_contact_number, "field 'tv_amb_contact_number'", TextView.class);
        target.tv_amb_type = Utils.findRequiredViewAsType(source, R.id.tv_amb_type, "field 'tv_amb_type'", TextView.class);
        target.tv_amb_status = Utils.findRequiredViewAsType(source, R.id.tv_amb_status, "field 'tv_amb_status'", TextView.class);
        target.tv_amb_night_carges = Utils.findRequiredViewAsType(source, R.id.tv_amb_night_chrages, "field 'tv_amb_night_carges'", TextView.class);
        target.tv_amb_baserate = Utils.findRequiredViewAsType(source, R.id.tv_amb_base_rate, "field 'tv_amb_baserate'", TextView.class);
        target.tv_driverName = Utils.findRequiredViewAsType(source, R.id.tv_driverName, "field 'tv_driverName'", TextView.class);
        target.tv_driver_routefrom = Utils.findRequiredViewAsType(source, R.id.tv_driver_route_from, "field 'tv_driver_routefrom'", TextView.class);
        target.tv_driverRouteTo = Utils.findRequiredViewAsType(source, R.id.tv_driver_route_to, "field 'tv_driverRouteTo'", TextView.class);
        target.tvDriverMobile = Utils.findRequiredViewAsType(source, R.id.tv_driver_mobile, "field 'tvDriverMobile'", TextView.class);
        target.ratingBarDriver = Utils.findRequiredViewAsType(source, R.id.ratingbar_driver_rating, "field 'ratingBarDriver'", RatingBar.class);
        target.rl_features = Utils.findRequiredViewAsType(source, R.id.rl_features, "field 'rl_features'", RelativeLayout.class);
        target.ll_features = Utils.findRequiredViewAsType(source, R.id.ll_features, "field 'll_features'", LinearLayout.class);
        target.cnst_driverdetail = Utils.findRequiredViewAsType(source, R.id.cnst_driverdetail, "field 'cnst_driverdetail'", ConstraintLayout.class);
        target.rb_paytm = Utils.findRequiredViewAsType(source, R.id.rb_paytm, "field 'rb_paytm'", RadioButton.class);
        target.rb_bhim = Utils.findRequiredViewAsType(source, R.id.rb_bhim, "field 'rb_bhim'", RadioButton.class);
        target.rb_cod = Utils.findRequiredViewAsType(source, R.id.rb_cod, "field 'rb_cod'", RadioButton.class);
        // The back icon has no field on the activity. It is looked up only to attach its click
        // handler.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'goBack'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingReviewActivity target = this.target;
        // A second unbind hits this check because the first one cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are nulled so the binding no longer holds the activity.
        this.target = null;

        target.iv_driver_indicator = null;
        target.iv_feature_indicator = null;
        target.iv_payment_indicate = null;
        target.spinner_nearby_ambulance = null;
        target.iv_amb_picture = null;
        target.iv_driver_picture = null;
        target.rl_driverdetail = null;
        target.pay_now = null;
        target.nsv_content_main = null;
        target.profileProgress = null;
        target.tv_message = null;
        target.tv_address = null;
        target.rl_edit_address = null;
        target.tv_call = null;
        target.tv_amb_ownedBy = null;
        target.tv_amb_contact_number = null;
        target.tv_amb_type = null;
        target.tv_amb_status = null;
        target.tv_amb_night_carges = null;
        target.tv_amb_baserate = null;
        target.tv_driverName = null;
        target.tv_driver_routefrom = null;
        target.tv_driverRouteTo = null;
        target.tvDriverMobile = null;
        target.ratingBarDriver = null;
        target.rl_features = null;
        target.ll_features = null;
        target.cnst_driverdetail = null;
        target.rb_paytm = null;
        target.rb_bhim = null;
        target.rb_cod = null;

        // Detaching the listeners drops the anonymous classes, which hold the activity through the
        // captured target.
        llDriverCallView.setOnClickListener(null);
        llDriverCallView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
