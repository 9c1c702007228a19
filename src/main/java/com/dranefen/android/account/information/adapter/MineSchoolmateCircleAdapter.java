/*
 * Draws each circle post of MineSchoolmateFragment: author, text, image grid, and like, share and
 * comment counts. It works on the list the fragment passes in, which grows through
 * addSchoolmateCircle as pages arrive and is emptied by clearCircle during a refresh. Row taps
 * route to a user homepage or a post detail screen, and a like result makes the fragment reload
 * the list.
 */
package com.dranefen.android.account.information.adapter;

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
import com.dranefen.android.account.information.fragment.MineSchoolmateFragment;
import com.dranefen.android.home.schoolmate.adapter.ImgAdapter;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircle;
import com.dranefen.android.storage.MemoryCatch;
import com.dranefen.android.ui.MyGridView;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.ShareUtils;

import java.util.ArrayList;

/**
 * Lists a user's own circle posts. Like and share actions reach the fragment's mPresenter, a
 * SchoolmateCirclePresenter.
 */
public class MineSchoolmateCircleAdapter extends RecyclerView.Adapter<ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list, so appends and clears here
     * change that same list object.
     */
    private ArrayList<SchoolmateCircle> mSchoolmateCircleList = new ArrayList<>();
    private MineSchoolmateFragment mFragment;

    public MineSchoolmateCircleAdapter(MineSchoolmateFragment fragment, ArrayList<SchoolmateCircle> schoolmateCircles) {
        mSchoolmateCircleList = schoolmateCircles;
        mFragment = fragment;
    }

    /**
     * Appends after the existing rows and redraws the whole list rather than notifying only the
     * inserted range.
     */
    public void addSchoolmateCircle(ArrayList<SchoolmateCircle> addSchoolmateCircleList) {
        mSchoolmateCircleList.addAll(addSchoolmateCircleList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(
                mFragment.getActivity(), parent, R.layout.item_shcoolmate_circle);
        // Non-recyclable holders are never handed from the pool to another position, so listeners
        // and grid state bound for one post can't appear on a different post; rows scrolled into
        // view inflate a new layout instead.
        viewHolder.setIsRecyclable(false);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        LinearLayout circleLl = holder.getView(R.id.ll_circle);
        RoundedImageView headIv = holder.getView(R.id.iv_head);
        TextView nameTv = holder.getView(R.id.tv_nick_name);
        TextView contentTv = holder.getView(R.id.tv_content);
        MyGridView gridView = holder.getView(R.id.gv_img);
        TextView signTv = holder.getView(R.id.tv_sign);

        TextView zanTv = holder.getView(R.id.tv_zan);
        TextView shareTv = holder.getView(R.id.tv_share);
        TextView commentTv = holder.getView(R.id.tv_comment_count);

        final SchoolmateCircle schoolmateCircle = mSchoolmateCircleList.get(position);
        headIv.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Passes the post's author object as the extra; it may be null, since the
                        // binding further down checks for that case.
                        ARouter.getInstance().build(
                                "/account/information/homepage")
                                .withSerializable("userInfo", schoolmateCircle.user)
                                .navigation();

                    }
                });

        RelativeLayout option1Rl = holder.getView(R.id.rl_btn_1);
        option1Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only onResult acts: it asks the presenter to add a share for this post's id and
                // shows a toast. Start, error and cancel do nothing, so failed or cancelled shares
                // leave the count alone.
                ShareUtils.share((AppCompatActivity) mFragment.getActivity(), schoolmateCircle, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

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
        RelativeLayout option2Rl = holder.getView(R.id.rl_btn_2);
        option2Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button opens the detail screen with tag 0, whereas tapping the row
                // body opens it with only the id.
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId", schoolmateCircle.schoolmateCircleId)
                        .with("tag", 0)
                        .start();
            }
        });
        RelativeLayout option3Rl = holder.getView(R.id.rl_btn_3);
        option3Rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The like result reaches the fragment's setAddZanResult, which calls onRefresh,
                // so the icon and count below are redrawn from reloaded data rather than toggled
                // here.
                mFragment.mPresenter.addZan(schoolmateCircle.schoolmateCircleId);
            }
        });

        // The like count is the size of the liker list rather than a stored counter, so that list
        // must be non-null.
        zanTv.setText(""+schoolmateCircle.schoolmateCircleZanMemberList.size());
        boolean hasZan = false;
        // The row counts as liked when any liker's memberId equals the id held by MemoryCatch.
        // Entries with an empty id are skipped, and a later match only repeats the same result.
        for (UserObject userObject : schoolmateCircle.schoolmateCircleZanMemberList) {
            if (TextUtils.isEmpty(userObject.memberId)) continue;
            if (userObject.memberId.equals(MemoryCatch.getInstance().getUserId())){
                hasZan = true;
            }
        }
        int imgId = R.drawable.icon_zan;
        if (hasZan) {
            imgId = R.drawable.icon_has_zan;
            zanTv.setTextColor(mFragment.getResources().getColor(R.color.action_bar_bg));
        } else {
            zanTv.setTextColor(mFragment.getResources().getColor(R.color.text_color_grey));
        }
        Drawable drawable = mFragment.getResources().getDrawable(imgId);
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic size here; without this the icon would have empty bounds and not show.
        drawable.setBounds(0, 0,drawable.getIntrinsicWidth(),drawable.getIntrinsicHeight());
        zanTv.setCompoundDrawables(drawable,null,null,null);

        shareTv.setText(""+schoolmateCircle.schoolmateCircleShare);
        commentTv.setText(schoolmateCircle.schoolmateCircleCommentCount);
        circleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JumpUrlUtils.createJump("/schoolmate/detail")
                        .with("schoolmateCircleId", schoolmateCircle.schoolmateCircleId)
                        .start();
            }
        });
        if (schoolmateCircle.user != null) {
            Picasso.with(mFragment.getActivity())
                    .load(schoolmateCircle.user.memberHeadImgUrl)
                    .into(headIv);
            nameTv.setText(schoolmateCircle.user.memberNickname);
            signTv.setText(schoolmateCircle.user.signature);
        }
        contentTv.setText(schoolmateCircle.schoolmateCircleContent);
        if (schoolmateCircle.schoolmateCircleImg != null) {
            gridView.setVisibility(View.VISIBLE);
            // Several images use three columns, while a single image keeps the grid's layout
            // column count. For example, 4 images lay out as 3 then 1.
            if (schoolmateCircle.schoolmateCircleImg.size()>1){
                gridView.setNumColumns(3);
            }
            gridView.setAdapter(new ImgAdapter(mFragment.getActivity(),schoolmateCircle.schoolmateCircleImg));
        } else {
            // Only a null image list hides the grid; an empty but non-null list still shows it
            // with no cells.
            gridView.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mSchoolmateCircleList.size();
    }

    /**
     * Empties the list without notifying the RecyclerView, so the old rows stay drawn until the
     * next addSchoolmateCircle calls notifyDataSetChanged.
     */
    public void clearCircle() {
        mSchoolmateCircleList.clear();
    }
}
