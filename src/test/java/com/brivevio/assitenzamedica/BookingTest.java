/*
 * Covers booking from start to finish and checks the result of each step. A user registered
 * through RestManager logs in on the login screen, opens the Serious ambulance from the list,
 * picks a hospital, fills the address dialog fragment, confirms the fare dialog and lands on the
 * thanks screen. Other tests cover My Bookings, its detail screen, dialer intents, guest refusals
 * and bodiless 404 replies. setUp leaves Mumbai/Andheri in the shared CommonValues before each
 * test, and tests chain the helpers in order: logIn, openReviewOfSeriousAmbulance, pay_now,
 * addressDialog, fillAddress. book and direct edits to the stub server's db create data without
 * going through the UI.
 */
package com.brivevio.assitenzamedica;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.MultiPartHelperClass;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.stubserver.StubServer;
import com.brivevio.assitenzamedica.view.activity.AmbulanceListActivity;
import com.brivevio.assitenzamedica.view.activity.BookingDetailActivity;
import com.brivevio.assitenzamedica.view.activity.BookingReviewActivity;
import com.brivevio.assitenzamedica.view.activity.HomeActivity;
import com.brivevio.assitenzamedica.view.activity.LoginActivity;
import com.brivevio.assitenzamedica.view.activity.MyBookingsActivity;
import com.brivevio.assitenzamedica.view.activity.ThanksActivity;
import com.brivevio.assitenzamedica.view.fragments.UserInputAddressDialogFragment;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.time.LocalTime;

