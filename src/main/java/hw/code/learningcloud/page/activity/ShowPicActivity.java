/*
 * Shows one picture full screen: it reads a string from the launching intent under the ExtraKeys
 * key, turns it into a bitmap with BitmapUtil and puts that bitmap on the image view. This is done
 * once, in onCreate.
 */
package hw.code.learningcloud.page.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.api.cache.ExtraKeys;

import hw.code.learningcloud.base.utils.BitmapUtil;
import hw.code.learningcloud.test.R;

public class ShowPicActivity extends AppCompatActivity {

    //显示大图片
    private ImageView imageView;//全屏查看图片的控件
    private String picPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_pic);
        imageView = this.findViewById(R.id.iv_pic);
        //获取图片
        Intent intent = getIntent();
        picPath = intent.getStringExtra(ExtraKeys.accessor.getKey());
        Bitmap bitmap = BitmapUtil.stringToBitmap(picPath);
        imageView.setImageBitmap(bitmap);
    }
}
