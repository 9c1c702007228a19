/*
 * Lists major categories by name and reports a tapped category back to the hosting screen. Taps
 * are forwarded to onMajorTypeClick only when the context is a SchoolMajorListActivity; in any
 * other host the row shows but does nothing on tap. setMajorTypeList swaps the list reference and
 * redraws.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolMajorType;
import com.dranefen.android.school.major.SchoolMajorListActivity;
import com.dranefen.android.ui.ViewHolder;

import java.util.ArrayList;

public class MajorTypeListAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolMajorType> mMajorTypeList = new ArrayList<>();
    private Context mContext;

    public MajorTypeListAdapter(Context context, ArrayList<SchoolMajorType> majorTypeArrayList) {
        mMajorTypeList = majorTypeArrayList;
        mContext = context;
    }

    public void setMajorTypeList(ArrayList<SchoolMajorType> schoolMajorTypeList) {
        mMajorTypeList = schoolMajorTypeList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_school_major_type);
        viewHolder.getConvertView();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout majorLl = holder.getView(R.id.ll_major);
        majorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The instanceof check keeps the cast from throwing when the adapter is hosted by
                // another context.
                if(mContext instanceof SchoolMajorListActivity){
                    SchoolMajorListActivity schoolMajorListActivity = (SchoolMajorListActivity) mContext;
                    // Passes the item at the position captured when the row was bound.
                    schoolMajorListActivity.onMajorTypeClick(mMajorTypeList.get(position));
                }
            }
        });
        TextView majorTypeTitleTv = holder.getView(R.id.tv_major_type_title);
        // The label is the category's subjectName.
        majorTypeTitleTv.setText(mMajorTypeList.get(position).subjectName);

    }

    @Override
    public int getItemCount() {
        return mMajorTypeList.size();
    }
}
