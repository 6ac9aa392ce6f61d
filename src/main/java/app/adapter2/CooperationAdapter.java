package app.adapter2;

import android.app.Activity;
import android.text.Html;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import hw.code.learningcloud.pojo.ShengTaiBean;
import hw.code.learningcloud.test.R;

/**
 * Lists ShengTaiBean entries in the item_ecological_hezuo layout, one title, plain-text
 * description and picture per row.
 */
public class CooperationAdapter extends BaseQuickAdapter<ShengTaiBean, BaseDataBindingHolder> {
    public CooperationAdapter() {
        super(R.layout.item_ecological_hezuo);
    }

    @Override
    public void convert(BaseDataBindingHolder holder, ShengTaiBean item) {
        holder.setText(R.id.tv_title, item.getTitle());
        // Content may hold HTML markup, so it is turned into plain text first and tags never show
        // in the description.
        holder.setText(R.id.tv_desc, Html.fromHtml(item.getContent()).toString());
        loadImage(holder.<ImageView>findView(R.id.iv_hezuopic), "https://files.example/" + item.getPictureUrl());
    }

    /**
     * No load is started once the hosting Activity is destroyed, and getContext() must be an
     * Activity or the cast throws.
     */
    public final void loadImage(ImageView imageView, String coverUrl) {
        if (!((Activity) getContext()).isDestroyed()) {
            d.d.a.c_2.e(getContext())
                    .load_4(coverUrl)
                    .placeholder(R.mipmap.icon_default_course_pic)
                    .apply(new d.d.a.q.g_2().transform(new d.d.a.m.i_2[]{new d.d.a.m.m.d.i_2(), new d.d.a.m.m.d.x(10)})).into(imageView);
        }
    }
}
