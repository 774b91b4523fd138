/*
 * Sends the profile requests through the shared Retrofit service. Each network call runs on the IO
 * scheduler, and the result is delivered on the Android main thread to the BaseResponse passed in.
 */
package com.welnevex.cleanapp.fragment.me;

import com.welnevex.cleanapp.network.BaseResponse;
import com.welnevex.cleanapp.network.RetrofitManager;
import com.welnevex.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

import okhttp3.RequestBody;

public class MeHomeModel extends BaseModel {

    void getLoginBusinessUser(Map<String, Object> params,
                              BaseResponse fromServer) {
        // Observing on the main thread lets the callbacks show toasts and touch views directly.
        RetrofitManager.getInstance().mNetworkService.getLoginBusinessUser(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(fromServer);
    }

    void feedback(RequestBody params,
                  BaseResponse fromServer) {
        RetrofitManager.getInstance().mNetworkService.feedback(params)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(fromServer);
    }

}
