/*
 * Fetches the home index data through the shared Retrofit service: the request runs on the IO
 * scheduler and its result reaches the given BaseResponse on the Android main thread.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import com.welnevex.cleanapp.network.BaseResponse;
import com.welnevex.cleanapp.network.RetrofitManager;
import com.welnevex.ui.mvp.base.BaseModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

class MainModel extends BaseModel {

    void getIndex(Map<String, Object> params, BaseResponse baseResponse) {
        RetrofitManager.getInstance().mNetworkService.getIndex(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponse);
    }

}
