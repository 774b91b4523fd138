/*
 * Callbacks the home presenter uses to pass results to the screen; MainHomeFragment implements
 * both with empty bodies.
 */
package com.welnevex.cleanapp.fragment.mainhome;

import com.welnevex.cleanapp.bean.ResultIndexData;
import com.welnevex.ui.mvp.base.BaseView;

import java.util.List;

public interface MainView extends BaseView {

    /**
     * 首页接口数据
     *
     * @param resultIndexData
     */
    void onResultAdData(ResultIndexData resultIndexData);

    void setHotList(long sum, List<ResultIndexData.BenefitData> benefit);

}
