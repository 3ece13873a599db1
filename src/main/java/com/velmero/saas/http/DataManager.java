/*
 * Wraps backend calls in rx Observables: each subscription starts its own call through Api, and
 * the promise's then callbacks forward either one Result followed by completion, or the error.
 */
package com.velmero.saas.http;

import android.content.Context;

import com.renmemex.www.apiservice.Api;
import com.velmero.saas.Models.Result;

import rx.Observable;
import rx.Subscriber;

/**
 * Backend calls as rx Observables.
 */
public class DataManager {

    /**
     * The context is accepted but not kept.
     */
    public DataManager(Context context) {
    }

    /**
     * Registers an account through member.register; emits its status (2000 on success).
     */
    public Observable<Result> ManagerRegister(final String name, final String account, final String password) {
        return Observable.create(new Observable.OnSubscribe<Result>() {
            @Override
            public void call(final Subscriber<? super Result> subscriber) {
                // Only the reply's status is passed on to the subscriber.
                Api.getMember().register(name, account, password).then(single -> {
                    subscriber.onNext(new Result(single.getStatus()));
                    subscriber.onCompleted();
                }, error -> {
                    subscriber.onError(error);
                });
            }
        });
    }
}
