/*
 * Full-width share sheet that calls ShareDialogListener as soon as an entry is tapped, with no
 * confirm step and without closing. The copy-link entry is shown or hidden according to
 * showCopyLink, which newInstance passes to the Boolean constructor. The listener must be set
 * before the view is created. If it is null at that point, as after the system rebuilds the
 * fragment through the empty constructor, the dialog closes itself.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.test.R;

public class ShareDialogFragment extends DialogFragment {

    public ShareDialogListener listener;
    // 判断是否显示链接分享
    public boolean showCopyLink;

    /**
     * The Boolean is unboxed into the field here, so passing null throws NullPointerException.
     */
    public ShareDialogFragment(Boolean showCopyLink) {
        this.showCopyLink = showCopyLink;
    }

    /** The system makes the dialog again with this, without the caller's listener. */
    public ShareDialogFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Made again by the system, the dialog has no listener of the caller's to call and closes.
        if (listener == null) {
            // dismissAllowingStateLoss is used because this can run while state is being restored;
            // returning null leaves the dialog without content.
            dismissAllowingStateLoss();
            return null;
        }
        View view = inflater.inflate(R.layout.dialog_fragment_share, container);

        // Tapping the area above the sheet and tapping the close icon both just dismiss.
        view.findViewById(R.id.view_share_top).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView ivClose = view.findViewById(R.id.iv_close_share);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 获取布局
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llWechatMoment = view.findViewById(R.id.ll_wechat_moment);
        LinearLayout llCopyLink = view.findViewById(R.id.ll_copy_link);

        // The entries do not dismiss, so the sheet stays open after each share call.
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareWechat();
            }
        });
        llWechatMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onShareMoment();
            }
        });
        llCopyLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopyLink();
            }
        });

        // INVISIBLE keeps the entry's space in the layout, so the other entries keep their places.
        if (showCopyLink) {
            llCopyLink.setVisibility(View.VISIBLE);
        } else {
            llCopyLink.setVisibility(View.INVISIBLE);
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        WindowManager windowManager = getActivity().getWindowManager();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 这里设置了dialog的宽为屏幕宽度
        getDialog().getWindow().setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A touch outside closes the sheet with no listener call.
        getDialog().setCanceledOnTouchOutside(true);
    }

    /**
     * 进行传值
     *
     * @param showCopyLink 是否显示复制链接按钮
     * @return 对象实例
     */
    public static ShareDialogFragment newInstance(Boolean showCopyLink) {
        // showCopyLink is kept only in a field, so it is false after the system rebuilds the
        // fragment; the listener is null then too, so the dialog closes.
        ShareDialogFragment fragment = new ShareDialogFragment(showCopyLink);
        return fragment;
    }

    /**
     * Must be called between newInstance and showing the dialog, or onCreateView finds no listener
     * and closes.
     */
    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }

    public interface ShareDialogListener{
        /**
         * 分享到微信好友
         */
        void onShareWechat();
        /**
         * 分享到朋友圈
         */
        void onShareMoment();
        /**
         * 复制链接到剪切板
         */
        void onCopyLink();
    }
}
