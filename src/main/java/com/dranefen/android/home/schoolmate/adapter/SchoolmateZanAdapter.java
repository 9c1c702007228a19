/*
 * Lists users as RecyclerView rows of avatar and nickname, with no click handling. The list passed
 * to the constructor is the one displayed, and setSchoolmateZan clears and refills it before
 * notifying the view.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;

import java.util.ArrayList;

public class SchoolmateZanAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<UserObject> mUserList = new ArrayList<>();

    private Context mContext;

    public SchoolmateZanAdapter(Context context, ArrayList<UserObject> userObjects) {
        // The list is kept by reference, so changes made through this adapter show up in the
        // caller's list.
        mUserList = userObjects;
        mContext = context;
    }

    public void setSchoolmateZan(ArrayList<UserObject> addUserList) {
        mUserList.clear();
        mUserList.addAll(addUserList);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_schoolmate_zan);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView headIv = holder.getView(R.id.iv_img);
        TextView nameTv = holder.getView(R.id.tv_nick_name);
        // Each row reads the user at its position with no null check, so the list must not contain
        // null entries.
        UserObject userObject = mUserList.get(position);
        Picasso.with(mContext).load(userObject.memberHeadImgUrl).into(headIv);
        nameTv.setText(userObject.memberNickname);
    }

    @Override
    public int getItemCount() {
        return mUserList.size();
    }
}
