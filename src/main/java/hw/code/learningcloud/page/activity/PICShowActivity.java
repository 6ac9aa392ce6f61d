/*
 * Shows one picture under a fixed header. When the "type" extra is "url", Glide loads the picture
 * from the "picUrl" extra; otherwise BitmapUtil turns that same string into a bitmap.
 */
package hw.code.learningcloud.page.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.bumptech.glide.Glide;

import hw.code.learningcloud.common.binding.DataBindingConfig;

import app.databinding2.TouchImageBinding;

import hw.code.learningcloud.base.BaseActivity;
import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.pojo.TitleData;
import hw.code.learningcloud.test.R;

public class PICShowActivity extends BaseActivity {
    public TouchImageBinding binding;
    public String picUrl = "";
    public String type = "";
    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.activity_pic_show, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (TouchImageBinding) getBinding();

        TitleData titleData = new TitleData(getString(R.string.picture_preview), v -> finish());
        binding.setTitleData(titleData);//设置头

        picUrl = getIntent().getStringExtra("picUrl");
        type = getIntent().getStringExtra("type");

        // Putting the literal first means a missing "type" extra (null) takes the else branch
        // instead of throwing.
        if ("url".equals(type)) {
            // The default course picture shows while Glide loads.
            Glide.with(this)
                    .load(picUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .into(binding.imageView);
        }else {
            // Any other type, including none, treats picUrl as the string form of a bitmap rather
            // than as a location.
            Bitmap bitmap = BitmapUtil.stringToBitmap(picUrl);
            binding.imageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public void initViewModel() {

    }
}
