/*
 * Binds a list of SchoolNews records to list-view rows, showing each item's title and content
 * text. The list from the constructor or setSchoolNews is held by reference and must be non-null,
 * because getCount calls size on it. setSchoolNews makes the attached view redraw.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolNews;

import java.util.ArrayList;

public class SchoolNewsAdapter extends BaseAdapter {

    private ArrayList<SchoolNews> mSchoolNews = new ArrayList<>();
    private Context mContext;

    public SchoolNewsAdapter(Context context, ArrayList<SchoolNews> schoolNews) {
        mContext = context;
        mSchoolNews = schoolNews;
    }

    public void setSchoolNews(ArrayList<SchoolNews> schoolNews) {
        this.mSchoolNews = schoolNews;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolNews.size();
    }

    @Override
    public SchoolNews getItem(int position) {
        return mSchoolNews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled row when one is given; otherwise inflates a fresh row without
        // attaching it to the parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_news, null, false);
        }

        TextView title = convertView.findViewById(R.id.tv_title);
        TextView desc = convertView.findViewById(R.id.tv_desc);
        ImageView imageView = convertView.findViewById(R.id.iv_img);

        SchoolNews schoolNews = getItem(position);
        // For a null entry the texts are left as they were, so a recycled row keeps what it showed
        // for its earlier position.
        if(schoolNews != null){
            title.setText(schoolNews.newsTitle);
            desc.setText(schoolNews.newsContent);
        }

        return convertView;
    }

}
