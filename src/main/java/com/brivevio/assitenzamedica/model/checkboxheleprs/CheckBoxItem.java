package com.brivevio.assitenzamedica.model.checkboxheleprs;

/**
 * A named option shown with a check box.
 */
public class CheckBoxItem {

    private String name;
    private boolean checked;

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }
}
