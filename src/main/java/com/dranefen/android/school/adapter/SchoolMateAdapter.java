/*
 * Shows schoolmates in a RecyclerView as fixed-size cards, each with a name, a major and a head
 * image, and opens a detail screen when a card is tapped. The constructor measures the screen once
 * to work out the card width, and onCreateViewHolder applies that width to every new card.
 * onBindViewHolder fills a card from the current list and attaches the tap handler. The handler
 * routes to "/school/schoolmate/detail" with the schoolmate's id and the whole Schoolmate object
 * as a Serializable extra.
 */
package com.dranefen.android.school.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.school.entity.Schoolmate;
import com.dranefen.android.ui.ViewHolder;
import com.dranefen.android.utils.UIUtil;

import java.util.ArrayList;

public class SchoolMateAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private ArrayList<Schoolmate> schoolmateArrayList = new ArrayList<>();
    private DisplayMetrics dm = new DisplayMetrics();
    /**
     * Card width in pixels, fixed in the constructor. For example, on a 1080-pixel-wide screen
     * where dip2px gives 90 for 30dp, (1080 - 90) / 2.2 = 450.
     */
    private double itemWidth;

    /**
     * The context is cast to Activity to read the display metrics, so any other kind of Context
     * throws ClassCastException here.
     */
    public SchoolMateAdapter(Context context, ArrayList<Schoolmate> schoolmates) {
        mContext = context;
        schoolmateArrayList = schoolmates;
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // About 2.2 items fit across the screen, minus the side margins
        itemWidth = (dm.widthPixels - UIUtil.dip2px(context, 30)) / 2.2;
    }

    public void setSchoolmateArrayList(ArrayList<Schoolmate> schoolmateArrayList) {
        this.schoolmateArrayList = schoolmateArrayList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_schoolmate_list);
        View mConvertView = viewHolder.getConvertView();
        // The cast drops the fraction of the double width, and every card gets a fixed 88dp height
        // through dip2px.
        mConvertView.setLayoutParams(new ViewGroup.LayoutParams((int) itemWidth, UIUtil.dip2px(mContext, 88)));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Each bind replaces the card's previous listener. On a tap it reads the list at the bound
        // position and does nothing for a null entry.
        holder.getView(R.id.ll_schoolmate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Schoolmate schoolmate = schoolmateArrayList.get(position);
                if (schoolmate != null) {
                    ARouter.getInstance().build("/school/schoolmate/detail").withString("schoolmateId", schoolmate.id).withSerializable("schoolmate", schoolmate).navigation();
                }
            }
        });
        final ImageView schoolMateHeadIv = holder.getView(R.id.iv_schoolmate_head);
        TextView schoolMateNameTv = holder.getView(R.id.tv_schoolmate_name);
        TextView schoolMateMajorTv = holder.getView(R.id.tv_schoolmate_major);

        schoolMateNameTv.setText(schoolmateArrayList.get(position).name);
        // Loading is skipped when the head image URL is null or empty. A recycled card then shows
        // no picture rather than the one of the schoolmate it showed before.
        if(!TextUtils.isEmpty(schoolmateArrayList.get(position).headImg)){
            Picasso.with(mContext).load(schoolmateArrayList.get(position).headImg).into(schoolMateHeadIv);
        } else {
            Picasso.with(mContext).cancelRequest(schoolMateHeadIv);
            schoolMateHeadIv.setImageDrawable(null);
        }
        schoolMateMajorTv.setText(schoolmateArrayList.get(position).belongMajor);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they do not follow an item when the list is replaced.
        return position;
    }

    @Override
    public int getItemCount() {
        return schoolmateArrayList.size();
    }

}
