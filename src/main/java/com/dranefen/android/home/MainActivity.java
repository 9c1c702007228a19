/*
 * Runs the home screen: a bottom TabLayout switches between fragments cached in mFragmentMap,
 * keyed by tab text and created on first selection, except "首页", which is created up front.
 * initView registers the tab listener and the "首页" fragment, then asks the presenter for config.
 * The presenter's callbacks build the tabs and pass each config list on to that fragment. The
 * activity also requests permissions and sends each location fix to the same fragment. If a user
 * is logged in, it connects the IM client.
 */
package com.dranefen.android.home;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dranefen.android.R;
import com.dranefen.android.account.broadcast.IMGetUserInfo;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.entity.AppConfig;
import com.dranefen.android.home.entity.BottomTab;
import com.dranefen.android.home.fragment.HomePageFragment;
import com.dranefen.android.home.fragment.MineFragment;
import com.dranefen.android.home.fragment.ServerFragment;
import com.dranefen.android.home.schoolmate.LifeFragment;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.LocationUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Registers this activity under this router path, so it can be opened by path rather than by
 * class.
 */
@Route(path = "/home/main")
public class MainActivity extends BaseActivity<MainContract.Presenter> implements MainContract.View,
																				  TabLayout.OnTabSelectedListener {

	/**
	 * Marked nullable but dereferenced unchecked in initView and setBottomTab, so main_layout must
	 * contain tl_tab.
	 */
	@BindView(R.id.tl_tab)
	@Nullable
	TabLayout mTabLayout;

	/**
	 * Fragment now shown; null until the first tab selection, and its title is compared with the
	 * tab text to skip redundant switches.
	 */
	private BaseFragment mCurrentFragment;
	/**
	 * Tab text to fragment; later entries are added lazily by onTabSelected and then reused
	 * instead of recreated.
	 */
	private HashMap<String, BaseFragment> mFragmentMap = new HashMap<>();

	@Override
	protected BasePresenter getPresenter() {
		return new MainPresenter();
	}

	@Override
	protected int getLayoutResourceId() {
		return R.layout.main_layout;
	}

	@Override
	protected void initView() {
		setTitle(R.string.app_name);
		// The listener must be registered before any tab exists, because TabLayout selects the
		// first tab added and that selection is what first shows a fragment.
		mTabLayout.addOnTabSelectedListener(this);
		// Must run before getMainConfig: that call adds the tabs synchronously, selecting "首页" and
		// looking it up here, and the config setters cast this entry.
		initFragment();
		mPresenter.getMainConfig();
		initLocation();
		initLogin();
	}

	/**
	 * Only for a logged-in user: initialises the IM SDK, then connects with the stored token;
	 * success and error are only logged.
	 */
	private void initLogin() {
		if(MemoryCatch.getInstance().isLogin()) {
			RongIM.init(this);
			RongIM.connect(MemoryCatch.getInstance().getUser().imToken, new RongIMClient.ConnectCallback() {
				@Override
				public void onSuccess(String userId) {
					Log.d("IM===", userId);
				}

				@Override
				public void onError(RongIMClient.ErrorCode errorCode) {
					Log.d("IM", "错误代码：" + errorCode);
				}

				@Override
				public void onTokenIncorrect() {
				}
			});
			// Runs right after connect is started, without waiting for its callback.
			new IMGetUserInfo().getUserInfo(this);
		}
	}

	private void initFragment() {
		// Keyed and titled with the same text as the first tab, so onTabSelected finds it rather
		// than building a new one.
		mFragmentMap.put("首页", new HomePageFragment().setPresenter((MainPresenter) mPresenter).setTitle("首页"));
	}

	@Override
	public void setSchoolList(ArrayList<SchoolProfile> schoolList) {

	}

	/**
	 * Tabs appear in list order; adding the first one selects it, which fires onTabSelected and
	 * shows its fragment.
	 */
	@Override
	public void setBottomTab(ArrayList<BottomTab> tabList) {
		for(BottomTab bottomTab : tabList) {
			TabLayout.Tab tab = mTabLayout.newTab();
			tab.setText(bottomTab.tabName);
			tab.setIcon(bottomTab.tabImg);
			mTabLayout.addTab(tab);
		}
	}

	/**
	 * This and the following setters cast the "首页" entry and forward the list, relying on
	 * initFragment having stored it.
	 */
	@Override
	public void setAdvertisement(ArrayList<AppConfig> advertisement) {
		((HomePageFragment) mFragmentMap.get("首页")).setAdvertisement(advertisement);
	}

	@Override
	public void setMenu(ArrayList<AppConfig> menu) {
		((HomePageFragment) mFragmentMap.get("首页")).setMenu(menu);
	}

	@Override
	public void setNotice(ArrayList<AppConfig> notice) {
		((HomePageFragment) mFragmentMap.get("首页")).setNotice(notice);
	}

	@Override
	public void setRecommend(ArrayList<AppConfig> recommend) {
		((HomePageFragment) mFragmentMap.get("首页")).setRecommend(recommend);
	}

	@Override
	public void setPersonalServer(ArrayList<AppConfig> personalServer) {
		((HomePageFragment) mFragmentMap.get("首页")).setPersonalServer(personalServer);
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Example: on first launch mCurrentFragment is null, so "首页" goes through; tapping "我的"
		// later differs from the title "首页" and also goes through.
		if(mCurrentFragment == null || !tab.getText().equals(mCurrentFragment.getTitle())) {
			BaseFragment fragment = mFragmentMap.get(tab.getText());
				// First selection of "树洞", "选校" or "我的" builds its fragment, titles it with the
				// tab text and caches it for later taps.
				if(fragment == null) {
					if("树洞".equals(tab.getText())) {
						fragment = new LifeFragment();
					}else if("选校".equals(tab.getText())) {
						fragment = new ServerFragment();
					}else if("我的".equals(tab.getText())) {
						fragment = new MineFragment().setPresenter(mPresenter);
					}
						fragment.setTitle(tab.getText().toString());
						mFragmentMap.put(tab.getText().toString(), fragment);
				}
			// Logs a "home_tab" analytics event carrying the tab name for every actual switch.
			HashMap<String, String> map = new HashMap<>();
			map.put("name", tab.getText().toString());
			MobclickAgent.onEvent(mContext, "home_tab", map);
			changeToFragment(fragment);
		}
	}

	/**
	 * Everything goes in one transaction: other visible cached fragments are hidden, and the
	 * target is shown if already added or else added into fl_content.
	 */
	private synchronized void changeToFragment(Fragment fragment){
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		for(Map.Entry<String, BaseFragment> entry : mFragmentMap.entrySet()){
			BaseFragment browseFragment = entry.getValue();
			if(fragment != browseFragment & browseFragment.isVisible()){
				transaction.hide(browseFragment);
			}
		}
		if(fragment.isAdded()){
			transaction.show(fragment);
		}else{
			transaction.add(R.id.fl_content, fragment);
		}
		if(mCurrentFragment != null){
			transaction.hide(mCurrentFragment);
		}
		// Allowing state loss lets a switch commit even after the activity's state was saved,
		// instead of throwing.
		transaction.commitAllowingStateLoss();
		mCurrentFragment = (BaseFragment) fragment;
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}
		/**
		 * Requests the three permissions together; whatever the results, completion starts a
		 * location lookup.
		 */
		private void initLocation(){
		final RxPermissions rxPermissions = new RxPermissions(this);
			rxPermissions
					.request(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WRITE_SETTINGS)
					.subscribe(new Observer<Boolean>() {
						@Override
						public void onSubscribe(Disposable d) {
						}

						@Override
						public void onNext(Boolean granted) {
						}

						@Override
						public void onError(Throwable e) {
							// Shown only if the permission stream fails, not when a permission is
							// denied.
							Toast.makeText(MainActivity.this, "建议打开定位，为您提供更好的服务！", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onComplete() {
							LocationUtils.getInstance().getLocation(MainActivity.this, new AMapLocationListener() {
								@Override
								public void onLocationChanged(AMapLocation aMapLocation) {
									// Each fix is stored in MemoryCatch for other screens and also
									// pushed to the "首页" fragment.
									MemoryCatch.getInstance().setLocation(aMapLocation);
									HomePageFragment homePageFragment = (HomePageFragment) mFragmentMap.get("首页");
									homePageFragment.setLocation(aMapLocation);
								}
							});
						}
					});

		}


	/**
	 *
	 * @param requestCode 请求码即调用startActivityForResult()传递过去的值
	 * @param resultCode 结果码，结果码用于标识返回数据来自哪个新Activity
	 * @param data 一个Intent对象，带有返回的数据
	 * */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		/** attention to this below ,must add this**/
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}


}
