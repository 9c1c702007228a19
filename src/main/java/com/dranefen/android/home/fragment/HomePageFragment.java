/*
 * Renders the home screen: a search box, an auto-playing image banner, a four-column menu grid, a
 * notice line, and horizontal recommend and service lists. initView sets up listeners and layout
 * managers first. The presenter's callbacks (setAdvertisement, setMenu, setNotice, setRecommend,
 * setPersonalServer) then fill each section, hiding it when its list is null or empty. Banner and
 * notice taps open web pages through routing, the search box and scan label route to other
 * screens, and the scan route depends on a runtime camera permission. Banner autoplay follows the
 * fragment lifecycle, running from onResume until onPause or onStop.
 */
package com.dranefen.android.home.fragment;

import android.Manifest;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.location.AMapLocation;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.MainContract;
import com.dranefen.android.home.MainPresenter;
import com.dranefen.android.home.PicassoImageLoader;
import com.dranefen.android.home.entity.AppConfig;
import com.dranefen.android.home.entity.BottomTab;
import com.dranefen.android.home.fragment.adapter.MenuAdapter;
import com.dranefen.android.home.fragment.adapter.RecommendAdapter;
import com.dranefen.android.home.fragment.adapter.ServerAdapter;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.SpaceItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class HomePageFragment extends BaseFragment<MainPresenter> implements MainContract.View, View.OnClickListener {


    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.rv_menu)
    RecyclerView mMenuView;
    @BindView(R.id.ll_notice)
    LinearLayout mNoticeLl;
    @BindView(R.id.tv_notice)
    TextView mNoticeTv;
    @BindView(R.id.ll_recommend)
    LinearLayout mRecommendLl;
    @BindView(R.id.rv_recommend)
    RecyclerView mRecommendView;
    @BindView(R.id.ll_server)
    LinearLayout mServerLl;
    @BindView(R.id.rv_server)
    RecyclerView mServerRv;
    @BindView(R.id.tv_left)
    TextView mLocationTv;
    @BindView(R.id.tv_right)
    TextView mScanTv;

    private MenuAdapter mMenuAdapter;
    private RecommendAdapter mRecommendAdapter;
    private ServerAdapter mServerAdapter;

    /**
     * Returns the presenter field held by the base class; nothing in this fragment assigns it.
     */
    @Override
    protected BasePresenter getPresenter() {
        return mPresenter;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_layout;
    }

    /**
     * Wires click listeners, configures the banner and gives each list its layout manager before
     * any data arrives; adapters are attached later in the data callbacks. The location label
     * starts hidden, and only setLocation makes it visible.
     */
    @Override
    protected void initView() {
        mSearchEt.setOnClickListener(this);
        mScanTv.setOnClickListener(this);

        setBanner();

        // Four columns with vertical scrolling: for example, six menu items lay out as one row of
        // four and a second row of two.
        GridLayoutManager menuLayoutManager = new GridLayoutManager(getActivity(), 4);
        menuLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMenuView.setLayoutManager(menuLayoutManager);


        // The recommend and service rows both scroll sideways, each with the same
        // SpaceItemDecoration spacing between items.
        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(getActivity());
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecommendView.setLayoutManager(recommendLinearLayoutManager);
        mRecommendView.addItemDecoration(new SpaceItemDecoration(10));

        LinearLayoutManager serverLinearLayoutManager = new LinearLayoutManager(getActivity());
        serverLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mServerRv.setLayoutManager(serverLinearLayoutManager);
        mServerRv.addItemDecoration(new SpaceItemDecoration(10));
        mLocationTv.setVisibility(View.GONE);
    }


    /**
     * Configures the banner once: images load through PicassoImageLoader, with the default
     * transition, autoplay and 3000 ms between pages, plus a click handler.
     */
    private void setBanner() {
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置图片加载器
        mBanner.setImageLoader(new PicassoImageLoader());
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        mBanner.isAutoPlay(true);
        //设置轮播时间
        mBanner.setDelayTime(3000);

        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position indexes the advertisement list cached in MemoryCatch, not
                // the list passed to setAdvertisement, so the banner must have been filled from
                // that same list in the same order.
                AppConfig appConfig = MemoryCatch.getInstance().getAppConfigResponseBody().data.advertisement.get(position);
                String url = appConfig.jumpUrl;
                String title = appConfig.name;
                // Opens the ad's jumpUrl on the web view route, using the ad name as the page
                // title.
                ARouter.getInstance().build("/webview/home").withString("webTitle", title).withString("webUrl", url).navigation();
            }
        });
    }

    /**
     * No school list or bottom tabs are shown on this screen, so these contract callbacks do
     * nothing.
     */
    @Override
    public void setSchoolList(ArrayList<SchoolProfile> schoolList) {
    }

    @Override
    public void setBottomTab(ArrayList<BottomTab> tabList) {

    }

    //轮播图
    @Override
    public void setAdvertisement(ArrayList<AppConfig> advertisement) {
        // Hands the ads to the banner and starts it; the image loader and click handler were
        // already set by setBanner during initView.
        mBanner.setImages(advertisement);
        mBanner.start();
    }

    //菜单
    @Override
    public void setMenu(ArrayList<AppConfig> menu) {
        // The adapter is built once, from the first non-empty list, and reused on later calls; a
        // null or empty list hides the whole menu grid.
        if (menu != null && !menu.isEmpty()) {
            if (mMenuAdapter == null) {
                mMenuAdapter = new MenuAdapter(getActivity(), menu);
            }
            mMenuView.setAdapter(mMenuAdapter);
            mMenuView.setVisibility(View.VISIBLE);
        } else {
            mMenuView.setVisibility(View.GONE);
        }
    }

    //通知
    @Override
    public void setNotice(final ArrayList<AppConfig> notice) {
        if (notice != null && !notice.isEmpty()) {
            // Builds one line from all items, each name appended after two spaces: with names A
            // and B the text becomes "资讯：   A  B".
            mNoticeTv.setText("资讯： ");
            for (AppConfig app : notice) {
                mNoticeTv.append("  " + app.name);
            }
            mNoticeLl.setVisibility(View.VISIBLE);
            // Tapping anywhere on the notice row opens only the first item's link through
            // JumpUrlUtils, whatever the other items hold; each call replaces the listener.
            mNoticeLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String url = notice.get(0).jumpUrl;
                    String title = notice.get(0).name;
                    JumpUrlUtils.createJump(url, title).start();
                }
            });
        } else {
            mNoticeLl.setVisibility(View.GONE);
        }
    }

    //推荐
    @Override
    public void setRecommend(ArrayList<AppConfig> recommend) {
        // Same build-once adapter pattern as setMenu, but an empty list hides the surrounding
        // container rather than only the list.
        if (recommend != null && !recommend.isEmpty()) {
            if (mRecommendAdapter == null) {
                mRecommendAdapter = new RecommendAdapter(getActivity(), recommend);
            }
            mRecommendView.setAdapter(mRecommendAdapter);
            mRecommendLl.setVisibility(View.VISIBLE);
        } else {
            mRecommendLl.setVisibility(View.GONE);
        }
    }

    //个性服务
    @Override
    public void setPersonalServer(ArrayList<AppConfig> personalServer) {
        // Same build-once adapter pattern for the personal service row, hiding its container when
        // there is nothing to show.
        if (personalServer != null && !personalServer.isEmpty()) {
            if (mServerAdapter == null) {
                mServerAdapter = new ServerAdapter(getActivity(), personalServer);
            }
            mServerRv.setAdapter(mServerAdapter);
            mServerLl.setVisibility(View.VISIBLE);
        } else {
            mServerLl.setVisibility(View.GONE);
        }
    }

    /**
     * Autoplay runs only while the fragment is resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * Pairs with onResume: pausing halts page changes until the fragment resumes, and onStop
     * repeats the stop for the later lifecycle stage.
     */
    @Override
    public void onPause() {
        super.onPause();
        mBanner.stopAutoPlay();
    }

    /**
     * Dispatches by view id: the search box routes to the search screen and the right title-bar
     * label starts the camera-permission check for scanning; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_search:
                ARouter.getInstance().build("/home/search").navigation();
                break;
            case R.id.tv_right:
                scan();
                break;
            default:
                break;
        }
    }


    /**
     * Requests the camera permission at runtime; onNext delivers the result, routing to the scan
     * screen when it is granted and showing a long toast otherwise.
     */
    private void scan() {
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            ARouter.getInstance().build("/scan/home").navigation();
                        } else {
                            Toast.makeText(getActivity(), "建议打开摄像头全向，方便为您提供扫码服务！", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the city from a location result; a null result leaves the label as it was, which is
     * hidden unless an earlier call showed it.
     */
    public void setLocation(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            mLocationTv.setText(aMapLocation.getCity());
            mLocationTv.setVisibility(View.VISIBLE);
        }
    }
}
