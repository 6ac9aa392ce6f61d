/*
 * Shows the outcome of a payment from intent extras. A "paystate" of 1 shows success with the
 * order number; any other value shows failure with the reason. The back and failure buttons simply
 * close the screen, and the order-list button opens the payment order list before closing.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.PaySuccessBindingBase;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class PayResultActivity extends BaseActivity {
    public PaySuccessBindingBase binding;
    /**
     * 1 means success. A missing extra reads as 0 and so counts as failure.
     */
    public int payState;
    public String orderNo;
    public String payReason;
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_pay_result, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (PaySuccessBindingBase) getBinding();

        TitleData titleData = new TitleData(getString(R.string.pay_result), v -> finish());
        binding.setTitleData(titleData);//设置头

        payState = getIntent().getIntExtra("paystate", 0);
        orderNo = getIntent().getStringExtra("order_no");
        payReason = getIntent().getStringExtra("pay_reason");

        binding.failedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.orderListButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() after starting the list, so going back from it does not return here.
                startActivity(new Intent(PayResultActivity.this, MyPayOrderActivity.class));
                finish();
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only one of the success and failure buttons is visible at a time, matching the outcome
        // shown.
        if (payState == 1) {
            binding.resultImage.setImageResource(R.mipmap.icon_pay_success);
            binding.titleText.setText(R.string.gongxi_pay_success);
            // A missing "order_no" extra is appended as the text "null"; the same holds for
            // "pay_reason" below.
            binding.detailText.setText(getString(R.string.order_no) + orderNo);
            binding.successButton.setVisibility(View.VISIBLE);
            binding.failedButton.setVisibility(View.GONE);
        } else {
            binding.resultImage.setImageResource(R.mipmap.icon_pay_failed);
            binding.titleText.setText(R.string.order_pay_failed);
            binding.detailText.setText(getString(R.string.failed_reason) + payReason);
            binding.successButton.setVisibility(View.GONE);
            binding.failedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initViewModel() {

    }
}
