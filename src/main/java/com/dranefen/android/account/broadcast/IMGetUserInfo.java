/*
 * Registers a user-info provider with RongIM so the chat library can turn a user id into a display
 * name and avatar. For each id the provider builds a GetUserInfoRequestBody, sends it through
 * NetWorkServices, reads the reply as a LoginResponseBody and maps its userObject to a UserInfo
 * through the private helper.
 */
package com.dranefen.android.account.broadcast;

import android.app.Activity;
import android.net.Uri;

import com.zalbenor.net.NetWorkServices;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.entity.request.GetUserInfoRequestBody;
import com.dranefen.android.account.entity.response.LoginResponseBody;
import com.dranefen.android.account.parameter.AccountParameter;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * 获取用户信息
 */

public class IMGetUserInfo {



    /**
     * 获取用户信息
     */
    public void getUserInfo(Activity context){
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                // A new NetWorkServices is built for every lookup. sendRequest hands back the
                // Response directly, so the provider waits for the server before returning.
                NetWorkServices services = new NetWorkServices();
                services.setBaseUrl("http://203.0.113.10/");
                GetUserInfoRequestBody body = new GetUserInfoRequestBody();
                body.memberId = userId;

                UserInfo userInfo = null;
                Response response = services.sendRequest(new RequestParameters(AccountParameter.GET_USER_INFO, body));
                // The provider returns null whenever the response, its parsed body, data or user
                // object is missing. getBody is called once for the check and again to keep the
                // parsed body.
                if( response!= null && response.getBody(LoginResponseBody.class) != null){
                    LoginResponseBody responseBody = response.getBody(LoginResponseBody.class);
                    if (responseBody.data != null) {
                        userInfo = IMGetUserInfo.this.getUserInfo(responseBody.data.userObject);
                    }
                }
                return userInfo;
            }
        } , true);


    }

    private UserInfo getUserInfo(UserObject userObject) {
        if (userObject != null){
            // The avatar Uri is parsed only when a head image URL is present; a null URL gives a
            // UserInfo with no portrait.
            return new UserInfo(userObject.memberId, userObject.memberNickname, userObject.memberHeadImgUrl == null ? null : Uri.parse(userObject.memberHeadImgUrl));
        }else {
            return null;
        }
    }
}
