/*
 * Shows the school list as a RecyclerView whose row layout is chosen per item from
 * SchoolListItem.type, and lets the list grow by pages or be replaced. onCreateViewHolder inflates
 * one of three holders for that type, and onBindViewHolder hands each item to its holder through
 * IViewHolder. Only school rows fill in data and react to taps. A tap logs an analytics event and
 * opens the school detail route with the school's id.
 */
package com.dranefen.android.home.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolListItem;
import com.dranefen.android.ui.RoundedImageView;
import com.dranefen.android.utils.JumpUrlUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SchoolListAdapter extends RecyclerView.Adapter {

    /**
     * These values must match SchoolListItem.type, which getItemViewType returns unchanged.
     */
    private static final int SCHOOL_RECOMMEND_TYPE = 0;
    private static final int SCHOOL_CITY_TYPE  = 1;
    private static final int SCHOOL_TYPE  = 2;

    private Context mContext;
    /**
     * The list passed to the constructor, held by reference and changed in place by addSchoolList
     * and setSchoolList.
     */
    private ArrayList<SchoolListItem> mSchoolProfileArrayList;


    public SchoolListAdapter(Context context, ArrayList<SchoolListItem> schoolProfileArrayList) {
        this.mContext = context;
        mSchoolProfileArrayList = schoolProfileArrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHOOL_RECOMMEND_TYPE) {
            // Inflating with a null root drops the layout's own params, which is why
            // SchoolViewHolder sets them itself.
            return new RecommendViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_school_list_recommend, null));
        } else if (viewType == SCHOOL_CITY_TYPE) {
            return new SchoolCityViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_school_list_city, null));
        } else if (viewType == SCHOOL_TYPE) {
            return new SchoolViewHolder(LayoutInflater.from(mContext).inflate(R.layout
                    .item_school_list, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder class here implements IViewHolder, so one cast binds any row type.
        IViewHolder iViewHolder = (IViewHolder) holder;
        iViewHolder.setData(mSchoolProfileArrayList.get(position));
    }

    @Override
    public int getItemCount() {
        return mSchoolProfileArrayList.size();
    }

    public void addSchoolList(ArrayList<SchoolListItem> schoolProfileArrayList){
        mSchoolProfileArrayList.addAll(schoolProfileArrayList);
        // notifyDataSetChanged redraws all rows, not only the appended ones.
        notifyDataSetChanged();
    }

    public void setSchoolList(ArrayList<SchoolListItem> schoolProfileArrayList){
        mSchoolProfileArrayList.clear();
        mSchoolProfileArrayList.addAll(schoolProfileArrayList);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mSchoolProfileArrayList.get(position).type;
    }

    public class SchoolViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        LinearLayout itemLl;
        TextView schoolNameTv;
        TextView schoolTypeTv;
        RoundedImageView schoolLogoIv;
        TextView schoolAddressTv;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            // The inflated root must be a LinearLayout, since it is cast and used as the click
            // target.
            itemLl = (LinearLayout) itemView;
            // Full width and wrap-content height restore the params that the null-root inflation
            // lost.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            schoolNameTv = itemView.findViewById(R.id.tv_school_name);
            schoolTypeTv = itemView.findViewById(R.id.tv_school_type);
            schoolLogoIv = itemView.findViewById(R.id.iv_school_logo);
            schoolAddressTv = itemView.findViewById(R.id.tv_school_address);
        }

        @Override
        public void setData(final SchoolListItem schoolProfile) {
            // A new listener is attached on each bind, so a recycled row acts on its current item.
            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<String,String> map = new HashMap<>();
                    map.put("school_name",schoolProfile.schoolName);
                    MobclickAgent.onEvent(mContext,"home_school_list",map);
                    // schoolId is appended to an empty string so that it is passed as text.
                    JumpUrlUtils.createJump("/school/detail")
                            .with("schoolId",schoolProfile.schoolId + "")
                            .start();
                }
            });
            schoolNameTv.setText(schoolProfile.schoolName);
            schoolTypeTv.setText(schoolProfile.schoolType);
            Picasso.with(mContext).load(schoolProfile.schoolLogo).into(schoolLogoIv);
            // The address is shown after a fixed label.
            schoolAddressTv.setText("地址：" + schoolProfile.schoolAddress);
        }
    }

    public class SchoolCityViewHolder extends RecyclerView.ViewHolder implements IViewHolder {
        public SchoolCityViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(SchoolListItem schoolProfile) {

        }
    }

    public class RecommendViewHolder extends RecyclerView.ViewHolder implements IViewHolder {

        public RecommendViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(SchoolListItem schoolProfile) {

        }
    }

    public interface IViewHolder {
        void setData(SchoolListItem schoolProfile);
    }
}
