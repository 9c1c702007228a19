/*
 * Renders rows of schoolmate avatars with nicknames from a list of users, and opens a user's
 * homepage route when a row is tapped. setSchoolmateHead refills the constructor's list in place
 * and redraws every row.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;

import java.io.Serializable;
import java.util.ArrayList;

public class SchoolmateHeadAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<UserObject> mUserList = new ArrayList<>();

    private Context mContext;

    public SchoolmateHeadAdapter(Context context, ArrayList<UserObject> userObjects) {
        mUserList = userObjects;
        mContext = context;
    }

    public void setSchoolmateHead(ArrayList<UserObject> addUserList) {
        mUserList.clear();
        mUserList.addAll(addUserList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_schoolmate_head_img);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The listener is reset on every bind, so a recycled row opens the user now at its
        // position. At tap time it looks up mUserList using the position captured when the row was
        // bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user is passed under the "userInfo" key. The cast requires UserObject to be
                // Serializable, and navigation without an activity starts the page without waiting
                // for a result.
                ARouter.getInstance().build("/account/information/homepage")
                        .withSerializable("userInfo", (Serializable) mUserList.get(position))
                        .navigation();
            }
        });
        RoundedImageView headIv = holder.getView(R.id.iv_img);
        TextView nameTv = holder.getView(R.id.tv_nick_name);
        UserObject userObject = mUserList.get(position);
        Picasso.with(mContext).load(userObject.memberHeadImgUrl).into(headIv);
        nameTv.setText(userObject.memberNickname);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }
}
