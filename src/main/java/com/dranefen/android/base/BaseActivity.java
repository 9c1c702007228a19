/*
 * Runs the setup common to the app's screens. onCreate sets the subclass's layout, binds its
 * annotated views, installs the tb_bar toolbar if the layout has one, creates and attaches the
 * presenter, and finally calls initView. Because of that order, initView can use both the bound
 * views and mPresenter.
 */
package com.dranefen.android.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.ButterKnife;

import com.dranefen.android.R;

public abstract class BaseActivity<T extends BasePresenter> extends AppCompatActivity {

    public T mPresenter;
    protected Context mContext;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutResourceId());
        // Binding must follow setContentView, since the views are looked up in the content just
        // set.
        ButterKnife.bind(this);
        initToolBar();
        // The cast is unchecked. A subclass may return null, which leaves mPresenter null and
        // skips init.
        mPresenter = (T) getPresenter();
        if(mPresenter != null){
            // The activity itself is passed as the view, so a subclass with a presenter must
            // implement BaseView or this cast throws.
            mPresenter.init(this, (BaseView) BaseActivity.this);
        }
        initView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 返回键关闭当前页面
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    protected abstract BasePresenter getPresenter();

    protected abstract int getLayoutResourceId();

    protected abstract void initView();

    private void initToolBar() {
        // Layouts without tb_bar keep the theme's own action bar.
        Toolbar toolbar = findViewById(R.id.tb_bar);
        if(toolbar != null){
            setSupportActionBar(toolbar);
        }
    }
}
