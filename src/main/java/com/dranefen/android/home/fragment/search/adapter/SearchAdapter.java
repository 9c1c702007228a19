/*
 * Adapts a list of SchoolProfile entries for a list view, one row per school showing its logo,
 * name and address. getView reuses a recycled row when one is offered and inflates a new one
 * otherwise, then fills the row's views for that position. setSchoolProfiles swaps in a new list
 * and calls notifyDataSetChanged, so the list view asks for count and rows again.
 */
package com.dranefen.android.home.fragment.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class SearchAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Must stay non-null, because getCount calls size() on it; the constructor and
     * setSchoolProfiles both replace this empty default.
     */
    private ArrayList<SchoolProfile> mSchoolProfiles = new ArrayList<>();

    public SearchAdapter(Context mContext, ArrayList<SchoolProfile> mSchoolProfiles) {
        this.mContext = mContext;
        this.mSchoolProfiles = mSchoolProfiles;
    }

    public void setSchoolProfiles(ArrayList<SchoolProfile> schoolProfiles) {
        this.mSchoolProfiles = schoolProfiles;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mSchoolProfiles.size();
    }

    @Override
    public SchoolProfile getItem(int position) {
        return mSchoolProfiles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so after setSchoolProfiles the same id can refer to a
        // different school.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself; parent is
            // passed only so the layout's params resolve.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_layout, parent, false);
        }

        ImageView mSchoolLogo = ViewHolder.get(convertView, R.id.iv_school_logo);
        TextView mSchoolName = ViewHolder.get(convertView, R.id.tv_school_name);
        TextView mSchoolAddress = ViewHolder.get(convertView, R.id.tv_school_address);

        SchoolProfile schoolProfile = getItem(position);
        // A null entry skips binding, so a recycled row keeps whatever logo and text it already
        // shows.
        if (schoolProfile != null) {
            Picasso.with(mContext).load(schoolProfile.schoolLogo).into(mSchoolLogo);
            mSchoolName.setText(schoolProfile.schoolName);
            mSchoolAddress.setText(schoolProfile.schoolAddress);
        }

        return convertView;
    }
}
