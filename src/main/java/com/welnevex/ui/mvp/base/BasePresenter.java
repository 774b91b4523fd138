package com.welnevex.ui.mvp.base;

/**
 * Joins a model to the view it reports to.
 */
public abstract class BasePresenter<M extends BaseModel, V extends BaseView> {
    private final M model;
    private final V view;

    public BasePresenter(M model, V view) {
        this.model = model;
        this.view = view;
    }

    public M getModel() {
        return model;
    }

    public V getView() {
        return view;
    }
}
