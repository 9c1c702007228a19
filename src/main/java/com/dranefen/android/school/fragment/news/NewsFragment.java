/*
 * Shows a school's news in a tab as a list of items that can be tapped, and opens an item's link
 * when it is tapped. When the view is set up, it asks its presenter for the news, and the
 * presenter answers through setSchoolNews. The first non-empty list creates and attaches the
 * adapter, and later lists replace the adapter's data. A null or empty list only shows the
 * no-result panel.
 */
package com.dranefen.android.school.fragment.news;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.adapter.SchoolNewsAdapter;
import com.dranefen.android.school.entity.SchoolNews;
import com.dranefen.android.school.fragment.ISchoolDetail;
import com.dranefen.android.ui.MyListView;
import com.dranefen.android.utils.JumpUrlUtils;

import java.util.ArrayList;

public class NewsFragment extends BaseFragment<NewsContract.Presenter> implements NewsContract.View, ISchoolDetail, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_news)
    MyListView mNewsLv;

    @BindView(R.id.ll_no_result)
    LinearLayout mNoResultLl;

    private SchoolNewsAdapter mSchoolNewsAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new NewsPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_news_fragment;
    }

    @Override
    protected void initView() {
        mPresenter.getSchoolNews();
        mNewsLv.setOnItemClickListener(this);
    }

    @Override
    public String getTabName() {
        return "最新校闻";
    }

    @Override
    public void setSchoolNews(ArrayList<SchoolNews> schoolNewList) {
        if (schoolNewList != null && !schoolNewList.isEmpty()) {
            // The panel is hidden again whenever a later call brings items.
            mNoResultLl.setVisibility(View.GONE);
            if (mSchoolNewsAdapter == null) {
                mSchoolNewsAdapter = new SchoolNewsAdapter(getActivity(), schoolNewList);
                mNewsLv.setAdapter(mSchoolNewsAdapter);
            } else {
                mSchoolNewsAdapter.setSchoolNews(schoolNewList);
            }
        } else {
            // The list and any existing adapter are left as they are, so rows from an earlier
            // result stay in the list.
            mNoResultLl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SchoolNewsAdapter adapter = (SchoolNewsAdapter) parent.getAdapter();
        // The adapter is read from the parent, not the field, and the item at the tapped position
        // supplies the URL for the jump helper, which is started at once.
        JumpUrlUtils.createJump(adapter.getItem(position).newsUrl).start();
    }
}
