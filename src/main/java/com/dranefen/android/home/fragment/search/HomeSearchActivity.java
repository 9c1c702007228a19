/*
 * Runs a school search screen. Each change to the text field sends the current text to the
 * presenter, and the confirm label searches either the typed text or, when the field is empty, its
 * hint. The presenter answers through setSearchList, which shows the results in a ListView or
 * hides the list when none come back. Tapping a result opens the school detail route with the
 * school's id passed as a string.
 */
package com.dranefen.android.home.fragment.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.home.fragment.search.adapter.SearchAdapter;
import com.dranefen.android.school.entity.SchoolProfile;

import java.util.ArrayList;

/**
 * ARouter registers the screen under this path, so it can be opened by route.
 */
@Route(path = "/home/search")
public class HomeSearchActivity extends BaseActivity<SearchContract.Presenter> implements SearchContract.View {

    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.tv_right)
    TextView mConfirmTv;
    @BindView(R.id.lv_search)
    ListView mSearchLv;
    private SearchAdapter mSearchAdapter;

    @Override
    protected BasePresenter getPresenter() {
        // Supplies the presenter that handles the search requests for this screen.
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.home_search_layout;
    }

    @Override
    protected void initView() {
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A search is sent on every keystroke, including the one that clears the field, so
                // an empty keyword is sent too.
                mPresenter.search(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mSearchLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list's adapter supplies SchoolProfile items, and a null item is ignored.
                SchoolProfile schoolProfile = (SchoolProfile) parent.getItemAtPosition(position);
                if (schoolProfile != null) {
                    // The id is made into a string by concatenation, so 42 becomes "42".
                    ARouter.getInstance().build("/school/detail").withString("schoolId", schoolProfile.schoolId + "").navigation();
                }
            }
        });

        mConfirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field falls back to the hint, which then acts as a default query.
                if (TextUtils.isEmpty(mSearchEt.getText())) {
                    mPresenter.search(mSearchEt.getHint().toString());
                } else {
                    mPresenter.search(mSearchEt.getText().toString());
                }
            }
        });
    }

    @Override
    public void setSearchList(ArrayList<SchoolProfile> schoolList) {
        if (schoolList != null && (!schoolList.isEmpty())) {
            mSearchLv.setVisibility(View.VISIBLE);
            // The adapter is created with the first non-empty result and after that only receives
            // new data.
            if (mSearchAdapter == null) {
                mSearchAdapter = new SearchAdapter(this, schoolList);
                mSearchLv.setAdapter(mSearchAdapter);
            } else {
                mSearchAdapter.setSchoolProfiles(schoolList);
            }
        } else {
            // A null or empty result hides the list but leaves the old data in the adapter.
            mSearchLv.setVisibility(View.GONE);
        }
    }
}
