/*
 * Hosts the photo picker screen: a four-column grid fed page by page from the presenter, a running
 * count of selected photos in the title, and an original-size checkbox that shows the total file
 * size of the selection. The adapter reports each check or uncheck through onItemClick. That
 * method updates the presenter's list of selected paths, then refreshes the title and the size
 * label. The confirm button returns the list to the caller as the result.
 */
package com.dranefen.android.common.photo;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.common.adapter.PhotoListAdapter;
import com.dranefen.android.common.entity.PhotoObject;
import com.dranefen.android.ui.EndLessOnScrollListener;
import com.dranefen.android.utils.FileSizeUtil;
import com.dranefen.android.utils.SpaceItemDecoration;

import java.io.File;
import java.util.ArrayList;

@Route(path = "/common/photoList")
public class PhotoListActivity extends BaseActivity<PhotoListPresenter> implements PhotoListContract.View, AdapterView.OnItemClickListener {

    /**
     * Passed to the adapter as its selection limit; the title's "/9" writes out the same number.
     */
    private static final int MAX_SELECT_SIZE = 9;

    @BindView(R.id.rv_photo_list)
    RecyclerView mPhotoListRv;

    @BindView(R.id.tv_right)
    TextView mRightTv;

    @BindView(R.id.cb_yuantu)
    AppCompatCheckBox mAppCompatCheckBox;

    @BindView(R.id.tv_select)
    TextView mSelectTv;

    PhotoListAdapter mPhotoListAdapter;

    @Override
    protected BasePresenter getPresenter() {
        return new PhotoListPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.common_photo_list_layout;
    }

    @Override
    protected void initView() {
        // Sets the selected state, not the checked state, so setPhotoListSize still sees the box
        // as unchecked until the user checks it.
        mAppCompatCheckBox.setSelected(true);
        GridLayoutManager photoLayoutManager = new GridLayoutManager(this, 4);
        photoLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mPhotoListRv.addItemDecoration(new SpaceItemDecoration(10));
        mPhotoListRv.setLayoutManager(photoLayoutManager);
        setTitle("选择图片");
        // Loads the first page; the presenter calls back setPhotoList synchronously, which creates
        // the adapter.
        mPresenter.getPhoto();
        mRightTv.setText("确定");
        mRightTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returns the selected file paths under the key selectPhoto, with RESULT_OK.
                intent.putStringArrayListExtra("selectPhoto", mPresenter.getSelectPhoto());
                setResult(RESULT_OK, intent);
                PhotoListActivity.this.finish();
            }
        });
        setTitle("选择图片（" + mPresenter.getSelectPhoto().size() + "/9）");

        // Each onLoadMore requests the next page; the page number is ignored because the presenter
        // resumes from its cursor.
        mPhotoListRv.addOnScrollListener(new EndLessOnScrollListener(photoLayoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                mPresenter.getPhoto();
            }
        });

        mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setPhotoListSize();
            }
        });
    }

    /**
     * Updates the label only while the box is checked; unchecking leaves the last total shown.
     */
    private void setPhotoListSize() {

        if (mAppCompatCheckBox.isChecked()) {
            long totalSize = 0;
            for (String photoUrl : mPresenter.getSelectPhoto()) {
                // A file whose size cannot be read is logged and skipped, so the total counts only
                // the other files.
                try {
                    File imgFile = new File(photoUrl);
                    totalSize += FileSizeUtil.getFileSize(imgFile);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mAppCompatCheckBox.setText("原图:" + FileSizeUtil.FormetFileSize(totalSize));
        }

    }

    @Override
    public void setPhotoList(ArrayList<PhotoObject> photoObjects) {
        Log.d("Photo", "获取到图片：" + photoObjects.size());
        // The first page creates the adapter around that list, and later pages are appended.
        // Adapter positions therefore match the order in which the presenter loaded the photos.
        if (mPhotoListAdapter == null) {
            mPhotoListAdapter = new PhotoListAdapter(this, photoObjects);
            mPhotoListRv.setAdapter(mPhotoListAdapter);
            mPhotoListAdapter.setMaxSelectSize(MAX_SELECT_SIZE);
            mPhotoListAdapter.setOnItemClickListener(this);
        } else {
            mPhotoListAdapter.addPhotoList(photoObjects);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // id is the flag from the adapter: 0 for removed, 1 for added; any other value only
        // refreshes the title and size.
        if (id == 0) {
            Log.d("图片选择", "移除" + position);
            mPresenter.removeSelectPhoto(position);
        } else if (id == 1) {
            Log.d("图片选择", "添加" + position);
            mPresenter.addSelectPhoto(position);
        }
        setTitle("选择图片（" + mPresenter.getSelectPhoto().size() + "/9）");
        setPhotoListSize();
    }
}
