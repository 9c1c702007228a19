/*
 * Backs the nested sub-comment list under a comment row, drawing each reply as one text line of
 * the replier's nickname and reply text. It is a plain BaseAdapter that reuses convertView when
 * the list hands one back.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.home.schoolmate.entity.SchoolmateCircleComment;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class SubCommentAdapter extends BaseAdapter {

    private Context mContext;

    private ArrayList<SchoolmateCircleComment> mSchoolmateCircleComments = new ArrayList<>();

    public SubCommentAdapter(Context context, ArrayList<SchoolmateCircleComment> schoolmateCircleComments) {
        mContext = context;
        mSchoolmateCircleComments = schoolmateCircleComments;
    }

    public void setSchoolmateCircleComments(ArrayList<SchoolmateCircleComment> schoolmateCircleComments) {
        // Unlike the RecyclerView adapters in this package, this swaps in the new list reference
        // instead of copying into the held one.
        mSchoolmateCircleComments = schoolmateCircleComments;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolmateCircleComments.size();
    }

    @Override
    public SchoolmateCircleComment getItem(int position) {
        return mSchoolmateCircleComments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflating with a null parent means the layout root's own layout params are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_sub_comment, null);
        }

        final TextView subComment = ViewHolder.get(convertView, R.id.tv_comment);
        SchoolmateCircleComment schoolmateCircleComment = getItem(position);
        // With nickname "A" and content "ok", the line reads "A: ok". A comment with a null user
        // would throw here.
        subComment.setText(schoolmateCircleComment.user.memberNickname + ": "
                + schoolmateCircleComment.schoolmateCircleCommentContent);
        return convertView;
    }
}
