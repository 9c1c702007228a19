/*
 * Shows a RecyclerView of rows built from SchoolListFilter entries, where each entry's type field
 * picks either a filter row with a grid of options or a school row. The adapter holds the caller's
 * list and replaces it wholesale through setSchoolListFilter, which redraws every row. Filter rows
 * feed their options to a ProvinceFilterAdapter inside a GridView and put long option lists behind
 * an arrow. A tap on an option marks it as the only selected one and then passes it to the
 * ServerFragment's getSchoolFilter.
 */
package com.dranefen.android.home.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.home.entity.SchoolListFilter;
import com.dranefen.android.home.fragment.ServerFragment;

import java.util.ArrayList;

/**
 * The raw adapter type lets one adapter hand out both holder classes, and onBindViewHolder relies
 * on each of them implementing IViewHolder.
 */
public class SchoolListFilterAdapter extends RecyclerView.Adapter {

    /**
     * The fragment supplies the Activity used for inflating and for the grid adapter, and it
     * receives the tapped filter.
     */
    private ServerFragment mServerFragment;
    private ArrayList<SchoolListFilter> mSchoolListFilter = new ArrayList<>();
    /**
     * Each entry's type field must hold one of these two values, since getItemViewType returns
     * that field unchanged and it picks the holder directly.
     */
    private final static int SCHOOL_CITY_TYPE = 1;
    private final static int SCHOOL_TYPE = 2;
    /**
     * Together with the next constant this gives 4 * 4 = 16, the number of options a capped grid
     * shows.
     */
    private final static int FILTER_LINE_COUNT = 4; // 每行过滤器个数
    private final static int FILTER_LINE_COUNT_LIMIT = 4; // 每个过滤条件最多显示几行

    public SchoolListFilterAdapter(ServerFragment mServerFragment, ArrayList<SchoolListFilter> schoolListFilter) {
        this.mServerFragment = mServerFragment;
        this.mSchoolListFilter = schoolListFilter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == SCHOOL_CITY_TYPE) {
            // Both layouts are inflated with a null parent, so each holder's constructor sets its
            // own match-parent width and wrap-content height.
            SchoolCityViewHolder schoolCityViewHolder = new SchoolCityViewHolder(LayoutInflater.from(mServerFragment.getActivity()).inflate(R.layout.school_list_filter_province_layout, null));
            return schoolCityViewHolder;
        } else if (viewType == SCHOOL_TYPE) {
            SchoolViewHolder schoolViewHolder = new SchoolViewHolder(LayoutInflater.from(mServerFragment.getActivity()).inflate(R.layout.item_school_list, null));
            return schoolViewHolder;
        }
        // A type value other than the two above yields null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds for both holder classes created above, because each implements
        // IViewHolder.
        IViewHolder iViewHolder = (IViewHolder) holder;
        iViewHolder.setData(position, mSchoolListFilter.get(position));
    }

    @Override
    public int getItemCount() {
        return mSchoolListFilter.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with type 1 becomes a city filter row and an entry with type 2
        // becomes a school row.
        return mSchoolListFilter.get(position).type;
    }

    public void setSchoolListFilter(ArrayList<SchoolListFilter> schoolListFilters) {
        // The caller's list is kept by reference, not copied, so later changes to it appear on the
        // next bind.
        this.mSchoolListFilter = schoolListFilters;
        notifyDataSetChanged();
    }

    /**
     * Lets onBindViewHolder fill either holder through one call that takes the row's position and
     * its entry.
     */
    public interface IViewHolder {
        void setData(int position, SchoolListFilter schoolListFilter);
    }

    /**
     * 城市过滤器
     */
    public class SchoolCityViewHolder extends RecyclerView.ViewHolder implements IViewHolder {

        GridView filterGv;
        TextView titleTv;
        ImageView moreIv;
        /**
         * Null until the first setData on this holder.
         */
        ProvinceFilterAdapter provinceFilterAdapter;

        public SchoolCityViewHolder(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            filterGv = itemView.findViewById(R.id.gv_filter);
            titleTv = itemView.findViewById(R.id.tv_filter_type_name);
            moreIv = itemView.findViewById(R.id.iv_more);
        }


        @Override
        public void setData(int itemPosition, SchoolListFilter schoolListFilter) {
            // Holders are recycled, so the grid adapter is made once and only its data is swapped
            // on rebind. It gets a copy of the list, since setFilter refills the list it holds and
            // would otherwise overwrite this row's filters with another row's.
            if (null == provinceFilterAdapter) {
                provinceFilterAdapter = new ProvinceFilterAdapter(mServerFragment.getActivity(),
                        new ArrayList<>(schoolListFilter.filters));
                filterGv.setAdapter(provinceFilterAdapter);
            } else {
                provinceFilterAdapter.setFilter(schoolListFilter.filters);
            }
            // This uses integer division. 20 entries give 5, which is over 4, so the grid is
            // capped at 16. 19 entries give 4, so all are shown. A recycled holder first drops the
            // limit of the row it showed before (setLimitCount(0) always leaves none).
            provinceFilterAdapter.setLimitCount(0);
            if (schoolListFilter.filters != null &&
                    ((schoolListFilter.filters.size() / FILTER_LINE_COUNT) > FILTER_LINE_COUNT_LIMIT)) {
                // 默认以小于FILTER_LINE_COUNT * FILTER_LINE_COUNT_LIMIT，即16为界限
                provinceFilterAdapter.setLimitCount(FILTER_LINE_COUNT * FILTER_LINE_COUNT_LIMIT);
                // A capped row starts with the down arrow showing.
                moreIv.setVisibility(View.VISIBLE);
                moreIv.setImageResource(R.drawable.icon_arrow_down);
                moreIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (provinceFilterAdapter.getLimitCount() == 0) {
                            moreIv.setImageResource(R.drawable.icon_arrow_down);
                        } else {
                            moreIv.setImageResource(R.drawable.icon_arrow_up);
                        }
                        provinceFilterAdapter.setLimitCount(FILTER_LINE_COUNT * FILTER_LINE_COUNT_LIMIT);
                    }
                });
            } else {
                // A row whose list is null or has at most 19 options hides the arrow.
                moreIv.setVisibility(View.GONE);
            }
            titleTv.setText(schoolListFilter.title);
            // The listener captures this bind's entry, and each rebind replaces it, so a tap
            // always acts on the entry now shown.
            filterGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Selection is single: the tapped option is set and every other option in the
                    // entry is cleared, and the flags live on the entry objects themselves.
                    for (int i = 0; i < schoolListFilter.filters.size(); i++) {
                        if (i == position) {
                            schoolListFilter.filters.get(i).isSelect = true;
                        } else {
                            schoolListFilter.filters.get(i).isSelect = false;
                        }
                    }
                    // The fragment gets the tapped option object after its flag has been set.
                    mServerFragment.getSchoolFilter(schoolListFilter.filters.get(position));
                }
            });
        }
    }

    /**
     * 学校列表
     */
    public class SchoolViewHolder extends RecyclerView.ViewHolder implements IViewHolder {

        TextView schoolNameTv;
        TextView schoolTypeTv;
        LinearLayout itemLl;

        public SchoolViewHolder(View itemView) {
            super(itemView);
            // The cast requires the root of the item layout to be a LinearLayout.
            itemLl = (LinearLayout) itemView;
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            schoolNameTv = itemView.findViewById(R.id.tv_school_name);
            schoolTypeTv = itemView.findViewById(R.id.tv_school_type);
        }

        public void setData(int position, SchoolListFilter schoolListFilter) {
            itemLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }

    }

}
