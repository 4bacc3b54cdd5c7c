/*
 * Callback interface that receives an updated user address together with an action string.
 */
package com.brivevio.assitenzamedica.view.listeners;

import com.brivevio.assitenzamedica.model.UserAddressModel;

public interface UserAddressListener {

    //Listeners
    void onAddressUpdate(UserAddressModel address, String action);
}
