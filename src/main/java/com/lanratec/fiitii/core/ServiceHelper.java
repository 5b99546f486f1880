package com.lanratec.fiitii.core;

import com.lanratec.fiitii.api.UserApiService;

import com.sikefeng.mvpvmlib.utils.LogUtils;

import okhttp3.OkHttpClient;
import okhttp3.Response;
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
     * as RxJava2 Observables. Each answer's status is logged while LogUtils prints response data.
     */
    public static synchronized UserApiService getUsersAS() {
        if (usersAS == null) {
            usersAS = new Retrofit.Builder()
                    .baseUrl(UserApiService.BASE_URL)
                    .client(new OkHttpClient.Builder().addInterceptor(chain -> {
                        Response response = chain.proceed(chain.request());
                        if (LogUtils.isPrintResponseData()) {
                            LogUtils.i(chain.request().url() + " -> " + response.code());
                        }
                        return response;
                    }).build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(UserApiService.class);
        }
        return usersAS;
    }
}
