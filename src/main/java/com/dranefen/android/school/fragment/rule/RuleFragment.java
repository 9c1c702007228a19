/*
 * Shows a school's rules in a plain list tab. When the view is set up, it asks the presenter for
 * the rules. The presenter answers through setSchoolRule: the first non-null list creates and
 * attaches the adapter, and later lists replace the adapter's data.
 */
package com.dranefen.android.school.fragment.rule;

import android.widget.ListView;

import butterknife.BindView;

import com.dranefen.android.R;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.adapter.RuleAdapter;
import com.dranefen.android.school.entity.SchoolRule;
import com.dranefen.android.school.fragment.ISchoolDetail;

import java.util.ArrayList;

public class RuleFragment extends BaseFragment<RuleContract.Presenter> implements RuleContract.View, ISchoolDetail {

    @BindView(R.id.lv_rule)
    ListView mRuleLv;

    private RuleAdapter mRuleAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new RulePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_rule_fragment;
    }

    @Override
    protected void initView() {
        mPresenter.getSchoolRule();
    }

    @Override
    public String getTabName() {
        return "录取规则";
    }

    @Override
    public void setSchoolRule(ArrayList<SchoolRule> rules) {
        // A null list changes nothing. This tab has no no-result panel, so an empty list just
        // shows no rows.
        if (rules != null) {
            if (mRuleAdapter == null) {
                mRuleAdapter = new RuleAdapter(getActivity(), rules);
                mRuleLv.setAdapter(mRuleAdapter);
            } else {
                mRuleAdapter.setRuleList(rules);
            }
        }
    }
}
