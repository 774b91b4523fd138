package com.welnevex.ui.mvp.base;

/**
 * What every screen offers its presenter.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();
}
