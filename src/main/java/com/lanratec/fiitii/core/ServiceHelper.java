package com.lanratec.fiitii.core;

import com.lanratec.fiitii.api.UserApiService;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the app's Retrofit services once and hands out the same instance afterwards.
 */
public class ServiceHelper {

    private static UserApiService usersAS;

    /**
     * The user/device API at UserApiService.BASE_URL; answers are parsed with Gson and returned
     * as RxJava2 Observables.
     */
    public static synchronized UserApiService getUsersAS() {
        if (usersAS == null) {
            usersAS = new Retrofit.Builder()
                    .baseUrl(UserApiService.BASE_URL)
                    .client(new OkHttpClient())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(UserApiService.class);
        }
        return usersAS;
    }
}
