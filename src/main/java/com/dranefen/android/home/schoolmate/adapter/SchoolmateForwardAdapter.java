/*
 * Shows each forward of a schoolmate circle post as a RecyclerView row with the forwarder's
 * avatar, nickname and forward text. The adapter reads from the list handed to its constructor,
 * and setSchoolmateForward replaces that list's contents in place before a full refresh.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.account.entity.UserObject;
import com.dranefen.android.home.schoolmate.entity.SchoolmateShare;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.ui.ViewHolder;

import java.util.ArrayList;

public class SchoolmateForwardAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolmateShare> mSchoolmateShares = new ArrayList<>();

    private Context mContext;

    public SchoolmateForwardAdapter(Context context, ArrayList<SchoolmateShare> schoolmateShares) {
        // The list is held by reference, so setSchoolmateForward also empties and refills the
        // caller's list.
        mSchoolmateShares = schoolmateShares;
        mContext = context;
    }

    public void setSchoolmateForward(ArrayList<SchoolmateShare> schoolmateShares) {
        mSchoolmateShares.clear();
        mSchoolmateShares.addAll(schoolmateShares);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_schoolmate_forward);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RoundedImageView headIv = holder.getView(R.id.iv_img);
        TextView nameTv = holder.getView(R.id.tv_nick_name);
        TextView forwardTv = holder.getView(R.id.tv_forward);
        // The user comes from the share's userDTO field and is read without a null check. The same
        // element is fetched again below for the share text.
        UserObject userObject = mSchoolmateShares.get(position).userDTO;
        Picasso.with(mContext).load(userObject.memberHeadImgUrl).into(headIv);
        nameTv.setText(userObject.memberNickname);
        forwardTv.setText(mSchoolmateShares.get(position).schoolmateCircleShareContent);
    }

    @Override
    public int getItemCount() {
        return mSchoolmateShares.size();
    }
}
