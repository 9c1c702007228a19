/*
 * Lists major names in a grid, one text cell per SchoolMajor, and is nested inside each row of
 * MajorContentListAdapter. setMajorContentList swaps the backing list reference and triggers a
 * redraw, which that outer adapter calls when a row is bound again.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolMajor;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class MajorContentAdapter extends BaseAdapter{

    private ArrayList<SchoolMajor> mMajorContentList = new ArrayList<>();
    private Context mContext;

    public MajorContentAdapter(Context context, ArrayList<SchoolMajor> majorContentArrayList ) {
        mMajorContentList = majorContentArrayList;
        mContext = context;
    }

    public void setMajorContentList(ArrayList<SchoolMajor> schoolMajorList) {
        mMajorContentList = schoolMajorList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mMajorContentList.size();
    }

    @Override
    public SchoolMajor getItem(int i) {
        return mMajorContentList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        // Inflates only when no recycled cell is offered; with no parent given, the layout root's
        // own layout parameters are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_major_content_1, null);
        }
        SchoolMajor schoolMajor = getItem(i);
        TextView majorTitle = ViewHolder.get(convertView, R.id.tv_major_title);
        majorTitle.setText(schoolMajor.majorName);
        return convertView;
    }
}
