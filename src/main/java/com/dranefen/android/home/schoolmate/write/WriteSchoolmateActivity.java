/*
 * Lets the user write a circle post and attach photos. A photo-selection result goes to the
 * adapter, whose callback clears earlier urls and starts one upload per entry through the OSS base
 * class. Each upload callback adds its url to WritePresenter and lowers a shared counter. A tap on
 * the right label sends only when that counter is zero; otherwise a wait toast is shown. When the
 * server accepts the post, sendResult shows its reply and closes the screen.
 */
package com.dranefen.android.home.schoolmate.write;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dranefen.android.R;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.OSSBaseActivity;
import com.dranefen.android.base.UploadPhotoCallBack;
import com.dranefen.android.home.schoolmate.adapter.CircleImgAdapter;
import com.dranefen.android.home.schoolmate.entity.response.SendSchoolmateCircleResponseBody;
import com.dranefen.android.ui.MyGridView;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 发布校园圈状态
 */
@Route(path = "/school/schoolmate/write")
public class WriteSchoolmateActivity extends OSSBaseActivity<WritePresenter> implements WriteContract.View,
        View.OnClickListener {
    /**
     * Acts as the send button; its label shows only while the text field is non-empty.
     */
    @BindView(R.id.tv_right)
    TextView mRightTv;
    @BindView(R.id.et_state)
    EditText mStateEt;

    @BindView(R.id.gv_photo_list)
    MyGridView mPhotoListGv;

    private CircleImgAdapter mCircleImgAdapter;

    /**
     * Matched in onActivityResult against the request code of a result whose intent carries a
     * "selectPhoto" string list.
     */
    public static final int REQUEST_CODE_PHOTO = 10001;

    /**
     * The chosen photos whose compression and upload have not ended yet. Upload callbacks come on
     * the OSS thread.
     */
    private final AtomicInteger mUploading = new AtomicInteger();

    @Override
    protected BasePresenter getPresenter() {
        return new WritePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.school_write_schoolmate_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.schoolmate_circle_write_title);
        mStateEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the label changes and the click listener stays attached, so a tap with
                // empty text still reaches onClick.
                if (!TextUtils.isEmpty(s)) {
                    mRightTv.setText(R.string.send);
                } else {
                    mRightTv.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mRightTv.setOnClickListener(this);

        // The list starts with a single empty entry, the add-button slot, so the grid shows that
        // slot before any photo is chosen.
        ArrayList<String> itemList = new ArrayList<>();
        itemList.add("");
        mCircleImgAdapter = new CircleImgAdapter(mContext, itemList);

        mPhotoListGv.setAdapter(mCircleImgAdapter);
        mPhotoListGv.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_right:
                // Sends the text with the image urls once every chosen photo's upload has ended.
                if (mUploading.get() > 0) {
                    Toast.makeText(this, "图片正在上传，请稍候", Toast.LENGTH_SHORT).show();
                } else {
                    mPresenter.sendState(mStateEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void sendResult(SendSchoolmateCircleResponseBody sendSchoolmateCircleResponseBody) {
        // Shows the server's response text for longer than the error toasts, then closes the
        // screen.
        Toast.makeText(this, sendSchoolmateCircleResponseBody.data.sendResponseContent,
                Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and any other request code fall through and are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_PHOTO:
                    if (data != null) {
                        ArrayList<String> imgPathList = data.getStringArrayListExtra("selectPhoto");
                        Log.d("Photo", "开始上传图片：" + imgPathList.size());
                        for (String photoFile : imgPathList) {
                            Log.d("Photo", "上传图片地址：" + photoFile);
                        }
                        // Sending waits from here until every upload of the choice has ended.
                        mUploading.set(imgPathList.size());
                        // The counter was set to the picked count just above, so a tap before this
                        // callback runs is still blocked.
                        mCircleImgAdapter.setImgPathList(imgPathList, new Runnable() {
                            @Override
                            public void run() {
                                // The new photos replace the earlier ones. The adapter's list ends
                                // with the add button's empty entry, which is not uploaded.
                                mPresenter.clearImgUrl();
                                // For example, picking 3 photos gives the adapter list [p1, p2,
                                // p3, ""], so the counter becomes 4 − 1 = 3 and reaches 0 after
                                // three callbacks.
                                mUploading.set(mCircleImgAdapter.getImgPathList().size() - 1);
                                for (String photoFile : mCircleImgAdapter.getImgPathList()){
                                    // Each successful upload adds its url to the presenter. A
                                    // failed upload adds nothing and is shown, so the post can
                                    // carry fewer images than were chosen.
                                    uploadFile(null,  photoFile, new UploadPhotoCallBack() {
                                        @Override
                                        public void onSuccess(String url) {
                                            mPresenter.addImgUrl(url);
                                            // The url is added before the decrement, so once the
                                            // counter reads 0 the presenter already holds every
                                            // successful url.
                                            mUploading.decrementAndGet();
                                        }

                                        @Override
                                        public void onFailure() {
                                            mUploading.decrementAndGet();
                                            // Toasts have to be shown from the UI thread, so the
                                            // message is posted there.
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    Toast.makeText(mContext, "图片上传失败", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        });


                    }
                    break;
            }
        }
    }

}
