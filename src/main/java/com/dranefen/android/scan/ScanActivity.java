/*
 * Runs a QR-code scanning screen: a camera reader view decodes codes while a line sweeps over the
 * scan region, and a blur view is given that region's position. initView configures the action
 * bar, starts the looping line animation, registers this activity as the reader's listener and,
 * after layout, passes the region coordinates on. When a code is read, decoding stops, the text
 * goes to JumpUrlUtils to start a jump, and the screen closes.
 */
package com.dranefen.android.scan;

import android.graphics.PointF;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.dranefen.android.R;
import com.dranefen.android.base.BaseActivity;
import com.dranefen.android.base.BasePresenter;
import com.dranefen.android.ui.ScanBlurView;
import com.dranefen.android.utils.JumpUrlUtils;
import com.dranefen.android.utils.UIUtil;

@Route(path = "/scan/home")
public class ScanActivity extends BaseActivity<ScanContract.Presenter> implements ScanContract.View, QRCodeReaderView.OnQRCodeReadListener {

    @BindView(R.id.tv_scan_line)
    TextView mScanLineView;

    @BindView(R.id.scan_blur)
    ScanBlurView mScanBlurView;

    @BindView(R.id.scan_region)
    TextView mScanRegionTv;

    @BindView(R.id.qrdecoderview)
    QRCodeReaderView mQRCodeReaderView;


    @Override
    protected BasePresenter getPresenter() {
        return new ScanPresenter();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.scan_layout;
    }

    @Override
    protected void initView() {
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.home_code));

        mScanLineView.startAnimation(getScanLineAnimation());
        // The listener is set on the animation that has already started. onAnimationEnd resets and
        // restarts it, so after its six passes the sweep begins again and never stops on its own.
        mScanLineView.getAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.reset();
                animation.startNow();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        initQRCode();

        getScanLineAnimation();

        // Posted so that the region's getX and getY are read after layout has placed it, not the
        // zero position a view has before that.
        mScanRegionTv.post(new Runnable() {
            @Override
            public void run() {
                mScanBlurView.setMattingXAndY((int)mScanRegionTv.getX(), (int) mScanRegionTv.getY());
            }
        });

    }

    // 扫描线动画
    private TranslateAnimation getScanLineAnimation() {

        // Moves the line down by the converted 200 value. With REVERSE and 5 repeats it makes six
        // 1800 ms passes, down and back three times, which is about 10.8 s per cycle, ending where
        // it began.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, UIUtil.dip2px(getBaseContext(), 200));
        translateAnimation.setDuration(1800);
        translateAnimation.setFillBefore(true);
        translateAnimation.setRepeatMode(Animation.REVERSE);
        translateAnimation.setRepeatCount(5);

        return translateAnimation;
    }

    //初始化二维码扫描框
    private void initQRCode() {
        mQRCodeReaderView.setOnQRCodeReadListener(this);
        mQRCodeReaderView.setQRDecodingEnabled(true);
        mQRCodeReaderView.setAutofocusInterval(2000L);
        mQRCodeReaderView.setTorchEnabled(true);
        mQRCodeReaderView.setFrontCamera();
        mQRCodeReaderView.setBackCamera();
    }

    @Override
    public void onQRCodeRead(String text, PointF[] points) {
        // Closes the scanner once a code has been read, so the user lands on the jump target.
        // Decoding stops first, so the frames that follow open no second jump.
        mQRCodeReaderView.setQRDecodingEnabled(false);
        JumpUrlUtils.createJump(text).start();
        finish();
    }
}
