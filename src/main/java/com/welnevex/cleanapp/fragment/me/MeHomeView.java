/*
 * Lists the callbacks a profile screen must offer to MeHomePresenter; the shown presenter calls
 * only onSubstoreData, after a feedback request succeeds.
 */
package com.welnevex.cleanapp.fragment.me;

import com.welnevex.cleanapp.bean.ResultGoodBean;
import com.welnevex.cleanapp.bean.ResultMeUserData;
import com.welnevex.cleanapp.bean.me.ResultBalanceData;
import com.welnevex.cleanapp.bean.me.ResultHelpData;
import com.welnevex.ui.mvp.base.BaseView;

import java.util.List;

public interface MeHomeView extends BaseView {

    void onSuccessData(ResultMeUserData data);

    void onGetHelperResult(List<ResultHelpData> datas);

    void onBalanceData(ResultBalanceData data);

    void onBalanceData(long totalSize, List<ResultGoodBean> data);

    void onSubstoreData();

}
