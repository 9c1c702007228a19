/*
 * Shows the account page: the signed-in user's nickname, signature and avatar, or a login prompt,
 * plus entries for VIP, points, feedback and settings. A broadcast receiver on the login action
 * keeps the display in step with login state, and it also connects or disconnects the Rong IM
 * client. initView registers that receiver before it sends a login broadcast for a user who is
 * already signed in, so this same fragment receives it. onDestroy unregisters the receiver. The
 * MainContract data callbacks are all no-ops here.
 */
package com.dranefen.android.home.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.broadcast.IMGetUserInfo;
import com.dranefen.android.account.broadcast.LoginBroadcastReceiver;
import com.dranefen.android.account.msg.MsgActivity;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.MainContract;
import com.dranefen.android.home.entity.AppConfig;
import com.dranefen.android.home.entity.BottomTab;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.storage.MemoryCatch;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

import java.util.ArrayList;

public class MineFragment extends BaseFragment<MainContract.Presenter> implements MainContract.View, View.OnClickListener {


    @BindView(R.id.rl_account)
    RelativeLayout mAccountRl;
    @BindView(R.id.tv_name)
    TextView mAccountName;
    @BindView(R.id.tv_role)
    TextView mRoleTv;
    @BindView(R.id.tv_vip)
    TextView mVipTv;
    @BindView(R.id.iv_head)
    ImageView mHeadIv;
    @BindView(R.id.tv_integral)
    TextView mIntegralTv;
    @BindView(R.id.tv_feedback)
    TextView mFeedbackTv;
    @BindView(R.id.tv_setting)
    TextView mSettingTv;
    @BindView(R.id.view_line)
    View mLineView;

    private LoginBroadcastReceiver mLoginBroadcastReceiver;

    /**
     * No presenter is supplied for this page.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.mine_layout;
    }

    @Override
    protected void initView() {
        setNoBack();
        mAccountRl.setOnClickListener(this);
        mVipTv.setOnClickListener(this);
        mIntegralTv.setOnClickListener(this);
        mFeedbackTv.setOnClickListener(this);
        mSettingTv.setOnClickListener(this);
        // The receiver is registered here, before the broadcast below, so it is already listening
        // when that broadcast goes out.
        addLoginListener();

        if (MemoryCatch.getInstance().isLogin()) {
            // 已登录时发出登录广播
            Intent intent = new Intent("com.dranefen.android.login");
            intent.putExtra("loginState", LoginBroadcastReceiver.STATE_LOGIN_IN);
            // The receiver registered above handles this broadcast, and its login callback
            // refreshes the header and starts the IM connection; setUserInfo below also refreshes
            // the header directly, so it shows the right state before the broadcast is handled.
            getActivity().sendBroadcast(intent);
        }
        setUserInfo();
    }

    //设置标题栏
    private void setNoBack() {
        // The toolbar is made transparent, with no back icon and no title, and the divider line
        // under it is hidden.
        getActionBar();
        getToolbar().setNavigationIcon(null);
        getToolbar().setBackgroundColor(getResources().getColor(android.R.color.transparent));
        getToolbar().setTitle("");
        mLineView.setVisibility(View.GONE);
    }

    private void addLoginListener() {
        // Both callbacks re-read MemoryCatch through setUserInfo, so the login state must already
        // be stored when the broadcast is sent.
        mLoginBroadcastReceiver = new LoginBroadcastReceiver(new LoginBroadcastReceiver.LoginInterface() {
            @Override
            public void login() {
                setUserInfo();

                RongIM.init(getActivity());//框架初始化
                //Rongyun IM init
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

                IMGetUserInfo imGetUserInfo = new IMGetUserInfo();
                imGetUserInfo.getUserInfo(getActivity());
            }

            @Override
            public void logout() {
                setUserInfo();
                // On logout, the header reverts to the login prompt and the IM client signs out.
                RongIMClient.getInstance().logout();
            }
        });

        // Listens for the same action string that initView broadcasts.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dranefen.android.login");
        getActivity().registerReceiver(mLoginBroadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if addLoginListener ran; registering and unregistering both go through
        // the hosting activity.
        if (mLoginBroadcastReceiver != null) {
            getActivity().unregisterReceiver(mLoginBroadcastReceiver);
        }
    }

    private void setUserInfo() {
        // Signed in: the nickname, the signature in the role label, and the avatar loaded by
        // Picasso from its URL. Signed out: a login prompt, the default head image and a hidden
        // role label.
        if (MemoryCatch.getInstance().isLogin()) {
            //设置用户信息
            mAccountName.setText(MemoryCatch.getInstance().getUser().memberNickname);
            mRoleTv.setVisibility(View.VISIBLE);
            mRoleTv.setText(MemoryCatch.getInstance().getUser().signature);
            Picasso.with(getActivity()).load(MemoryCatch.getInstance().getUser().memberHeadImgUrl).into(mHeadIv);

        } else {
            //未登录状态
            mAccountName.setText("立即登录");
            mHeadIv.setImageResource(R.drawable.icon_defaule_head);
            mRoleTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Inflates the menu through the activity's inflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu_mine, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matches the item by its title text rather than its id, so the menu title must stay
        // exactly "消息" for the message screen to open.
        if (item.getTitle().equals("消息")) {
            MsgActivity.startConversation(getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * This page takes no home data, so every MainContract data callback is empty.
     */
    @Override
    public void setSchoolList(ArrayList<SchoolProfile> schoolList) {

    }

    @Override
    public void setBottomTab(ArrayList<BottomTab> tabList) {

    }

    @Override
    public void setAdvertisement(ArrayList<AppConfig> advertisement) {

    }

    @Override
    public void setMenu(ArrayList<AppConfig> menu) {

    }

    @Override
    public void setNotice(ArrayList<AppConfig> notice) {

    }

    @Override
    public void setRecommend(ArrayList<AppConfig> recommend) {

    }

    @Override
    public void setPersonalServer(ArrayList<AppConfig> personalServer) {

    }

    @Override
    public void onClick(View v) {
        // The account row routes to login when signed out and to the profile page when signed in;
        // VIP and points show fixed toasts; feedback and settings route to their own screens.
        switch (v.getId()) {
            case R.id.rl_account:
                if (!MemoryCatch.getInstance().isLogin()) {
                    ARouter.getInstance().build("/account/login").navigation();
                } else {
                    ARouter.getInstance().build("/account/information").navigation();
                }
                break;
            case R.id.tv_vip:
                Toast.makeText(getActivity(), "您暂时还没有特权！！！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_integral:
                Toast.makeText(getActivity(), "您暂时还没有积分！！！", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_feedback:
                ARouter.getInstance().build("/account/feedback").navigation();
                break;
            case R.id.tv_setting:
                ARouter.getInstance().build("/account/setting").navigation();
                break;
            default:
                break;
        }
    }
}
