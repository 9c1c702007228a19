package com.dranefen.android.home.schoolmate.detail;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.schoolmate.adapter.ImgAdapter;
import com.dranefen.android.home.schoolmate.adapter.SchoolmateDetailAdapter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.CustomViewPager;
import com.dranefen.android.ui.MyGridView;
import com.dranefen.android.ui.UnequalSpacingTabLayout;
import com.dranefen.android.utils.ShareUtils;

import java.util.ArrayList;

/**
 * 校友圈详情。Opened with the String extra "schoolmateCircleId"; the feed's comment button adds the
 * int extra "tag". Shows the post, then the tabs 转发 / 评论 / 赞.
 */
@Route(path = "/schoolmate/detail")
public class CircleDetailActivity extends BaseActivity<CircleDetailPresenter> implements CircleDetailContract.View, View.OnClickListener {

    /**
     * The comment writer is opened for a result with this code, the same code SchoolmateCommentAdapter
     * uses for replies, so both reload the comment list.
     */
    public static final int REQUEST_CODE_COMMENT = 1001;

    @BindView(R.id.sv_parent)
    ScrollView mParentSv;
    @BindView(R.id.ll_information)
    LinearLayout mInformationLl;
    @BindView(R.id.tb_menu)
    UnequalSpacingTabLayout mMenuTb;
    @BindView(R.id.iv_head)
    ImageView mSchoolmateHeadIv;
    @BindView(R.id.tv_nick_name)
    TextView mSchoolmateNickNameTv;
    @BindView(R.id.tv_content)
    TextView mCircleContentTv;
    @BindView(R.id.tv_sign)
    TextView mSchoolmateSignTv;
    @BindView(R.id.gv_img)
    MyGridView mSchoolmateImgGv;
    @BindView(R.id.vp_menu)
    CustomViewPager mSchoolmateDetailVp;
    @BindView(R.id.rl_btn_1)
    RelativeLayout mMenu1Rl;
    @BindView(R.id.rl_btn_2)
    RelativeLayout mMenu2Rl;
    @BindView(R.id.rl_btn_3)
    RelativeLayout mMenu3Rl;
    @BindView(R.id.tv_zan)
    TextView mZanTv;

    private SchoolmateDetailAdapter mSchoolmateDetailAdapter;
    private String mSchoolmateCircleId;

    @Override
    protected BasePresenter getPresenter() {
        return new CircleDetailPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.schoolmate_detail_layout;
    }

    @Override
    protected void initView() {
        setTitle("详情");
        mSchoolmateCircleId = getIntent().getStringExtra("schoolmateCircleId");

        mSchoolmateDetailAdapter = new SchoolmateDetailAdapter(getSupportFragmentManager());
        // All three tabs are kept alive, because setCircleDetail feeds every tab's views at once.
        mSchoolmateDetailVp.setOffscreenPageLimit(2);
        mSchoolmateDetailVp.setAdapter(mSchoolmateDetailAdapter);
        mPresenter.getMenuDetail();
        // The comment button of a feed row passes "tag", so the page opens on the 评论 tab.
        if (getIntent().hasExtra("tag")) {
            mSchoolmateDetailVp.setCurrentItem(1);
        }

        mMenu1Rl.setOnClickListener(this);
        mMenu2Rl.setOnClickListener(this);
        mMenu3Rl.setOnClickListener(this);

        // Posted, so the pager has added the tab fragments and their views before the detail
        // arrives and is handed to them.
        mSchoolmateDetailVp.post(new Runnable() {
            @Override
            public void run() {
                mPresenter.getSchoolmateCircleDetail(mSchoolmateCircleId);
            }
        });
    }

    @Override
    public void setSchoolmateCircleDetail(SchoolmateCircle schoolmateCircleDetail) {
        if (schoolmateCircleDetail.user != null) {
            Picasso.with(this)
                    .load(schoolmateCircleDetail.user.memberHeadImgUrl)
                    .into(mSchoolmateHeadIv);
            mSchoolmateNickNameTv.setText(schoolmateCircleDetail.user.memberNickname);
            mSchoolmateSignTv.setText(schoolmateCircleDetail.user.signature);
        }
        mCircleContentTv.setText(schoolmateCircleDetail.schoolmateCircleContent);

        // As in the feed row: no image list hides the grid, more than one image uses 3 columns.
        if (schoolmateCircleDetail.schoolmateCircleImg != null) {
            mSchoolmateImgGv.setVisibility(View.VISIBLE);
            if (schoolmateCircleDetail.schoolmateCircleImg.size() > 1) {
                mSchoolmateImgGv.setNumColumns(3);
            }
            mSchoolmateImgGv.setAdapter(new ImgAdapter(this, schoolmateCircleDetail.schoolmateCircleImg));
        } else {
            mSchoolmateImgGv.setVisibility(View.GONE);
        }

        setZan(schoolmateCircleDetail.schoolmateCircleZanMemberList);
        mSchoolmateDetailAdapter.setCircleDetail(schoolmateCircleDetail);
    }

    /**
     * The like count is the size of the member list; the icon and colour show whether the current
     * user is in it.
     */
    private void setZan(ArrayList<UserObject> zanMemberList) {
        boolean isMeZan = false;
        int zanCount = 0;
        if (zanMemberList != null) {
            zanCount = zanMemberList.size();
            for (UserObject zanMember : zanMemberList) {
                if (!TextUtils.isEmpty(zanMember.memberId)
                        && zanMember.memberId.equals(MemoryCatch.getInstance().getUserId())) {
                    isMeZan = true;
                }
            }
        }
        // "" + keeps setText away from its resource id overload.
        mZanTv.setText("" + zanCount);
        int resZan = R.drawable.icon_zan;
        if (isMeZan) {
            resZan = R.drawable.icon_has_zan;
            mZanTv.setTextColor(getResources().getColor(R.color.action_bar_bg));
        } else {
            mZanTv.setTextColor(getResources().getColor(R.color.text_color_grey));
        }
        Drawable drawable = getResources().getDrawable(resZan);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mZanTv.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void setMenuDetail(ArrayList<String> menu) {
        // The tabs are made from the pager's pages; the presenter's labels are set on them in order.
        mMenuTb.setupWithViewPager(mSchoolmateDetailVp);
        for (int i = 0; i < menu.size(); i++) {
            mMenuTb.getTabAt(i).setText(menu.get(i));
        }
    }

    /**
     * Called by the comment tab after a reload, so the newest comment (the last one) is in view.
     */
    public void scrollToBottom() {
        mParentSv.post(new Runnable() {
            @Override
            public void run() {
                mParentSv.fullScroll(ScrollView.FOCUS_DOWN);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_btn_1:
                ShareUtils.share(this, mPresenter.getSchoolmateCircle(), new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        mPresenter.addShareCount(mSchoolmateCircleId);
                        Toast.makeText(CircleDetailActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {

                    }
                });
                break;
            case R.id.rl_btn_2:
                // The writer reports back with RESULT_OK, handled in onActivityResult.
                ARouter.getInstance().build("/schoolmate/writerComment")
                        .withSerializable("/schoolmate/circle", mPresenter.getSchoolmateCircle())
                        .navigation(this, REQUEST_CODE_COMMENT);
                break;
            case R.id.rl_btn_3:
                mPresenter.addZan(mSchoolmateCircleId);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI only gets share results if they are forwarded here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_COMMENT && resultCode == RESULT_OK) {
            mSchoolmateDetailAdapter.setRefreshCommentList();
        }
    }
}
