package com.zalbenor.net.callback;

import com.zalbenor.net.util.Response;

/**
 * Receives the outcome of a request as a Response, for success or for error.
 */
public interface IRequestListener {

    /**
     * 成功的回调
     * @param response
     */
    void onSuccess(Response response);

    /**
     * 失败的回调
     * @param response
     */
    void onError(Response response);

}
