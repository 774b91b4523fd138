/*
 * A Retrofit interface whose relative paths resolve against RetrofitManager's base URL. The two
 * GET calls turn a map into query parameters, and feedback posts a body that is already built and
 * yields the response as raw text.
 */
package com.welnevex.cleanapp.network;

import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.bean.ResultMeUserData;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * The backend's calls.
 */
public interface NetworkService {

    @GET("index")
    Observable<ResultIndexData> getIndex(@QueryMap Map<String, Object> params);

    @GET("user")
    Observable<ResultMeUserData> getLoginBusinessUser(@QueryMap Map<String, Object> params);

    @POST("feedback")
    Observable<String> feedback(@Body RequestBody body);
}
