/*
 * Binds each top-level comment of a schoolmate circle post into a RecyclerView row with the
 * commenter's avatar, nickname, text and time, plus a nested list of sub-comments when any exist.
 * The adapter reads from the list it was constructed with, and setSchoolmateComment refills that
 * same list before notifying the view. Tapping the share icon passes the comment to ShareUtils.
 * Tapping the comment icon opens the comment-writing route for a result that CircleDetailActivity
 * receives. Both click paths cast the stored context to AppCompatActivity, so the adapter must be
 * built with an activity context.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.home.schoolmate.detail.CircleDetailActivity;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.ui.MyListView;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;
import com.dranefen.android.utils.ShareUtils;

import java.util.ArrayList;

public class SchoolmateCommentAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolmateCircleComment> mSchoolmateCircleComments = new ArrayList<>();

    private Context mContext;

    public SchoolmateCommentAdapter(Context context, ArrayList<SchoolmateCircleComment> schoolmateCircleComments) {
        // The caller's list is kept by reference, not copied, so the clear and addAll in
        // setSchoolmateComment change the caller's list as well.
        mSchoolmateCircleComments = schoolmateCircleComments;
        mContext = context;
    }

    public void setSchoolmateComment(ArrayList<SchoolmateCircleComment> schoolmateComment) {
        mSchoolmateCircleComments.clear();
        mSchoolmateCircleComments.addAll(schoolmateComment);
        // This is a full refresh with no item-level change events, so every visible row is
        // rebound.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_schoolmate_comment);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView headIv = holder.getView(R.id.iv_img);
        TextView nameTv = holder.getView(R.id.tv_nick_name);
        TextView commentTv = holder.getView(R.id.tv_comment);
        TextView creatTime = holder.getView(R.id.tv_time);
        // The comment's user is read without a null check, so every comment must carry a user. Its
        // avatar URL goes to Picasso and its nickname to the name view.
        final SchoolmateCircleComment schoolmateCircleComment = mSchoolmateCircleComments.get(position);
        UserObject userObject = schoolmateCircleComment.user;
        Picasso.with(mContext).load(userObject.memberHeadImgUrl).into(headIv);
        nameTv.setText(userObject.memberNickname);
        commentTv.setText(schoolmateCircleComment.schoolmateCircleCommentContent);
        creatTime.setText(schoolmateCircleComment.creatTime);

        MyListView subCommentLv = holder.getView(R.id.lv_sub_comment);
        // A null or empty sub-comment list hides the nested list with GONE, so it takes no space.
        // A fresh SubCommentAdapter is set on each bind because the row view is recycled across
        // different comments.
        if (schoolmateCircleComment.subComment != null && !schoolmateCircleComment.subComment.isEmpty()) {
            subCommentLv.setVisibility(View.VISIBLE);
            subCommentLv.setAdapter(new SubCommentAdapter(mContext, schoolmateCircleComment.subComment));
        } else {
            subCommentLv.setVisibility(View.GONE);
        }

        ImageView shareIv = holder.getView(R.id.iv_share);
        ImageView commentIv = holder.getView(R.id.iv_comment);
        ImageView zanIv = holder.getView(R.id.iv_zan);
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ShareUtils receives the comment object itself, and the cast requires mContext to
                // be an AppCompatActivity.
                ShareUtils.share((AppCompatActivity) mContext, schoolmateCircleComment, new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {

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
        // The whole comment goes as a Serializable extra under a key shaped like a route path, so
        // the writer screen receives the comment it was opened from.
        commentIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result comes back to that activity's onActivityResult with its
                // REQUEST_CODE_COMMENT.
                ARouter.getInstance().build("/schoolmate/writerComment")
                        .withSerializable("/schoolmate/circleComment", schoolmateCircleComment)
                        .navigation((AppCompatActivity) mContext, CircleDetailActivity.REQUEST_CODE_COMMENT);
            }
        });


    }

    @Override
    public int getItemCount() {
        return mSchoolmateCircleComments.size();
    }
}
