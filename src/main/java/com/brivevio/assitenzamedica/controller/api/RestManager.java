package com.brivevio.assitenzamedica.controller.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RestManager {
    /**
     * The URL must end with "/" so that Retrofit can resolve the relative endpoint paths.
     */
    public static final String Base_url = "https://ambulance-service.example/webservices/";
    private static Retrofit retrofit;

    /**
     * Retrofit is built on first use, but every call creates a fresh Api proxy.
     */
    public static Api getInstance() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(Base_url).addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit.create(Api.class);
    }
}
