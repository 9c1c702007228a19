/*
 * Shows photos loaded from file paths in a grid of cells, each with a checkbox, and tracks which
 * adapter positions are checked. Tapping a cell toggles its checkbox. The checkbox listener
 * enforces the selection limit, records the position in mCurrentSelect, and reports each add or
 * remove to the registered OnItemClickListener, passing 1 or 0 in the id argument. The owner
 * replaces or appends the list, and must set the limit before any check can succeed.
 */
package com.dranefen.android.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dranefen.android.R;
import com.dranefen.android.common.entity.PhotoObject;
import com.dranefen.android.utils.UIUtil;
import com.dranefen.android.utils.WindowUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class PhotoListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    /**
     * Defaults to 0, which rejects every check until setMaxSelectSize raises it.
     */
    private int mMaxSelectSize = 0;
    /**
     * Holds adapter positions of checked cells; setPhotoList leaves it unchanged.
     */
    private Set<Integer> mCurrentSelect = new HashSet<>();
    private ArrayList<PhotoObject> mPhotoList = new ArrayList<>();

    public PhotoListAdapter(Context context, ArrayList<PhotoObject> photoList) {
        this.mContext = context;
        // The adapter keeps the passed list object itself, so addPhotoList appends into the
        // caller's list.
        this.mPhotoList = photoList;
    }

    public void setPhotoList(ArrayList<PhotoObject> photoList) {
        mPhotoList = photoList;
        notifyDataSetChanged();
    }

    public void addPhotoList(ArrayList<PhotoObject> photoList) {
        mPhotoList.addAll(photoList);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent; the holder then sets its own layout params.
        return new PhotoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_common_photo_view, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder itemView = (PhotoViewHolder) holder;
            itemView.bindView(mPhotoList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotoList.size();
    }

    private class PhotoViewHolder extends RecyclerView.ViewHolder {

        private View parentView;
        private ImageView photoIv;
        private AppCompatCheckBox appCompatCheckBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            parentView = itemView;
            photoIv = itemView.findViewById(R.id.iv_photo);
            appCompatCheckBox = itemView.findViewById(R.id.cb_select_img);
            // height is an adapter field shared by all holders and computed once, by the first
            // holder: screen width minus a 30dp margin, split into four columns. With a
            // 1080-pixel-wide screen and a 90-pixel margin from dip2px, that is (1080 - 90) / 4 =
            // 247. The cast requires mContext to be an Activity.
            if (height == 0) {
                DisplayMetrics displayMetrics = WindowUtil.getDisplayMetrics((Activity) mContext);
                height = (displayMetrics.widthPixels - UIUtil.dip2px(mContext, 30)) / 4;
            }
            // Each cell spans the full width of its column and is height pixels tall.
            itemView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        }

        public void bindView(PhotoObject photoObject, final int position) {
            // Decodes the file at photoData at a quarter of its width and height, with 16 bits per
            // pixel, to cut memory; the decode runs synchronously on each bind.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = false;
            options.outWidth = photoIv.getWidth();
            options.outHeight = photoIv.getHeight();
            options.inSampleSize = 4;
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            options.inPurgeable = true;
            options.inInputShareable = true;
            Bitmap bitmap = BitmapFactory.decodeFile(photoObject.photoData, options);
            photoIv.setImageBitmap(bitmap);

            // Tapping anywhere in the cell toggles the checkbox, so every change goes through the
            // checkbox listener below.
            parentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appCompatCheckBox.toggle();
                }
            });

            // The old listener is removed before the checked state is restored, so rebinding a
            // recycled holder does not count as a user change.
            appCompatCheckBox.setOnCheckedChangeListener(null);
            appCompatCheckBox.setChecked(mCurrentSelect.contains(position));
            appCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Over the limit, the box is toggled back. That second callback has isChecked
                    // false and removes a position that was never added, so remove returns false
                    // and no callback fires.
                    if (isChecked && mCurrentSelect.size() >= mMaxSelectSize) {
                        Toast.makeText(mContext, "最多选择 " + mMaxSelectSize + " 张图片", Toast.LENGTH_SHORT).show();
                        appCompatCheckBox.toggle();
                    } else {
                        int isSelect = isChecked ? 1 : 0;
                        // refresh is false when the set did not change, which keeps duplicate adds
                        // or removes from reaching the listener.
                        boolean refresh = isChecked ? mCurrentSelect.add(position) : mCurrentSelect.remove(position);
                        if (mOnItemClickListener != null && refresh) {
                            // The id argument carries 1 for added and 0 for removed; parent is
                            // passed as null.
                            mOnItemClickListener.onItemClick(null, photoIv, position, isSelect);
                        }
                    }

                }
            });
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Zero until the first holder is built; see the holder constructor.
     */
    int height;

    public void setMaxSelectSize(int maxSelectSize) {
        this.mMaxSelectSize = maxSelectSize;
    }

}
