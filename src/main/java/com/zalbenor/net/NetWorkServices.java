/*
 * Sends HTTP requests described by a RequestParameters and turns a 2xx JSON reply into a Response.
 * A GET carries the body's fields in the query string, and any other type POSTs the body as JSON.
 * The asynchronous sendRequest runs the exchange on a pool of three threads shared by all
 * instances, then posts the outcome to the main looper. The synchronous sendRequest runs it on the
 * caller's thread. Both go through request, which joins the base address from setBaseUrl to the
 * endpoint path.
 */
package com.zalbenor.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.IParameter;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 网络请求：请求体以 JSON 发送，返回在主线程回调
 */
public class NetWorkServices {

    /**
     * Static, so at most three requests run at once across all instances, and later ones wait in
     * the queue.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);
    /**
     * Source of the ids returned by the asynchronous sendRequest. The first id is "1".
     */
    private static final AtomicInteger REQUEST_ID = new AtomicInteger();
    /**
     * Milliseconds, used for both the connect and the read timeout.
     */
    private static final int TIMEOUT = 15 * 1000;

    private final Gson mGson = new Gson();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Until setBaseUrl is called, getUrl gives "/" + path for a path without a leading slash, and
     * the path itself for one that has it.
     */
    private String mBaseUrl = "";

    public NetWorkServices() {
    }

    /**
     * Context 用不到，保留给调用方
     */
    public NetWorkServices(Context context) {
    }

    /**
     * 设置了系统属性 stubs.url 时以它为准
     */
    public void setBaseUrl(String baseUrl) {
        // The property is read only here, so it must be set before this call. A later change to it
        // leaves mBaseUrl as it was.
        mBaseUrl = System.getProperty("stubs.url", baseUrl);
    }

    /**
     * 异步请求，返回请求 id；sendRequest 返回之后在主线程回调一次 onSuccess 或 onError
     */
    public String sendRequest(final RequestParameters parameters, final IRequestListener requestListener) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Response response;
                boolean success;
                try {
                    response = request(parameters);
                    success = true;
                } catch (Exception e) {
                    // Every failure thrown by request lands here, including a non-2xx status and
                    // an unreadable reply. It becomes code -1 with the exception's message
                    // appended and goes to onError.
                    response = new Response(-1, "网络请求失败：" + e.getMessage());
                    success = false;
                }
                // Both branches assign response, so it is not effectively final. Copies are needed
                // for the inner Runnable to capture.
                final Response result = response;
                final boolean isSuccess = success;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isSuccess) {
                            requestListener.onSuccess(result);
                        } else {
                            requestListener.onError(result);
                        }
                    }
                });
            }
        });
        // The id is drawn after the task is queued and is never given to the task. It only tells
        // calls apart for the caller.
        return String.valueOf(REQUEST_ID.incrementAndGet());
    }

    /**
     * 同步请求，不能在主线程调用，失败返回 null
     */
    public Response sendRequest(RequestParameters parameters) {
        try {
            return request(parameters);
        } catch (Exception e) {
            // Every failure collapses to null here, so the cause that the asynchronous path passes
            // to onError is lost.
            return null;
        }
    }

    private Response request(RequestParameters parameters) throws Exception {
        IParameter parameter = parameters.getParameter();
        // Any type other than "get", in any letter case, is sent as POST.
        boolean isGet = "get".equalsIgnoreCase(parameter.getRequestType());
        // A null body becomes an empty JSON object, so a GET adds no query and a POST sends {}.
        JsonElement body = mGson.toJsonTree(parameters.getBody() == null ? new JsonObject() : parameters.getBody());
        String url = getUrl(parameter.getRequestPath());
        if (isGet) {
            url = appendQuery(url, body);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestProperty("Accept", "application/json");
            if (isGet) {
                connection.setRequestMethod("GET");
            } else {
                connection.setRequestMethod("POST");
                // Must be set before getOutputStream, or the body cannot be written.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = connection.getOutputStream();
                out.write(mGson.toJson(body).getBytes("UTF-8"));
                out.close();
            }
            int status = connection.getResponseCode();
            // A non-2xx status throws before the reply is read, so the caller sees for example
            // "HTTP 404" and nothing from the error body.
            if (status < 200 || status >= 300) {
                throw new IllegalStateException("HTTP " + status);
            }
            String reply = read(connection.getInputStream());
            try {
                return Response.fromReply(reply);
            } catch (RuntimeException e) {
                // Gson parse errors and the empty-reply case in fromReply become one fixed
                // message, and the original cause is dropped.
                throw new IllegalStateException("返回数据无法解析");
            }
        } finally {
            // Runs on every path, including the throws above.
            connection.disconnect();
        }
    }

    /**
     * 基础地址与路径之间只留一个 "/"
     */
    private String getUrl(String path) {
        // Example: base "b/" with path "/p" drops one slash, base "b" with path "p" gains one, and
        // either mixed case is joined as is, so each gives "b/p".
        boolean baseSlash = mBaseUrl.endsWith("/");
        boolean pathSlash = path.startsWith("/");
        if (baseSlash && pathSlash) {
            return mBaseUrl + path.substring(1);
        }
        if (!baseSlash && !pathSlash) {
            return mBaseUrl + "/" + path;
        }
        return mBaseUrl + path;
    }

    /**
     * GET 请求把请求体的字段拼到地址后面
     */
    private String appendQuery(String url, JsonElement body) throws Exception {
        // A body that serialised to an array or a primitive adds nothing to the query.
        if (!body.isJsonObject()) {
            return url;
        }
        StringBuilder builder = new StringBuilder(url);
        for (Map.Entry<String, JsonElement> entry : body.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            // Uses "?" for the first field unless the URL already has one, and "&" after it. For
            // example {"a":1,"b":"x y"} on "u" gives "u?a=1&b=x+y". Nested objects or arrays are
            // sent as their JSON text, encoded.
            builder.append(builder.indexOf("?") < 0 ? '?' : '&')
                    .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append('=')
                    .append(URLEncoder.encode(value.isJsonPrimitive() ? value.getAsString() : value.toString(), "UTF-8"));
        }
        return builder.toString();
    }

    private String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        in.close();
        // Decoded as UTF-8 whatever charset the server declares.
        return out.toString("UTF-8");
    }
}
