/*
 * Shows one school's detail screen: a header with logo, name, type, tag, website, phone and
 * address, horizontal strips of schoolmates and majors, and five tabs that swap content fragments.
 * initView reads the school id from the launch extras and asks the presenter for the detail, the
 * schoolmate list and the major list. The presenter answers through setSchoolDetail,
 * setSchoolMateList and setSchoolMajorList. Tab fragments are created on first use, cached by tab
 * title, and hidden or shown within one transaction per switch. Tapping the phone field offers
 * each number from the presenter's stored detail in a bottom dialog.
 */
package com.dranefen.android.school;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BaseFragment;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.school.adapter.MajorAdapter;
import com.dranefen.android.school.adapter.SchoolMateAdapter;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.entity.SchoolMajor;
import com.dranefen.android.school.entity.SchoolProfile;
import com.dranefen.android.school.entity.Schoolmate;
import com.dranefen.android.school.fragment.desc.DescFragment;
import com.dranefen.android.school.fragment.enroll.EnrollFragment;
import com.dranefen.android.school.fragment.news.NewsFragment;
import com.dranefen.android.school.fragment.rule.RuleFragment;
import com.dranefen.android.school.fragment.scholarship.ScholarshipFragment;
import com.dranefen.android.ui.BottomDialog;
import com.dranefen.android.ui.adapter.DialogContent;
import com.dranefen.android.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Route(path = "/school/detail")
public class SchoolDetailActivity extends BaseActivity<SchoolDetailPresenter> implements SchoolDetailContract.View, TabLayout.OnTabSelectedListener, View.OnClickListener{

    /**
     * Extra key for the school id. FamousSchoolListActivity puts the id under it as a string, and
     * getSchoolId reads it back with getString.
     */
    public static final String SCHOOL_ID = "schoolId";

    @BindView(R.id.tb_menu)
    TabLayout mTabLayout;

    @BindView(R.id.iv_school_logo)
    ImageView mSchoolLogoIv;

    @BindView(R.id.tv_school_name)
    TextView mSchoolNameTv;

    @BindView(R.id.tv_school_type)
    TextView mSchoolTypeTv;

    @BindView(R.id.tv_school_tag)
    TextView mSchoolTagTv;

    @BindView(R.id.tv_school_web)
    TextView mSchoolWebTv;

    @BindView(R.id.tv_school_tel)
    TextView mSchoolTelTv;

    @BindView(R.id.tv_school_address)
    TextView mSchoolAddressTv;

    // 学校同学录
    @BindView(R.id.rv_schoolmate)
    RecyclerView mSchoolMateRv;
    /**
     * Created on the first non-empty schoolmate list and reused afterwards; later lists are passed
     * to setSchoolmateArrayList.
     */
    private SchoolMateAdapter mSchoolMateAdapter;
    @BindView(R.id.ll_school_mate)
    LinearLayout mSchoolMateLl;


    // 学校主要学科
    @BindView(R.id.rv_major)
    RecyclerView mMajorRv;
    private MajorAdapter mMajorAdapter;
    @BindView(R.id.ll_major)
    LinearLayout mMajorLl;


    @BindView(R.id.fl_content)
    FrameLayout mFramelayout;

    /**
     * Fragments cached by tab title, filled only as each tab is first opened. Entries are never
     * removed, so each tab keeps its fragment for the activity's lifetime.
     */
    private HashMap<String, BaseFragment> mContentFragmentMap = new HashMap<>();

    /**
     * The fragment shown by the last switch; it is hidden explicitly at the next one.
     */
    private BaseFragment mCurrentFragment;





    /**
     * Empty when the activity starts without extras, and null when the extras lack the key. The
     * same value goes to all three presenter requests.
     */
    public String mSchoolId;

    @Override
    protected BasePresenter getPresenter() {
        return new SchoolDetailPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_detail_layout;
    }

    @Override
    protected void initView() {
        setTitle("学校详情");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);


        // Layout managers are attached here, before the lists are requested, so the adapters set
        // later have a layout to render into.
        setMajorUI();

        mSchoolId = getSchoolId(getIntent().getExtras());
        mPresenter.getSchoolDetail(mSchoolId);
        mPresenter.getSchoolMateList(mSchoolId);
        mPresenter.getSchoolMajorList(mSchoolId);

        // The major strip and the phone field share onClick; the website field gets its own
        // listener in setSchoolDetail.
        mMajorLl.setOnClickListener(this);
        mSchoolTelTv.setOnClickListener(this);

