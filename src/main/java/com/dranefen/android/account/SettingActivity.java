/*
 * Runs the settings screen: it shows the size of the app's external cache, clears it behind a
 * loading dialog, opens the about page, and keeps the push switch in step with MemoryCatch. Cache
 * work goes through SettingPresenter, which measures or deletes off the UI thread and then calls
 * setCatchSize or clearCatchState. After a clear, the size is measured again. Turning push off
 * must be confirmed in a dialog, while turning it on is saved at once.
 */
package com.dranefen.android.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dranefen.android.ActivityUrl;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.base.DialogFactory;
import com.dranefen.android.storage.MemoryCatch;

@Route(path = ActivityUrl.Account.Setting.HOME)
public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View,
                                                                                View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.tv_about_us)
    TextView mAboutUsTv;

    @BindView(R.id.rl_clear_catch)
    RelativeLayout mClearCatchRl;

    @BindView(R.id.tv_catch_size)
    TextView mCatchSizeTv;

    @BindView(R.id.sc_push)
    SwitchCompat mPushSwitchCompat;

    private Dialog mClearCatchDialog;

    @Override
    protected BasePresenter getPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.setting_layout;
    }

    @Override
    protected void initView() {
        setTitle(R.string.setting);
        mAboutUsTv.setOnClickListener(this);
        mClearCatchRl.setOnClickListener(this);
        // The size arrives later through setCatchSize, so the label is filled in only once
        // measuring ends.
        mPresenter.getCatchFileSize();
        // The stored state is applied before the listener is attached, so opening the screen with
        // push off does not pop the confirm dialog.
        mPushSwitchCompat.setChecked(MemoryCatch.getInstance().pushIsOpen());
        mPushSwitchCompat.setOnCheckedChangeListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_clear_catch:
                // A new dialog is built on each tap and kept in the field, so clearCatchState can
                // dismiss the one that is showing.
                mClearCatchDialog = DialogFactory.getFactory().setLoadingContent("正在清除缓存")
                        .setOutCancel(true).build(this);
                mClearCatchDialog.show();
                mPresenter.clearCatch();
                break;
            case R.id.tv_about_us:
                ARouter.getInstance().build(ActivityUrl.Account.Setting.ABOUT_US).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setCatchSize(double catchSize) {
        // The value is printed with Java's double formatting, so 0 shows as 0.0M.
        mCatchSizeTv.setText(catchSize + "M");
    }

    @Override
    public void clearCatchState() {
        if(mClearCatchDialog != null){
            mClearCatchDialog.dismiss();
        }
        // Measuring again shows what is left, including any files the clear did not remove.
        mPresenter.getCatchFileSize();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When this runs for off, the switch already shows off; the dialog decides whether that
        // sticks.
        if(!isChecked){
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
            normalDialog.setTitle("推送消息");
            normalDialog.setMessage("你将不会再收到校信宝的所有推送通知，" +
                    "你确定要关闭吗？");
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The switch is already off, so this setChecked does not fire the
                            // listener again; only the stored flag changes.
                            mPushSwitchCompat.setChecked(false);
                            MemoryCatch.getInstance().setPushIsOpen(false);
                        }
                    });
            normalDialog.setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Setting it back to on fires onCheckedChanged with true, which stores
                            // true, so the flag keeps the value it had before.
                            mPushSwitchCompat.setChecked(true);
                        }
                    });
            // Back or a tap outside cancels as "取消" does.
            normalDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mPushSwitchCompat.setChecked(true);
                }
            });
            // 显示
            normalDialog.show();
        }else {
            MemoryCatch.getInstance().setPushIsOpen(true);
        }

    }


}
