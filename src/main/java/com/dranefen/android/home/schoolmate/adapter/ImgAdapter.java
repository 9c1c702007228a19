/*
 * Shows a post's image URLs as square cells loaded with Picasso. The cell side is worked out once,
 * on the first getView, from the screen width. With several images it is a third of the width less
 * 40dp; with a single image it is the whole width less 20dp. The Context must be an Activity,
 * because it is cast to get the screen metrics.
 */
package com.dranefen.android.home.schoolmate.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.ViewHolder;
import com.dranefen.android.utils.WindowUtil;

import java.util.ArrayList;

public class ImgAdapter extends BaseAdapter {

    private Context mContext;
    private int mImgWidth;
    private ArrayList<String> mImgPathList = new ArrayList<>();

    public ImgAdapter(Context mContext, ArrayList<String> imgPathList) {
        this.mContext = mContext;
        this.mImgPathList = imgPathList;
    }

    @Override
    public int getCount() {
        return mImgPathList.size();
    }

    @Override
    public String getItem(int position) {
        return mImgPathList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_img, parent, false);
        }
        ImageView img = ViewHolder.get(convertView, R.id.iv_img);
        // The size is kept for the adapter's life, so the image count at first bind decides it.
        // Example: a 1080-pixel-wide screen where 40dp is 120 pixels gives (1080 − 120) / 3 =
        // 320-pixel cells.
        if (mImgWidth == 0) {
            if (mImgPathList.size() > 1) {
                mImgWidth = (WindowUtil.getDisplayMetrics((Activity) mContext).widthPixels -
                        UIUtil.dip2px(mContext, 40f)) / 3;
            } else {
                mImgWidth = WindowUtil.getDisplayMetrics((Activity) mContext).widthPixels -
                        UIUtil.dip2px(mContext, 20f);
            }
        }
        img.setLayoutParams(new LinearLayout.LayoutParams(mImgWidth, mImgWidth));
        Picasso.with(mContext).load(getItem(position)).into(img);
        img.setFocusable(false);
        return convertView;
    }
}
