/*
 * Shows the majors of a school as fixed-width cards and opens a major detail route when one is
 * tapped. The card width is computed once in the constructor from the screen width, so the context
 * must be an Activity. The click handler also casts the context to SchoolDetailActivity and reads
 * the detail its presenter last loaded, so this adapter only works inside that screen.
 */
package com.dranefen.android.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.R;
import com.dranefen.android.school.SchoolDetailActivity;
import com.dranefen.android.school.entity.SchoolDetail;
import com.dranefen.android.school.entity.SchoolMajor;
import com.dranefen.android.ui.ViewHolder;

import java.util.ArrayList;

public class MajorAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<SchoolMajor> mMajorList = new ArrayList<>();
    private DisplayMetrics dm = new DisplayMetrics();
    private double itemWidth;
    private Context mContext;

    public MajorAdapter(Context context, ArrayList<SchoolMajor> majorList) {
        mMajorList = majorList;
        mContext = context;

        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width left after 30dp, divided by 2.2. On a 1080px screen at density 3, 30dp is 90px,
        // and (1080 - 90) / 2.2 gives 450px per card.
        itemWidth = (dm.widthPixels - dip2px(context, 30))/2.2;
    }

    public void setMajorList(ArrayList<SchoolMajor> schoolMajorList) {
        mMajorList = schoolMajorList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_school_major);
        View view = viewHolder.getConvertView();
        // Fixes each card's width to the computed value while its height follows the content.
        view.setLayoutParams(new ViewGroup.LayoutParams((int)itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout majorLl = holder.getView(R.id.ll_major);
        majorLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SchoolDetailActivity schoolDetailActivity = (SchoolDetailActivity) mContext;
                // Null until the presenter's detail request has succeeded; it is passed along as
                // is.
                SchoolDetail schoolDetail = schoolDetailActivity.mPresenter.mSchoolDetail;
                // The route receives both the tapped major and the school detail as serializable
                // extras.
                ARouter.getInstance().build("/school/majorDetail")
                        .withSerializable("schoolMajor", mMajorList.get(position))
                        .withSerializable("schoolDetail", schoolDetail)
                        .navigation();
            }
        });
        TextView majorTitleTv = holder.getView(R.id.tv_major_title);
        majorTitleTv.setText(mMajorList.get(position).majorName);

    }

    @Override
    public int getItemCount() {
        return mMajorList.size();
    }

    /**
     * Converts dp to pixels using the screen density and adds 0.5 before truncating so the result
     * rounds: 30dp at density 2.75 gives 82.5 + 0.5 = 83.
     */
    public static int  dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
