/*
 * Drives the ambulance search screens under Robolectric against the test server's data: the
 * category grid on HomeActivity, ChangeAreaActivity's city and area spinners, and
 * AmbulanceListActivity with its search box, filter sheet and info dialogs. The chosen city, area
 * and filter values pass between these screens only through static fields of CommonValues and
 * CommonUtils, so resetShared puts them back before and after each test. Screens are read through
 * the private helpers at the end, which collect spinner items, ambulance owner names and laid-out
 * RecyclerView children. Each asynchronous load is awaited with TestSupport.waitFor before
 * anything is asserted.
 */
package com.brivevio.assitenzamedica;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.controller.utils.CommonUtils;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.view.activity.AmbulanceListActivity;
import com.brivevio.assitenzamedica.view.activity.ChangeAreaActivity;
import com.brivevio.assitenzamedica.view.activity.HomeActivity;
import com.brivevio.assitenzamedica.view.fragments.AmbFilterBottomFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brivevio.assitenzamedica.TestSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FindAmbulanceTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
        // Called here as well as through @After, so the defaults also hold before this class's
        // first test and not only after each one.
        resetShared();
    }

    /** The area and filter choices live in static fields; each test starts, and leaves, them at their defaults. */
    @After
    public void resetShared() {
        // The chained assignment empties all four city and area fields; later tests compare
        // mAreaId against this empty value after pressing back and after a failed area load.
        CommonValues.mCity = CommonValues.mArea = CommonValues.mCityId = CommonValues.mAreaId = "";
        // "5" is the progress the filter sheet opens with in the availability test, and also the
        // lowest value its seek bar keeps.
        CommonValues.minChargis = "5";
        // "Yes" goes with the availability spinner opening at position 1; selecting position 0
        // turns it into "No".
        CommonValues.isAmbAvailable = "Yes";
        CommonUtils.listingType = null;
    }

    @Test
    public void changedAreaShowsOnHomeAndNarrowsTheAmbulanceList() {
        ActivityController<HomeActivity> home = home();
        home.get().findViewById(R.id.iv_edit_location).performClick();
        Activity area = TestSupport.next(home.get());
        // Pausing and stopping home while the area screen is in front lets restart().resume()
        // below replay the return to home, which is where the new city and area must show.
        home.pause().stop();
        assertTrue(area instanceof ChangeAreaActivity);

        Spinner city = area.findViewById(R.id.sp_city);
        // The city frame turns VISIBLE once the cities arrive; with no network it stays GONE, as
        // the last test checks.
        TestSupport.waitFor(() -> area.findViewById(R.id.fm_city).getVisibility() == View.VISIBLE);
        // Position 0 is a placeholder, so select(city, 2) picks Delhi and select(areas, 1) picks
        // Connaught Place.
        assertEquals(Arrays.asList(" --- select your city --- ", "Mumbai", "Delhi", "Bengaluru"), items(city));
        select(city, 2);
        TestSupport.waitFor(() -> area.findViewById(R.id.fm_area).getVisibility() == View.VISIBLE);
        Spinner areas = area.findViewById(R.id.sp_area);
        assertEquals(Arrays.asList(" --- select your area --- ", "Connaught Place", "Karol Bagh", "Saket"), items(areas));
        select(areas, 1);
        area.findViewById(R.id.card_submit).performClick();
        // Submitting with both a city and an area chosen finishes the area screen straight away.
        assertTrue(area.isFinishing());

        home.restart().resume();
        assertEquals("Delhi", text(home.get().findViewById(R.id.tv_location_city)));
        assertEquals("Connaught Place", text(home.get().findViewById(R.id.tv_location_area)));
        // The Serious category lists three ambulances with no area set in the third test, but only
        // one here once Delhi and Connaught Place are set, so the area narrows the list.
        Activity list = openType(home.get(), "Serious");
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Delhi Emergency Services")));
    }

    @Test
    public void homeGridComesFromTheServerAndATileOpensItsType() {
        HomeActivity home = home().get();
        List<String> tiles = new ArrayList<>();
        // Tile names are read in child order and must match the expected order exactly.
        for (View tile : rows(home.findViewById(R.id.rv_amb_category))) tiles.add(text(tile.findViewById(R.id.cat_name)));
        assertEquals(Arrays.asList("Serious", "Very Serious", "Accident", "General"), tiles);

        Activity list = openType(home, "Accident");
        // The tile click passes the category name and its id as the "type" and "typeid" extras;
        // Accident, the third tile, carries id "3".
        assertEquals("Accident", list.getIntent().getStringExtra("type"));
        assertEquals("3", list.getIntent().getStringExtra("typeid"));
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Rapid Response Delhi")));
    }

    @Test
    public void ambulanceListSearchesFiltersAndShowsTypeDriverAndFeatures() {
        // With no area set, Serious lists three ambulances; the first row's base rate and driver
        // name are checked next.
        Activity list = openType(home().get(), "Serious");
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Lifeline Ambulance Services", "Delhi Emergency Services", "Karunya Ambulance")));
        View first = rows(list.findViewById(R.id.rv_ambulanceList)).get(0);
        assertEquals("₹25", text(first.findViewById(R.id.tv_amb_base_rate)));
        assertEquals("Ramesh Patil", text(first.findViewById(R.id.tv_driverName)));

        ((EditText) list.findViewById(R.id.et_search)).setText("karun");
        // The lowercase fragment "karun" still finds its one match, so the search is not
        // case-sensitive for this row; clearing the text brings all three back.
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Karunya Ambulance")));
        ((EditText) list.findViewById(R.id.et_search)).setText("");
        TestSupport.waitFor(() -> names(list).size() == 3);

        // Filter trace on this data: 26 drops the first row, whose base rate is ₹25, and leaves
        // one; 30 leaves none and shows the "No nearby ambulance" message; 5 brings back all three
        // and hides the message again.
        DialogFragment sheet = openFilter(list);
        ((SeekBar) sheet.getDialog().findViewById(R.id.seekbar_charges)).setProgress(26);
        // The label follows the seek bar as "₹<progress> /km" before submit is pressed.
        assertEquals("₹26 /km", text(sheet.getDialog().findViewById(R.id.tv_charges)));
        sheet.getDialog().findViewById(R.id.card_submit).performClick();
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Delhi Emergency Services")));

        sheet = openFilter(list);
        ((SeekBar) sheet.getDialog().findViewById(R.id.seekbar_charges)).setProgress(30);
        sheet.getDialog().findViewById(R.id.card_submit).performClick();
        TestSupport.waitFor(() -> names(list).isEmpty() && list.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals("No nearby ambulance", text(list.findViewById(R.id.tv_message)));

        sheet = openFilter(list);
        ((SeekBar) sheet.getDialog().findViewById(R.id.seekbar_charges)).setProgress(5);
        sheet.getDialog().findViewById(R.id.card_submit).performClick();
        TestSupport.waitFor(() -> names(list).size() == 3 && list.findViewById(R.id.tv_message).getVisibility() == View.GONE);

        // The header icon opens a dialog titled after the current type; of its four rows only the
        // first shows its answer text.
        list.findViewById(R.id.homeProfile_cIV).performClick();
        AlertDialog info = latestDialog();
        assertEquals("About Serious", text(info.findViewById(R.id.tv_type_header)));
        List<View> types = rows(info.findViewById(R.id.rv_type_detail));
        assertEquals(4, types.size());
        for (int i = 0; i < 4; i++) {
            assertEquals(i == 0 ? View.VISIBLE : View.GONE, types.get(i).findViewById(R.id.tv_ans).getVisibility());
        }
        info.findViewById(R.id.tv_close).performClick();
        assertFalse(info.isShowing());

        // The driver area of the first row opens a dialog with that driver's phone and route; its
        // call button starts ACTION_DIAL with a tel: URI of the same number rather than placing a
        // call.
        rows(list.findViewById(R.id.rv_ambulanceList)).get(0).findViewById(R.id.ll_driverdetail).performClick();
        AlertDialog driver = latestDialog();
        assertEquals("Ramesh Patil", text(driver.findViewById(R.id.tv_driverName)));
        assertEquals("9820011111", text(driver.findViewById(R.id.tv_driver_mobile)));
        assertEquals("Andheri", text(driver.findViewById(R.id.tv_from)));
        assertEquals("Bandra", text(driver.findViewById(R.id.tv_to)));
        driver.findViewById(R.id.ll_call_driver).performClick();
        Intent dial = shadowOf(list).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:9820011111", dial.getDataString());
        driver.findViewById(R.id.tv_cancel).performClick();

        // The features dialog lists the row's three features in order, and its tv_features view
        // stays GONE while that list has items.
        rows(list.findViewById(R.id.rv_ambulanceList)).get(0).findViewById(R.id.rl_features).performClick();
        AlertDialog features = latestDialog();
        List<String> featureNames = new ArrayList<>();
        for (View row : rows(features.findViewById(R.id.rv_features_dialog))) featureNames.add(text(row.findViewById(R.id.tv_name)));
        assertEquals(Arrays.asList("Oxygen Cylinder", "Stretcher", "First Aid Kit"), featureNames);
        assertEquals(View.GONE, features.findViewById(R.id.tv_features).getVisibility());
    }

    @Test
    public void changeAreaNeedsACityThenAnAreaAndBackKeepsTheOldChoice() {
        // A previous choice of Mumbai with id "1" is preset so the end of the test can check that
        // pressing back leaves it untouched.
        CommonValues.mCity = "Mumbai";
        CommonValues.mCityId = "1";
        Activity area = Robolectric.buildActivity(ChangeAreaActivity.class).setup().get();
        Spinner city = area.findViewById(R.id.sp_city);
        // Four entries: the placeholder and three cities.
        TestSupport.waitFor(() -> city.getCount() == 4);
        View submit = area.findViewById(R.id.card_submit);
        // Submitting before any city is picked only shows a toast.
        submit.performClick();
        TestSupport.waitForToast("Please select city first");

        // Picking Bengaluru loads its areas, a placeholder plus two, and updates the city label.
        select(city, 3);
        Spinner areas = area.findViewById(R.id.sp_area);
        TestSupport.waitFor(() -> areas.getCount() == 3 && area.findViewById(R.id.fm_area).getVisibility() == View.VISIBLE);
        assertEquals("Bengaluru", text(area.findViewById(R.id.tv_city)));
        submit.performClick();
        TestSupport.waitForToast("Please select area");

        // Switching to Mumbai swaps in its own area list of four entries; position 2 is Bandra.
        select(city, 1);
        TestSupport.waitFor(() -> items(areas).contains("Andheri"));
        assertEquals(4, areas.getCount());
        select(areas, 2);
        assertEquals("Bandra", text(area.findViewById(R.id.tv_area)));
        // Going back to a placeholder resets the label to a "No … selected" text, and submit then
        // refuses again for the missing city.
        select(city, 0);
        assertEquals("No city selected", text(area.findViewById(R.id.tv_city)));
        submit.performClick();
        TestSupport.waitForToast("Please select city first");
        select(areas, 0);
        assertEquals("No area selected", text(area.findViewById(R.id.tv_area)));

        // Back closes the screen without storing anything picked here: the preset city stays and
        // mAreaId remains empty.
        area.findViewById(R.id.iv_back).performClick();
        assertTrue(area.isFinishing());
        assertEquals("Mumbai", CommonValues.mCity);
        assertEquals("1", CommonValues.mCityId);
        assertEquals("", CommonValues.mAreaId);
    }

    @Test
    public void typeInfoOpensOnAListStartedWithoutExtras() {
        // Without type extras the dialog header falls back to "About No type" instead of failing.
        Activity list = Robolectric.buildActivity(AmbulanceListActivity.class).setup().get();
        list.findViewById(R.id.homeProfile_cIV).performClick();
        assertEquals("About No type", text(latestDialog().findViewById(R.id.tv_type_header)));
    }

    @Test
    public void aNewCityDropsTheAreaOfTheOldOneWhenItsAreasFail() {
        Activity area = Robolectric.buildActivity(ChangeAreaActivity.class).setup().get();
        Spinner city = area.findViewById(R.id.sp_city);
        TestSupport.waitFor(() -> city.getCount() == 4);
        select(city, 1);
        Spinner areas = area.findViewById(R.id.sp_area);
        TestSupport.waitFor(() -> areas.getCount() == 4);
        // A Mumbai area is picked first, then the server is made to answer not found before Delhi
        // is selected, so Delhi's areas fail to load.
        select(areas, 1);
        TestSupport.serverAnswersNotFound();
        select(city, 2);
        // Submit still asks for an area and mAreaId stays empty, so the Mumbai area picked before
        // is not carried over to Delhi.
        area.findViewById(R.id.card_submit).performClick();
        TestSupport.waitForToast("Please select area");
        assertEquals("", CommonValues.mAreaId);
    }

    @Test
    public void filterSheetStartsFromTheLastValuesKeepsItsFloorAndFiltersByAvailability() {
        Activity list = openType(home().get(), "Very Serious");
        // Very Serious shows two ambulances before any filter is applied.
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Sai Care Ambulance", "Garden City Critical Care")));

        DialogFragment sheet = openFilter(list);
        SeekBar charges = sheet.getDialog().findViewById(R.id.seekbar_charges);
        // The sheet opens at the defaults set by resetShared: progress 5 and availability position
        // 1.
        assertEquals(5, charges.getProgress());
        assertEquals(1, ((Spinner) sheet.getDialog().findViewById(R.id.visitStatusSpinner)).getSelectedItemPosition());
        // A progress below 5 is pushed back up to 5, so 5 is the seek bar's floor.
        charges.setProgress(2);
        assertEquals(5, charges.getProgress());
        select(sheet.getDialog().findViewById(R.id.visitStatusSpinner), 2);
        // Availability position 2 together with a charge of 50 leaves a single ambulance, one that
        // was not among the two shown before.
        charges.setProgress(50);
        sheet.getDialog().findViewById(R.id.card_submit).performClick();
        TestSupport.waitFor(() -> names(list).equals(Arrays.asList("Capital Life Support")));

        // Reopening the sheet shows the last submitted values, 50 with its label and position 2,
        // instead of the defaults.
        sheet = openFilter(list);
        assertEquals(50, ((SeekBar) sheet.getDialog().findViewById(R.id.seekbar_charges)).getProgress());
        assertEquals("₹50 /km", text(sheet.getDialog().findViewById(R.id.tv_charges)));
        assertEquals(2, ((Spinner) sheet.getDialog().findViewById(R.id.visitStatusSpinner)).getSelectedItemPosition());
        // Changing the spinner writes CommonValues.isAmbAvailable at once, without submit;
        // position 0 gives "No".
        select(sheet.getDialog().findViewById(R.id.visitStatusSpinner), 0);
        assertEquals("No", CommonValues.isAmbAvailable);
    }

    @Test
    public void withoutANetworkNothingIsAskedAndTheUserIsTold() {
        // Every NetworkInfo the ConnectivityManager reports is marked DISCONNECTED through its
        // shadow, so each screen below takes its no-network path.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);

        // Home shows a toast and leaves the category grid with no children.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitForToast("Check Network Connection");
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_amb_category)).getChildCount());

        // The area screen uses its own message and keeps the city frame hidden.
        Activity area = Robolectric.buildActivity(ChangeAreaActivity.class).setup().get();
        TestSupport.waitForToast("No internet");
        assertEquals(View.GONE, area.findViewById(R.id.fm_city).getVisibility());

        // Even with valid type extras the list shows the same toast as home and no rows.
        Activity list = Robolectric.buildActivity(AmbulanceListActivity.class,
                new Intent().putExtra("type", "Serious").putExtra("typeid", "1")).setup().get();
        TestSupport.waitForToast("Check Network Connection");
        assertTrue(names(list).isEmpty());
    }

    /**
     * Builds HomeActivity through setup() and waits until all four category tiles are laid out;
     * the controller is returned so callers can also drive its lifecycle.
     */
    private static ActivityController<HomeActivity> home() {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        TestSupport.waitFor(() -> rows(home.get().findViewById(R.id.rv_amb_category)).size() == 4);
        return home;
    }

    /**
     * Clicks every tile whose name equals type, without stopping at the first match, then asserts
     * that the activity started from home is an AmbulanceListActivity.
     */
    private static Activity openType(Activity home, String type) {
        for (View tile : rows(home.findViewById(R.id.rv_amb_category))) {
            if (type.equals(text(tile.findViewById(R.id.cat_name)))) tile.findViewById(R.id.card_home_cat).performClick();
        }
        Activity list = TestSupport.next(home);
        assertTrue(list instanceof AmbulanceListActivity);
        return list;
    }

    private static DialogFragment openFilter(Activity list) {
        list.findViewById(R.id.iv_btn_filter).performClick();
        // A one-element array lets the waitFor lambda hand the found sheet back, because a lambda
        // cannot assign a local variable.
        DialogFragment[] sheet = new DialogFragment[1];
        TestSupport.waitFor(() -> {
            for (Object f : ((AmbulanceListActivity) list).getSupportFragmentManager().getFragments()) {
                // Only a sheet whose dialog exists and is showing counts, so a sheet still being
                // created is not returned; if several qualify, the last one in the fragment list
                // wins.
                if (f instanceof AmbFilterBottomFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                    sheet[0] = (DialogFragment) f;
                }
            }
            return sheet[0] != null;
        });
        return sheet[0];
    }

    private static AlertDialog latestDialog() {
        // Waits for the most recent AlertDialog Robolectric recorded to be showing, so each call
        // returns the dialog opened just before it.
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }


    /**
     * String.valueOf turns each spinner item into text, whatever type the adapter holds.
     */
    private static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(String.valueOf(spinner.getItemAtPosition(i)));
        return items;
    }

    /**
     * Reads the owner-name view of each laid-out row; with no rows the result is empty, which the
     * tests use to detect an empty list.
     */
    private static List<String> names(Activity list) {
        List<String> names = new ArrayList<>();
        for (View row : rows(list.findViewById(R.id.rv_ambulanceList))) names.add(text(row.findViewById(R.id.tv_amb_ownedBy)));
        return names;
    }

    /**
     * Returns only the children currently attached to the RecyclerView, in child order; rows not
     * laid out or scrolled away are absent.
     */
    private static List<View> rows(ViewGroup recycler) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) rows.add(recycler.getChildAt(i));
        return rows;
    }

    /**
     * Casts to TextView, so a view of another kind throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
