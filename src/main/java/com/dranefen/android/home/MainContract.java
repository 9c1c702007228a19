/*
 * Declares the home screen's presenter and view contract: the view calls getMainConfig, and the
 * presenter answers through the View setters, one list per call.
 */
package com.dranefen.android.home;

import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.BaseView;
import com.dranefen.android.home.entity.AppConfig;
import com.dranefen.android.home.entity.BottomTab;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

public interface MainContract {

	abstract class Presenter extends BasePresenter<View> {

		/**
		 * One call fetches the config lists and also supplies the bottom tabs.
		 */
		public abstract void getMainConfig();

	}


	interface View extends BaseView {

		void setBottomTab(ArrayList<BottomTab> tabList);

		void setAdvertisement(ArrayList<AppConfig> advertisement);

		void setSchoolList(ArrayList<SchoolProfile> schoolList);

		void setMenu(ArrayList<AppConfig> menu);

		void setNotice(ArrayList<AppConfig> notice);

		void setRecommend(ArrayList<AppConfig> recommend);

		void setPersonalServer(ArrayList<AppConfig> personalServer);

	}

}
