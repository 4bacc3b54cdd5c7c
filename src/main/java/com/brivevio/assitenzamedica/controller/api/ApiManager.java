/*
 * Sends a user's profile as a multipart registration request and reports the outcome through a
 * ResponseProgressListner. With no connection it reports NO_INTERNET and makes no request.
 * Otherwise it builds the Call, signals progress, then enqueues the Call. Callbacks run on the
 * main thread through RestManager's executor, which is why they can show Toasts.
 */
package com.brivevio.assitenzamedica.controller.api;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.brivevio.assitenzamedica.controller.utils.MultiPartHelperClass;
import com.brivevio.assitenzamedica.model.api_response.CommonResponse;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiManager {
    /**
     * Missing Bundle keys default to "", so they are sent as empty parts. imagePath must not be
     * null, because new File(null) throws a NullPointerException.
     */
    public static void updateProfile(final Context context, Bundle bundle, String imagePath, final ResponseProgressListner listner) {
        if (InternetConnectionCheck.haveNetworkConnection(context)) {
            Call<CommonResponse> call = RestManager.getInstance().userRegister(MultiPartHelperClass.getRequestBody(bundle.getString("userId", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("name", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("email", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("gender", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("age", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("mobile", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("password", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("address", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("city", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("state", "")),
                    MultiPartHelperClass.getRequestBody(bundle.getString("pincode", "")),
                    MultiPartHelperClass.getMultipartData(new File(imagePath), "userLogo"));
            // Runs before enqueue, so the in-progress signal always comes before the completed or
            // failed callback.
            listner.onResponseInProgress();
            call.enqueue(new Callback<CommonResponse>() {

                @Override
                public void onResponse(Call<CommonResponse> responseCall, Response<CommonResponse> response) {
                    // Without a body there is no status to read, so this branch ends with
                    // RESPONSE_NULL.
                    CommonResponse commonResponse = response.body();
                    // Unsuccessful HTTP responses carry no body
                    if (commonResponse == null) {
                        listner.onResponseFailed(FailureCodes.RESPONSE_NULL);
                        return;
                    }
                    // Writing the constant first means a null status goes to the failure branch
                    // instead of throwing.
                    if ("200".equals(commonResponse.getStatus()))
                    {
                        Toast.makeText(context, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                        // The listener is a raw type, so the result it receives is the boxed
                        // Integer 1.
                        listner.onResponseCompleted(1);
                    }
                    else
                        {
                        // Covers every status other than "200"; the server's message is still
                        // shown.
                        listner.onResponseFailed(FailureCodes.STATUS_0);
                        Toast.makeText(context, commonResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    }



                }

                @Override
                public void onFailure(Call<CommonResponse> responseCall, Throwable t) {
                    // Transport-level failures, such as timeouts or an unreachable host, arrive
                    // here rather than in onResponse.
                    listner.onResponseFailed(FailureCodes.API_ERROR);
                    Toast.makeText(context,"Server Not Responding",Toast.LENGTH_SHORT).show();

                }
            });
            // Returning here keeps the NO_INTERNET report below from also firing after a request
            // has been queued.
            return;
        }
        listner.onResponseFailed(FailureCodes.NO_INTERNET);
    }
}
