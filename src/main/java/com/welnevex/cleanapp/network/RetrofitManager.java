/*
 * Builds one NetworkService on the first call to getInstance and shares it for the life of the
 * process. The base URL is read from the system property only at that moment, so changing the
 * property later has no effect on the existing instance. buildJsonBody turns a map into a JSON
 * request body for calls such as feedback.
 */
package com.welnevex.cleanapp.network;

import com.google.gson.Gson;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Holds the backend's service. Its address is the system property cleanapp.baseUrl, by default
 * the backend stand-in on this machine (stubs/backend).
 */
public class RetrofitManager {
    public static final String BASE_URL_SETTING = "cleanapp.baseUrl";
    private static final String DEFAULT_BASE_URL = "http://127.0.0.1:8080/";
    private static RetrofitManager instance;

    public final NetworkService mNetworkService;

    private RetrofitManager() {
        mNetworkService = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(NetworkService.class);
    }

    public static synchronized RetrofitManager getInstance() {
        if (instance == null) {
            instance = new RetrofitManager();
        }
        return instance;
    }

    public static RequestBody buildJsonBody(Map params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(params));
    }
}
