/*
 * Scans a QR code to start class sign-in. onCreate takes the binding and a ClassItemBean from the
 * intent, registers this class as the scan delegate and the flashlight checkbox listener, and the
 * camera is started in onStart and stopped in onStop. A result equal to the sign-in address opens
 * WebActivity with class and plan parameters, and any other result shows an error toast. Every
 * result vibrates and closes the screen.
 */
package hw.code.learningcloud.page.activity;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import app.api.cache.ExtraKeys;
import app.databinding2.QrScanBinding;
import hw.code.learningcloud.common.binding.DataBindingConfig;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.WebData;
import hw.code.learningcloud.pojo.home.ClassItemBean;
import hw.code.learningcloud.test.R;

/**
 * Activity 二维码扫描界面
 */
public class ScanActivity extends BaseActivity implements QRCodeView.Delegate, CompoundButton.OnCheckedChangeListener {
    public QrScanBinding binding64;
    /**
     * Read from the intent; it can be null, which onScanQRCodeSuccess checks before use.
     */
    public ClassItemBean classItem;

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    @Override
    public void initView3() {

    }

    @Override
    public void onScanQRCodeSuccess(String url) {
        // Exact string comparison, so any other content, including the same address with a query
        // or a trailing slash, is rejected.
        if(!"https://portal.courses.example/#/tenant/signIn".equals(url)){
            showShortToast(getString(R.string.error_erweima));
        }else{
            // Sign-in needs class info and a non-empty plan config id; otherwise a "no class data"
            // toast is shown.
            if(classItem == null || classItem.getClassInfoVO() == null || TextUtils.isEmpty(classItem.getTrainPlanConfigId())){
                showShortToast(getString(R.string.now_no_class_data));
            }else{
                WebData webData = new WebData();
                // String.valueOf turns a null class name into "null", and Uri.encode
                // percent-encodes it, so "A B" becomes "A%20B".
                webData.setUrl(url + "?classId=" + classItem.getClassInfoVO().getClassId() + "&planId=" + classItem.getTrainPlanConfigId() + "&signInTitle=" + Uri.encode(String.valueOf(classItem.getClassInfoVO().getClassName())));
                webData.setTitle(getString(R.string.sign_in));
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra(ExtraKeys.accessor.getWebUrl(), webData);
                startActivity(intent);
            }
        }

        // Runs for every scan result, valid or not, so the screen always closes after one scan.
        vibrate2();
        binding64.scanView.startSpotDelay(2000);
        finish();
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_scan, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding64= (QrScanBinding) getBinding();
        classItem= (ClassItemBean) getIntent().getSerializableExtra(ExtraKeys.accessor.getClassItemBean());
        initView();
    }

    /**
     * 手机震动
     */
    public final void vibrate2() {
        Vibrator vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // Vibrates for 500 ms.
        vibrator.vibrate(500);
    }

    public final void initView() {
        if (binding64.scanView != null) {
            binding64.scanView.setDelegate(this);
        }
        binding64.checkBox.setOnCheckedChangeListener(this);
        binding64.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * 闪关灯按钮
     *
     * @param compoundButton
     * @param b
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            binding64.scanView.openFlashlight();
        } else {
            binding64.scanView.closeFlashlight();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The camera runs only between onStart and onStop, so it is released whenever the screen
        // is not visible.
        binding64.scanView.startCamera();
        binding64.scanView.startSpotAndShowRect();
    }

    @Override
    public void onStop() {
        binding64.scanView.stopCamera();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // The scan view is released before super.onDestroy.
        binding64.scanView.onDestroy();
        super.onDestroy();
    }

}
