package com.brivevio.assitenzamedica.controller.utils;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Wraps values as parts of a multipart request.
 */
public class MultiPartHelperClass {

    public static RequestBody getRequestBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    /**
     * A file that does not exist, such as new File(""), gives null, and Retrofit then sends no
     * part for it.
     */
    public static MultipartBody.Part getMultipartData(File file, String formName) {
        if (!file.exists()) {
            return null;
        }
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        return MultipartBody.Part.createFormData(formName, file.getName(), body);
    }
}
