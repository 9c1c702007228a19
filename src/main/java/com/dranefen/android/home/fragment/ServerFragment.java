/*
 * Shows a paged, filterable school list under a custom action bar and passes user actions to a
 * ServerPresenter. initView sets up the action bar and the list, asks the presenter for the first
 * page, and fetches the filter options without showing them. Scrolling to the bottom asks for the
 * next page. The presenter calls back setSchoolList and setSchoolListFilter. A chosen filter
 * arrives through getSchoolFilter, which closes the popup and reloads the list from its first
 * page.
 */
package com.dranefen.android.home.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.entity.Filter;
import com.dranefen.android.home.entity.SchoolListFilter;
import com.dranefen.android.home.fragment.adapter.SchoolListAdapter;
import com.dranefen.android.school.entity.SchoolListItem;
import com.dranefen.android.ui.ActionBarView;
import com.dranefen.android.ui.FilterSchoolPopWindow;
import com.dranefen.android.ui.IActionBarClickListener;

import java.util.ArrayList;

public class ServerFragment extends BaseFragment<ServerContract.Presenter> implements
        ServerContract.View, IActionBarClickListener {


    @BindView(R.id.rv_school_list)
    RecyclerView mSchoolListRv;
    @BindView(R.id.rl_action_bar)
    RelativeLayout mActionBarRl;
    @BindView(R.id.bg_shadow)
    View mShadowView;

    private SchoolListAdapter mSchoolListAdapter;
    private FilterSchoolPopWindow mFilterSchoolPopWindow;

    private ActionBarView mActionBarView;

    @Override
    protected BasePresenter getPresenter() {
        // Supplies the presenter that this fragment reaches through mPresenter.
        return new ServerPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.server_layout;
    }

    @Override
    protected void initView() {
        mActionBarView = new ActionBarView(getActivity(), mActionBarRl);
        mActionBarView.setActionBarClickListener(this);
        mActionBarView.setLeftIsBack(false);
        mActionBarView.setLeftGone();
        // The two titles act as tabs, but only a click on the first one is handled below.
        mActionBarView.setTitle1(R.string.school_list_university_title);
        mActionBarView.setTitle2(R.string.school_list_high_title);

        final LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager
                (getActivity());
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mSchoolListRv.setLayoutManager(recommendLinearLayoutManager);
        mSchoolListRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls (positive dy) can trigger a load, so scrolling back up
                // near the end sends nothing.
                if (dy > 0) {
                    int visibleItemCount = recommendLinearLayoutManager.getChildCount();
                    int totalItemCount = recommendLinearLayoutManager.getItemCount();
                    int pastVisiblesItems = recommendLinearLayoutManager.findFirstVisibleItemPosition();
                    // Loads more once the last item is on screen: with 5 children visible from
                    // position 15 of 20 items, 5 + 15 = 20 >= 20 fires a request. The presenter
                    // ignores it while a page is still loading or after the last page has been
                    // passed.
                    if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                        mPresenter.getSchoolList(true);
                    }
                }
            }
        });

        // isAdd is true here, but it only matters once the adapter exists, because the first reply
        // creates the adapter from the returned list.
        mPresenter.getSchoolList(true);
        // false fetches and caches the filter options without opening the popup, so a later title
        // click can show them from the cache.
        mPresenter.getSchoolListFilter(false);
    }

    @Override
    public void onLeftClick(TextView leftView) {

    }

    @Override
    public void onRightClick(TextView rightView) {

    }

    @Override
    public void onTitle1Click(TextView title1View, boolean alreadySelected) {
        // The filter popup opens only when the title was already the selected one.
        if(alreadySelected){
            mPresenter.getSchoolListFilter(true);
        }
    }

    @Override
    public void onTitle2Click(TextView title2View, boolean alreadySelected) {

    }

    /**
     * Shows the no-result layout with a fixed notice text.
     */
    private void setNoResult(){
        mNoResultLl.setVisibility(View.VISIBLE);
        mNoResultTv.setText("个性化服务正在升级当中,暂时未开放此功能!!!  ^_^");
    }

    @Override
    public void setSchoolList(boolean isAdd, ArrayList<SchoolListItem> schoolList) {
        // The first delivery creates the adapter around the delivered list itself. Later
        // deliveries append a page when isAdd is true, or otherwise replace every row, as after a
        // filter change.
        if (mSchoolListAdapter == null) {
            mSchoolListAdapter = new SchoolListAdapter(getActivity(), schoolList);
            mSchoolListRv.setAdapter(mSchoolListAdapter);
        } else {
            if(isAdd){
                mSchoolListAdapter.addSchoolList(schoolList);
            }else{
                mSchoolListAdapter.setSchoolList(schoolList);
            }
        }
    }

    @Override
    public void setSchoolListFilter(ArrayList<SchoolListFilter> schoolListFilters) {
        // The popup and its filter data are set up only once. Later calls reuse it, so filters
        // delivered again are not applied to it.
        if(mFilterSchoolPopWindow == null){
            mFilterSchoolPopWindow = new FilterSchoolPopWindow(this);
            mFilterSchoolPopWindow.setFilter(schoolListFilters);
            mFilterSchoolPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Any dismissal undoes what opening did: the shadow shown below goes away and
                    // the action bar is closed.
                    mShadowView.setVisibility(View.GONE);
                    mActionBarView.close();
                }
            });
        }
        mShadowView.setVisibility(View.VISIBLE);
        // The shadow is made visible first, then the popup drops down from the action bar.
        mFilterSchoolPopWindow.showAsDropDown(mActionBarRl);
    }

    @Override
    public void getSchoolFilter(Filter filter) {
        // Relies on the popup created in setSchoolListFilter. The chosen filter then goes to the
        // presenter, which resets paging and replaces the list.
        mFilterSchoolPopWindow.dismiss();
        mPresenter.getSchoolList(filter);
        Toast.makeText(getActivity(),filter.filterName,Toast.LENGTH_SHORT).show();
    }
}
