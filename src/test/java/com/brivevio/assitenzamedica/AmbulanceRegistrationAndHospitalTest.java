/*
 * Drives the ambulance-owner registration form, the manage-ambulances list and the
 * nearest-hospital list under Robolectric against the stub server, and checks what the screens
 * show, which toasts appear and what the server stores. Each test starts from TestSupport.setUp.
 * Where a screen depends on the chosen city and area, the test sets the shared CommonValues ids
 * first, then builds the activity and polls with TestSupport.waitFor until the asynchronous loads
 * fill the spinners or lists. The form tests share fill and submitExpecting, and registration
 * reads the stub server's static db through reflection to show whether a submission was stored.
 * TestSupport.serverAnswersNotFound turns later replies into bodiless 404s for the failure cases.
 */
package com.brivevio.assitenzamedica;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.stubserver.StubServer;
import com.brivevio.assitenzamedica.view.activity.AddAmbulanceActivity;
import com.brivevio.assitenzamedica.view.activity.LoginActivity;
import com.brivevio.assitenzamedica.view.activity.ManageAmbulanceActivity;
import com.brivevio.assitenzamedica.view.activity.NearestHospitalActivity;
import com.brivevio.assitenzamedica.view.activity.SearchDestinationActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brivevio.assitenzamedica.TestSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AmbulanceRegistrationAndHospitalTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void registeringAnAmbulanceFromLoginIsStoredByTheServerAndClosesTheScreen() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register_ambulance).performClick();
        // The register link is expected to start the add-ambulance screen, and TestSupport.next
        // hands back the activity that was started from login.
        Activity add = TestSupport.next(login);
        assertTrue(add instanceof AddAmbulanceActivity);

        Spinner city = add.findViewById(R.id.sp_city);
        Spinner area = add.findViewById(R.id.sp_type);
        // The city spinner fills asynchronously, so the test waits for its four entries
        // (placeholder plus three cities) before reading it or selecting from it.
        TestSupport.waitFor(() -> city.getCount() == 4);
        assertEquals(View.VISIBLE, add.findViewById(R.id.fm_city).getVisibility());
        assertEquals(Arrays.asList("Select City", "Mumbai", "Delhi", "Bengaluru"), items(city));
        // Index 2 is Delhi, because index 0 is the "Select City" placeholder; choosing it triggers
        // the area load awaited on the next line.
        select(city, 2);
        TestSupport.waitFor(() -> area.getCount() == 4);
        assertEquals(View.VISIBLE, add.findViewById(R.id.fm_area).getVisibility());
        assertEquals(Arrays.asList("Select Area", "Connaught Place", "Karol Bagh", "Saket"), items(area));
        // Index 3 picks Saket, which the stored record must later carry as its area.
        select(area, 3);

        // The nanoTime suffix keeps the email unique in the shared stub db, because registration()
        // returns the first record with a matching email and an older run's record would otherwise
        // match.
        String email = "owner" + System.nanoTime() + "@example.com";
        fill(add, "Delhi Life Riders", email, "9811122233", "12 Ring Road", "110017", "3");
        add.findViewById(R.id.login_card).performClick();
        // The success toast is awaited before isFinishing is checked, so the screen is only
        // expected to close after the server has replied.
        TestSupport.waitForToast("Registration received, we will contact you soon");
        assertTrue(add.isFinishing());

        // The server stores city and area by name ("Delhi", "Saket"), not by spinner position or
        // id.
        JsonObject stored = registration(email);
        assertNotNull(stored);
        assertEquals("Delhi Life Riders", stored.get("name").getAsString());
        assertEquals("9811122233", stored.get("contact_no").getAsString());
        assertEquals("12 Ring Road", stored.get("address").getAsString());
        assertEquals("Delhi", stored.get("city").getAsString());
        assertEquals("Saket", stored.get("area").getAsString());
        assertEquals("110017", stored.get("pincode").getAsString());
        assertEquals("3", stored.get("noofambulance").getAsString());
    }

    @Test
    public void manageAmbulancesListsTheAmbulancesOfTheChosenCityAndArea() {
        // The ids are set before build so the screen's load uses them; 3/31 gives the two
        // Bengaluru ambulances asserted below.
        CommonValues.mCityId = "3";
        CommonValues.mAreaId = "31";
        Activity manage = Robolectric.buildActivity(ManageAmbulanceActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rv_ambulances);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child rows until it is measured and laid out, so it is given
        // an exact 1080x4000 box, tall enough that both rows are bound and getChildCount can
        // return 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        assertEquals(2, list.getChildCount());
        assertEquals("Namma Ambulance", text(list.getChildAt(0), R.id.tv_amb_ownedBy));
        assertEquals("KA 01 AB 4444", text(list.getChildAt(0), R.id.tv_amb_contact_number));
        assertEquals("Manjunath Gowda", text(list.getChildAt(0), R.id.tv_driverName));
        assertEquals("Bengaluru Trauma Response", text(list.getChildAt(1), R.id.tv_amb_ownedBy));
        assertEquals("Busy", text(list.getChildAt(1), R.id.tv_amb_status));
        // A non-empty result keeps the "no ambulance" message hidden; the empty case is checked in
        // emptyOrRefusedListsAreShownOnTheManageAndHospitalScreens.
        assertEquals(View.GONE, manage.findViewById(R.id.tv_message).getVisibility());
    }

    @Test
    public void nearestHospitalsOfTheChosenAreaAreNarrowedBySearchAndClearShowsThemAllAgain() {
        CommonValues.mCityId = "1";
        CommonValues.mAreaId = "11";
        Activity hospitals = Robolectric.buildActivity(NearestHospitalActivity.class).setup().get();
        ListView list = hospitals.findViewById(R.id.lv_hospitals);
        EditText search = hospitals.findViewById(R.id.et_search);
        TestSupport.waitFor(() -> list.getCount() == 2);
        assertEquals(Arrays.asList("Andheri General Hospital", "Sunrise Heart Centre"), items(list));

        // "heart" in lower case still matches "Sunrise Heart Centre", so the filter is expected to
        // ignore case.
        search.setText("heart");
        TestSupport.waitFor(() -> list.getCount() == 1);
        assertEquals(Arrays.asList("Sunrise Heart Centre"), items(list));

        // The clear icon must empty the search box and bring back the full list of two.
        hospitals.findViewById(R.id.iv_clear).performClick();
        assertEquals("", search.getText().toString());
        TestSupport.waitFor(() -> list.getCount() == 2);
        assertEquals(Arrays.asList("Andheri General Hospital", "Sunrise Heart Centre"), items(list));
    }

    @Test
    public void searchDestinationOpensWithItsLayout() {
        Activity search = Robolectric.buildActivity(SearchDestinationActivity.class).setup().get();
        ViewGroup content = search.findViewById(android.R.id.content);
        // This reaches the title by position, so it relies on the title being the first child of
        // the layout's root view.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals("Search destination", title.getText().toString());
    }

    @Test
    public void theAmbulanceFormChecksRunInOrderAndServerRefusalsAreShown() {
        Activity add = Robolectric.buildActivity(AddAmbulanceActivity.class).setup().get();
        Spinner city = add.findViewById(R.id.sp_city);
        Spinner area = add.findViewById(R.id.sp_type);
        TestSupport.waitFor(() -> city.getCount() == 4);
        String email = "refused" + System.nanoTime() + "@example.com";

        // Each refusal is checked with the fields before it filled in, so the order of the checks
        // is pinned: name, email, contact, number length, address, city, area, pincode, count.
        submitExpecting(add, "Name is required");
        fill(add, "Owner", "", "", "", "", "");
        submitExpecting(add, "Email is required");
        fill(add, "Owner", email, "", "", "", "");
        submitExpecting(add, "Contact number is required");
        // A five-digit contact number gets past the "required" check but fails the "valid number"
        // check.
        fill(add, "Owner", email, "98111", "", "", "");
        submitExpecting(add, "Valid number is required");
        fill(add, "Owner", email, "9811122233", "", "", "");
        submitExpecting(add, "Address is required");
        fill(add, "Owner", email, "9811122233", "1 Main St", "", "");
        submitExpecting(add, "City is required");

        select(city, 1);
        // Checking item 1 as well as the count tells the Mumbai areas apart from any list that
        // happens to have the same size.
        TestSupport.waitFor(() -> area.getCount() == 4 && "Andheri".equals(area.getItemAtPosition(1).toString()));
        submitExpecting(add, "Area is required");
        select(area, 2);
        // Another city resets the area, and its own areas replace the old ones.
        select(city, 3);
        // Bengaluru has two areas plus the placeholder, so a count of 3 with Koramangala first
        // shows the old Mumbai areas were replaced.
        TestSupport.waitFor(() -> area.getCount() == 3 && "Koramangala".equals(area.getItemAtPosition(1).toString()));
        submitExpecting(add, "Area is required");
        select(area, 1);
        submitExpecting(add, "Pincode is required");
        fill(add, "Owner", email, "9811122233", "1 Main St", "560034", "");
        submitExpecting(add, "No fo ambulance required");

        // The server's refusals are shown and the screen stays open; nothing is stored.
        fill(add, "Owner", "not-an-email", "9811122233", "1 Main St", "560034", "2");
        // These refusals come back from the server after the local checks pass, so they are
        // awaited like the local ones.
        submitExpecting(add, "Valid email is required");
        fill(add, "Owner", email, "9811122233", "1 Main St", "560034", "0");
        submitExpecting(add, "Number of ambulances must be at least 1");
        assertFalse(add.isFinishing());
        // The server stored nothing for either refused submission.
        assertNull(registration(email));

        // Picking the placeholder city again asks for a city again.
        select(city, 0);
        // Choosing the placeholder at index 0 counts as having no city.
        submitExpecting(add, "City is required");
    }

    @Test
    public void repliesWithNoBodyAreReportedAndTheFormStaysOpen() {
        Activity add = Robolectric.buildActivity(AddAmbulanceActivity.class).setup().get();
        Spinner city = add.findViewById(R.id.sp_city);
        Spinner area = add.findViewById(R.id.sp_type);
        TestSupport.waitFor(() -> city.getCount() == 4);
        select(city, 1);
        TestSupport.waitFor(() -> area.getCount() == 4);

        // From here every call gets an HTTP 404 with no body.
        TestSupport.serverAnswersNotFound();
        // With Mumbai's areas already loaded, switching to Delhi under 404 replies leaves the area
        // section hidden and shows the failure toast.
        select(city, 2);
        TestSupport.waitForToast("Server Not Responding");
        assertEquals(View.GONE, add.findViewById(R.id.fm_area).getVisibility());
        fill(add, "Owner", "owner@example.com", "9811122233", "1 Main St", "110017", "2");
        submitExpecting(add, "Server Not Responding");
        assertFalse(add.isFinishing());

        ShadowToast.reset();
        // A fresh screen whose city load fails keeps an empty city spinner, not even the
        // placeholder entry.
        Activity again = Robolectric.buildActivity(AddAmbulanceActivity.class).setup().get();
        TestSupport.waitForToast("Server Not Responding");
        assertEquals(0, ((Spinner) again.findViewById(R.id.sp_city)).getCount());
    }

    @Test
    public void emptyOrRefusedListsAreShownOnTheManageAndHospitalScreens() {
        // Delhi's area under Mumbai: the server answers an empty list.
        CommonValues.mCityId = "1";
        CommonValues.mAreaId = "21";
        Activity manage = Robolectric.buildActivity(ManageAmbulanceActivity.class).setup().get();
        // An empty reply is awaited through the message view, because the list stays empty either
        // way.
        TestSupport.waitFor(() -> manage.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals("No ambulance found", ((TextView) manage.findViewById(R.id.tv_message)).getText().toString());
        assertEquals(0, ((RecyclerView) manage.findViewById(R.id.rv_ambulances)).getAdapter().getItemCount());

        // An unknown city is refused by the server.
        CommonValues.mCityId = "99";
        CommonValues.mAreaId = "";
        ShadowToast.reset();
        // Only the toast matters here, so the built activity is not kept.
        Robolectric.buildActivity(ManageAmbulanceActivity.class).setup();
        TestSupport.waitForToast("Data Not Found");
        ShadowToast.reset();
        Activity hospitals = Robolectric.buildActivity(NearestHospitalActivity.class).setup().get();
        TestSupport.waitForToast("Data Not Found");
        // The hospital screen reports the same refusal and keeps its list empty.
        assertEquals(0, ((ListView) hospitals.findViewById(R.id.lv_hospitals)).getCount());
    }

    /**
     * Every call rewrites all six fields, so passing "" clears a field; the validation test
     * depends on this to build up the form one field at a time.
     */
    private static void fill(Activity add, String name, String email, String contact, String address, String pincode, String count) {
        ((EditText) add.findViewById(R.id.et_name)).setText(name);
        ((EditText) add.findViewById(R.id.et_email)).setText(email);
        ((EditText) add.findViewById(R.id.et_contact_number)).setText(contact);
        ((EditText) add.findViewById(R.id.et_address)).setText(address);
        ((EditText) add.findViewById(R.id.et_pincode)).setText(pincode);
        ((EditText) add.findViewById(R.id.et_no_of_ambulance)).setText(count);
    }

    /**
     * The toasts are reset first so that the same text shown earlier ("Area is required" and "City
     * is required" each appear twice) cannot satisfy the wait.
     */
    private static void submitExpecting(Activity add, String toast) {
        ShadowToast.reset();
        add.findViewById(R.id.login_card).performClick();
        TestSupport.waitForToast(toast);
    }


    /**
     * Works for any AdapterView, so it serves both the spinners and the hospital ListView, and it
     * lists each item by toString.
     */
    private static List<String> items(android.widget.AdapterView<?> view) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < view.getCount(); i++) texts.add(view.getItemAtPosition(i).toString());
        return texts;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Returns the first stored registration whose emailid matches, or null if there is none; the
     * read holds the StubServer class lock, so it cannot interleave with other code that
     * synchronizes on that class.
     */
    private static JsonObject registration(String email) {
        JsonObject db = ReflectionHelpers.getStaticField(StubServer.class, "db");
        synchronized (StubServer.class) {
            for (JsonElement e : db.getAsJsonArray("registrations")) {
                if (email.equals(e.getAsJsonObject().get("emailid").getAsString())) return e.getAsJsonObject();
            }
        }
        return null;
    }
}
