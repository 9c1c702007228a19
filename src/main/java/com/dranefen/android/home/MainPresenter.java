/*
 * Loads the home configuration for the view: getMainConfig sends one HOMEPAGE_CONFIG request and,
 * without waiting for it, passes a fixed four-tab list to the view. If the response succeeds, its
 * five lists go to the view and the body is cached in MemoryCatch.
 */
package com.dranefen.android.home;

import com.zalbenor.net.callback.IRequestListener;
import com.zalbenor.net.parameter.RequestParameters;
import com.zalbenor.net.util.Response;
import com.dranefen.android.R;
import com.dranefen.android.home.entity.BottomTab;
import com.dranefen.android.home.parameter.MainParameter;
import com.dranefen.android.home.response.GetAppConfigResponseBody;
import com.dranefen.android.storage.MemoryCatch;

import java.util.ArrayList;

public class MainPresenter extends MainContract.Presenter{

	@Override
	public void getMainConfig() {
		RequestParameters homePageParameters = new RequestParameters(MainParameter.HOMEPAGE_CONFIG, null);
		sendRequest(homePageParameters, new IRequestListener() {
			@Override
			public void onSuccess(Response response) {
				GetAppConfigResponseBody responseBody = response.getBody(GetAppConfigResponseBody.class);
				// If the body or its data is missing, nothing is pushed or cached; request errors
				// are ignored.
				if(responseBody != null && responseBody.data != null) {
					mView.setAdvertisement(responseBody.data.advertisement);
					mView.setMenu(responseBody.data.menu);
					mView.setNotice(responseBody.data.notice);
					mView.setRecommend(responseBody.data.recommend);
					mView.setPersonalServer(responseBody.data.personalServer);

					MemoryCatch.getInstance().setAppConfigResponseBody(responseBody);
				}

			}

			@Override
			public void onError(Response response) {

			}
		});

		// Tab names must match the texts MainActivity looks up, and "首页" is listed first, so it
		// becomes the initially selected tab.
		ArrayList<BottomTab> tabList = new ArrayList<>();
		tabList.add(new BottomTab("首页", "", R.drawable.tab_home_selector));
		tabList.add(new BottomTab("树洞", "", R.drawable.tab_life_selector));
		tabList.add(new BottomTab("选校", "", R.drawable.tab_server_selector));
		tabList.add(new BottomTab("我的", "", R.drawable.tab_mine_selector));
		mView.setBottomTab(tabList);
	}
}
