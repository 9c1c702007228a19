/*
 * Pairs an endpoint with the object that Gson serialises, sent as JSON for a POST and as query
 * fields for a GET.
 */
package com.zalbenor.net.parameter;

/**
 * 一次请求：接口参数加请求体，请求体可以为 null
 */
public class RequestParameters {

    private IParameter mParameter;
    private Object mBody;

    public RequestParameters(IParameter parameter, Object body) {
        this.mParameter = parameter;
        this.mBody = body;
    }

    public IParameter getParameter() {
        return mParameter;
    }

    public Object getBody() {
        return mBody;
    }
}
