/*
 * Shows groups of majors as a list in which each row has a title and a grid of that group's
 * majors. Rows are built by MajorDefaultHolder, which looks up its title and grid once. On
 * binding, the holder creates a MajorContentAdapter for the grid the first time and afterwards
 * only swaps that adapter's list. The row type comes from each item's type field.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolMajorContent;
import com.dranefen.android.ui.MyGridView;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class MajorContentListAdapter extends RecyclerView.Adapter<MajorContentListAdapter.MajorDefaultHolder> {

    private ArrayList<SchoolMajorContent> mMajorContentList = new ArrayList<>();
    private Context mContext;

    public MajorContentListAdapter(Context context, ArrayList<SchoolMajorContent> majorContentArrayList) {
        mMajorContentList = majorContentArrayList;
        mContext = context;
    }

    public void setMajorContentList(ArrayList<SchoolMajorContent> schoolMajorList) {
        mMajorContentList = schoolMajorList;
        notifyDataSetChanged();
    }

    @Override
    public MajorDefaultHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        MajorDefaultHolder holder;
        if (type == SchoolMajorContent.TYPE_1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content, null);
            // The view is inflated with a null parent, so the width is set here to fill the list
            // and the height to follow the content.
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new MajorContentListAdapter.MajorDefaultHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content, null);
            view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            holder = new MajorContentListAdapter.MajorDefaultHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MajorDefaultHolder holder, int position) {
        // Marks the holder as not recyclable, so it is not put back for reuse at another position
        // and new holders are created instead.
        holder.setIsRecyclable(false);
        holder.bindViewHolder(mMajorContentList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMajorContentList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's type value is what onCreateViewHolder receives as its type argument.
        return mMajorContentList.get(position).type;
    }

    public class MajorDefaultHolder extends RecyclerView.ViewHolder {

        TextView mMajorContentTitleTv;
        MyGridView mMajorContentGv;
        /**
         * Created lazily on the first bind and kept for the holder's lifetime.
         */
        private MajorContentAdapter mMajorContentAdapter;

        public MajorDefaultHolder(View itemView) {
            super(itemView);
            mMajorContentTitleTv = ViewHolder.get(itemView, R.id.tv_content_title);
            mMajorContentGv = ViewHolder.get(itemView, R.id.gv_major_content);
        }

        public void bindViewHolder(SchoolMajorContent schoolMajorContent) {
            mMajorContentTitleTv.setText(schoolMajorContent.title);
            // The first bind attaches a new adapter; later binds keep it and replace its list,
            // which makes the grid redraw.
            if(mMajorContentAdapter==null){
                mMajorContentAdapter = new MajorContentAdapter(mContext, schoolMajorContent.schoolMajorList);
                mMajorContentGv.setAdapter(mMajorContentAdapter);
            }else{
                mMajorContentAdapter.setMajorContentList(schoolMajorContent.schoolMajorList);
            }

        }
    }
}
