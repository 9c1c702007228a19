/*
 * Base for fragments that pair with a presenter. onCreateView inflates the layout, binds views and
 * attaches an optional toolbar as the activity's action bar. It then creates the presenter from
 * getPresenter, hands it the activity and this fragment, and only then calls initView, so
 * subclasses can use bound views and mPresenter there. onDestroy drops the presenter reference.
 */
package com.dranefen.android.base;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranefen.android.R;

public abstract class BaseFragment<T extends BasePresenter> extends Fragment{

    private View mParentView;

    /**
     * Optional binding: stays null when the layout has no such view.
     */
    @Nullable
    @BindView(R.id.ll_no_result)
    public LinearLayout mNoResultLl;

    @Nullable
    @BindView(R.id.tv_no_result)
    public TextView mNoResultTv;

    public T mPresenter;
    private String mTitle;

    private Toolbar mToolbar;

    /**
     * Any presenter set here is replaced in onCreateView by whatever getPresenter returns, null
     * included.
     */
    public BaseFragment setPresenter(T presenter) {
        mPresenter = presenter;
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mParentView = inflater.inflate(getLayoutResourceId(), null);
        ButterKnife.bind(this,mParentView);
        initToolBar();
        mPresenter = (T) getPresenter();
        if(mPresenter != null){
            // The cast needs the subclass to implement BaseView; otherwise a ClassCastException is
            // thrown here.
            mPresenter.init(getActivity(), (BaseView) BaseFragment.this);
        }
        initView();
        return mParentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mPresenter = null;
    }

    public BaseFragment<T> setTitle(String title){
        mTitle = title;
        return this;
    }

    public String getTitle() {
        return mTitle;
    }

    protected abstract BasePresenter getPresenter();

    protected abstract void initView();

    protected abstract int getLayoutResourceId();

    private void initToolBar() {
        // Only layouts containing tb_bar get a toolbar. Options menus are then enabled, and the
        // hosting activity, which must be an AppCompatActivity, takes the toolbar as its action
        // bar.
        mToolbar = mParentView.findViewById(R.id.tb_bar);
        if(mToolbar != null){
            setHasOptionsMenu(true);
            ((AppCompatActivity)getActivity()).setSupportActionBar(mToolbar);

        }

    }
    public Toolbar getToolbar(){
        return mToolbar;
    }

    public ActionBar getActionBar() {
        return ((AppCompatActivity)getActivity()).getSupportActionBar();
    }
}
