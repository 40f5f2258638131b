/*
 * Receives a request's result: onFailure with the error, or onSuccess with the reply text.
 */
package com.dortevia.application.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 请求结果回调，HTTP与UDP共用；UDP的回复没有Call与Response，传入null
 */
public interface RequestCallBack {

    void onFailure(Call call, IOException e);

    void onSuccess(Call call, Response response, String result);
}
