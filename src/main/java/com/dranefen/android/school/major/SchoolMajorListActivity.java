/*
 * Major catalog screen with two vertical lists: subject types, and the majors under the chosen
 * type. initView asks the presenter for the types, which arrive in setMajorTypeList.
 * onMajorTypeClick shows the type name as a toast and requests that type's majors, which arrive in
 * setMajorContentList. Each adapter is created on the first list it receives and is only updated
 * afterwards.
 */
package com.dranefen.android.school.major;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.adapter.MajorContentListAdapter;
import com.dranefen.android.school.adapter.MajorTypeListAdapter;
import com.dranefen.android.school.entity.SchoolMajorContent;
import com.dranefen.android.school.entity.SchoolMajorType;

import java.util.ArrayList;

/**
 * 专业目录页
 */
@Route(path = "/school/majorList")
public class SchoolMajorListActivity extends BaseActivity<SchoolMajorListContract.Presenter>
        implements SchoolMajorListContract.View {

    @BindView(R.id.rv_major_type)
    RecyclerView mMajorTypeRv;
    @BindView(R.id.rv_major_content)
    RecyclerView mMajorContentRv;
    /**
     * Both adapters stay null until their first list arrives, which is how the setters tell a
     * first delivery from a refresh.
     */
    private MajorTypeListAdapter mMajorTypeListAdapter;
    private MajorContentListAdapter mMajorContentListAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolMajorListPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_major_list_layout;
    }

    @Override
    protected void initView() {
        mPresenter.getMajorTypeList();
        // Each RecyclerView gets its own LayoutManager because one manager cannot be attached to
        // two RecyclerViews.
        LinearLayoutManager majorTypeLinearLayoutManager = new LinearLayoutManager(this);
        majorTypeLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMajorTypeRv.setLayoutManager(majorTypeLinearLayoutManager);

        LinearLayoutManager majorContentLinearLayoutManager = new LinearLayoutManager(this);
        majorContentLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mMajorContentRv.setLayoutManager(majorContentLinearLayoutManager);
    }

    @Override
    public void setMajorTypeList(ArrayList<SchoolMajorType> schoolMajorTypes) {
        // The first delivery creates the adapter and attaches it. Later deliveries hand the new
        // list to the same adapter instead of replacing it.
        if (mMajorTypeListAdapter == null) {
            mMajorTypeListAdapter = new MajorTypeListAdapter(this, schoolMajorTypes);
            mMajorTypeRv.setAdapter(mMajorTypeListAdapter);
        } else {
            mMajorTypeListAdapter.setMajorTypeList(schoolMajorTypes);
        }
    }

    @Override
    public void setMajorContentList(ArrayList<SchoolMajorContent> schoolMajorContents) {
        // Follows the same create-once-then-update pattern as the type list.
        if (mMajorContentListAdapter == null) {
            mMajorContentListAdapter = new MajorContentListAdapter(mContext, schoolMajorContents);
            mMajorContentRv.setAdapter(mMajorContentListAdapter);
        } else {
            mMajorContentListAdapter.setMajorContentList(schoolMajorContents);
        }
    }

    /**
     * The type is passed to the presenter by its subjectName, not by an id.
     */
    @Override
    public void onMajorTypeClick(SchoolMajorType schoolMajorType) {
        Toast.makeText(this, schoolMajorType.subjectName, Toast.LENGTH_SHORT).show();
        mPresenter.getMajorContentList(schoolMajorType.subjectName);
    }
}
