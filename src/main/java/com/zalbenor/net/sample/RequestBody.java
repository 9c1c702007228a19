/*
 * Sample Gson request body; testB is serialized under the JSON key "b".
 */
package com.zalbenor.net.sample;

import com.google.gson.annotations.SerializedName;

public class RequestBody {

    String testA;
    @SerializedName("b")
    String testB;

}
