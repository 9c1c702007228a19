/*
 * Response body whose data field holds temporary OSS credentials.
 */
package com.dranefen.android.base.entity.response;

import com.dranefen.android.base.entity.OssSts;

public class GetOssResponseBody {

    public OssSts data;
}
