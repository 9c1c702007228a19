/*
 * Presenter for the profile page. getTitle hands the view two fixed tab titles. addFocus fills one
 * reused AddFocusRequestBody with the logged-in user's id and the target id, then sends it with a
 * loading dialog. On success it tells the view and shows the server's message as a toast.
 */
package com.dranefen.android.account.information;

import android.widget.Toast;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.account.entity.request.AddFocusRequestBody;
import com.dranefen.android.account.parameter.AccountParameter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

import java.util.ArrayList;

public class InformationPresenter extends InformationContract.Presenter {

    /**
     * One body per presenter, overwritten on every addFocus call.
     */
    private AddFocusRequestBody mAddFocusRequestBody;

    public InformationPresenter(){
        mAddFocusRequestBody = new AddFocusRequestBody();
    }

    @Override
    void getTitle() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("树洞");
        arrayList.add("相册");
        mView.setTitle(arrayList);

    }

    @Override
    void addFocus(String memberId) {
        mAddFocusRequestBody.focusId = memberId;
        // The follower is the current user from MemoryCatch, and the followee is the profile being
        // viewed.
        mAddFocusRequestBody.memberId = MemoryCatch.getInstance().getUserId();
        sendRequestWithDialog(new RequestParameters(AccountParameter.ADD_FOCUS, mAddFocusRequestBody), new IRequestListener() {
            @Override
            public void onSuccess(Response response) {
                mView.focusResult();
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Response response) {
                // On error only the server's message is shown; focusResult is not called, so the
                // follow button stays enabled for a retry.
                Toast.makeText(mContext, response.message, Toast.LENGTH_SHORT).show();
            }
        }, DialogFactory.getFactory().setLoadingContent("正在关注此用户"));
    }
}