import static com.brivevio.assitenzamedica.TestSupport.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Before
    public void setUp() {
        // TestSupport.setUp runs first so these city and area values are set on top of whatever
        // state it prepares.
        TestSupport.setUp();
        // As ChangeAreaActivity leaves them after choosing Mumbai, Andheri.
        CommonValues.mCity = "Mumbai";
        CommonValues.mArea = "Andheri";
        CommonValues.mCityId = "1";
        CommonValues.mAreaId = "11";
    }

    @Test
    public void bookingFromTheAmbulanceListEndsOnThanksAndContinueGoesHome() {
        logIn("book@example.com");
        BookingReviewActivity review = openReviewOfSeriousAmbulance();
        assertEquals("Lifeline Ambulance Services", text(review, R.id.tv_amb_ownedBy));
        assertEquals("Serious", text(review, R.id.tv_amb_type));
        assertEquals("Available", text(review, R.id.tv_amb_status));
        // The base rate is the escaped currency prefix followed by 25; that same 25 is the daytime
        // fare total below.
        assertEquals("\u20B9 25", text(review, R.id.tv_amb_base_rate));
        assertEquals("Ramesh Patil", text(review, R.id.tv_driverName));
        Spinner hospitals = review.findViewById(R.id.spinner_nearby_ambulance);
        // Three entries: a placeholder at index 0 and the two Andheri hospitals, so
        // select(hospitals, 1) picks Andheri General Hospital.
        assertEquals(3, hospitals.getCount());
        assertEquals("Andheri General Hospital", hospitals.getItemAtPosition(1).toString());
        assertEquals("Sunrise Heart Centre", hospitals.getItemAtPosition(2).toString());
        select(hospitals, 1);

        click(review.findViewById(R.id.pay_now));
        View form = addressDialog(review);
        // City index 1 is Mumbai and area index 1 is Andheri, as the composed address on the next
        // check shows.
        fillAddress(form, "12 Hill Street", 1, 1, "400053");
        click(form.findViewById(R.id.card_submit));
        // The review screen shows the address on four lines, while the fare dialog and thanks
        // screen join the same parts on one line.
        assertEquals("12 Hill Street\nArea : Andheri\nCity : Mumbai\nPincode : 400053", text(review, R.id.tv_address));

        // Saving the address with a hospital already chosen opens the fare dialog, which is taken
        // as the latest dialog.
        Dialog fare = ShadowDialog.getLatestDialog();
        int hour = LocalTime.now().getHour();
        // The expected total depends on the clock: from 22:00 to 05:59 it is 35, otherwise 25. For
        // example, at 23:00 the hour is 23 and the total is 35; at 14:00 it is 25.
        String total = "\u20B9" + (hour >= 22 || hour < 6 ? 35 : 25);
        TestSupport.waitFor(() -> total.equals(((TextView) fare.findViewById(R.id.tv_total_payment)).getText().toString()));
        assertEquals("12 Hill Street, Andheri, Mumbai - 400053", ((TextView) fare.findViewById(R.id.tv_start_address)).getText().toString());
        assertEquals("Andheri General Hospital, Link Road, Andheri West, Mumbai 400053",
                ((TextView) fare.findViewById(R.id.tv_end_address)).getText().toString());

        click(fare.findViewById(R.id.pay_now));
        // Paying in the fare dialog starts the thanks screen and shows the "Booking confirmed"
        // toast.
        Activity thanks = TestSupport.next(review);
        assertTrue(thanks instanceof ThanksActivity);
        assertEquals("Booking confirmed", ShadowToast.getTextOfLatestToast());
        assertEquals("Lifeline Ambulance Services", text(thanks, R.id.tv_amb_ownedBy));
        assertEquals("MH 02 AB 1234", text(thanks, R.id.tv_amb_contact_number));
        assertEquals(total, text(thanks, R.id.tv_total_payment));
        assertEquals("COD", text(thanks, R.id.tv_payment_mode));
        assertEquals("12 Hill Street, Andheri, Mumbai - 400053", text(thanks, R.id.tv_addr_from));
        assertEquals("Andheri General Hospital, Link Road, Andheri West, Mumbai 400053", text(thanks, R.id.tv_addr_to));

        click(thanks.findViewById(R.id.tv_continueBooking));
        // Continue must both start Home and finish the thanks screen.
        assertTrue(TestSupport.next(thanks) instanceof HomeActivity);
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void myBookingsListsTheBookingsAndOpensTheirDetailAndTheDialer() throws IOException {
        HomeActivity home = logIn("list@example.com");
        String uid = AppPref.getUserId(home);
        // Mumbai ambulance 1 is booked first and Delhi ambulance 5 second; book picks the pincode
        // from cityId, so the Delhi booking gets 110001.
        book(uid, "1", "1", "1", "11");
        book(uid, "5", "5", "2", "21");

        Activity bookings = openMyBookings(home);
        RecyclerView list = bookings.findViewById(R.id.rv_bookings);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Position 0 holds the Delhi booking made second, so the list is expected newest first.
        View newest = row(list, 0);
        assertEquals("Delhi Emergency Services", text(newest, R.id.tv_amb_ownedBy));
        assertEquals("DL 1C AB 1111", text(newest, R.id.tv_amb_contact_number));
        assertEquals("COD", text(newest, R.id.tv_payment_mode));
        assertEquals("Central Delhi Hospital, Barakhamba Road, Connaught Place, New Delhi 110001", text(newest, R.id.tv_addr_to));
        assertEquals("Lifeline Ambulance Services", text(row(list, 1), R.id.tv_amb_ownedBy));

        click(newest.findViewById(R.id.ll_call_driver));
        // Calling the driver must fire an ACTION_DIAL intent with the driver's number.
        assertDialed(bookings, "9810055555");

        click(newest.findViewById(R.id.card_parent));
        Activity detail = TestSupport.next(bookings);
        assertTrue(detail instanceof BookingDetailActivity);
        // The detail screen loads its data after it opens, so the status text is polled until it
        // reads Confirmed.
        TestSupport.waitFor(() -> "Confirmed".equals(text(detail, R.id.tv_status)));
        assertEquals("Delhi Emergency Services", text(detail, R.id.tv_amb_ownedBy));
        assertEquals("Rajesh Kumar", text(detail, R.id.tv_driver_name));
        assertEquals("9810055555", text(detail, R.id.tv_driver_mobile));
        assertEquals("1 Test Lane, Connaught Place, Delhi - 110001", text(detail, R.id.tv_addr_from));
        click(detail.findViewById(R.id.tv_continueBooking));
        // On the detail screen the continue view dials the driver instead of starting a booking.
        assertDialed(detail, "9810055555");
    }

    @Test
    public void bookingReviewAndAddressFormRefuseWhatIsMissingInOrder() {
        // A guest is asked to log in instead of booking.
        Activity guestList = Robolectric.buildActivity(AmbulanceListActivity.class, listIntent()).setup().get();
        // A guest sees the same single Serious ambulance, but tapping it raises a login prompt
        // instead of opening the review.
        RecyclerView guestRows = guestList.findViewById(R.id.rv_ambulanceList);
        TestSupport.waitFor(() -> guestRows.getAdapter().getItemCount() == 1);
        click(row(guestRows, 0).findViewById(R.id.card_bg));
        android.app.AlertDialog login = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Login first", shadowOf(login).getTitle().toString());
        // The prompt's positive button leads to the login screen.
        login.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.next(guestList) instanceof LoginActivity);

        logIn("rules@example.com");
        BookingReviewActivity review = openReviewOfSeriousAmbulance();
        click(review.findViewById(R.id.pay_now));
        View form = addressDialog(review);
        EditText address = form.findViewById(R.id.et_address);
        Spinner city = form.findViewById(R.id.sp_city);
        Spinner area = form.findViewById(R.id.sp_area);
        // The address form refuses in order: address, city, area, pincode; each step fills only
        // what the previous refusal asked for.
        submitExpecting(form, "Add address first");
        address.setText("5 Sea View");
        submitExpecting(form, "Select city first");
        // The city spinner may still be loading when the city refusal appears, so the test waits
        // for it before choosing Delhi.
        TestSupport.waitFor(() -> city.getCount() == 4);
        assertEquals("Mumbai", city.getItemAtPosition(1).toString());
        select(city, 2);
        TestSupport.waitFor(() -> area.getCount() == 4);
        assertEquals("Connaught Place", area.getItemAtPosition(1).toString());
        submitExpecting(form, "Select area first");
        select(area, 1);
        submitExpecting(form, "Pin code is required");
        ((EditText) form.findViewById(R.id.et_pincode)).setText("110001");
        click(form.findViewById(R.id.card_submit));
        assertTrue(text(review, R.id.tv_address).contains("Area : Connaught Place\nCity : Delhi"));
        // Without a chosen hospital, saving the address does not go on to the fare dialog.
        assertNull(ShadowDialog.getLatestDialog().findViewById(R.id.tv_total_payment));

        click(review.findViewById(R.id.pay_now));
        // With no hospital chosen, pay_now only shows a toast and opens no form.
        TestSupport.waitForToast("Please select hospital");
        select(review.findViewById(R.id.spinner_nearby_ambulance), 2);
        review.findViewById(R.id.rb_paytm).performClick();
        click(review.findViewById(R.id.pay_now));
        TestSupport.waitForToast("Please select payment method first.");
    }

    @Test
    public void httpErrorsWithoutABodyAreToldOnTheReviewScreen() {
        logIn("errors@example.com");
        BookingReviewActivity review = openReviewOfSeriousAmbulance();
        select(review.findViewById(R.id.spinner_nearby_ambulance), 1);
        click(review.findViewById(R.id.pay_now));
        View form = addressDialog(review);
        fillAddress(form, "12 Hill Street", 1, 1, "400053");
        // From here every request gets a bodiless 404, so saving the address reports "Data Not
        // Found" and paying in the fare dialog reports "Server Not Responding".
        TestSupport.serverAnswersNotFound();
        click(form.findViewById(R.id.card_submit));
        TestSupport.waitForToast("Data Not Found");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.pay_now));
        TestSupport.waitForToast("Server Not Responding");

        ShadowToast.reset();
        // A review opened directly for ambulance 1 under 404 replies shows two toasts; the test
        // waits for both, then checks the last.
        Robolectric.buildActivity(BookingReviewActivity.class, new Intent().putExtra("ambId", "1")).setup();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertEquals("Data Not Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void myBookingsNeedsALoginShowsAnEmptyListAndSaysWhenNoNumberIsAvailable() throws IOException {
        HomeActivity guest = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((DrawerLayout) guest.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(guest.findViewById(R.id.ll_side_my_bookings));
        assertEquals("Please Log in First", ShadowToast.getTextOfLatestToast());
        // The guest gets only the toast; no activity is started.
        assertNull(shadowOf(guest).getNextStartedActivity());

        HomeActivity home = logIn("empty@example.com");
        Activity none = openMyBookings(home);
        // An empty list is detected through the message view, because the adapter count is 0 both
        // before and after the load.
        TestSupport.waitFor(() -> none.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.rv_bookings)).getAdapter().getItemCount());

        // A booking whose driver number the server does not know.
        String uid = AppPref.getUserId(home);
        book(uid, "8", "8", "3", "31");
        JsonObject db = ReflectionHelpers.getStaticField(StubServer.class, "db");
        for (JsonElement b : db.getAsJsonArray("bookings")) {
            // The booking's driver number is blanked directly in the stub db so that the
            // call-driver tap hits the no-number branch.
            if (uid.equals(b.getAsJsonObject().get("userId").getAsString())) b.getAsJsonObject().addProperty("driverMobile", "");
        }
        Activity bookings = openMyBookings(home);
        RecyclerView list = bookings.findViewById(R.id.rv_bookings);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, bookings.findViewById(R.id.tv_message).getVisibility());
        click(row(list, 0).findViewById(R.id.ll_call_driver));
        assertEquals("Contact Number is not available", ShadowToast.getTextOfLatestToast());
        // With no number there is no dial intent, only the toast.
        assertNull(shadowOf(bookings).getNextStartedActivity());
    }

    /** Registers a user through the server and logs in through the login screen; returns Home. */
    private HomeActivity logIn(String email) {
        // The nanoTime prefix keeps each registration unique in the shared stub db; this same
        // value is later typed into the login email box.
        String unique = System.nanoTime() + email;
        try {
            // The registration call runs synchronously through execute() and must answer status
            // "200" before the login screen is used; an IOException is rethrown as an
            // AssertionError so the test fails.
            assertEquals("200", RestManager.getInstance().userRegister(body(""), body("Asha Rao"), body(unique), body("Female"), body("30"),
                    body("9876543210"), body("secret"), body("1 Main Road"), body("Mumbai"), body("MH"), body("400001"), null)
                    .execute().body().getStatus());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(unique);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret");
        click(login.findViewById(R.id.btn_login));
        // Logging in is expected to start Home directly, and that Home activity is returned for
        // the My Bookings tests.
        return (HomeActivity) TestSupport.next(login);
    }

    private static okhttp3.RequestBody body(String value) {
        return MultiPartHelperClass.getRequestBody(value);
    }

    /** Makes a booking the way the review screen's confirm does. */
    private static void book(String uid, String ambulanceId, String hospitalId, String cityId, String areaId) throws IOException {
        // The pincode follows the city: cityId "2" gets "110001" and any other city gets "400001".
        assertEquals("200", RestManager.getInstance().createBooking(uid, ambulanceId, hospitalId, "", "1 Test Lane", cityId, areaId,
                cityId.equals("2") ? "110001" : "400001", "COD").execute().body().getStatus());
    }

    private static Intent listIntent() {
        // As Home's category grid starts the list for "Serious".
        return new Intent(RuntimeEnvironment.getApplication(), AmbulanceListActivity.class).putExtra("type", "Serious").putExtra("typeid", "1");
    }

    private static BookingReviewActivity openReviewOfSeriousAmbulance() {
        Activity list = Robolectric.buildActivity(AmbulanceListActivity.class, listIntent()).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_ambulanceList);
        // Only one Serious ambulance is listed for Mumbai/Andheri, so row 0 is the one the review
        // assertions describe.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        click(row(rows, 0).findViewById(R.id.card_bg));
        BookingReviewActivity review = (BookingReviewActivity) TestSupport.next(list);
        // The review loads the ambulance and the hospitals separately, so it waits for both the
        // contact number and a filled hospital spinner.
        TestSupport.waitFor(() -> "MH 02 AB 1234".equals(text(review, R.id.tv_amb_contact_number))
                && ((Spinner) review.findViewById(R.id.spinner_nearby_ambulance)).getCount() > 0);
        return review;
    }

    private static Activity openMyBookings(HomeActivity home) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        click(home.findViewById(R.id.ll_side_my_bookings));
        Activity bookings = TestSupport.next(home);
        assertTrue(bookings instanceof MyBookingsActivity);
        return bookings;
    }

    /** The address form the review screen opened. */
    private static View addressDialog(AppCompatActivity review) {
        // The dialog fragment is added through the fragment manager and creates its view later, so
        // the wait needs both the fragment and its view.
        TestSupport.waitFor(() -> dialogFragment(review) != null && dialogFragment(review).getView() != null);
        return dialogFragment(review).getView();
    }

    /**
     * Returns the first UserInputAddressDialogFragment among the activity's fragments, or null
     * while none is attached.
     */
    private static Fragment dialogFragment(AppCompatActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof UserInputAddressDialogFragment) return f;
        }
        return null;
    }

    private static void fillAddress(View form, String address, int city, int area, String pincode) {
        ((EditText) form.findViewById(R.id.et_address)).setText(address);
        Spinner cities = form.findViewById(R.id.sp_city);
        TestSupport.waitFor(() -> cities.getCount() == 4);
        select(cities, city);
        Spinner areas = form.findViewById(R.id.sp_area);
        // Waits until the area list is longer than the wanted index, so that an index of 1 needs
        // at least 2 entries (placeholder plus one area).
        TestSupport.waitFor(() -> areas.getCount() > area);
        select(areas, area);
        ((EditText) form.findViewById(R.id.et_pincode)).setText(pincode);
    }

    private static void submitExpecting(View form, String toast) {
        ShadowToast.reset();
        click(form.findViewById(R.id.card_submit));
        // Unlike the other file's version, this one reads the latest toast straight after the
        // click, so it only fits refusals shown during the click.
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }


    private static void assertDialed(Activity from, String number) {
        // getNextStartedActivity consumes the intent it returns, so each assertDialed checks a
        // newly started intent; null means nothing was started.
        Intent dial = shadowOf(from).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + number, dial.getData().toString());
    }

    private static View row(RecyclerView list, int position) {
        // Measured with an AT_MOST height and laid out so the holders exist;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(View view) {
        // A missing view id fails here as an assertion instead of a NullPointerException inside
        // performClick.
        assertFalse(view == null);
        view.performClick();
        // Each click is followed by a waitFor whose condition is already true, so the text and
        // view checks after a click come after that waitFor call.
        TestSupport.waitFor(() -> true);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void switchingCityDropsTheAreaPickedInTheCityBefore() {
        logIn("switch@example.com");
        BookingReviewActivity review = openReviewOfSeriousAmbulance();
        click(review.findViewById(R.id.pay_now));
        View form = addressDialog(review);
        // City index 2 is Delhi and area 1 is Connaught Place; the later switch back to Mumbai
        // must drop that area even though Mumbai's areas never arrive.
        fillAddress(form, "5 Sea View", 2, 1, "110001");
        // Mumbai's areas don't come: the server answers 404 with no body.
        TestSupport.serverAnswersNotFound();
        select(form.findViewById(R.id.sp_city), 1);
        submitExpecting(form, "Select area first");
    }
}
