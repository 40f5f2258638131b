/*
 * Sends asynchronous JSON POST requests through one shared OkHttp client and delivers each outcome
 * on the main thread. GetObj lazily creates the single instance, whose client checks certificates
 * and hostnames with the platform defaults. sendPostReuqest adds fixed fields to the caller's map,
 * serializes it with Gson, encrypts it with AESGCMTool unless serviceType is 0, attaches the
 * shared cookie and tags the request with an integer. Responses are read on OkHttp's worker
 * thread, decrypted the same way, then posted to RequestCallBack through myHandler. The cookie is
 * a process-wide static that setCookie, resetHTTPSCookie, isHTTPSHaveCookie and sendPostReuqest
 * all read or write.
 */
package com.dortevia.application.network;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebSettings;

import com.google.gson.Gson;
import com.dortevia.application.NZApplication;
import com.dortevia.application.utils.AESGCMTool;
import com.dortevia.application.utils.SharedPreferencesUtil;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

public class HttpRequestUtil {
    private final static String TAG = HttpRequestUtil.class.getSimpleName();
    private final OkHttpClient mOkHttpClient;
    /**
     * Evaluated once when the class loads, so later changes to the "HTTP" preferences only take
     * effect in a new process; 0 means plain UTF-8 JSON in both directions, any other value means
     * AES-GCM bytes.
     */
    private final static int serviceType = PomURI.getServiceType(NZApplication.getGlobalContext());
    /**
     * Static, so one cookie is shared by every request; it starts empty and is filled lazily from
     * preferences or SharedPreferencesUtil.
     */
    private static String cookie  = "";
    /**
     * Bound to the main looper so every RequestCallBack method runs on the UI thread.
     */
    private Handler myHandler;
    /**
     * Volatile so the double-checked locking in GetObj never hands out a partly constructed
     * instance.
     */
    private static volatile HttpRequestUtil instance;
    /**
     * Delegates every check to the platform default hostname verifier and returns its result
     * unchanged.
     */
    private final static HostnameVerifier trustAllHostnames = (hostname,session) -> {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    };

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        // Writes the shared static field, so all later requests send this value, and also persists
        // it through saveCookieForOld.
        this.cookie = cookie;
        SharedPreferencesUtil.Companion.get().saveCookieForOld(cookie);
    }

    /**
     * Builds a context backed by the platform default trust store; the checked exceptions are
     * rethrown unchecked, so a failure surfaces when the client is built.
     */
    public static SSLSocketFactory getSSLSocketFactory(){
        try {
            SSLContext sslContext=SSLContext.getInstance("SSL");
            sslContext.init(null,getTrustManager(),new SecureRandom());
            return sslContext.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            throw new RuntimeException(e);
        }
    }

    private static TrustManager[] getTrustManager(){
        TrustManager[] trustManagers=new TrustManager[]
                {
                        getX509TrustManager()
                };
        return trustManagers;
    }

    /**
     * Returns the single default X509 trust manager; if the factory fails or yields anything other
     * than exactly one X509TrustManager, the error is logged and null is returned.
     */
    public static X509TrustManager getX509TrustManager() {

        X509TrustManager x509TrustManager = null;

        try {
            final TrustManagerFactory trustManagerFactory=TrustManagerFactory.getInstance(
                        TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's installed CA certificates.
                trustManagerFactory.init((KeyStore) null);
            final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            x509TrustManager =  (X509TrustManager)trustManagers[0];
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, e.toString());
        }

        return x509TrustManager;
    }


    private HttpRequestUtil(OkHttpClient okHttpClient) {
        if (okHttpClient == null) {

            // Reached only through GetObj, which always passes null, so the shared client always
            // uses the default trust settings built here.
            mOkHttpClient = new OkHttpClient.Builder()
                    //设置访问SSL的信任证书类
                    .sslSocketFactory(getSSLSocketFactory(), getX509TrustManager())
                    //设置域名访问信任类
                    .hostnameVerifier(trustAllHostnames)
                    .build();
        } else {
            mOkHttpClient = okHttpClient;
        }
        // 初始化Handler
        if (myHandler == null) {
            myHandler = new Handler(Looper.getMainLooper());
        }
    }

    public static HttpRequestUtil GetObj() {

        // The stored cookie is preloaded outside the lock, so concurrent first callers may each
        // load it; only a non-empty stored value replaces the current one.
        if (instance == null) {
            SharedPreferences preRelevance = NZApplication.getGlobalContext().getSharedPreferences("PREHTTPSRELEVANCEKEY", Context.MODE_PRIVATE);
            String pStrCookie = preRelevance.getString("COOKIEKEY", "");
            if (!pStrCookie.isEmpty())
                cookie = pStrCookie;

            synchronized (HttpRequestUtil.class) {
                if (instance == null) {
                    instance = new HttpRequestUtil(null);
                }
            }
        }

        return instance;
    }

    /**
     * Returns true if the in-memory cookie is non-empty; otherwise it falls back to the persisted
     * value and caches it, so a later sendPostReuqest reuses it.
     */
    public boolean isHTTPSHaveCookie(){
        if (cookie != null && !cookie.isEmpty()){
            Log.i(TAG,"1 判断之 cookie");
            return true;
        } else {
            SharedPreferences preRelevance = NZApplication.getGlobalContext().getSharedPreferences("PREHTTPSRELEVANCEKEY", Context.MODE_PRIVATE);
            String pStrCookie = preRelevance.getString("COOKIEKEY", "");
            if (!pStrCookie.isEmpty()) {
                cookie = pStrCookie;
                Log.i(TAG,"2 判断之 cookie");
                return true;
            }
        }

        return false;
    }

    /**
     * Clears both the persisted and in-memory cookie; the next sendPostReuqest then asks
     * SharedPreferencesUtil for a cookie for its URL.
     */
    public void resetHTTPSCookie(){
        Log.i(TAG,"--- https 清cookie -- kkk1 ");
        SharedPreferencesUtil.Companion.get().saveCookieForOld("");
        cookie = "";
        Log.i(TAG,"--- https 清cookie -- kkk2 ");
    }


    /**
     * okhttp post异步请求，表单提交
     *
     * @param actionUrl 接口地址
     * @param paramsMap 请求参数
     */
    public Request sendPostReuqest(final String actionUrl, HashMap<String, Object> paramsMap, int requestTag, final RequestCallBack requestCallBack) {


        // A "RequestTag" entry overrides the requestTag argument: "7" becomes 7, an unparsable
        // value such as "abc" becomes 1, and a null entry keeps the argument.
        if (paramsMap.containsKey("RequestTag")) {
            try {
                if (paramsMap.get("RequestTag") != null)
                    requestTag = Integer.parseInt("" + paramsMap.get("RequestTag"));
            } catch (Exception e){
                Log.i(TAG, e.toString());
                requestTag = 1;
            }
        }

        // Mutates the caller's map; platform, version and vendor are always overwritten, while a
        // caller-supplied UserEmail is kept.
        paramsMap.put("AppPlatform", "Android");

        String appVersion = "3.0.8" + "(1)";
        paramsMap.put("AppVersion", appVersion);
        if (!paramsMap.containsKey("UserEmail"))
            paramsMap.put("UserEmail", SharedPreferencesUtil.Companion.get().getUserEmail());
        paramsMap.put("Vendor", "Dortevia");

        Gson gson = new Gson();
        // The whole map is serialized, including any RequestTag entry.
        String paramsStr = gson.toJson(paramsMap);
        Log.d("HttpRequest:", paramsStr);


        final byte[] bodyBytes;
        // The request body must match what the server expects for this service type; the response
        // is decoded with the same rule.
        if (serviceType == 0)
            bodyBytes = paramsStr.getBytes(StandardCharsets.UTF_8);
        else
            bodyBytes = AESGCMTool.INSTANCE.AES_GCM_encrypt(paramsStr.getBytes());

        // The body wraps a fixed byte array, so contentLength always equals the bytes written;
        // with null bytes it reports 0 and writes nothing.
        RequestBody body = new RequestBody() {

            @Override
            public MediaType contentType() {
                return MediaType.parse("application/json;charset=utf-8");
            }

            @Override
            public long contentLength() {
                return bodyBytes != null ? bodyBytes.length : 0;
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                if (bodyBytes != null) {
                    sink.write(bodyBytes);
                } else {
                    Log.d("HttpRequest:", "------------------------请求头为空");
                }
            }
        };

        // An empty cookie is replaced by the one stored for this URL, and because the field is
        // static that value is reused for later requests to other URLs too.
        if (cookie.isEmpty()) {
            cookie = SharedPreferencesUtil.Companion.get().getCookie(actionUrl);
        }

        Request request;
        // RequestBody.contentLength is declared to throw IOException, so the call needs this try;
        // the fallback builds the same request without the Content-Length header.
        try {
            Request.Builder builder = new Request.Builder()
                    .url(actionUrl)
                    .post(body);
            // Removing before adding ensures only one User-Agent value is sent.
            builder.removeHeader("User-Agent").addHeader("User-Agent", getCurrentUseAgent())
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Content-Length", body.contentLength() + "")
                    .addHeader("Cookie", cookie);

            String appVersionA = "3.0.8" + "(1)";

            // The Agent header carries the app version only in encrypted mode.
            if(serviceType == 0){
                builder.removeHeader("Agent");
            }else {
                builder.addHeader("Agent", appVersionA);
            }

            // The Integer tag is what cancelRequest compares against.
            request = builder.tag(requestTag).build();
        } catch (IOException e) {
            Request.Builder builder = new Request.Builder()
                    .url(actionUrl)
                    .post(body);
            builder.removeHeader("User-Agent").addHeader("User-Agent", getCurrentUseAgent())
                    .addHeader("Content-Type", "application/x-www-form-urlencoded")
                    .addHeader("Cookie", cookie);

            String appVersionA = "3.0.8" + "(1)";

            if(serviceType == 0){
                builder.removeHeader("Agent");
            }else {
                builder.addHeader("Agent", appVersionA);
            }

            request = builder.tag(requestTag).build();
        }
        // Enqueueing returns at once; the callbacks below run on OkHttp's worker thread and post
        // their results to the main thread.
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                myHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A cancelled call never reaches the caller's callback, which is what
                        // cancelRequest and cancelAllReques rely on.
                        if (call.isCanceled()) {
                            return;
                        }
                        // A timeout is reported as a plain IOException with the message "Request
                        // timeout" instead of the original exception.
                        if (e instanceof SocketTimeoutException) {//判断超时异常
                            IOException excep = new IOException("Request timeout");
                            requestCallBack.onFailure(call, excep);
                        } else {
                            requestCallBack.onFailure(call, e);
                        }
                        Log.d(TAG, "PomURI:" + actionUrl + '\n' + e.toString());
                    }
                });

            }

            @Override
            public void onResponse(final Call call, final Response response) throws IOException {
                // 此处仍是执行在Ok的线程中，若要刷新UI，需要回到主线程
                // response.body().string()只能执行一次

                if (response.isSuccessful()) {

                    if (serviceType == 0) {
                        try {
                            // The body is read here on the worker thread before posting, and the
                            // bytes are decoded with the default charset.
                            String originStr = new String(Objects.requireNonNull(response.body()).bytes());
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestCallBack.onSuccess(call, response, originStr);
                                    Log.d(TAG, "PomURI:" + actionUrl + '\n' + originStr);
                                }
                            });
                        } catch (IOException e) {
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestCallBack.onFailure(call, new IOException(response.message()));
                                }
                            });
                        }
                    } else {
                        try {
                            // Same as the plain branch, except the raw body bytes are decrypted
                            // first.
                            String gcmStr = new String(AESGCMTool.INSTANCE.AES_GCM_dencrypt(Objects.requireNonNull(response.body()).bytes()));
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestCallBack.onSuccess(call, response, gcmStr);
                                    Log.d(TAG, "PomURI:" + actionUrl + '\n' + gcmStr);
                                }
                            });
                        } catch (IOException e) {
                            myHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    requestCallBack.onFailure(call, new IOException(response.message()));
                                }
                            });
                        }
                    }
                } else {
                    // Any non-2xx status is reported as a failure carrying the HTTP status
                    // message, and the body is not read.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            requestCallBack.onFailure(call, new IOException(response.message()));
                        }
                    });
                }
            }
        });

        // Returned before any response arrives; its tag can be passed to cancelRequest.
        return request;
    }


    //根据tag取消某一个请求
    public void cancelRequest(Object tag){
        //队列排队中的取消
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            // Comparison uses equals on the Integer tag, so passing Long 5 does not match a
            // request tagged 5; a queued call without a tag makes requireNonNull throw.
            if (Objects.requireNonNull(call.request().tag()).equals(tag)) {
                call.cancel();
            }
        }
        //运行中的取消
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            // Running calls are cancelled too; their onFailure then returns early because
            // isCanceled is true.
            if (Objects.requireNonNull(call.request().tag()).equals(tag)) {
                call.cancel();
            }
        }

    }



    //取消所有请求
    public void cancelAllReques(){
        // Cancels every queued and running call of the shared client, whatever its tag.
        mOkHttpClient.dispatcher().cancelAll();
    }

    private static String getCurrentUseAgent(){
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(NZApplication.getGlobalContext());
        } catch (Exception e){
            // Falls back to the JVM's http.agent property when the WebView user agent cannot be
            // obtained; a null result becomes an empty string below.
            userAgent = System.getProperty("http.agent");
        }

        if (userAgent == null)
            userAgent = "";

        StringBuilder sb = new StringBuilder("");
        for (int i = 0, length = userAgent.length(); i < length; i++) {
            char c = userAgent.charAt(i);
            if (c <= '\u001f' || c >= '\u007f') {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }

        userAgent = sb.toString();
        return userAgent;
    }

}
