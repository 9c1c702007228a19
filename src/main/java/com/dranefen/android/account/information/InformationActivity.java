/*
 * Profile home page, routed at /account/information/homepage, for the UserObject passed as the
 * serializable "userInfo" extra. It shows name, signature and avatar under a transparent toolbar.
 * It asks the presenter for tab titles and builds the tab-and-pager area when setTitle comes back.
 * The user can follow the member through InformationPresenter.addFocus, whose success calls
 * focusResult, or open a private RongIM chat.
 */
package com.dranefen.android.account.information;

import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.account.information.adapter.InformationPagerAdapter;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.CustomViewPager;
import com.dranefen.android.ui.RoundedImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

/**
 * 个人信息页的个人介绍
 */
@Route(path = "/account/information/homepage")
public class InformationActivity extends BaseActivity<InformationContract.Presenter> implements InformationContract.View,View.OnClickListener {


    /**
     * Bound by InformationActivity_ViewBinding, which throws if any of these IDs is missing from
     * the layout or has another view type.
     */
    @BindView(R.id.sv_parent)
    ScrollView mParentSv;
    @BindView(R.id.ll_top)
    LinearLayout mToolBarLl;
    @BindView(R.id.view_line)
    View mLineView;
    @BindView(R.id.ll_head)
    LinearLayout mHeadLl;
    @BindView(R.id.iv_head)
    RoundedImageView mHeadIv;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_sign)
    TextView mSignTv;
    @BindView(R.id.tb_title)
    TabLayout mTitleTab;
    @BindView(R.id.vp_information)
    CustomViewPager mInformationVp;
    @BindView(R.id.rl_btn_2)
    RelativeLayout mChatRl;
    @BindView(R.id.rl_btn_1)
    RelativeLayout mFocusRl;
    @BindView(R.id.tv_focus)
    TextView mFocusTv;
    @BindView(R.id.tb_bar)
    Toolbar mToolbar;
    /**
     * Created on the first setTitle call and reused on later ones.
     */
    private InformationPagerAdapter mInformationPagerAdapter;
    /**
     * Null when the launching intent has no "userInfo" extra; the follow and chat handlers both
     * check for that.
     */
    private UserObject mUserObject;



    @Override
    protected BasePresenter getPresenter() {
        return new InformationPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.account_information_home_layout;
    }

    @Override
    protected void initView() {
        setTransparentTitle();
        // Without the extra, the header keeps its layout defaults but the tabs are still loaded.
        mUserObject = (UserObject) getIntent().getSerializableExtra("userInfo");

        if (mUserObject != null){
            mNameTv.setText(mUserObject.memberNickname);
            mSignTv.setText(mUserObject.signature);
            Picasso.with(mContext)
                    .load(mUserObject.memberHeadImgUrl)
                    .into(mHeadIv);
        }
        // The presenter answers synchronously by calling setTitle, so the tabs exist before the
        // click listeners are attached.
        mPresenter.getTitle();
        mChatRl.setOnClickListener(this);
        mFocusRl.setOnClickListener(this);

        // 页面加载后滚回顶部
        mParentSv.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs once on the UI thread, 800 ms after being posted.
                mParentSv.fullScroll(ScrollView.FOCUS_UP);

            }
        },800);

    }

    /**
     * Clears the title text, sets a white back icon, hides the divider line, and makes both the
     * toolbar and its container transparent so the header image shows through.
     */
    private void setTransparentTitle() {
        setTitle("");
        mToolbar.setNavigationIcon(R.drawable.icon_back_white);
        mToolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mLineView.setVisibility(View.GONE);
        mToolBarLl.setBackgroundColor(getResources().getColor(android.R.color.transparent));
    }


    @Override
    public void setTitle(ArrayList<String> arrayList) {
        // Each title becomes a tab on the TabLayout.
        for (String title:arrayList) {
            TabLayout.Tab tab = mTitleTab.newTab();
            tab.setText(title);
            mTitleTab.addTab(tab);
        }
        if (mInformationPagerAdapter == null){
            mInformationPagerAdapter = new InformationPagerAdapter(getSupportFragmentManager());
            mInformationVp.setAdapter(mInformationPagerAdapter);
        }
        // setupWithViewPager ties tab selection and pager swipes together and rebuilds the tabs
        // from the adapter's pages.
        mTitleTab.setupWithViewPager(mInformationVp);

    }

    @Override
    public void focusResult() {
        // The label switches to "已关注" and the button is disabled, so a second follow request
        // cannot be sent from this screen.
        mFocusTv.setText("已关注");
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_has_focus);
        // setCompoundDrawables uses the drawable's current bounds, so they are set to the
        // intrinsic size first; a drawable with empty bounds would not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mFocusTv.setCompoundDrawables(drawable, null, null, null);
        mFocusRl.setEnabled(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_btn_1:
                // A follow request is sent only when the member id is non-empty; otherwise a short
                // toast says the user does not exist.
                if (mUserObject != null && !TextUtils.isEmpty(mUserObject.memberId)){
                    mPresenter.addFocus(mUserObject.memberId);
                }else {
                    Toast.makeText(this, "该用户不存在", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.rl_btn_2:
                //发起聊天
                if (mUserObject != null){
                    // Opens a private RongIM conversation with the member's id, titled with the
                    // nickname.
                    RongIM.getInstance().startPrivateChat(this, mUserObject.memberId,mUserObject.memberNickname);
                }

                break;
                default:break;
        }
    }
}
