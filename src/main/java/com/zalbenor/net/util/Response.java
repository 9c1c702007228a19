/*
 * Reads the code and message from a reply and keeps the raw text, so getBody can parse the same
 * text again as any class.
 */
package com.zalbenor.net.util;

import com.google.gson.Gson;

/**
 * 服务器返回 {"code", "message", "data"}，getBody 把整个返回解析成给定的类
 */
public class Response {

    private static final Gson GSON = new Gson();

    public int code;
    public String message;

    /** 返回的原文 */
    private transient String mReply;

    public Response(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * 由返回原文生成，原文不是 JSON 对象时抛出异常
     */
    public static Response fromReply(String reply) {
        Response response = GSON.fromJson(reply, Response.class);
        // Gson returns null for an empty reply, which is turned into an exception here.
        if (response == null) {
            throw new IllegalStateException("empty reply");
        }
        // Only fromReply sets this. For a Response built by the constructor, getBody parses null
        // and returns null.
        response.mReply = reply;
        return response;
    }

    /**
     * Parses the whole reply, not just "data", so the given class must mirror the top-level
     * object. Any parse failure gives null.
     */
    public <T> T getBody(Class<T> clazz) {
        try {
            return GSON.fromJson(mReply, clazz);
        } catch (Exception e) {
            return null;
        }
    }
}
