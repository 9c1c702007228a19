/*
 * Shows recommended entries as fixed-width cards with an image and a title, sized from the screen
 * width, and opens each entry's jump URL when it is tapped.
 */
package com.dranefen.android.home.fragment.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.home.entity.AppConfig;
import com.dranefen.android.ui.ViewHolder;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

public class RecommendAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<AppConfig> mMenuList = new ArrayList<>();
    private Context mContext;
    /**
     * The card width in pixels, computed once in the constructor.
     */
    private double itemWidth;
    private DisplayMetrics dm = new DisplayMetrics();

    public RecommendAdapter(Context context, ArrayList<AppConfig> menuList) {
        this.mMenuList = menuList;
        this.mContext = context;
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Dividing by 1.2 makes each card narrower than the screen width minus a 20dp allowance.
        // If that allowance is 60px on a 1080px screen, (1080 - 60) / 1.2 = 850px.
        itemWidth = (dm.widthPixels - UIUtil.dip2px(context, 20)) / 1.2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_home_recommend);
        View itemView = viewHolder.getConvertView();
        // The inflated view's layout params are replaced with the computed width, truncated to an
        // int, and a wrap-content height.
        itemView.setLayoutParams(new ViewGroup.LayoutParams((int) itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView recommendIv = holder.getView(R.id.iv_recommend);
        TextView recommendTitleTv = holder.getView(R.id.tv_recommend_title);
        TextView recommendZanTv = holder.getView(R.id.tv_recommend_zan);
        TextView recommendNumTv = holder.getView(R.id.tv_recommend_num);
        LinearLayout recommendLl = holder.getView(R.id.ll_recommend);
        recommendLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When clicked, reads the entry at the bound position and opens its jump URL,
                // passing its name along.
                AppConfig menuBean = mMenuList.get(position);
                JumpUrlUtils.createJump(menuBean.jumpUrl).with(menuBean.name).start();
            }
        });
        Picasso.with(mContext).load(mMenuList.get(position).typeImg).into(recommendIv);
        recommendTitleTv.setText(mMenuList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }
}
