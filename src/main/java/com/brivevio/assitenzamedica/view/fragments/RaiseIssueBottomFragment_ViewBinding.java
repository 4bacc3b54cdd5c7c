/*
 * Assigns the seven annotated view fields of RaiseIssueBottomFragment from an inflated layout and
 * clears them again on unbind. Each lookup fails with an error naming the field when its id is
 * missing or the view has another type, so the layout must contain all seven. unbind works once:
 * it drops its own target reference first, then nulls every field, and a second call throws.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class RaiseIssueBottomFragment_ViewBinding implements Unbinder {
  private RaiseIssueBottomFragment target;

  @UiThread
  public RaiseIssueBottomFragment_ViewBinding(RaiseIssueBottomFragment target, View source) {
    this.target = target;

    // The same visitStatusSpinner id also serves the availability spinner in the filter sheet. Ids
    // are shared across layouts, and only the inflated source decides which view is found.
    target.visitStatusSpinner = Utils.findRequiredViewAsType(source, R.id.visitStatusSpinner, "field 'visitStatusSpinner'", Spinner.class);
    target.rl_select_document = Utils.findRequiredViewAsType(source, R.id.rl_select_document, "field 'rl_select_document'", RelativeLayout.class);
    target.tv_document = Utils.findRequiredViewAsType(source, R.id.tv_document, "field 'tv_document'", TextView.class);
    target.iv_document = Utils.findRequiredViewAsType(source, R.id.iv_document, "field 'iv_document'", ImageView.class);
    target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
    target.progress_bar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress_bar'", ProgressBar.class);
    target.card_submit = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_submit'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RaiseIssueBottomFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.visitStatusSpinner = null;
    target.rl_select_document = null;
    target.tv_document = null;
    target.iv_document = null;
    target.et_comment = null;
    target.progress_bar = null;
    target.card_submit = null;
  }
}
