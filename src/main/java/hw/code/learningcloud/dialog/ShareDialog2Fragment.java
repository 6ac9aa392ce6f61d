/*
 * Full-width share sheet where the user first picks one of three entries and then confirms.
 * Tapping an entry records it in selectedType and swaps the cancel label for the ok label. Ok then
 * calls the matching ShareDialog2Listener method and dismisses, so nothing is sent before
 * confirmation. Tapping the top area, cancel, or outside the window closes the sheet with no
 * listener call.
 */
package hw.code.learningcloud.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.test.R;

public class ShareDialog2Fragment extends DialogFragment {

    // 0 未选中， 1 选中下载分享图片， 2 选中微信分享文本， 3 选中朋友圈分享文本
    public int selectedType = 0;
    /**
     * Set through setListener before ok is pressed with a selection, because ok calls it without a
     * null check.
     */
    public ShareDialog2Listener listener;

    public ShareDialog2Fragment() {
    }

    /**
     * Stores no arguments; each new instance starts with selectedType 0.
     */
    public static ShareDialog2Fragment newInstance() {
        ShareDialog2Fragment fragment = new ShareDialog2Fragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fragment_share2, container);
        // view_share_top is the area above the sheet; tapping it closes the sheet the same way an
        // outside touch does.
        view.findViewById(R.id.view_share_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = view.findViewById(R.id.ll_wechat_moment);
        LinearLayout llDownload = view.findViewById(R.id.ll_download_pic);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvOk = view.findViewById(R.id.tv_ok);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With selectedType still 0 no entry was picked, so no listener method runs and
                // the dialog just closes.
                if (selectedType == 1) {
                    // 下载图片
                    listener.onDownloadPicture();
                } else if (selectedType == 2) {
                    // 微信分享
                    listener.onShareWechat();
                } else if (selectedType == 3) {
                    listener.onShareMoment();
                }
                //关闭dialog
                dismiss();
            }
        });

        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A later tap overwrites the choice, so the last entry tapped is the one
                // confirmed; ok becomes visible once something is picked.
                selectedType = 2;
                // 显示滴答
                tvCancel.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            }
        });

        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the second share target.
                selectedType = 3;
                // 显示滴答
                tvCancel.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            }
        });

        llDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 显示滴答 表示选中
                selectedType = 1;
                tvCancel.setVisibility(View.GONE);
                tvOk.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // The sheet takes the full screen width, for example all 1080 pixels, unlike the 80%
        // dialogs.
        int width = displayMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里设置了dialog的宽为屏幕宽度
        getDialog().getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        getDialog().setCanceledOnTouchOutside(true);
    }

    public void setListener(ShareDialog2Listener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the caller; at most one method is called for each confirmed choice.
     */
    public interface ShareDialog2Listener{
        /**
         * 分享文本到微信好友
         */
        void onShareWechat();
        /**
         * 分享文本到朋友圈
         */
        void onShareMoment();
        /**
         * 下载图片到本地
         */
        void onDownloadPicture();
    }
}
