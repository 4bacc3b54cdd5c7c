/*
 * Gives adapters one callback shape: the row position and an int code naming what happened. The
 * second group reuses values from the first (ITEM_CLICK equals CLICKED, SUB_CAT_CLICK equals
 * REMOVE), so a receiver must know which group the sending adapter uses.
 */
package com.brivevio.assitenzamedica.view.adapters;

public interface CommonListener {
    public static final int CLICKED = 100;
    public static final int CHECKED = 101;
    public static final int UNCHECKED = 102;
    public static final int REMOVE = 103;
    public static final int EDIT = 113;
    public static final int CANCEL_ORDER = 104;


    public static final int ITEM_CLICK = 100;
    public static final int SUB_CAT_CLICK = 103;
    public static final int VARIENT_CLICK = 104;
    public static final int VALUE_UPDATED = 101;
    public static final int REMOVE_CLICK = 102;

    void onItemClickListener(int position, int type);

}
