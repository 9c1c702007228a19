/*
 * Binds a list of Scholarship records to list-view rows, one row per record, each showing a title
 * and a content text. The list passed to the constructor or to setScholarshipList is kept by
 * reference. getCount, getItem and getView all read it, so it must be non-null. Replacing it
 * through the setter makes the attached view redraw through notifyDataSetChanged.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.Scholarship;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class ScholarshipAdapter extends BaseAdapter {

    private ArrayList<Scholarship> mScholarshipList = new ArrayList<>();
    private Context mContext;

    public ScholarshipAdapter(Context context, ArrayList<Scholarship> scholarshipArrayList) {
        mScholarshipList = scholarshipArrayList;
        mContext = context;
    }

    /**
     * Swaps the whole backing list and asks the view to rebuild its rows; later changes to the
     * replaced list are no longer shown.
     */
    public void setScholarshipList(ArrayList<Scholarship> scholarshipArrayList) {
        mScholarshipList = scholarshipArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mScholarshipList.size();
    }

    @Override
    public Scholarship getItem(int position) {
        return mScholarshipList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id names a different record once the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when the list view offers no recycled one; a recycled row is
        // refilled below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_scholarship, null);
        }

        TextView scholarshipName = ViewHolder.get(convertView, R.id.tv_scholarship_title);
        TextView scholarshipContent = ViewHolder.get(convertView, R.id.tv_scholarship_content);

        Scholarship scholarship = getItem(position);
        // Null or empty content shows a fixed placeholder text, so a recycled row never keeps the
        // earlier scholarship's content.
        if(TextUtils.isEmpty(scholarship.scholarshipContent)){
            scholarshipContent.setText("暂无！");
        } else{
            scholarshipContent.setText(scholarship.scholarshipContent);
        }
        scholarshipName.setText(scholarship.scholarshipTitle);

        return convertView;
    }

}
