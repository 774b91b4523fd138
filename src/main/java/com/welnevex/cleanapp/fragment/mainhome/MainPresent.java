/*
 * Asks MainModel for the home index data and sends the result back to MainView. A success goes to
 * onResultAdData, and an error shows a toast with the message instead of reaching the view.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.cleanapp.network.BaseResponse;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.ui.mvp.base.BasePresenter;

import java.util.HashMap;

class MainPresent extends BasePresenter<MainModel, MainView> {

    public MainPresent(MainModel model, MainView view) {
        super(model, view);
    }



    /*
     * 获取首页数据
     *
     */
    void getIndex() {
        // The map stays empty, so this method adds no request parameters.
        HashMap<String, Object> params = new HashMap<>();
        getModel().getIndex(params, new BaseResponse<ResultIndexData>() {

            @Override
            public void onSuccess(ResultIndexData response) {
                getView().onResultAdData(response);
            }

            @Override
            public void onError(String message) {
                ToastUtil.error("获取失败" + message);
            }
        });
    }

}
