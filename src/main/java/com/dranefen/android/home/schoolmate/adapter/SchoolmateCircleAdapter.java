/*
 * Binds the schoolmate circle feed rows in a RecyclerView hosted by LifeFragment. Each row shows
 * the poster, the text, an image grid and counts for zans, shares and comments. Clicks are wired
 * per row: the head opens the poster's home page, the comment button and the row open the post
 * detail, and share and zan go through the fragment's presenter. Pages are appended with
 * addSchoolmateCircle and emptied with clearCircle, and both change the list object passed to the
 * constructor.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.home.schoolmate.LifeFragment;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.MyGridView;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;

import java.util.ArrayList;

/**
 * The share and zan clicks go to mFragment.mPresenter, a SchoolmateCirclePresenter.
 */
public class SchoolmateCircleAdapter extends RecyclerView.Adapter<ViewHolder> {

    private LifeFragment mFragment;
    private ArrayList<SchoolmateCircle> mSchoolmateCircleList = new ArrayList<>();


    public SchoolmateCircleAdapter(LifeFragment fragment, ArrayList<SchoolmateCircle> schoolmateCircleList) {
        mSchoolmateCircleList = schoolmateCircleList;
        mFragment = fragment;
    }

    /**
     * Appends a page to the end and redraws every row.
     */
    public void addSchoolmateCircle(ArrayList<SchoolmateCircle> schoolmateCircleList) {
        mSchoolmateCircleList.addAll(schoolmateCircleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder is marked not recyclable, so it is not reused for another position. Views
        // left unset, such as the head and name when user is null, keep their layout defaults.
        ViewHolder viewHolder = ViewHolder.get(mFragment.getActivity(), parent, R.layout.item_shcoolmate_circle);
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout llCircle = holder.getView(R.id.ll_circle);
        RoundedImageView ivHead = holder.getView(R.id.iv_head);
        TextView tvNickName = holder.getView(R.id.tv_nick_name);
        TextView tvContent = holder.getView(R.id.tv_content);
        MyGridView mivImg = holder.getView(R.id.gv_img);
        TextView tvSign = holder.getView(R.id.tv_sign);
        TextView tvZan = holder.getView(R.id.tv_zan);
        TextView tvShare = holder.getView(R.id.tv_share);
        TextView tvCommentCount = holder.getView(R.id.tv_comment_count);
        final SchoolmateCircle schoolmateCircle = mSchoolmateCircleList.get(position);

        ivHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance()
                        .build("/account/information/homepage")
                        .withSerializable("userInfo", schoolmateCircle.user)
                        .navigation();
            }
        });


        RelativeLayout rlShare = holder.getView(R.id.rl_btn_1);
        rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.share((AppCompatActivity) mFragment.getActivity(),
                        schoolmateCircle,
                        new UMShareListener() {
                            @Override
                            public void onStart(SHARE_MEDIA share_media) {

                            }

                            // The share is counted only when the share SDK reports a result.
                            // Start, error and cancel do nothing.
                            @Override
                            public void onResult(SHARE_MEDIA share_media) {
                                mFragment.mPresenter.addShareCount(schoolmateCircle.schoolmateCircleId);
                                Toast.makeText(mFragment.getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onError(SHARE_MEDIA share_media, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(SHARE_MEDIA share_media) {

                            }
                        });
            }
        });


        RelativeLayout rlComment = holder.getView(R.id.rl_btn_2);
        rlComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button opens the detail page with tag 0, whereas a tap on the row
                // opens it with no tag.
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId",schoolmateCircle.schoolmateCircleId)
                        .with("tag",0)
                        .start();
            }
        });

        RelativeLayout rlZan = holder.getView(R.id.rl_btn_3);
        rlZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The presenter shows the server message and, on success, reports to its view.
                mFragment.mPresenter.addZan(schoolmateCircle.schoolmateCircleId);
            }
        });


        // The count is the size of the zan member list, which must not be null. The loop marks the
        // row as zanned when any member with a non-empty id matches the current user id. For
        // example, three members with one match give "3", the filled icon and the action bar
        // color.
        tvZan.setText("" + schoolmateCircle.schoolmateCircleZanMemberList.size());
        boolean isMeZan = false;
        for(UserObject zanMember:schoolmateCircle.schoolmateCircleZanMemberList){
            if(!TextUtils.isEmpty(zanMember.memberId)
                    && zanMember.memberId.equals(MemoryCatch.getInstance().getUserId())){
                isMeZan = true;
            }
        }

        int resZan = R.drawable.icon_zan;

        if(isMeZan){
            resZan = R.drawable.icon_has_zan;
            tvZan.setTextColor(mFragment.getResources().getColor(R.color.action_bar_bg));
        }
        else{
            tvZan.setTextColor(mFragment.getResources().getColor(R.color.text_color_grey));
        }
        Drawable drawable = mFragment.getResources().getDrawable(resZan);
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // intrinsic size first. Without them the icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvZan.setCompoundDrawables(drawable,
                null,
                null,
                null);

        // Concatenating with "" turns the number into text.
        tvShare.setText("" + schoolmateCircle.schoolmateCircleShare);
        tvCommentCount.setText(schoolmateCircle.schoolmateCircleCommentCount);

        llCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId",schoolmateCircle.schoolmateCircleId)
                        .start();
            }
        });

        if (schoolmateCircle.user != null) {


            Picasso.with(mFragment.getActivity())
                    .load(schoolmateCircle.user.memberHeadImgUrl)
                    .into(ivHead);

            tvNickName.setText(schoolmateCircle.user.memberNickname);
            tvSign.setText(schoolmateCircle.user.signature);
        }

        tvContent.setText(schoolmateCircle.schoolmateCircleContent);

        // A null image list hides the grid. More than one image uses three columns, and one image
        // keeps the layout's column count, which matches the full-width size ImgAdapter gives a
        // single image.
        if (schoolmateCircle.schoolmateCircleImg != null) {
            mivImg.setVisibility(View.VISIBLE);
            if (schoolmateCircle.schoolmateCircleImg.size() > 1) {
                mivImg.setNumColumns(3);
            }
            mivImg.setAdapter(new ImgAdapter(mFragment.getActivity(), schoolmateCircle.schoolmateCircleImg));
        } else {
            mivImg.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mSchoolmateCircleList.size();
    }

    /**
     * Empties the rows at once, so no layout pass binds a row of the cleared list before the next
     * page arrives.
     */
    public void clearCircle() {
        mSchoolmateCircleList.clear();
        notifyDataSetChanged();
    }
}
