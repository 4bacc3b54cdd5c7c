/*
 * Robolectric tests that drive the account flows through the real screens and send real requests
 * through RestManager. Some helpers use the API directly: register creates an account before the
 * UI is involved, and getUserDetail reads back what was stored. Other helpers click through the
 * screens the way a user would. Replies arrive asynchronously, so the tests wait with
 * TestSupport.waitFor or waitForToast instead of asserting right after a click. A click that
 * starts a screen is followed by TestSupport.next, whose result is cast to the screen expected
 * next. Every email comes from uniqueEmail, so accounts made by earlier tests or earlier runs
 * cannot collide.
 */
package com.brivevio.assitenzamedica;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevio.assitenzamedica.controller.api.ApiManager;
import com.brivevio.assitenzamedica.controller.api.FailureCodes;
import com.brivevio.assitenzamedica.controller.api.ResponseProgressListner;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.MultiPartHelperClass;
import com.brivevio.assitenzamedica.model.CommonValues;
import com.brivevio.assitenzamedica.model.api_response.UserDetailResponse;
import com.brivevio.assitenzamedica.view.activity.AmbulanceListActivity;
import com.brivevio.assitenzamedica.view.activity.ChangePasswordActivity;
import com.brivevio.assitenzamedica.view.activity.HomeActivity;
import com.brivevio.assitenzamedica.view.activity.LoginActivity;
import com.brivevio.assitenzamedica.view.activity.ProfileActivity;
import com.brivevio.assitenzamedica.view.activity.UserRegisterActivity;
import com.brivevio.assitenzamedica.view.activity.WalletActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Written to disk as the picked photo, then compared with the bytes downloaded from the stored
     * logo URL to show the upload arrived unchanged.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
    /**
     * Static, so the count keeps rising across every test in the same JVM. uniqueEmail combines it
     * with the clock.
     */
    private static int users;

    /**
     * CommonValues fields are static and would otherwise carry values from one test into the next.
     * Every test starts from the same city, area and availability values.
     */
    @Before
    public void setUp() {
        TestSupport.setUp();
        CommonValues.mCityId = "";
        CommonValues.mAreaId = "";
        CommonValues.minChargis = "5";
        CommonValues.isAmbAvailable = "Yes";
    }

    /**
     * Registration sends the name as the single string "Asha Rao". The welcome toast shows only
     * "Asha", while the drawer shows the full name, so the server returns first and last name
     * separately.
     */
    @Test
    public void loginWithARegisteredUserOpensHomeWithNameAndMobileInTheDrawer() throws IOException {
        String email = register("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        HomeActivity home = login(login, email, "secret1");
        assertEquals("Welcome, Asha", ShadowToast.getTextOfLatestToast());
        assertTrue(login.isFinishing());
        assertEquals("", AppPref.getValue(home, "USER_PASS"));

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        // Passing false opens the drawer without animation, so it is already open when the next
        // line checks.
        drawer.openDrawer(GravityCompat.START, false);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Asha Rao", text(home, R.id.tv_user_name));
        assertEquals("9876543210", text(home, R.id.tv_user_number));
        assertEquals("Logout", text(home, R.id.tv_logout));
    }

    @Test
    public void loginRefusesEmptyFieldsBeforeAnyRequestAndShowsTheServersRefusal() throws IOException {
        String email = register("secret1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickExpectingToast(login, R.id.btn_login, "Email is required");
        type(login, R.id.et_email, email);
        clickExpectingToast(login, R.id.btn_login, "Password is required");
        assertEquals(View.GONE, login.findViewById(R.id.progress_bar).getVisibility());

        type(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitForToast("Invalid email or password");
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void guestSkipsLoginAndIsAskedToLogInForEverythingButShareAndLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_skip).performClick();
        HomeActivity home = (HomeActivity) TestSupport.next(login);
        assertFalse(login.isFinishing());
        assertEquals("Guest User", text(home, R.id.tv_user_name));
        assertEquals("", text(home, R.id.tv_user_number));
        assertEquals("Login", text(home, R.id.tv_logout));

        // Each of these six drawer entries must show the toast and start nothing. Share and Login
        // are left out because they behave differently.
        for (int id : new int[]{R.id.rl_side_profile, R.id.ll_side_my_bookings, R.id.ll_side_faq, R.id.ll_comp_solutions,
                R.id.ll_side_wallet, R.id.ll_side_customer_support}) {
            clickExpectingToast(home, id, "Please Log in First");
            assertNull(shadowOf(home).getNextStartedActivity());
        }

        RecyclerView categories = home.findViewById(R.id.rv_amb_category);
        clickFirstRow(categories, R.id.card_home_cat);
        AmbulanceListActivity list = (AmbulanceListActivity) TestSupport.next(home);
        clickFirstRow(list.findViewById(R.id.rv_ambulanceList), R.id.card_bg);
        // The ambulance list itself is open to guests. Only tapping a row asks the guest to log
        // in, and the positive button leads to LoginActivity.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Login first", shadowOf(ask).getTitle().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(TestSupport.next(list) instanceof LoginActivity);

        home.findViewById(R.id.ll_side_logout).performClick();
        assertTrue(home.isFinishing());
        assertNull(shadowOf(home).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registeringWithAPickedPhotoStoresEveryFieldAndTheLogoThenSignsIn() throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/face.png");
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), PNG);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_register).performClick();
        UserRegisterActivity form = (UserRegisterActivity) TestSupport.next(login);
        String email = uniqueEmail();
        fillRegisterForm(form, email);
        pickPhoto(form, photo);

        form.findViewById(R.id.updateProfileCard).performClick();
        HomeActivity home = (HomeActivity) TestSupport.next(form);
        assertEquals("Welcome, Asha", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals("Asha Rao", text(home, R.id.tv_user_name));

        UserDetailResponse stored = RestManager.getInstance().getUserDetail(AppPref.getUserId(home)).execute().body();
        // All ten fields are joined with "|" into one string, so a mismatch shows every stored
        // value in a single failure. Age "30" comes from the form's age field.
        assertEquals(email + "|Asha|Rao|Female|30|9876543210|12 MG Road|Mumbai|Maharashtra|400001", String.join("|", stored.getEmailId(),
                stored.getFirstName(), stored.getLastName(), stored.getGender(), stored.getAge(), stored.getMobileNo(), stored.getAddress(),
                stored.getCity(), stored.getState(), stored.getPincode()));
        // The logo URL the server stored must equal the one saved in IMAGEPATH, and downloading it
        // must return the exact bytes of the photo.
        assertEquals(stored.getUserLogo(), AppPref.getValue(home, "IMAGEPATH"));
        try (InputStream in = new URL(stored.getUserLogo()).openStream()) {
            assertArrayEquals(PNG, in.readAllBytes());
        }
    }

    @Test
    public void registerFormIsCheckedInOrderAndTheServersRefusalIsShown() throws IOException {
        String taken = register("secret1");
        UserRegisterActivity form = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        clickExpectingToast(form, R.id.updateProfileCard, "Name is required");
        type(form, R.id.profileName_eT, "Asha Rao");
        clickExpectingToast(form, R.id.updateProfileCard, "Email is required");
        type(form, R.id.profilePEmail_eT, taken);
        clickExpectingToast(form, R.id.updateProfileCard, "Mobile is required");
        type(form, R.id.profileMobile_eT, "987654321");
        clickExpectingToast(form, R.id.updateProfileCard, "Enter correct mobile number");
        type(form, R.id.profileMobile_eT, "9876543210");
        clickExpectingToast(form, R.id.updateProfileCard, "Gender is required");
        form.findViewById(R.id.femaleAvatar).performClick();
        clickExpectingToast(form, R.id.updateProfileCard, "Address is required");
        type(form, R.id.profileAddress_eT, "12 MG Road");
        clickExpectingToast(form, R.id.updateProfileCard, "State is required");
        type(form, R.id.profileState_eT, "Maharashtra");
        clickExpectingToast(form, R.id.updateProfileCard, "City is required");
        type(form, R.id.profileCity_eT, "Mumbai");
        clickExpectingToast(form, R.id.updateProfileCard, "Zip code is required");
        type(form, R.id.profilePincode_eT, "400001");
        clickExpectingToast(form, R.id.updateProfileCard, "Password is required");
        type(form, R.id.profilePassword_eT, "12345");
        clickExpectingToast(form, R.id.updateProfileCard, "Password must be is greater then 5 character");
        assertEquals(View.GONE, form.findViewById(R.id.progress_bar).getVisibility());

        type(form, R.id.profilePassword_eT, "123456");
        form.findViewById(R.id.updateProfileCard).performClick();
        // The email was already registered by register above, so only the server can refuse it.
        // The form stays open and starts nothing.
        TestSupport.waitForToast("Email already registered");
        assertEquals(View.GONE, form.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(form.isFinishing());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void signingInAfterRegisteringStoresNoPasswordAndAnEmptyReplyIsReported() {
        UserRegisterActivity form = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        fillRegisterForm(form, uniqueEmail());
        form.findViewById(R.id.updateProfileCard).performClick();
        HomeActivity home = (HomeActivity) TestSupport.next(form);
        // Registering signs the user in and reaches Home, and still no password is kept in
        // AppPref.
        assertEquals("", AppPref.getValue(home, "USER_PASS"));

        // The registration goes through, and the sign-in after it gets an HTTP 404 with no body.
        UserRegisterActivity again = Robolectric.buildActivity(UserRegisterActivity.class).setup().get();
        fillRegisterForm(again, uniqueEmail());
        again.findViewById(R.id.updateProfileCard).performClick();
        TestSupport.serverAnswersNotFound();
        // The register screen's message for a missing body ends with " !", so this is not the same
        // text as LoginActivity's message.
        TestSupport.waitForToast("Server Not Responding !");
        assertEquals(View.GONE, again.findViewById(R.id.progress_bar).getVisibility());
        assertFalse(again.isFinishing());
    }

    @Test
    public void profileClosedBeforeItsReplyArrivesTakesTheReplyQuietly() throws IOException {
        // Signing in first stores a user id, which ProfileActivity needs for its request.
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), register("secret1"), "secret1");
        ActivityController<ProfileActivity> controller = Robolectric.buildActivity(ProfileActivity.class).create().start().resume();
        ProfileActivity profile = controller.get();
        profile.findViewById(R.id.backProfile).performClick();
        // The activity is destroyed while its request is still pending. The wait then passes only
        // if the late reply is handled, hiding the progress bar, without crashing.
        controller.pause().stop().destroy();
        TestSupport.waitFor(() -> profile.findViewById(R.id.profileProgress).getVisibility() == View.GONE);
    }

    @Test
    public void profileShowsTheUserAndUpdatesTheEditedFieldsAndPhoto() throws IOException {
        File photo = new File(Environment.getExternalStorageDirectory(), "new.png");
        Files.write(photo.toPath(), PNG);
        HomeActivity home = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), register("secret1"), "secret1");
        home.findViewById(R.id.rl_side_profile).performClick();
        ProfileActivity profile = (ProfileActivity) TestSupport.next(home);
        // The profile fills in from an asynchronous reply, so the test waits for the name before
        // checking the other fields.
        TestSupport.waitFor(() -> "Asha Rao".equals(text(profile, R.id.profileName_eT)));
        assertEquals("FEMALE", text(profile, R.id.genderText));
        assertEquals("9876543210", text(profile, R.id.profileMobile_eT));
        assertEquals("12 MG Road", text(profile, R.id.tv_address));
        assertFalse(profile.findViewById(R.id.profileName_eT).isEnabled());
        // The profile opens read-only. The edit icon below enables the fields and shows the
        // address editor and the update button.
        assertFalse(profile.findViewById(R.id.profileAge_eT).isEnabled());

        profile.findViewById(R.id.ic_edit_Image).performClick();
        for (int id : new int[]{R.id.profileName_eT, R.id.profileAge_eT, R.id.profileImage_iV, R.id.maleAvatar}) {
            assertTrue(profile.findViewById(id).isEnabled());
        }
        assertEquals(View.VISIBLE, profile.findViewById(R.id.ll_address_edit_view).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.updateProfileCard).getVisibility());
        type(profile, R.id.profileName_eT, "Asha Kumar");
        type(profile, R.id.profileAge_eT, "31");
        profile.findViewById(R.id.maleAvatar).performClick();
        type(profile, R.id.profileAddress_eT, "7 Park Street");
        type(profile, R.id.profileCity_eT, "Pune");
        pickPhoto(profile, photo);

        profile.findViewById(R.id.updateProfileCard).performClick();
        TestSupport.waitForToast("Profile updated");
        TestSupport.waitFor(() -> "7 Park Street".equals(text(profile, R.id.tv_address)));
        assertEquals("Asha Kumar", text(profile, R.id.profileName_eT));
        assertEquals("31", text(profile, R.id.profileAge_eT));
        assertEquals("MALE", text(profile, R.id.genderText));
        assertEquals("Pune", text(profile, R.id.profileCity_eT));
        String logo = AppPref.getValue(profile, "IMAGEPATH");
        // Only the ending is checked, because the stored logo name is the uploaded file's name
        // with something added in front of it.
        assertTrue(logo, logo.endsWith("_new.png"));
    }

    @Test
    public void changePasswordShowsTheServersRefusalThenSavesAndTheNextLoginTakesTheNewOne() throws IOException {
        String email = register("secret1");
        HomeActivity home = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, "secret1");
        home.findViewById(R.id.rl_side_profile).performClick();
        ProfileActivity profile = (ProfileActivity) TestSupport.next(home);
        profile.findViewById(R.id.tv_change_pass).performClick();
        ChangePasswordActivity change = (ChangePasswordActivity) TestSupport.next(profile);

        type(change, R.id.et_old_password, "wrong1");
        type(change, R.id.et_new_password, "secret2");
        change.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitForToast("Old password is incorrect");
        assertFalse(change.isFinishing());

        type(change, R.id.et_old_password, "secret1");
        change.findViewById(R.id.btn_submit).performClick();
        TestSupport.waitForToast("Password changed");
        assertTrue(change.isFinishing());

        HomeActivity again = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), email, "secret2");
        assertEquals("Asha Rao", text(again, R.id.tv_user_name));
    }

    @Test
    public void drawerSharesTheLinkOpensTheWalletAndLogsOut() throws IOException {
        HomeActivity home = login(Robolectric.buildActivity(LoginActivity.class).setup().get(), register("secret1"), "secret1");

        home.findViewById(R.id.ll_side_share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.brivevio.assitmedicas&hl=en", share.getStringExtra(Intent.EXTRA_TEXT));

        home.findViewById(R.id.ll_side_wallet).performClick();
        WalletActivity wallet = (WalletActivity) TestSupport.next(home);
        wallet.findViewById(R.id.card_submit).performClick();
        // Lets the click's queued work run so the add-money dialog exists before it is looked up.
        idle();
        AlertDialog addMoney = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog has its own card_submit, separate from the wallet screen's view with the same
        // id.
        addMoney.findViewById(R.id.card_submit).performClick();
        assertEquals("Money Added Success Fully", ShadowToast.getTextOfLatestToast());
        assertFalse(addMoney.isShowing());

        home.findViewById(R.id.ll_side_logout).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to logout?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.waitForToast("Log Out");
        // Logging out clears the stored user id and first name before LoginActivity is started and
        // Home finishes.
        assertEquals("", AppPref.getUserId(home));
        assertEquals("", AppPref.getValue(home, "F_NAME"));
        assertTrue(TestSupport.next(home) instanceof LoginActivity);
        assertTrue(home.isFinishing());
    }

    @Test
    public void updateProfileWithoutANetworkReportsNoInternetAndSendsNothing() throws IOException {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo ni : cm.getAllNetworkInfo()) {
            shadowOf(ni).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        String email = uniqueEmail();
        Bundle params = new Bundle();
        params.putString("userId", "");
        params.putString("name", "Asha Rao");
        params.putString("email", email);
        params.putString("password", "secret1");
        List<Object> events = new ArrayList<>();
        ApiManager.updateProfile(context, params, "", new ResponseProgressListner() {
            public void onResponseInProgress() {
                events.add("progress");
            }

            public void onResponseCompleted(Object object) {
                events.add(object);
            }

            public void onResponseFailed(FailureCodes code) {
                events.add(code);
            }
        });
        idle();
        // Only NO_INTERNET is recorded: no progress event and no completion.
        assertEquals(List.of(FailureCodes.NO_INTERNET), events);
        // The server refuses these credentials, which shows the profile update never created an
        // account with this email.
        assertEquals("Invalid email or password",
                RestManager.getInstance().signiInWithEmailandPassword(email, "secret1").execute().body().getMsg());
    }

    /** Registers "Asha Rao" straight with the server and returns the new, unique email. */
    private static String register(String password) throws IOException {
        // Each account gets a fresh email, so the same name and mobile can be reused in every
        // test.
        String email = uniqueEmail();
        String[] values = {"", "Asha Rao", email, "Female", "30", "9876543210", password, "12 MG Road", "Mumbai", "Maharashtra", "400001"};
        okhttp3.RequestBody[] b = new okhttp3.RequestBody[values.length];
        // Each value is wrapped as a multipart body. They are passed positionally in
        // userRegister's parameter order, and the last argument is null, so no photo part is sent.
        for (int i = 0; i < values.length; i++) b[i] = MultiPartHelperClass.getRequestBody(values[i]);
        // Failing here points at registration itself rather than at a later login step.
        assertEquals("200", RestManager.getInstance().userRegister(b[0], b[1], b[2], b[3], b[4], b[5], b[6], b[7], b[8], b[9], b[10], null)
                .execute().body().getStatus());
        return email;
    }

    private static String uniqueEmail() {
        // For example, the first call in a run gives "account1." followed by the current nanoTime
        // and "@mail.test".
        return "account" + (++users) + "." + System.nanoTime() + "@mail.test";
    }

    /**
     * Returns the next started screen as HomeActivity, so it suits only credentials the server
     * accepts.
     */
    private static HomeActivity login(LoginActivity login, String email, String password) {
        type(login, R.id.et_email, email);
        type(login, R.id.et_password, password);
        login.findViewById(R.id.btn_login).performClick();
        return (HomeActivity) TestSupport.next(login);
    }

    /**
     * Fills every field the register form checks, plus age, with the same values register sends.
     * On this screen the age field's id is profile_age_eT.
     */
    private static void fillRegisterForm(Activity form, String email) {
        type(form, R.id.profileName_eT, "Asha Rao");
        type(form, R.id.profilePEmail_eT, email);
        form.findViewById(R.id.femaleAvatar).performClick();
        type(form, R.id.profile_age_eT, "30");
        type(form, R.id.profileMobile_eT, "9876543210");
        type(form, R.id.profileAddress_eT, "12 MG Road");
        type(form, R.id.profileState_eT, "Maharashtra");
        type(form, R.id.profileCity_eT, "Mumbai");
        type(form, R.id.profilePincode_eT, "400001");
        type(form, R.id.profilePassword_eT, "secret1");
    }

    /** Taps the photo, picks this image in the picker's list and hands the picker's result back. */
    private static void pickPhoto(Activity screen, File photo) {
        screen.findViewById(R.id.profileImage_iV).performClick();
        // Runs the click's queued work so the picker's intent has been started before it is read
        // back.
        idle();
        Intent request = shadowOf(screen).getNextStartedActivity();
        // The picker is built from the captured intent, so it sees the same extras the screen
        // sent.
        Activity picker = Robolectric.buildActivity(droidninja.filepicker.FilePickerActivity.class, request).setup().get();
        ListView photos = (ListView) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Walks the picker's rows until one holds this file's absolute path. A missing file makes
        // getItem run past the end and fail.
        int row = 0;
        while (!photo.getAbsolutePath().equals(photos.getAdapter().getItem(row))) row++;
        photos.performItemClick(photos.getAdapter().getView(row, null, photos), row, row);
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the screen the way the framework would,
        // through onActivityResult.
        shadowOf(screen).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /**
     * Waits until the adapter has at least one row, then forces a 1080 by 1920 layout.
     * RecyclerView creates no view holders until it has been laid out, so
     * findViewHolderForAdapterPosition would otherwise return null.
     */
    private static void clickFirstRow(RecyclerView list, int rowId) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(rowId).performClick();
        idle();
    }

    private static void clickExpectingToast(Activity activity, int id, String toast) {
        // The reset makes the check after the click see only a toast raised by this click. If none
        // appears, the result is null rather than an older toast's text.
        ShadowToast.reset();
        activity.findViewById(id).performClick();
        idle();
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    private static void idle() {
        // Runs every task already posted to the main looper, such as work queued by clicks or
        // dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Reads any TextView, including EditText, as a plain string.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
