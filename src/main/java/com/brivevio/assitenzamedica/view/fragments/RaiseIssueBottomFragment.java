/*
 * Lets the user raise an issue against one of their bookings from a bottom sheet, with a comment
 * and an image as proof. On creation it reads the complaint id from the arguments, wires the
 * document picker and the submit card, and loads the user's bookings into a spinner. The spinner
 * listener keeps bookingId in step with the selection. Choosing a document goes through a
 * permission check, then a choice between camera and gallery, and the result returns in
 * onActivityResult, which stores the image path. Submit checks the selection and the comment, then
 * uploads everything as one multipart request and closes the host activity on success.
 */
package com.brivevio.assitenzamedica.view.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.brivevio.assitenzamedica.R;
import com.brivevio.assitenzamedica.controller.api.InternetConnectionCheck;
import com.brivevio.assitenzamedica.controller.api.RestManager;
import com.brivevio.assitenzamedica.controller.preferences.AppPref;
import com.brivevio.assitenzamedica.controller.utils.Constants;
import com.brivevio.assitenzamedica.controller.utils.MultiPartHelperClass;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingDetai;
import com.brivevio.assitenzamedica.model.api_response.booking_list_response.BookingListResponse;

import droidninja.filepicker.FilePickerBuilder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RaiseIssueBottomFragment extends BottomSheetDialogFragment{
    private static final String TAG = RaiseIssueBottomFragment.class.getName();
    /**
     * First spinner row when bookings exist. Submit refuses this text as a booking id.
     */
    private static final String visibLeItem = "--- select Booking ---";
    @BindView(R.id.visitStatusSpinner)Spinner visitStatusSpinner;
    @BindView(R.id.rl_select_document)RelativeLayout rl_select_document;
    @BindView(R.id.tv_document)TextView tv_document;
    @BindView(R.id.iv_document)ImageView iv_document;
    @BindView(R.id.et_comment)EditText et_comment;
    @BindView(R.id.progress_bar)ProgressBar progress_bar;
    @BindView(R.id.card_submit)CardView card_submit;
    private Context context;
    /**
     * Backs the spinner adapter. The list is cleared and refilled in place, with a placeholder or
     * no-bookings row at index 0.
     */
    private List<BookingDetai> bookingList = new ArrayList<>();
    /**
     * Stays empty until an image is picked or captured, and submit passes it on as it is.
     */
    private String userDocumentPath = "";
    private int SELECT_IMAGE_REQ = 100;
    /**
     * Holds at most one path. It is handed to the gallery picker as the preselected files and
     * cleared before each new result is stored.
     */
    private ArrayList<String> filePaths = new ArrayList<>();
    private final int CODE_FOR_READ_PERMISSION = 101;
    private final int CODE_FOR_WRITE_PERMISSION = 102;
    private static final int CAMERA_REQUEST = 1888;
    private ProgressDialog dialog;
    /**
     * Read from the arguments in onCreateView. It is empty when the key is absent, as with the
     * empty bundle from newInstance.
     */
    private String complaintId = "";
    /**
     * Null until a spinner row matches a real booking. Only the spinner listener sets it.
     */
    private String bookingId;
    private String youHaveoBooking = "You have no Bookings";

    /**
     * Always attaches a Bundle, so getArguments in onCreateView returns non-null.
     */
    public static RaiseIssueBottomFragment newInstance() {
        Bundle args = new Bundle();
        RaiseIssueBottomFragment fragment = new RaiseIssueBottomFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.raise_isuue_layout, container, false);
        context = getContext();
        ButterKnife.bind(this , view);
        // getArguments must be non-null here, so the sheet has to be created through newInstance
        // or otherwise given arguments.
        complaintId = getArguments().getString(Constants.COMP_ID, "");
        // This single progress dialog is shared by every submit and is nulled in onDestroy.
        dialog = new ProgressDialog(context);
        dialog.setCancelable(true);
        dialog.setMessage("Please wait.....");

        //upload document
        rl_select_document.setOnClickListener(v ->
        {
            requestStoragePermission();
        });

        card_submit.setOnClickListener(v ->
        {
            String userId = AppPref.getUserId(context);
            String comment = et_comment.getText().toString();
            // bookingId must be a real booking: it must not be null and must not be either
            // placeholder text. Only after that check passes is the comment tested for emptiness.
            if ((bookingId!=null) && !bookingId.equals(visibLeItem) && !bookingId.equals(youHaveoBooking)){
                if (TextUtils.isEmpty(comment)){
                    Toast.makeText(context, "Comment is empty", Toast.LENGTH_SHORT).show();
                }
                else {
                    fileComplaint(userId , complaintId , bookingId ,comment ,userDocumentPath );
                }
            }
            else {
                Toast.makeText(context, "Booking is not selected", Toast.LENGTH_SHORT).show();
            }
        });

        //get booking list
        getBookingList();
        return view;
    }

    /**
     * Sets a new adapter over bookingList each time it is called. ArrayAdapter renders each row
     * through toString, and the selection listener below relies on that text.
     */
    public void setAdpater(){

        ArrayAdapter<BookingDetai> arrayAdapter = new ArrayAdapter<>(context, R.layout.simple_spinner_item, bookingList);
        visitStatusSpinner.setAdapter(arrayAdapter);
        visitStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The spinner shows each BookingDetai through toString. The selection is mapped
                // back by rebuilding "₹amount, date" and comparing. For example, amount 500 and
                // date D give "₹500, D". Two bookings with the same amount and date resolve to the
                // later one. A row that matches nothing, such as the placeholder, clears bookingId.
                String status = visitStatusSpinner.getSelectedItem().toString();
                bookingId = null;
                for (BookingDetai ac : bookingList){
                   String concat = "\u20B9" +ac.getBookingAmount()+ ", "+ac.getBookingDate();
                    if (concat.equals(status)){
                         bookingId = ac.getBookingId();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void getBookingList() {
        progress_bar.setVisibility(View.VISIBLE);
        RestManager.getInstance().getBookingList(AppPref.getUserId(context)).enqueue(new Callback<BookingListResponse>() {
            @Override
            public void onResponse(Call<BookingListResponse> call, Response<BookingListResponse> response) {
                progress_bar.setVisibility(View.GONE);
                BookingListResponse bookingListResponse = response.body();
                // Unsuccessful HTTP responses carry no body
                if (bookingListResponse == null) {
                    return;
                }
                // Success is signalled by the status string "200" in the body, not by the HTTP
                // code. With a missing or empty list, a single no-bookings row is shown so that
                // submit still refuses.
                if (bookingListResponse.getStatus().equals("200")) {
                    if (bookingListResponse.getBookingList()!=null && bookingListResponse.getBookingList().size()>0)
                    {
                        bookingList.clear();
                        bookingList.add(new BookingDetai(visibLeItem));
                        bookingList.addAll(bookingListResponse.getBookingList());
                        setAdpater();
                    }
                    else {
                        bookingList.clear();
                        bookingList.add(new BookingDetai(youHaveoBooking));
                        setAdpater();
                    }

                } else {
                    // Only the server message is logged. The spinner keeps whatever adapter it
                    // already had, or none.
                    Log.d(TAG, "error : sign in 400" + response.body().getMsg());
                }
            }
            @Override
            public void onFailure(Call<BookingListResponse> call, Throwable t) {
                // A network failure only hides the progress bar and logs the error, so the spinner
                // stays empty.
                progress_bar.setVisibility(View.GONE);
                Log.d(TAG, "error : sign in" + t.getMessage());
            }
        });
    }

    //request storage and camera permissions before picking a document
    private void requestStoragePermission() {

        // Asks for storage and camera access together, and the chooser opens only when all three
        // are granted. onSameThread delivers the callbacks on the calling thread, which is the UI
        // thread of the click.
        Dexter.withActivity(getActivity())
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {
                            openChooser();
                        }
                        else if (!report.areAllPermissionsGranted()) {
                            // user has denied at least one of the permissions
                            Toast.makeText(context, "Please Grant All Permissions Upload Document", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Goes straight on to the system prompt without showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(context, "Error occurred! " + error.toString(), Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }

    private void openChooser()
    {
        CharSequence[] items = {"Capture Image","Pick Image From Gallery"};
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setItems(items, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int option)
            {
                // Option 0 starts the camera for a result under CAMERA_REQUEST. Option 1 opens the
                // gallery picker from the host activity, limited to one photo and preselecting the
                // current path.
                if (option == 0)
                {
                    Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraIntent, CAMERA_REQUEST);
                }
                else if (option == 1)
                {
                    FilePickerBuilder.getInstance().setMaxCount(1)
                            .setSelectedFiles(filePaths)
                            .setActivityTheme(R.style.LibAppTheme)
                            .pickPhoto(getActivity());
                }
            }
        });
        builder.show();
    }

    /**
     * Sends the complaint as multipart form data: four text parts built from the strings and one
     * file part named uploadDoc built from documentPath. Without a network connection nothing is
     * sent and only a toast is shown.
     */
    private void fileComplaint(String userId, String compId, String orderId, String claim, String documentPath)
    {
        if (InternetConnectionCheck.haveNetworkConnection(context))
        {
            RequestBody requestuserId = MultiPartHelperClass.getRequestBody(userId);
            RequestBody requestcompId = MultiPartHelperClass.getRequestBody(compId);
            RequestBody requestOrderId = MultiPartHelperClass.getRequestBody(orderId);
            RequestBody requestclaim = MultiPartHelperClass.getRequestBody(claim);
            MultipartBody.Part proof = MultiPartHelperClass.getMultipartData(new File(documentPath), "uploadDoc");
            // The dialog is shown before the call is queued, and both callbacks dismiss it.
            dialog.show();
            RestManager.getInstance().fileAComplaint(requestuserId,requestcompId,requestOrderId,requestclaim,proof).enqueue(new Callback<CommonResponse>() {
                @Override
                public void onResponse(Call<CommonResponse> call, Response<CommonResponse> response) {
                    // dialog is null once the sheet has been closed and destroyed.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    CommonResponse commonResponse = response.body();
                    // Unsuccessful HTTP responses carry no body
                    if (commonResponse == null) {
                        Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String status = commonResponse.getStatus();
                    // As with the booking list, the body's status string decides success. Either
                    // way the server's msg is shown.
                    if (status.equals("200"))
                    {
                        String msg = commonResponse.getMsg();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();

                        // Success finishes the hosting activity, not just this sheet, unless the
                        // sheet was closed first.
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                    else
                    {
                        String msg = commonResponse.getMsg();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<CommonResponse> call, Throwable t) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    Toast.makeText(context, "Server Not Responding", Toast.LENGTH_SHORT).show();

                }
            });
        }
        else
        {
            Toast.makeText(context, "Check Network Connection", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);


        switch (requestCode) {
            // file picker photo request
            case 233:
                // The picker returns its paths under SELECTED_PHOTOS. Only the first is used,
                // which matches the max count of one set in openChooser.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    filePaths.clear();
                    filePaths.addAll(data.getStringArrayListExtra("SELECTED_PHOTOS"));
                    if (!filePaths.isEmpty())
                    {
                        tv_document.setVisibility(View.GONE);
                        iv_document.setVisibility(View.VISIBLE);
                        Glide.with(context).load(filePaths.get(0)).into(iv_document);
                        userDocumentPath = filePaths.get(0);
                        Toast.makeText(context, userDocumentPath, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case CAMERA_REQUEST:
                if (resultCode == Activity.RESULT_OK && data != null)
                {
                    filePaths.clear();
                    Bitmap photo;
                    // Without an output target, the camera returns only a small thumbnail Bitmap
                    // in the data extra. It is saved to the media store and resolved to a file
                    // path, so it can be uploaded like a gallery pick.
                    photo = (Bitmap)data.getExtras().get("data");
                    Uri tempUri = getImageUri(context,photo);
                    String realPath = getRealPathFromURI(tempUri);
                    filePaths.add(realPath);
                    // The list has just received one element, so this branch always runs.
                    if (filePaths.size() != 0)
                    {
                        tv_document.setVisibility(View.GONE);
                        iv_document.setVisibility(View.VISIBLE);
                        Glide.with(context).load(filePaths.get(0)).into(iv_document);
                        userDocumentPath = filePaths.get(0);
                        Toast.makeText(getContext(), userDocumentPath, Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }



    /**
     * Saves the bitmap into the device's image collection through MediaStore.insertImage with the
     * title Title, and turns the returned string into a content URI.
     */
    public Uri getImageUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    public String getRealPathFromURI(Uri uri) {
        // Reads the DATA column of the first row, which holds the file path behind the media store
        // URI. The query must return a row, and the column must exist.
        Cursor cursor = getActivity().getContentResolver().query(uri, null, null, null, null);
        cursor.moveToFirst();
        int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
        String path = cursor.getString(idx);
        cursor.close();
        return path;
    }



    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Drops the dialog reference once the fragment is destroyed. The null checks in the
        // fileComplaint callbacks depend on this.
        dialog = null;
    }
}
