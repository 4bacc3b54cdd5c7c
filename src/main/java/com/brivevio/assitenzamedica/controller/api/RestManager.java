package com.brivevio.assitenzamedica.controller.api;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestManager {
    /**
     * The URL must end with "/" so that Retrofit can resolve the relative endpoint paths. The
     * system property assitenzamedica.base_url points it at another server.
     */
    public static final String Base_url = System.getProperty("assitenzamedica.base_url", "https://ambulance-service.example/webservices/");
    private static Retrofit retrofit;

    /**
     * Retrofit is built on first use, but every call creates a fresh Api proxy. Callbacks are
     * posted to the main thread, as Retrofit itself does on a device.
     */
    public static Api getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(Base_url).addConverterFactory(GsonConverterFactory.create())
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post).build();
        }
        return retrofit.create(Api.class);
    }
}
