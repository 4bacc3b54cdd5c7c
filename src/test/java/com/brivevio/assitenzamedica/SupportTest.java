/*
 * Runs the help and complaint screens end to end against StubServer, reached through the side
 * drawer of a HomeActivity opened by a real login. Each test registers a fresh user with the Api
 * from RestManager, may add bookings or complaints through the same Api, and then works the FAQ
 * list, the support questions, the RaiseIssueBottomFragment sheet and the complaints list through
 * their views. Outcomes are checked in toasts, started intents and the complaints the server
 * stored, read by reflection from StubServer's static db, with attachments downloaded again to
 * compare bytes. The helpers wait for asynchronous loads before any row or sheet is touched.
 */
package com.brivevio.assitenzamedica;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.controller.api.Api;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.MultiPartHelperClass;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingDetai;
import com.brivevio.assitenzamedica.stubserver.StubServer;
import com.brivevio.assitenzamedica.view.activity.ComplaintResolvedActivity;
import com.brivevio.assitenzamedica.view.activity.FAQActivity;
import com.brivevio.assitenzamedica.view.activity.HomeActivity;
import com.brivevio.assitenzamedica.view.activity.LoginActivity;
import com.brivevio.assitenzamedica.view.activity.SupportActivity;
import com.brivevio.assitenzamedica.view.activity.SupportDetailActivity;
import com.brivevio.assitenzamedica.view.fragments.RaiseIssueBottomFragment;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import droidninja.filepicker.FilePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

