/*
 * Turns screen actions into network requests through MeHomeModel and maps the replies to toasts
 * and view callbacks. feedback packs the user's text and contact together with fixed app and
 * device fields into a JSON body, and on success it calls onSubstoreData on the view.
 * getLoginBusinessUser sends an empty parameter map and only logs the returned nickname.
 */
package com.welnevex.cleanapp.fragment.me;

import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.network.BaseResponse;
import com.welnevex.cleanapp.network.RetrofitManager;
import com.welnevex.cleanapp.utils.LogUtils;
import com.welnevex.cleanapp.utils.ToastUtil;
import com.welnevex.ui.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MeHomePresenter extends BasePresenter<MeHomeModel, MeHomeView> {

    MeHomePresenter(MeHomeModel model, MeHomeView view) {
        super(model, view);
    }

    public void feedback(String content, String mobile) {

        Map<String, Object> params = new HashMap<>();
        params.put("content", content);
        // The phone number from the form is sent under the key contact.
        params.put("contact", mobile);
        params.put("appVersion", "1.0.0");
        params.put("appChannel", "tlwifi");
        params.put("appPackageName", "com.hb.wifi");
        params.put("deviceBrand", "Redmi");
        params.put("deviceModel", "Note 9 Pro");
        params.put("deviceVersion", "MIUI 12.5.6");
        params.put("deviceId", "345345345578534345242dfgsert2452ywrdgdfsdfstgw4twfwsdfwdfwefewtf"
        );
        params.put("imei", "");
        params.put("oaid", "");
        params.put("androidId", "");
        RequestBody body = RetrofitManager.buildJsonBody(params);
        getModel().feedback(body, new BaseResponse<String>() {

            @Override
            public void onSuccess(String data) {

                ToastUtil.success("反馈成功");
                // The toast comes before the view callback, and MeSubInfoFragment closes itself in
                // onSubstoreData.
                getView().onSubstoreData();
            }

            @Override
            public void onError(String msg) {

                // The server message is appended to the fixed prefix.
                ToastUtil.error("提交申请失败" + msg);
            }
        });
    }

    public void getLoginBusinessUser() {
        Map<String, Object> params = new HashMap<>();
        getModel().getLoginBusinessUser(params, new BaseResponse<ResultMeUserData>() {
            @Override
            public void onSuccess(ResultMeUserData data) {
                // A null payload is ignored, and onSuccessData on the view is never called here.
                if (data != null) {
                    LogUtils.e("获取到了数据：" + data.getNickname());
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.error("获取失败" + msg);
            }
        });

    }
}
