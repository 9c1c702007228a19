/*
 * Renders menu entries, each with an image and a name, and opens the entry's jump URL when it is
 * tapped.
 */
package com.dranefen.android.home.fragment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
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

public class MenuAdapter extends RecyclerView.Adapter<ViewHolder> {

    private ArrayList<AppConfig> mMenuList = new ArrayList<>();
    private Context mContext;

    public MenuAdapter(Context context, ArrayList<AppConfig> menuList) {
        // Keeps the caller's list itself in place of the empty list from the field initializer, so
        // getItemCount and binding read the caller's later edits to it.
        this.mMenuList = menuList;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = ViewHolder.get(mContext, parent, R.layout.item_home_menu);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LinearLayout menuLl = holder.getView(R.id.ll_menu);
        ImageView menuIv = holder.getView(R.id.iv_menu);
        TextView menuTv = holder.getView(R.id.tv_menu);
        menuLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read at click time, using the position captured when the row was
                // bound, and its name is passed along with its jump URL.
                AppConfig menuBean = mMenuList.get(position);
                JumpUrlUtils.createJump(menuBean.jumpUrl).with(menuBean.name).start();
            }
        });
        // Picasso loads typeImg into the icon asynchronously.
        Picasso.with(mContext).load(mMenuList.get(position).typeImg).into(menuIv);
        menuTv.setText(mMenuList.get(position).name);
    }

    @Override
    public int getItemCount() {
        return mMenuList.size();
    }
}
