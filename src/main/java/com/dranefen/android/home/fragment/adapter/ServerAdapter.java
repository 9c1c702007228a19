/*
 * Shows service tiles from AppConfig entries, and each tile has an image loaded by Picasso and a
 * name. The constructor works out one width from the screen width, and every tile gets that width.
 * A tap opens the entry's jumpUrl through JumpUrlUtils with the entry's name attached.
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

import java.util.ArrayList;

public class ServerAdapter extends RecyclerView.Adapter<ViewHolder> {

    private Context mContext;
    private ArrayList<AppConfig> mServerList = new ArrayList();

    private double itemWidth;
    private DisplayMetrics dm = new DisplayMetrics();

    public ServerAdapter(Context context, ArrayList<AppConfig> appConfigBeanArrayList) {
        mServerList = appConfigBeanArrayList;
        mContext = context;
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        // About 2.2 tiles fit across after 30dp is set aside: a 1080px wide screen at density 3
        // gives (1080 - 90) / 2.2 = 450px.
        itemWidth = (dm.widthPixels - dip2px(context, 30)) / 2.2;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_home_server);
        View view = viewHolder.getConvertView();
        // The width is set on each new tile and the height follows its content, and the int cast
        // drops any fraction of the width.
        view.setLayoutParams(new ViewGroup.LayoutParams((int) itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ImageView serverIv = holder.getView(R.id.iv_server);
        TextView serverTitleTv = holder.getView(R.id.tv_server_title);
        LinearLayout serverLl = holder.getView(R.id.ll_server);
        serverLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The entry is read at tap time, using the position captured when the tile was
                // bound.
                AppConfig appConfig = mServerList.get(position);
                JumpUrlUtils.createJump(appConfig.jumpUrl).with(appConfig.name).start();
            }
        });
        Picasso.with(mContext).load(mServerList.get(position).typeImg).into(serverIv);
        serverTitleTv.setText(mServerList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mServerList.size();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.0, so the result is 5 rather than 4.
        return (int) (dpValue * scale + 0.5f);
    }
}