import static com.brivevio.assitenzamedica.TestSupport.next;
import static com.brivevio.assitenzamedica.TestSupport.waitFor;
import static com.brivevio.assitenzamedica.TestSupport.waitForToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {

    @Before
    public void setUp() {
        TestSupport.setUp();
    }

    @Test
    public void faqListNarrowsWithTheSearchAndATapOpensAndClosesAnAnswer() throws IOException {
        // The FAQ list shows five entries before any search.
        FAQActivity faq = (FAQActivity) fromDrawer(logIn(), R.id.ll_side_faq);
        RecyclerView list = faq.findViewById(R.id.rv_faq);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        assertEquals("How do I book an ambulance?", text(row(list, 0), R.id.tv_question));

        ((EditText) faq.findViewById(R.id.et_search)).setText("fare");
        // Typing "fare" narrows the list to one question; tapping its question row toggles the
        // answer open and shut, and a word found in no entry empties the list.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        View row = row(list, 0);
        assertEquals("How is the fare calculated?", text(row, R.id.tv_question));
        View answer = row.findViewById(R.id.ll_ans_layout);
        assertEquals(View.GONE, answer.getVisibility());
        row.findViewById(R.id.rl_question).performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertTrue(text(row, R.id.tv_ans).startsWith("The fare is the ambulance's base rate."));
        row.findViewById(R.id.rl_question).performClick();
        assertEquals(View.GONE, answer.getVisibility());

        ((EditText) faq.findViewById(R.id.et_search)).setText("helicopter");
        waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void raisingAnIssueWithAPickedPhotoFilesTheComplaintAndClosesTheScreen() throws IOException {
        HomeActivity home = logIn();
        // The booking made right after login gives the sheet's spinner exactly one real entry
        // after its placeholder.
        String uid = AppPref.getUserId(home);
        book(uid);
        SupportActivity support = (SupportActivity) fromDrawer(home, R.id.ll_side_customer_support);
        RecyclerView questions = support.findViewById(R.id.rv_support);
        waitFor(() -> questions.getAdapter().getItemCount() == 5);
        assertEquals("I was charged more than the fare shown", text(row(questions, 1), R.id.tv_question));

        // The first question opens SupportDetailActivity showing its question and answer.
        row(questions, 0).performClick();
        SupportDetailActivity detail = (SupportDetailActivity) next(support);
        assertEquals("The ambulance did not arrive on time", text(detail.getWindow().getDecorView(), R.id.tv_question));
        assertTrue(text(detail.getWindow().getDecorView(), R.id.tv_ans).startsWith("We are sorry for the delay."));

        View sheet = openSheet(detail);
        Spinner bookings = sheet.findViewById(R.id.visitStatusSpinner);
        waitFor(() -> bookings.getAdapter() != null);
        // The expected spinner label is built from the same booking read straight from the server:
        // "₹" plus amount, a comma, then the date.
        BookingDetai booking = RestManager.getInstance().getBookingList(uid).execute().body().getBookingList().get(0);
        assertEquals(2, bookings.getAdapter().getCount());
        assertEquals("--- select Booking ---", bookings.getAdapter().getItem(0).toString());
        assertEquals("\u20B9" + booking.getBookingAmount() + ", " + booking.getBookingDate(), bookings.getAdapter().getItem(1).toString());
        // Idling the main looper lets any posted selection callback run before the document step.
        bookings.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();

        // A file with known bytes is written under DCIM in external storage so the picker can list
        // it and the upload can later be compared byte for byte.
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/receipt.png");
        photo.getParentFile().mkdirs();
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(photo.toPath(), bytes);
        // Storage and camera permissions are granted first so that tapping the document area goes
        // on to the chooser dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        sheet.findViewById(R.id.rl_select_document).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The chooser's second item starts FilePickerActivity for a result; the test then runs
        // that picker itself with the same intent.
        shadowOf(chooser).clickOnItem(1);
        ShadowActivity.IntentForResult pick = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(FilePickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity picker = Robolectric.buildActivity(FilePickerActivity.class, pick.intent).setup().get();
        // The picker's first ListView is found by walking its view tree, and its first entry must
        // be the file just written.
        ListView photos = find(picker.getWindow().getDecorView(), ListView.class);
        assertEquals(photo.getAbsolutePath(), photos.getAdapter().getItem(0));
        photos.performItemClick(null, 0, 0);
        // The picker's result code and intent are handed to the detail activity as if the picker
        // had returned, which shows the path in a toast and swaps the document text for an image
        // preview.
        shadowOf(detail).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        waitForToast(photo.getAbsolutePath());
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.iv_document).getVisibility());
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_document).getVisibility());

        ((EditText) sheet.findViewById(R.id.et_comment)).setText("Came forty minutes late");
        // Submitting with booking, comment and document registers the complaint and closes the
        // detail screen.
        sheet.findViewById(R.id.card_submit).performClick();
        waitForToast("Complaint registered");
        assertTrue(detail.isFinishing());
        // The complaint just filed is the last in the server's array; it must hold the user, the
        // booking, question id "1" for the first question, the comment and a document URL serving
        // the same bytes.
        JsonObject stored = complaints().get(complaints().size() - 1).getAsJsonObject();
        assertEquals(uid, stored.get("userId").getAsString());
        assertEquals(booking.getBookingId(), stored.get("bookingId").getAsString());
        assertEquals("1", stored.get("cId").getAsString());
        assertEquals("Came forty minutes late", stored.get("complaint").getAsString());
        assertArrayEquals(bytes, fetch(stored.get("document").getAsString()));
    }

    @Test
    public void complaintsListShowsTheFiledComplaintsAndTheDocumentLinkOpensTheAttachment() throws IOException {
        HomeActivity home = logIn();
        String uid = AppPref.getUserId(home);
        book(uid);
        // This complaint is filed through the Api with a file in the app's cache directory, not
        // through the sheet.
        File doc = new File(RuntimeEnvironment.getApplication().getCacheDir(), "bill.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 9, 8, 7};
        Files.write(doc.toPath(), bytes);
        fileComplaint(uid, "Driver was rude", doc);

        ComplaintResolvedActivity complaints = (ComplaintResolvedActivity) fromDrawer(home, R.id.ll_comp_solutions);
        RecyclerView list = complaints.findViewById(R.id.rv_complaints);
        // This new user has only the one complaint, so it is row 0.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        JsonObject stored = complaints().get(complaints().size() - 1).getAsJsonObject();
        View row = row(list, 0);
        // Id and date must equal what the server stored for that complaint.
        assertEquals(stored.get("complaintId").getAsString(), text(row, R.id.tv_complainId));
        assertEquals(stored.get("adddate").getAsString(), text(row, R.id.tv_dated));
        assertEquals("Driver was rude", text(row, R.id.tv_complaint));
        assertEquals(View.GONE, complaints.findViewById(R.id.tv_message).getVisibility());

        // The document link starts ACTION_VIEW on the attachment's URL, and fetching that URL
        // returns the uploaded bytes.
        row.findViewById(R.id.tv_document).performClick();
        Intent view = shadowOf(complaints).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertArrayEquals(bytes, fetch(view.getDataString()));
    }

    @Test
    public void theSheetRefusesAMissingBookingAnEmptyCommentAndShowsTheServersRefusal() throws IOException {
        HomeActivity home = logIn();
        // No booking exists yet, so the sheet's spinner holds a single message entry.
        SupportActivity support = (SupportActivity) fromDrawer(home, R.id.ll_side_customer_support);
        RecyclerView questions = support.findViewById(R.id.rv_support);
        waitFor(() -> questions.getAdapter().getItemCount() == 5);
        row(questions, 2).performClick();
        SupportDetailActivity detail = (SupportDetailActivity) next(support);

        View sheet = openSheet(detail);
        Spinner bookings = sheet.findViewById(R.id.visitStatusSpinner);
        waitFor(() -> bookings.getAdapter() != null);
        assertEquals(1, bookings.getAdapter().getCount());
        assertEquals("You have no Bookings", bookings.getSelectedItem().toString());
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("No one answered");
        // A comment alone is not enough; submit is refused for the missing booking.
        sheet.findViewById(R.id.card_submit).performClick();
        waitForToast("Booking is not selected");
        // The sheet is closed so that the one reopened after book loads the booking list again.
        closeSheet(detail);

        book(AppPref.getUserId(home));
        View again = openSheet(detail);
        Spinner withBooking = again.findViewById(R.id.visitStatusSpinner);
        waitFor(() -> withBooking.getAdapter() != null && withBooking.getAdapter().getCount() == 2);
        ((EditText) again.findViewById(R.id.et_comment)).setText("No one answered");
        // With a booking available but the placeholder still selected, submit gives the same
        // refusal.
        again.findViewById(R.id.card_submit).performClick();
        waitForToast("Booking is not selected");
        withBooking.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) again.findViewById(R.id.et_comment)).setText("");
        // An empty comment and a whitespace-only one get different messages, so each case is
        // submitted separately.
        again.findViewById(R.id.card_submit).performClick();
        waitForToast("Comment is empty");
        ((EditText) again.findViewById(R.id.et_comment)).setText("   ");
        again.findViewById(R.id.card_submit).performClick();
        waitForToast("Comment is required");
        // None of these refusals closes the detail screen.
        assertFalse(detail.isFinishing());
    }

    @Test
    public void complaintsWithoutAnyOrWithoutADocumentAndGuestsAreTurnedAway() throws IOException {
        HomeActivity home = logIn();
        // A new user's complaints list shows its message and no rows.
        ComplaintResolvedActivity empty = (ComplaintResolvedActivity) fromDrawer(home, R.id.ll_comp_solutions);
        waitFor(() -> empty.findViewById(R.id.tv_message).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) empty.findViewById(R.id.rv_complaints)).getAdapter().getItemCount());

        book(AppPref.getUserId(home));
        // With new File("") given as the document, the complaint's document link later shows a
        // toast and starts no activity.
        fileComplaint(AppPref.getUserId(home), "Stretcher was missing", new File(""));
        ComplaintResolvedActivity complaints = (ComplaintResolvedActivity) fromDrawer(home, R.id.ll_comp_solutions);
        RecyclerView list = complaints.findViewById(R.id.rv_complaints);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).findViewById(R.id.tv_document).performClick();
        waitForToast("No document attached");
        assertNull(shadowOf(complaints).getNextStartedActivity());

        // Clearing the stored preferences logs the user out; skipping on the login screen then
        // opens Home as a guest.
        AppPref.clear(home);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_skip).performClick();
        HomeActivity guest = (HomeActivity) next(login);
        ((DrawerLayout) guest.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        // Each of the three help entries answers a guest with the same toast and opens nothing.
        for (int entry : new int[]{R.id.ll_side_faq, R.id.ll_side_customer_support, R.id.ll_comp_solutions}) {
            guest.findViewById(entry).performClick();
            waitForToast("Please Log in First");
            assertNull(shadowOf(guest).getNextStartedActivity());
        }
    }

    @Test
    public void theSheetSurvivesBeingClosedWhileSendingAMissingComplaintIdAndReplies404() throws IOException {
        HomeActivity home = logIn();
        book(AppPref.getUserId(home));
        SupportActivity support = (SupportActivity) fromDrawer(home, R.id.ll_side_customer_support);
        RecyclerView questions = support.findViewById(R.id.rv_support);
        waitFor(() -> questions.getAdapter().getItemCount() == 5);
        row(questions, 0).performClick();
        SupportDetailActivity detail = (SupportDetailActivity) next(support);

        // Closed before the server's reply arrives, which is still shown.
        submitFrom(openSheet(detail));
        sheetOf(detail).dismiss();
        // executePendingTransactions carries out the dismissal at once, so the sheet is really
        // gone before the reply is handled.
        detail.getSupportFragmentManager().executePendingTransactions();
        waitForToast("Complaint registered");

        // newInstance passes no complaint id.
        RaiseIssueBottomFragment.newInstance().show(detail.getSupportFragmentManager(), null);
        // The sheet is awaited with its view and then submitted; the server's not-found reply
        // appears as a toast.
        waitFor(() -> sheetOf(detail) != null && sheetOf(detail).getView() != null);
        submitFrom(sheetOf(detail).getView());
        waitForToast("Support question not found");
        closeSheet(detail);

        View sheet = openSheet(detail);
        // After serverAnswersNotFound, the submit reports that the server is not responding.
        TestSupport.serverAnswersNotFound();
        submitFrom(sheet);
        waitForToast("Server Not Responding");
        closeSheet(detail);
        // A sheet opened afterwards ends its loading with no adapter on its spinner, and the
        // detail screen stays open.
        View noList = openSheet(detail);
        waitFor(() -> noList.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        assertNull(((Spinner) noList.findViewById(R.id.visitStatusSpinner)).getAdapter());
        assertFalse(detail.isFinishing());
    }

    /** Picks the first booking, writes a comment and submits. */
    private static void submitFrom(View sheet) {
        Spinner bookings = sheet.findViewById(R.id.visitStatusSpinner);
        waitFor(() -> bookings.getAdapter() != null);
        // Position 1 is the first booking after the spinner's placeholder.
        TestSupport.select(bookings, 1);
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("Came late");
        sheet.findViewById(R.id.card_submit).performClick();
    }

    /** Registers a new user through the server and logs in through LoginActivity, which opens Home. */
    private HomeActivity logIn() throws IOException {
        // nanoTime makes the email unique, so registering in every test, even repeatedly in one
        // JVM, does not reuse an existing account.
        String email = "support" + System.nanoTime() + "@example.com";
        // Registration must answer status "200" before the UI login is tried; null is passed as
        // the last multipart argument.
        assertEquals("200", RestManager.getInstance().userRegister(part(""), part("Sara Khan"), part(email), part("Female"), part("31"),
                part("9820012345"), part("secret1"), part("4 Hill Road"), part("Mumbai"), part("MH"), part("400050"), null)
                .execute().body().getStatus());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText("secret1");
        // The login button must start HomeActivity, which next returns and is cast.
        login.findViewById(R.id.btn_login).performClick();
        return (HomeActivity) next(login);
    }

    private static okhttp3.RequestBody part(String value) {
        // Wraps a plain string as a request body part through MultiPartHelperClass.
        return MultiPartHelperClass.getRequestBody(value);
    }

    /** Books ambulance 1 to hospital 1 for the user through the server's addBooking endpoint. */
    private static void book(String uid) throws IOException {
        // The server must answer status "200"; tests call this before opening the sheet so its
        // spinner has a booking.
        assertEquals("200", RestManager.getInstance().createBooking(uid, "1", "1", "1", "12 Link Road", "1", "11", "400053", "COD")
                .execute().body().getStatus());
    }

    /** Files a complaint about support question 1 and the user's newest booking through the server. */
    private static void fileComplaint(String uid, String comment, File document) throws IOException {
        Api api = RestManager.getInstance();
        // Takes the first booking the server lists for the user.
        String bookingId = api.getBookingList(uid).execute().body().getBookingList().get(0).getBookingId();
        // The document goes up as the "uploadDoc" multipart part, and the status must be "200".
        assertEquals("200", api.fileAComplaint(part(uid), part("1"), part(bookingId), part(comment),
                MultiPartHelperClass.getMultipartData(document, "uploadDoc")).execute().body().getStatus());
    }

    /**
     * Opening the drawer without animation makes its entries clickable at once; the clicked entry
     * must start the activity that next returns.
     */
    private static Activity fromDrawer(HomeActivity home, int entry) {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START, false);
        home.findViewById(entry).performClick();
        return next(home);
    }

    private static View openSheet(SupportDetailActivity detail) {
        detail.findViewById(R.id.card_raiseissue).performClick();
        // The array carries the found fragment out of the lambda; both the fragment and its view
        // must exist before the view is returned.
        RaiseIssueBottomFragment[] sheet = new RaiseIssueBottomFragment[1];
        waitFor(() -> (sheet[0] = sheetOf(detail)) != null && sheet[0].getView() != null);
        return sheet[0].getView();
    }

    private static void closeSheet(SupportDetailActivity detail) {
        // Waits until the fragment has left the manager, so a later sheetOf cannot return this
        // dismissed sheet.
        sheetOf(detail).dismiss();
        waitFor(() -> sheetOf(detail) == null);
    }

    private static RaiseIssueBottomFragment sheetOf(FragmentActivity activity) {
        // Returns the first RaiseIssueBottomFragment in the manager, or null when none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RaiseIssueBottomFragment) return (RaiseIssueBottomFragment) f;
        }
        return null;
    }

    private static JsonArray complaints() {
        // Reads StubServer's static db by reflection; the tests take the last element of its
        // complaints array as the complaint just filed.
        JsonObject db = ReflectionHelpers.getStaticField(StubServer.class, "db");
        return db.getAsJsonArray("complaints");
    }

    private static byte[] fetch(String url) throws IOException {
        // try-with-resources closes the stream, and readAllBytes reads the whole response.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static View row(RecyclerView list, int position) {
        // A holder exists for a position only once the RecyclerView has laid that row out, so this
        // waits for it first.
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        // Looks up id under parent and casts it to TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search that returns the first view of the type in child order, the starting view
     * included, or null when none matches.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
