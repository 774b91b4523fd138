/*
 * Adapts an RxJava Observer to two callbacks: each emitted item goes to onSuccess, and a failure
 * goes to onError with the throwable's message, which may be null. Subscription and completion are
 * ignored.
 */
package com.welnevex.cleanapp.network;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands a request's result to onSuccess, or its failure's message to onError.
 */
public abstract class BaseResponse<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onError(String message);

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(T data) {
        onSuccess(data);
    }

    @Override
    public void onError(Throwable error) {
        onError(error.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
