/*
 * Holds the outcome of one request so a test can wait for it. onSuccess keeps the response and
 * body, and onFailure keeps the exception. await idles the main looper every 20 ms until one of
 * them is set or the time runs out.
 */
package com.dortevia.application.network;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/** A RequestCallBack that keeps what it is given; await() runs the main looper until it arrives. */
class Replies implements RequestCallBack {
    /**
     * Volatile because the callbacks may run on another thread than the test waiting in await.
     */
    volatile String result;
    volatile Response response;
    volatile IOException failure;

    @Override
    public void onSuccess(Call call, Response response, String result) {
        this.response = response;
        this.result = result;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        failure = e;
    }

    /**
     * Returns this even on timeout. In that case both result and failure are still null.
     */
    Replies await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (result == null && failure == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return this;
    }
}
