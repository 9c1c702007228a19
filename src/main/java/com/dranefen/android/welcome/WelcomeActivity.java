/*
 * Shows a splash screen whose image comes from the presenter, then opens the home route after
 * three seconds unless the skip area is tapped first. initView asks the presenter for config,
 * which answers through setAppConfig, and queues a delayed message on the delay Handler. The skip
 * listener and onDestroy both clear that Handler's queue, so a manual skip is not followed by a
 * second, timed navigation.
 */
package com.dranefen.android.welcome;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.squareup.picasso.Picasso;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.welcome.entity.AppConfigBean;

/**
 * 启动界面
 */
@Route(path = "/welcome/main")
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements WelcomeContract.View {

    @BindView(R.id.iv_welcome)
    ImageView mWelcomeIv;
    @BindView(R.id.rl_skip)
    RelativeLayout mSkipRl;

    @Override
    protected BasePresenter getPresenter() {
        return new WelcomePresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.welcome_layout;
    }

    @Override
    protected void initView() {
        // The result comes back through setAppConfig; with WelcomePresenter that happens
        // synchronously, before the timer below starts.
        mPresenter.getAppConfig();
        // Message code 0 is what handleMessage treats as "go home"; 3000 ms gives the three-second
        // splash.
        delay.sendEmptyMessageDelayed(0, 3000);
        mSkipRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Drop the pending timed message so the home screen is not opened twice.
                delay.removeCallbacksAndMessages(null);
                ARouter.getInstance().build("/home/main").navigation();
                finish();
            }
        });
    }

    @Override
    public void setAppConfig(AppConfigBean appConfigBean) {
        // Picasso fetches the image asynchronously and fills the ImageView when it arrives.
        Picasso.with(this).load(appConfigBean.welcomeImgUrl).into(mWelcomeIv);
    }

    @Override
    protected void onDestroy() {
        // Leaving before the three seconds are up cancels the pending jump to the home screen.
        delay.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    /**
     * Created during field initialisation on the main thread, so messages are handled on the UI
     * thread.
     */
    @SuppressLint("HandlerLeak")
    Handler delay = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                ARouter.getInstance().build("/home/main").navigation();
            }
            // Any message closes the splash, but only code 0 also navigates.
            finish();
        }
    };

}
