/*
 * Fills a list with school rules, and each row shows a rule name and its content. Rows are
 * inflated once and then reused, and setRuleList swaps the list reference and redraws.
 */
package com.dranefen.android.school.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranefen.android.R;
import com.dranefen.android.school.entity.SchoolRule;
import com.dranefen.android.utils.ViewHolder;

import java.util.ArrayList;

public class RuleAdapter extends BaseAdapter {

    private ArrayList<SchoolRule> mRuleList = new ArrayList<>();
    private Context mContext;

    public RuleAdapter(Context context, ArrayList<SchoolRule> schoolRuleArrayList) {
        mRuleList = schoolRuleArrayList;
        mContext = context;
    }

    public void setRuleList(ArrayList<SchoolRule> schoolRuleArrayList) {
        mRuleList = schoolRuleArrayList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mRuleList.size();
    }

    @Override
    public SchoolRule getItem(int i) {
        return mRuleList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own parameters are not applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_school_detail_rule, null);
        }
        TextView ruleName = ViewHolder.get(convertView, R.id.tv_rule_name);
        TextView ruleContent = ViewHolder.get(convertView, R.id.tv_rule_content);
        SchoolRule schoolRule = getItem(i);
        // TextUtils.isEmpty is true for both null and an empty string, so either case shows the
        // fixed placeholder text instead of a blank field.
        if (TextUtils.isEmpty(schoolRule.schoolRuleContent)) {
            ruleContent.setText("暂无！");
        } else {
            ruleContent.setText(schoolRule.schoolRuleContent);
        }
        // The name is set without a check, and a null name shows as empty text.
        ruleName.setText(schoolRule.schoolRuleName);
        return convertView;
    }
}
