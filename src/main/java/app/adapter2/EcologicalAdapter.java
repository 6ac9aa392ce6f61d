/*
 * Binds each ShengTaiBean into an item_ecological_qiyehezuo row of a BaseQuickAdapter list.
 * convert puts the content text into tv_desc. It then prefixes the picture path with the fixed
 * file host and hands it to loadImage, which loads it with Glide using the default course picture
 * as placeholder, a center crop and rounded corners of 10.
 */
package app.adapter2;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

public class EcologicalAdapter extends BaseQuickAdapter<ShengTaiBean, BaseDataBindingHolder> {
    public EcologicalAdapter() {
        super(R.layout.item_ecological_qiyehezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder baseDataBindingHolder,
                           ShengTaiBean shengTaiBean) {
        baseDataBindingHolder.setText(R.id.tv_desc,shengTaiBean.getContent());
        loadImage(baseDataBindingHolder.findView(R.id.iv_qiye_pic),
                "https://files.example/" + shengTaiBean.getPictureUrl());
    }

    /**
     * The adapter's context must be an Activity, since it is cast before use. Loading is skipped
     * once that Activity is destroyed, because Glide refuses to start a request for a destroyed
     * Activity.
     */
    public final void loadImage(ImageView imageView,String imgUrl){
        if(!((Activity)getContext()).isDestroyed()) {
            Glide.with(getContext()).load(imgUrl).placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }
}
