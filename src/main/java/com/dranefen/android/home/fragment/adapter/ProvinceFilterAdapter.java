/*
 * Lists filter names for a province picker and colors the selected entries. It can cap how many
 * rows it reports, so a long list can be collapsed and expanded.
 */
package com.dranefen.android.home.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.home.entity.Filter;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class ProvinceFilterAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<Filter> mFilters;
    /**
     * 0 means no cap, and any other value caps getCount.
     */
    private int mLimitCount;

    public ProvinceFilterAdapter(Context context, ArrayList<Filter> filters){
        this.mContext = context;
        this.mFilters = filters;
    }

    @Override
    public int getCount() {
        // With 34 filters and a cap of 8 this returns 8. With 5 filters it returns 5.
        if (mLimitCount != 0) {
            if (mFilters.size() > mLimitCount) {
                return mLimitCount;
            } else {
                return mFilters.size();
            }
        } else {
            return mFilters.size();
        }
    }

    @Override
    public Filter getItem(int position) {
        return mFilters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_province,null);
        }
        TextView provinceTv = ViewHolder.get(convertView,R.id.tv_province);
        provinceTv.setText(getItem(position).filterName);

        // Both colors are set because a reused row may still carry the other one.
        if (getItem(position).isSelect) {
            provinceTv.setTextColor(mContext.getResources().getColor(R.color.yellow));
        } else {
            provinceTv.setTextColor(mContext.getResources().getColor(R.color.text_color_black_hint));
        }
        return convertView;
    }

    public void setFilter(ArrayList<Filter> filters){
        // Refills the list given to the constructor in place rather than swapping the reference.
        mFilters.clear();
        mFilters.addAll(filters);
        notifyDataSetChanged();
    }

    public void setLimitCount(int limitCount) {
        // Acts as a toggle: the argument is used only when no cap is set, so calling
        // setLimitCount(8) twice gives 8 and then 0.
        if (mLimitCount != 0) {
            mLimitCount = 0;
        } else {
            mLimitCount = limitCount;
        }
        notifyDataSetChanged();
    }

    public int getLimitCount(){
        return mLimitCount;
    }
}
