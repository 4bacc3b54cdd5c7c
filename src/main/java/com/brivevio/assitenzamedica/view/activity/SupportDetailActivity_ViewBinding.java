/*
 * Connects SupportDetailActivity's four view fields (the back icon, the question and answer texts,
 * and the raise-issue card) to views in its layout. The one-argument constructor searches from the
 * window's decor view, so setContentView must have run first. A missing id or a wrong view type
 * throws, naming the field. unbind nulls the fields and the target.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class SupportDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings were already released.
   */
  private SupportDetailActivity target;

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SupportDetailActivity_ViewBinding(SupportDetailActivity target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
    target.tv_question = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tv_question'", TextView.class);
    target.tv_ans = Utils.findRequiredViewAsType(source, R.id.tv_ans, "field 'tv_ans'", TextView.class);
    target.card_raiseissue = Utils.findRequiredViewAsType(source, R.id.card_raiseissue, "field 'card_raiseissue'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SupportDetailActivity target = this.target;
    // Calling unbind twice throws rather than silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tv_question = null;
    target.tv_ans = null;
    target.card_raiseissue = null;
  }
}
