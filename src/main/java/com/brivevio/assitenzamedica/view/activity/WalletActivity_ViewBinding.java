/*
 * Binds the back image, the add-money card and the add-money image of WalletActivity by id, and
 * clears them in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set. A second unbind throws because target is nulled first.
 */
package com.brivevio.assitenzamedica.view.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brivevio.assitenzamedica.R;

public class WalletActivity_ViewBinding implements Unbinder {
    private WalletActivity target;

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WalletActivity_ViewBinding(WalletActivity target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.backProfile, "field 'ivBack'", ImageView.class);
        // The layout id card_submit is bound to the field card_Addmoney.
        target.card_Addmoney = Utils.findRequiredViewAsType(source, R.id.card_submit, "field 'card_Addmoney'", CardView.class);
        target.addmoneyImage = Utils.findRequiredViewAsType(source, R.id.addmoneyImage, "field 'addmoneyImage'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WalletActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.card_Addmoney = null;
        target.addmoneyImage = null;
    }
}
