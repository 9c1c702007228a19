/*
 * Popup that lists school filter groups in a vertical RecyclerView. It spans the full screen width
 * and three sevenths of the screen height. The constructor builds the window from the fragment's
 * activity, so the fragment must be attached at that point. setFilter then supplies the data: it
 * creates the adapter on first use and hands later lists to that same adapter.
 */
package com.dranefen.android.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.dranefen.android.R;
import com.dranefen.android.home.entity.SchoolListFilter;
import com.dranefen.android.home.fragment.ServerFragment;
import com.dranefen.android.home.fragment.adapter.SchoolListFilterAdapter;

import java.util.ArrayList;

public class FilterSchoolPopWindow extends PopupWindow {
    /**
     * Share of the display height given to the popup; on a 1920 px display, 1920 × 3/7 ≈ 822.86,
     * which the int cast truncates to 822 px.
     */
    private float HEIGHT_RATE = 3.0F / 7;
    private ServerFragment mServerFragment;

    public FilterSchoolPopWindow(ServerFragment serverFragment) {
        mServerFragment = serverFragment;
        initView();
    }

    private void initView() {
        // Pixel size of the default display, read once at construction; the popup keeps this size
        // afterwards.
        int h = mServerFragment.getActivity().getWindowManager().getDefaultDisplay().getHeight();
        int w = mServerFragment.getActivity().getWindowManager().getDefaultDisplay().getWidth();
        // Inflated with a null parent, so the root view's layout params are not applied; the
        // setWidth and setHeight calls below size the window instead.
        View contentView =
                LayoutInflater.from(mServerFragment.getActivity())
                        .inflate(R.layout.school_list_filter_layout, null);
        this.setContentView(contentView);
        this.setWidth(w);
        this.setHeight((int) (h * HEIGHT_RATE));
        this.setOutsideTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup.
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        mFilterRv = getContentView().findViewById(R.id.rv_filter);
        LinearLayoutManager recommendLinearLayoutManager =
                new LinearLayoutManager(mServerFragment.getActivity());
        recommendLinearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mFilterRv.setLayoutManager(recommendLinearLayoutManager);
    }

    private RecyclerView mFilterRv;
    private SchoolListFilterAdapter mSchoolListFilterAdapter;

    public void setFilter(ArrayList<SchoolListFilter> serverFilters) {
        // The first call creates the adapter with the fragment and the list and attaches it. Later
        // calls pass the new list to the existing adapter instead of rebuilding it.
        if (mSchoolListFilterAdapter == null) {
            mSchoolListFilterAdapter = new SchoolListFilterAdapter(mServerFragment, serverFilters);
            mFilterRv.setAdapter(mSchoolListFilterAdapter);
        } else {
            mSchoolListFilterAdapter.setSchoolListFilter(serverFilters);
        }
    }
}
