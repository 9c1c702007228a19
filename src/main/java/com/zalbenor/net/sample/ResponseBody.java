/*
 * Sample Gson response body; testBB is read from the JSON key "bb".
 */
package com.zalbenor.net.sample;

import com.google.gson.annotations.SerializedName;

public class ResponseBody {

    String testAA;
    @SerializedName("bb")
    String testBB;

}
