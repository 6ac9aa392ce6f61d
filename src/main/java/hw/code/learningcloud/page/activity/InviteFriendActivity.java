/*
 * Shows an invite card (mCardView) with three share actions, and every tap first passes a
 * fast-click check. The WeChat row asks InviteFriendPermissionUtils for storage permission, and
 * onRequestPermissionsResult forwards the system's answer back to that helper. The other two rows
 * render the card to a bitmap and hand it to ImageShareUtil with a channel constant.
 * saveImageToAlbum writes the rendered card to a file, copies it into the gallery, deletes the
 * file and sends a media-scanner broadcast; showPermissionDenied shows the read/write permission
 * message.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.BaseShareBinding;
import app.page.callback.InviteFriendPermissionUtils;
import hw.code.learningcloud.r.ImageShareUtil;
import app.viewmodel.EmptyViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.base.utils.PubilcUitls;
import hw.code.learningcloud.base.utils.ScreenUtils;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

import java.io.File;
import java.io.FileNotFoundException;

public class InviteFriendActivity extends BaseActivity {
    /**
     * Created in initView3 only so getDataBindingConfig has a view model to pass.
     */
    private EmptyViewModel viewModel;
    private BaseShareBinding binding;
    @Override
    public void initView3() {
        viewModel = getViewModel(EmptyViewModel.class);
    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_invite_friend, viewModel);
    }

    // 点击保存文件到相册
    public void saveImageToAlbum() {
        // 创建文件
        String filePath = BitmapUtil.saveBitmap(ScreenUtils.createBitmapFromView(binding.mCardView));
        File file = new File(filePath);

        // 将图片插入到系统图库中
        try {
            // insertImage copies the file into the gallery, so the temporary file can be deleted
            // afterwards. A FileNotFoundException is logged and ends the method without the success tip.
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }

        // 删除图片
        if (file.exists()) {
            file.delete();
        }

        // 通知MediaScanner去扫描添加图片到系统图库中/下载成功之后的提示弹窗
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(file.getAbsolutePath())));
        // Reached only when insertImage did not throw.
        showShortToast(getString(R.string.download_success_file_in_photo_album));
    }

    //权限被禁止时的操作
    public void showPermissionDenied() {
        this.showShortToast(this.getString(R.string.read_write_permission));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (BaseShareBinding)getBinding();
        TitleData data = new TitleData(getString(R.string.Invite_friends), (view) -> finish());
        binding.setTitleData(data);
        // Each listener reads binding.mCardView, so onCreate must assign binding before any click.
        binding.mWechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap reported as a fast click is ignored, so repeated taps don't start repeated
                // requests.
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                InviteFriendPermissionUtils.requestStoragePermission(InviteFriendActivity.this);
            }
        });
        binding.mWechatMomentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                // The bitmap is rebuilt on each click so it reflects the card at that moment.
                Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.mCardView);
                ImageShareUtil.saveImage(InviteFriendActivity.this, bitmap, ImageShareUtil.WECHAT);
            }
        });
        binding.mSaveFileLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PubilcUitls.isFastClick()) {
                    return;
                }
                Bitmap bitmap = ScreenUtils.createBitmapFromView(binding.mCardView);
                ImageShareUtil.saveImage(InviteFriendActivity.this, bitmap, ImageShareUtil.MOMENT);
            }
        });
    }

    //权限请求结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only requestCode and grantResults are forwarded; the permissions array is not passed on.
        InviteFriendPermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
