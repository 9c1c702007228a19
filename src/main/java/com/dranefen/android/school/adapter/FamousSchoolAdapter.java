/*
 * Feeds a list view with school profiles and shows the logo, name and address of each one in a
 * row. The list given to the constructor or setter is used directly, and setSchoolProfiles swaps
 * it and tells the list to redraw.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class FamousSchoolAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor argument; the adapter keeps the caller's list reference rather
     * than a copy.
     */
    private ArrayList<SchoolProfile> mSchoolProfiles = new ArrayList<>();
    private Context mContext;

    public FamousSchoolAdapter(Context context, ArrayList<SchoolProfile> schoolProfiles) {
        mContext = context;
        mSchoolProfiles = schoolProfiles;
    }

    public void setSchoolProfiles(ArrayList<SchoolProfile> schoolProfiles) {
        mSchoolProfiles = schoolProfiles;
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
        // Ids are the row positions, so they shift whenever the list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when the list supplies one, so a new row is inflated only when
        // none is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_search_layout, null, false);
        }

        RoundedImageView schoolLogo = ViewHolder.get(convertView, R.id.iv_school_logo);
        TextView schoolName = ViewHolder.get(convertView, R.id.tv_school_name);
        TextView schoolAddress = ViewHolder.get(convertView, R.id.tv_school_address);

        SchoolProfile schoolProfile = getItem(position);
        // A null entry leaves the recycled row's previous content in place.
        if (schoolProfile != null) {
            // Picasso loads the logo asynchronously from the profile's logo value into the row's
            // image view.
            Picasso.with(mContext).load(schoolProfile.schoolLogo).into(schoolLogo);
            schoolName.setText(schoolProfile.schoolName);
            schoolAddress.setText(schoolProfile.schoolAddress);
        }
        return convertView;
    }
}
