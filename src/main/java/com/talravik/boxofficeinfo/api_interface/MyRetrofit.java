/*
 * Keeps one shared Retrofit object, built on the first getRetrofitInstance call with the base URL,
 * an OkHttp client with 90-second read and 60-second connect timeouts, and a Gson converter. Later
 * calls return that same object.
 */
package com.talravik.boxofficeinfo.api_interface;

import com.talravik.boxofficeinfo.app_utils.AppConstants;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyRetrofit {

    /**
     * Created lazily by getInstance. The Retrofit object sits in a static field, so every instance
     * shares it.
     */
    private static MyRetrofit instance;

    public static MyRetrofit getInstance() {
        if (instance == null) {
            instance = new MyRetrofit();
            return instance;
        }
        return instance;
    }

    private static Retrofit retrofit;
    private static Retrofit.Builder retrofitBuilder = new Retrofit.Builder().baseUrl(AppConstants.BASE_URL);

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public Retrofit getRetrofitInstance() {
        httpClient.readTimeout(90, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS);
        if (retrofit == null) {
            httpClient.readTimeout(90, TimeUnit.SECONDS).connectTimeout(60, TimeUnit.SECONDS);
            retrofit = new Retrofit.Builder().baseUrl(AppConstants.BASE_URL).client(httpClient.build()).addConverterFactory(GsonConverterFactory.create()).build();
            return retrofit;
        }
        return retrofit;
    }
}
