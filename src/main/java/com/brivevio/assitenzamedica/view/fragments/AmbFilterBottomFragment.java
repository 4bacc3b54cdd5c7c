/*
 * Shows a bottom sheet of ambulance filters and hands the chosen values to a listener.
 * onCreateView binds the views, fills a feature spinner and an availability spinner, and sets up a
 * charges seek bar. It then restores earlier choices from the static CommonValues fields, which
 * the seek bar and the availability spinner also write as the user changes them. The caller must
 * register an OnApplyFilterClicked through addListener before the submit card is tapped. The click
 * reports a fixed radius with the stored charges and availability, then dismisses the sheet.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.utils.MySpinnerAdapter;
import com.brivevio.assitenzamedica.model.CommonValues;

import java.util.LinkedList;

public class AmbFilterBottomFragment extends BottomSheetDialogFragment
{
    @BindView(R.id.scheduledBySpinner)
    Spinner scheduledBySpinner;

    @BindView(R.id.visitStatusSpinner)
    Spinner availabilitySpinner;
    @BindView(R.id.card_submit)
    CardView card_submit;
    @BindView(R.id.seekbar_charges)
    AppCompatSeekBar seekbar_charges;
    @BindView(R.id.tv_charges)
    TextView tv_charges;
    private Context context;
    /**
     * Placeholder text shown first in the availability spinner. Selecting it leaves
     * CommonValues.isAmbAvailable unchanged, so an earlier Yes or No stays in effect.
     */
    private String visibleAvailability = "--- Select availability ---";
    private OnApplyFilterClicked filterListener;

    public AmbFilterBottomFragment() {
        // Required empty public constructor
    }


    /**
     * Stores the single listener that the submit card reports to. A later call replaces the
     * earlier listener.
     */
    public void addListener(OnApplyFilterClicked filterListener) {
        this.filterListener = filterListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_layout, container, false);
        context = getContext();
        ButterKnife.bind(this, view);

        //amb feature adapter
        LinkedList<String> feature = new LinkedList<>();
            // This spinner gets an adapter but no selection listener, so its choice is not read
            // anywhere in this class.
            feature.add("--- Feature ---");
            feature.add("Ventilator");
            feature.add("Defibrillato");
            feature.add("Stretcher");
            feature.add("infusion");

        MySpinnerAdapter featureAdapter = new MySpinnerAdapter(context, R.layout.spinner_items, feature);
        scheduledBySpinner.setAdapter(featureAdapter);
        //seekbar settings
        seekbar_charges.setMax(50);
        // setMin exists only from API 26. On older devices the range starts at 0, and the callback
        // below lifts any value under 5 back to 5.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
        seekbar_charges.setMin(5);
        }
        seekbar_charges.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // setProgress here fires onProgressChanged again with 5, which then passes this
                // check and stores "5". For example, dragging to 3 ends up showing ₹5 /km.
                if (seekBar.getProgress()<5){
                    seekBar.setProgress(5);
                }
                // The charge is kept as a decimal string in shared state, and the restore step
                // below parses it back with Integer.valueOf.
                CommonValues.minChargis =""+seekBar.getProgress();
                tv_charges.setText("\u20B9"+ CommonValues.minChargis+" /km");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        //available status adapter
        LinkedList<String> availabilityOptions = new LinkedList<>();
        availabilityOptions.add(visibleAvailability);
        availabilityOptions.add("Yes");
        availabilityOptions.add("No");

        MySpinnerAdapter availabilityAdapter = new MySpinnerAdapter(context, R.layout.spinner_items, availabilityOptions);
        availabilitySpinner.setAdapter(availabilityAdapter);
        availabilitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String status = availabilitySpinner.getSelectedItem().toString();
                if (!status.equals(visibleAvailability)) {
                    CommonValues.isAmbAvailable = status;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //submit click
        card_submit.setOnClickListener(v ->
        {
            // The radius argument is always 100 here. minChargis and isAmbAvailable come from
            // shared state, so they can still hold values from an earlier sheet if the user
            // changed nothing this time.
            filterListener.OnAppLyFilterAppliedClicked(100,CommonValues.minChargis,CommonValues.isAmbAvailable);
            dismiss();
        });


        //restore previously chosen filter values
        if (!CommonValues.minChargis.isEmpty()){
            // Restoring runs after the listeners are attached, so setProgress also triggers
            // onProgressChanged, which rewrites minChargis and the label with the same value. A
            // stored "3" becomes 5. Integer.valueOf throws on any text that is not a whole number.
            int seekFilterValue = Integer.valueOf(CommonValues.minChargis);
            tv_charges.setText("\u20B9"+ CommonValues.minChargis+" /km");
            seekbar_charges.setProgress(seekFilterValue);
        }
        // Positions 1 and 2 match the Yes and No entries added above, and any other stored value
        // leaves the placeholder at position 0. isAmbAvailable must not be null here.
        if (CommonValues.isAmbAvailable.equals("Yes")){
            availabilitySpinner.setSelection(1);
        }
        else if (CommonValues.isAmbAvailable.equals("No")){
            availabilitySpinner.setSelection(2);
        }

        return view;
    }

    /**
     * Callback for the submit card. kmRadius is a plain number, while charges and availability
     * arrive as the strings kept in CommonValues.
     */
    public interface OnApplyFilterClicked {
        void OnAppLyFilterAppliedClicked(int kmRadius, String minCharges, String availability);
    }
}
