/*
 * Shows the available app update next to the installed version and lets the user dismiss it or
 * start the upgrade. onCreateView fills the texts from appInfo, picking the Chinese or English
 * description and log by the current language, and locks the dialog open for a forced update.
 * formatSize turns the byte count into the size label. The upgrade button hands off to
 * VersionUtils and leaves the dialog open.
 */
package hw.code.learningcloud.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.VersionUtils;
import hw.code.learningcloud.pojo.AppInfoBean;
import hw.code.learningcloud.test.R;

import java.text.DecimalFormat;

/**
 * Update prompt. It has no constructor, so context and appInfo must be assigned before the view is
 * created. Both are dereferenced in onCreateView, and the dialog keeps appInfo in its saved state.
 */
public class CheckUpdateDialogFragment extends DialogFragment {

    public Context context;
    /**
     * Written to and read from the saved state under the key appInfo; both sides must use the same
     * key.
     */
    public AppInfoBean appInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //指向 Dialog 的视图
        // Made again by the system, the dialog takes its app info back from its saved state and
        // its context from its activity.
        if (savedInstanceState != null) {
            appInfo = (AppInfoBean) savedInstanceState.getSerializable("appInfo");
            context = getActivity();
        }
        View view = inflater.inflate(R.layout.dialog_check_update, container);

        TextView appNames = view.findViewById(R.id.tv_app_names);
        TextView nowVersion = view.findViewById(R.id.tv_now_version);
        TextView newVersion = view.findViewById(R.id.tv_new_version);
        TextView appDesc = view.findViewById(R.id.tv_app_desc);
        TextView logDesc = view.findViewById(R.id.tv_log_desc);
        TextView appSizes = view.findViewById(R.id.tv_app_size);
        TextView updateClose = view.findViewById(R.id.tv_update_cancel);
        TextView updateOk = view.findViewById(R.id.tv_update_ok);

        appNames.setText(appInfo.getAppName());

        // Only the installed version gets a V prefix; the new version is shown exactly as appInfo
        // holds it.
        nowVersion.setText("V" + PubilcUitls.getVersionName(context));
        newVersion.setText(appInfo.getVersionNumber());
        // Any language other than zh falls back to the English fields.
        if (PubilcUitls.getLang().equals("zh")) {
            appDesc.setText(appInfo.getAppDescription());
            logDesc.setText(appInfo.getUpdateLog());
        } else {
            appDesc.setText(appInfo.getAppDescriptionEn());
            logDesc.setText(appInfo.getUpdateLogEn());
        }
        // For a forced update the cancel button is disabled and the back key does not close the
        // dialog. Together with the outside-touch setting, this leaves only the upgrade button.
        if (appInfo.isConstraintUpdate()) {
            updateClose.setEnabled(false);
            setCancelable(false);
        } else {
            // Enabled explicitly so an optional update has a working cancel button.
            updateClose.setEnabled(true);
        }
        //取消更新
        updateClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //立即升级
        updateOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A new helper is made on each click with the dialog's context. The dialog is not
                // dismissed here, so it stays on screen and each tap calls getNewVersion(0) again.
                VersionUtils versionUtils = new VersionUtils();
                versionUtils.init(context);
                versionUtils.getNewVersion(0);
            }
        });

        appSizes.setText(formatSize(appInfo.getTargetSize()));
        return  view;
    }

    @Override
    public void onStart() {
        super.onStart();
        //重设dialog宽度
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout((int) (width * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touches never close the dialog, forced or not; for an optional update the back
        // key and the cancel button still do.
        getDialog().setCanceledOnTouchOutside(false);

    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("appInfo", appInfo);
    }

    /**
     * Divides by 1024 per unit step and keeps two decimals: 512 gives 512.00B, 1536 gives 1.50K,
     * and 5242880 gives 5.00M. The #.00 pattern needs no integer digit, so a size of 0 gives .00B.
     */
    public String formatSize(long size) {
        String sizeStr = "";
        java.text.DecimalFormat df = new java.text.DecimalFormat("#.00");
        if (size < 1024) {
            sizeStr= df.format((double) size) + "B";
        } else if (size < 1024 * 1024) {
            sizeStr= df.format((double) size / 1024) + "K";
        } else if (size < 1024 * 1024 * 1024) {
            sizeStr= df.format((double) size / (1024 * 1024)) + "M";
        } else {
            sizeStr= df.format((double) size / (1024 * 1024 * 1024)) + "G";
        }
        return sizeStr;
    }
}