        setDetailMenu();
        // Adding the first tab to the empty TabLayout selects it before the listener is
        // registered, so no onTabSelected fires for it. This call shows its fragment directly
        // instead.
        setContentFragment("最新校闻");
    }

    private void setDetailMenu() {
        mTabLayout.addTab(mTabLayout.newTab().setText("最新校闻"));
        mTabLayout.addTab(mTabLayout.newTab().setText("学校介绍"));
        mTabLayout.addTab(mTabLayout.newTab().setText("历年录取"));
        mTabLayout.addTab(mTabLayout.newTab().setText("录取规则"));
        mTabLayout.addTab(mTabLayout.newTab().setText("奖学金"));
        mTabLayout.addOnTabSelectedListener(this);
    }

    private void setMajorUI() {
        LinearLayoutManager schoolmateLinearLayoutManager = new LinearLayoutManager(this);
        schoolmateLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mSchoolMateRv.setLayoutManager(schoolmateLinearLayoutManager);
        mSchoolMateRv.addItemDecoration(new SpaceItemDecoration(10));

        LinearLayoutManager recommendLinearLayoutManager = new LinearLayoutManager(this);
        recommendLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mMajorRv.setLayoutManager(recommendLinearLayoutManager);
        mMajorRv.addItemDecoration(new SpaceItemDecoration(10));
    }

    /**
     * Bundle.getString returns null when the key is absent, so only a missing bundle yields the
     * empty string.
     */
    private String getSchoolId(Bundle bundle) {
        if(bundle != null) {
            return bundle.getString(SCHOOL_ID);
        }

        return "";
    }

    @Override
    public void setSchoolDetail(final SchoolDetail schoolDetail) {
        // The header is filled only when the detail carries its profile.
        if(schoolDetail != null && schoolDetail.schoolProfile != null) {
            // The title switches from the fixed text to the school name once the detail arrives.
            setTitle(schoolDetail.schoolProfile.schoolName);

            Picasso.with(mContext).load(schoolDetail.schoolProfile.schoolLogo).into(mSchoolLogoIv);
            mSchoolNameTv.setText(schoolDetail.schoolName);
            mSchoolTypeTv.setText(schoolDetail.schoolProfile.schoolType);
            mSchoolTagTv.setText(schoolDetail.schoolProfile.schoolBelong);
            mSchoolWebTv.setText(schoolDetail.schoolProfile.schoolWebsite);
            // Each delivery replaces this listener. It captures this schoolDetail, so the web
            // screen opens with the name and site from the latest delivery.
            mSchoolWebTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouter.getInstance().build("/webview/home")
                            .withString("webTitle", schoolDetail.schoolProfile.schoolName)
                            .withString("webUrl", schoolDetail.schoolProfile.schoolWebsite)
                            .navigation();
                }
            });
            mSchoolTelTv.setText(schoolDetail.schoolProfile.schoolTel);
            mSchoolAddressTv.setText(schoolDetail.schoolProfile.schoolAddress);
        }
    }

    @Override
    public void setSchoolMateList(ArrayList<Schoolmate> schoolmateArrayList) {
        // A null or empty list hides the whole section with GONE, so it takes no space; a later
        // non-empty list shows it again.
        if(schoolmateArrayList != null && !schoolmateArrayList.isEmpty()) {
            mSchoolMateLl.setVisibility(View.VISIBLE);

            if(mSchoolMateAdapter == null) {
                mSchoolMateAdapter = new SchoolMateAdapter(SchoolDetailActivity.this, schoolmateArrayList);
                mSchoolMateRv.setAdapter(mSchoolMateAdapter);
            }else{
                mSchoolMateAdapter.setSchoolmateArrayList(schoolmateArrayList);
            }
        }else {
            mSchoolMateLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSchoolMajorList(ArrayList<SchoolMajor> majorList) {
        // Same rule as the schoolmate list: the section is hidden when the list is null or empty,
        // and the adapter is built once and then refilled through setMajorList.
        if(majorList != null && !majorList.isEmpty()) {
            mMajorLl.setVisibility(View.VISIBLE);

            if(mMajorAdapter == null) {
                mMajorAdapter = new MajorAdapter(SchoolDetailActivity.this, majorList);
                mMajorRv.setAdapter(mMajorAdapter);
            }else{
                mMajorAdapter.setMajorList(majorList);
            }
        } else {
            mMajorLl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Logs a school_detail analytics event, with the tab text as menu, before switching
        // content.
        HashMap<String, String> map = new HashMap<>();
        map.put("menu", tab.getText().toString());
        MobclickAgent.onEvent(mContext, "school_detail", map);
        // The tab text is the fragment key, so it must match one of the literals in
        // getContentFragment exactly.
        setContentFragment(tab.getText().toString());
    }


    /**
     * Switches the content area within one transaction. Every cached fragment that is visible and
     * whose getTitle differs from tabName is hidden, and the previous current fragment is hidden
     * too. The target is then shown if already added, or added to fl_content otherwise. Example:
     * the first switch from 最新校闻 to 学校介绍 hides NewsFragment and adds a new DescFragment. Switching
     * back hides DescFragment and shows the already added NewsFragment, so neither is recreated.
     */
    private synchronized void setContentFragment(String tabName) {
        BaseFragment newFragment = getContentFragment(tabName);

        FragmentTransaction ft = getFragmentManager().beginTransaction();

        Iterator iterator = mContentFragmentMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry mEntry = (Map.Entry) iterator.next();
            BaseFragment fragment = (BaseFragment)mEntry.getValue();
            boolean isVisible = fragment.isVisible();
            // Compares against each fragment's own getTitle, not its map key.
            if((!tabName.equals(fragment.getTitle())) & isVisible) {
                ft.hide(fragment);
            }
        }

        // Also hides the previous fragment when isVisible reports false for it, for example when
        // its add was committed but, since commit runs later, not yet executed.
        if(mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }

        // Fragments are only hidden, never removed, so a revisited tab keeps its fragment and
        // view.
        if(newFragment.isAdded()) {
            ft.show(newFragment).commit();
        } else {
            ft.add(R.id.fl_content, newFragment).commit();
        }
        mCurrentFragment = newFragment;
    }

    /**
     * Returns the cached fragment for the tab title, or creates the matching type and caches it
     * under the same literal. A title that matches none of the five returns null.
     */
    private BaseFragment getContentFragment(String tabName) {
        BaseFragment baseFragment = mContentFragmentMap.get(tabName);
        if(baseFragment == null) {
            if("最新校闻".equals(tabName)) {
                baseFragment = new NewsFragment();
                mContentFragmentMap.put("最新校闻", baseFragment);
            }else if("学校介绍".equals(tabName)) {
                baseFragment = new DescFragment();
                mContentFragmentMap.put("学校介绍", baseFragment);
            }else if("历年录取".equals(tabName)) {
                baseFragment = new EnrollFragment();
                mContentFragmentMap.put("历年录取", baseFragment);
            }else if("录取规则".equals(tabName)) {
                baseFragment = new RuleFragment();
                mContentFragmentMap.put("录取规则", baseFragment);
            }else if("奖学金".equals(tabName)) {
                baseFragment = new ScholarshipFragment();
                mContentFragmentMap.put("奖学金", baseFragment);
            }
        }
        return baseFragment;
    }

    /**
     * Left empty because setContentFragment hides the outgoing fragment itself when the new tab is
     * selected.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Tapping the tab that is already selected leaves the content as it is.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Built on the first phone tap and reused; its list is replaced on every tap.
     */
    private BottomDialog mBottomDialog;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_school_tel:
                // Reads the detail stored on the presenter, not the one passed to setSchoolDetail,
                // so a tap before the detail is stored does nothing.
                if(mPresenter.mSchoolDetail != null) {
                    SchoolProfile schoolProfile = mPresenter.mSchoolDetail.schoolProfile;
                    if(schoolProfile != null) {
                        String[] tels;
                        // Only the first separator found is used to split, checked in the order
                        // slash, comma, full-width comma, full-width semicolon, semicolon. For
                        // "111/222,333" the entries are "111" and "222,333".
                        if(schoolProfile.schoolTel.contains("/")) {
                            tels = schoolProfile.schoolTel.split("/");
                        } else if(schoolProfile.schoolTel.contains(",")) {
                            tels = schoolProfile.schoolTel.split(",");
                        } else if(schoolProfile.schoolTel.contains("，")) {
                            tels = schoolProfile.schoolTel.split("，");
                        } else if(schoolProfile.schoolTel.contains("；")) {
                            tels = schoolProfile.schoolTel.split("；");
                        } else if(schoolProfile.schoolTel.contains(";")) {
                            tels = schoolProfile.schoolTel.split(";");
                        } else {
                            // With no separator, the whole text becomes a single entry.
                            tels = new String[]{schoolProfile.schoolTel};
                        }

                        ArrayList<DialogContent> dialogContents = new ArrayList<>();
                        for(String tel : tels) {
                            DialogContent dialogContent = new DialogContent();
                            // Each number is both the shown title and the content of its dialog
                            // entry.
                            dialogContent.title = tel;
                            dialogContent.content = tel;
                            dialogContents.add(dialogContent);
                        }

                        if(mBottomDialog == null) {
                            mBottomDialog = new BottomDialog(SchoolDetailActivity.this, R.style.MyDialog_No_Padding);
                        }
                        mBottomDialog.setBottomDialogList(dialogContents);
                        mBottomDialog.show();

                    }
                }
                break;
            case R.id.ll_major:
                // The major strip only shows a short toast and opens nothing.
                Toast.makeText(mContext, "该功能正在维护中，暂不开放！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
