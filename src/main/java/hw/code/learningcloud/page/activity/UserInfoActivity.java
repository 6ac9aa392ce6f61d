/*
 * Shows the cached user profile and lets the user edit fields or replace the avatar. Field edits
 * open InforUpdateActivity with request codes 0 to 3 and return through onActivityResult. It
 * writes the returned text into userData, the ACache "UserInfo" entry and the binding. An avatar
 * change runs gallery pick (117), then crop (118), then uploadAvatar and viewModel.uploadFile. The
 * returned value goes into portraitUrl and triggers a user-detail load, which is turned into an
 * UpdateBean for updateUser. On success the cache, the avatar view and an EventBus event are
 * updated. portraitUrl and imageUri carry state between these asynchronous steps.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import app.api.cache.ExtraKeys;
import hw.code.learningcloud.common.binding.DataBindingConfig;
import app.databinding2.UserInfoBindingBase;
import app.page.callback.UserInfoPermissionUtils;
import app.viewmodel.UserViewModel;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.ACache;
import hw.code.learningcloud.base.utils.ImageChooseTools;
import hw.code.learningcloud.base.utils.PreferenceUtil;
import hw.code.learningcloud.pojo.EventBusData;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.pojo.sso.UpdateBean;
import hw.code.learningcloud.pojo.sso.UpdateDetail;
import hw.code.learningcloud.pojo.sso.UserData;
import hw.code.learningcloud.test.R;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class UserInfoActivity extends BaseActivity {
    /**
     * Read from the ACache key "UserInfo" in onCreate and written back to it after every
     * successful edit.
     */
    public UserData userData;
    public UserInfoBindingBase binding;
    /**
     * Content URI of the cropped image, set in uploadAvatar; drawn into the avatar view and sent
     * in the EventBus event once the update succeeds.
     */
    public Uri imageUri;

    /**
     * Value from fileResult; sent as the new portrait in the UpdateBean and copied into userData
     * after updateResult succeeds.
     */
    public String portraitUrl;
    public UserViewModel viewModel;

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_user_info, viewModel);
    }

    @Override
    public void initView3() {
        // Supplies the UserViewModel that getDataBindingConfig and observeViewModel use.
        viewModel = getViewModel(UserViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (UserInfoBindingBase) getBinding();
        TitleData titleData = new TitleData(getString(R.string.PersonalInformation), view -> finish());
        binding.setTitleData(titleData);
        binding.setPresenter(new ProfileItemHandler());
        userData = (UserData) ACache.get(this).getAsObject("UserInfo");
        if (userData != null) {
            //将个人信息显示在点击后的页面
            binding.setUserData(userData);
            // Fetches a display link for the cached portrait and draws it as a circle in the
            // avatar view.
            loadPortrait(userData.getPortraitUrl() + "");
        }
        observeViewModel();
    }

    private void observeViewModel() {
        // Upload result, the first observer in the avatar chain: success hands the value to
        // onPortraitUrlReceived, and failure toasts the error.
        viewModel.fileResult.observe(this, s -> {
            onPortraitUrlReceived(s);
            return null;
        }, error -> {
            showShortToast(String.valueOf(error));
            return null;
        });

        /**
         * 获取用户详情结果
         **/
        viewModel.userDetail.observe(this, userDetailData -> {
            //修改
            UpdateBean updateBean = new UpdateBean();
            // Fields are copied from the freshly loaded detail so updateUser resends them
            // unchanged; only portraitUrl is new and the detail is an empty UpdateDetail.
            updateBean.setUserId(userDetailData.getId());
            updateBean.setBirthDate(userDetailData.getBirthDate());
            updateBean.setNickname(userDetailData.getNickname());
            updateBean.setPortraitUrl(portraitUrl);
            updateBean.setGraduations(userDetailData.getGraduations());
            updateBean.setRoleIds(userDetailData.getRoleIds());
            updateBean.setDetail(new UpdateDetail());
            // The user id comes from the "user_id" preference and defaults to an empty string.
            String userId = PreferenceUtil.getString("user_id", "");

            viewModel.updateUser(userId, updateBean, this);


            return null;
        }, () -> null, message -> {
            showShortToast(message);
            return null;
        }, () -> null);

        /**
         * 上传头像结果
         **/
        viewModel.updateResult.observe(this, s -> {


            // Stores the new portrait value in the cached user so later visits load the new avatar
            // through loadPortrait.
            userData.setPortraitUrl(portraitUrl);

            ACache.get(this).put("UserInfo", userData);

            // Draws the local cropped file instead of fetching the remote link again.
            Glide.with(this)
                    .load(imageUri)
                    .placeholder(R.drawable.pic_default_header)
                    .apply(new RequestOptions()
                            .transform(new CenterCrop(), new CircleCrop()))
                    .into(binding.avatarView);
            Log.e("headup", "success" + imageUri);
            // Broadcasts "header_update_success" with the image URI so EventBus subscribers
            // elsewhere can refresh their avatar.
            EventBus.getDefault().post(new EventBusData("header_update_success", imageUri));


            return null;

        }, () -> null, message -> {
            showShortToast(message);
            return null;
        }, () -> null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        UserInfoPermissionUtils.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Second step of the avatar chain: it keeps the uploaded value and loads the user detail,
     * whose observer then sends the update.
     */
    public final void onPortraitUrlReceived(String s) {
        portraitUrl = s;
        String userId = PreferenceUtil.getString("user_id", "");
        viewModel.loadUserDetail(userId, this);
    }

    /**
     * Bound as the layout presenter; each method opens InforUpdateActivity with an info type equal
     * to its request code.
     */
    public class ProfileItemHandler {
        //修改昵称
        public void onNicknameClick() {
            Intent intent = new Intent(UserInfoActivity.this, InforUpdateActivity.class);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoType(), 0);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoContent(), userData.getNickname());
            startActivityForResult(intent, 0);
        }

        //修改邮箱
        public void onEmailClick() {
            Intent intent = new Intent(UserInfoActivity.this, InforUpdateActivity.class);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoType(), 1);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoContent(), userData.getEmail());
            startActivityForResult(intent, 1);
        }

        public void onStartEditClick() {
            Intent intent = new Intent(UserInfoActivity.this, InforUpdateActivity.class);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoType(), 2);
            // Sends no current content, and onActivityResult has no branch for request code 2, so
            // this result changes nothing here.
            startActivityForResult(intent, 2);
        }

        //修改手机号
        public void onMobileClick() {
            Intent intent = new Intent(UserInfoActivity.this, InforUpdateActivity.class);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoType(), 3);
            intent.putExtra(ExtraKeys.INSTANCE.getInfoContent(), userData.getMobile());
            startActivityForResult(intent, 3);
        }

        //修改头像
        public void onAvatarClick() {
            // Only asks for storage permission; the gallery step continues from the permission
            // result.
            UserInfoPermissionUtils.requestStoragePermission(UserInfoActivity.this);
        }
    }

    //加载头像
    public final void loadPortrait(String portraitUrl) {
        // The link request uses the portrait value held in userData; the JSON "data" string in the
        // response is loaded as the image URL.
        String headUrl = "https://api.courses.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/" + userData.getPortraitUrl() + "/command/getLink";
        OkGo.<String>get(headUrl).execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null && response.body() != null) {
                    try {
                        JSONObject obj = new JSONObject(response.body());
                        // With no "data" key nothing is loaded, and a malformed body is caught and
                        // only printed.
                        if (obj.has("data")) {
                            String data = obj.getString("data");
                            Glide.with(UserInfoActivity.this)
                                    .load(data)
                                    .placeholder(R.drawable.pic_default_header)
                                    .apply(new RequestOptions()
                                            .transform(new CenterCrop(), new CircleCrop()))
                                    .into(binding.avatarView);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        });
    }

    //上传图片（文件）
    public final void uploadAvatar(String path) {
        // The authority has to match a FileProvider declared for the app, or getUriForFile throws
        // IllegalArgumentException.
        imageUri = FileProvider.getUriForFile(UserInfoActivity.this, "hw.code.learningcloud.test.fileprovider", new File(path));
        viewModel.uploadFile(new File(path), this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result intent returns early, so cancelled picks and edits without data change
        // nothing.
        if (data == null) {
            return;
        }

        // 117：相册选图返回，118：裁剪返回
        switch (requestCode) {
            case 117:
                if (resultCode == RESULT_OK) {
                    // Gallery result: starts cropping the chosen image.
                    ImageChooseTools.doCropPhoto(this, ImageChooseTools.getGalleryUrl(UserInfoActivity.this, data), true);
                }
                break;
            case 118:
                if (resultCode == RESULT_OK) {
                    // Crop result: uploads the cropped file by its path.
                    uploadAvatar(ImageChooseTools.photoPickedWithCrop(data));
                }
                break;
            default:
                break;
        }

        //修改用户信息
        String result = data.getStringExtra(ExtraKeys.INSTANCE.getInfoContentResult());
        //修改昵称
        if (requestCode == 0) {
            // Codes 0, 1 and 3 match the nickname, email and mobile launches. Each stores the
            // returned text in userData, saves the whole object to the cache and rebinds so the
            // page shows it.
            userData.setNickname(result);
            ACache.get(this).put("UserInfo", userData);
            binding.setUserData(userData);
        }
        //修改邮箱
        if (requestCode == 1) {
            userData.setEmail(result);
            ACache.get(this).put("UserInfo", userData);
            binding.setUserData(userData);
        }
        //修改手机号
        if (requestCode == 3) {
            userData.setMobile(result);
            ACache.get(this).put("UserInfo", userData);
            binding.setUserData(userData);
        }
    }

    //调相册
    public void pickGalleryPhoto() {
        // Opens the gallery; its result is handled in onActivityResult.
        ImageChooseTools chooseTools = new ImageChooseTools(this);
        chooseTools.doGalleryPhoto(this);
    }

}
