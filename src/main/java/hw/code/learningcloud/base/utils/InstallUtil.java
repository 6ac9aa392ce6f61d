package hw.code.learningcloud.base.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

public class InstallUtil {

    public static int UNKNOWN_CODE = 2018;

    public Activity mAct;
    public String mPath;

    public InstallUtil(Activity act, String path) {
        this.mAct = act;
        this.mPath = path;
    }

    /**
     * Android 7以下版本
     */
    private void startInstall() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type is what routes this view intent to the package installer rather than
        // to a file viewer.
        intent.setDataAndType(Uri.parse("file://" + mPath), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mAct.startActivity(intent);
    }

    /**
     * Android 7以上版本
     */
    private void startInstallN() {
        //设置intent的data和Type属性。
        Uri apkUri = FileProvider.getUriForFile(mAct, getAuthority(mAct,".fileprovider"), new File(mPath));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The installer runs in another app, so it can only open the content URI because of this
        // read grant.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(apkUri, "application/vnd.android.package-archive");

        mAct.startActivity(intent);
    }

    public void install() {
        // API 26 and above and API 24–25 both take the content-URI path, so only devices below API
        // 24 reach startInstall().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startInstallN();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startInstallN();
        } else {
            startInstall();
        }
    }

    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    private String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // The entry whose pid equals our own pid holds the name of the process this code runs
            // in.
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        // With no matching entry the name is empty, so getAuthority() yields just the appended
        // suffix.
        return "";
    }

    /**
     * 获取provider主体名
     * @param context
     * @param append  表示末端追加
     * @return provider主体名
     */
    private String getAuthority(Context context, String append) {
        // The authority is built from the process name, not from the package name, e.g. process
        // "p" gives "p.fileprovider".
        return getAppProcessName(context) + append;
    }

}
