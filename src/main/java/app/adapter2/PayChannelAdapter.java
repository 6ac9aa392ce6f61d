/*
 * Supplies pay-channel rows to a ListView-style view. Each row shows the channel name, a selected
 * or unselected state icon taken from isSelect, and a channel icon resolved from the bean's URL.
 * getView reuses convertView through a ViewHolder kept in the view's tag, and the holder records
 * which bean the row currently shows. Asynchronous file-service callbacks check that record so a
 * late link is not drawn into a row already rebound to another channel. The context must be an
 * Activity and the list non-null, since both are used without checks.
 */
package app.adapter2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.cache.CacheMode;

import app.network.callback.JsonResponseCallback;

import com.lzy.okgo.OkGo;

import hw.code.learningcloud.pojo.PayChannelBean;
import hw.code.learningcloud.test.R;

import java.util.List;

public class PayChannelAdapter extends BaseAdapter {
    public Context context;
    /**
     * Assigned by reference in the constructor, so the adapter reads whatever the caller's list
     * holds at each call.
     */
    public List<PayChannelBean> channels;

    public PayChannelAdapter(Context context,List<PayChannelBean> channels) {
        this.channels=channels;
        this.context=context;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public Object getItem(int position) {
        return channels.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        final PayChannelBean bean=channels.get(position);
        // A new row is inflated only when there is no view to recycle. Otherwise the holder stored
        // in its tag is reused, and every field below is rebound.
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_pay_channel,null);
            holder.channelIcon=convertView.findViewById(R.id.iv_channel_pay);
            holder.channelName=convertView.findViewById(R.id.tv_channel_name);
            holder.stateIcon=convertView.findViewById(R.id.iv_channel_pay_state);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // Set before any request starts, so callbacks left over from this row's earlier bean see a
        // different bean and drop their result.
        holder.boundBean=bean;
        holder.channelName.setText(bean.getChannelName());
        if(bean.isSelect()) {
            holder.stateIcon.setImageResource(R.mipmap.icon_pay_selected);
        }else {
            holder.stateIcon.setImageResource(R.mipmap.icon_pay_unselected);
        }
        // A null or empty URL gives the placeholder icon, and "http" URLs load directly with
        // corners of 20.
        if (TextUtils.isEmpty(bean.getUrl())){
            loadPlaceholderImage(holder.channelIcon);
        }else {
            if (bean.getUrl().startsWith("http")){
                if(!((Activity)context).isDestroyed()) {
                    Glide.with(context).load(bean.getUrl()).placeholder(R.mipmap.icon_ali_pay)
                            .apply(new RequestOptions().transform(
                                    new CenterCrop(),new  RoundedCorners(20)))
                            .into(holder.channelIcon);
                }
            }else {
                // 取第一段文件标识：picture 开头的直接拼公共地址，否则向文件服务获取链接
                String[] urls=bean.getUrl().split("[|]");
                if (urls!=null && urls.length>0){
                    // Only the first pipe-separated segment is used, e.g. "picture/a.png|x" loads
                    // the file host plus "picture/a.png".
                    if (urls[0].startsWith("picture")){
                        loadImage(holder.channelIcon,"https://files.example/"+urls[0]);
                    }else {
                        // The placeholder goes in first, so a recycled row does not keep the
                        // previous channel's icon while the link is fetched.
                        loadPlaceholderImage(holder.channelIcon);
                        // The link is cached per full URL with a fixed suffix, and an existing
                        // cache entry answers through onCacheSuccess without a network request.
                        OkGo.<String>get("https://api.example/api_gateway/aggregate/aggregate_msa/v0.1/fileservice/"+urls[0]+"/command/getLink")
                                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                                .cacheKey( bean.getUrl()+ "V001")
                                .cacheTime(600000)
                                .execute(new JsonResponseCallback<String>(String.class) {
                                    @Override
                                    public void onCacheSuccess(com.lzy.okgo.model.Response<String> response) {
                                        // Example: a row bound to channel A starts a request, then
                                        // scrolls and is rebound to B. When A's link arrives,
                                        // boundBean is B, so nothing is loaded.
                                        if (holder.boundBean==bean && !((Activity)context).isDestroyed()) {
                                            Glide.with(context).load(response.body()).placeholder(R.mipmap.icon_ali_pay)
                                                    .apply(new RequestOptions().transform(
                                                            new CenterCrop(), new RoundedCorners(20)))
                                                    .into(holder.channelIcon);
                                        }
                                    }

                                    @Override
                                    public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                                        // Applies the same guard as for the cached link, this time
                                        // to the network response.
                                        if (holder.boundBean==bean && !((Activity)context).isDestroyed()) {
                                            Glide.with(context).load(response.body()).placeholder(R.mipmap.icon_ali_pay)
                                                    .apply(new RequestOptions().transform(
                                                            new CenterCrop(), new RoundedCorners(20)))
                                                    .into(holder.channelIcon);
                                        }
                                    }
                                });
                    }
                }
            }
        }
        return convertView;
    }

    /**
     * Kept in the row's tag. boundBean is the field the asynchronous callbacks compare against.
     */
    public class ViewHolder{
        public ImageView channelIcon;
        public TextView channelName;
        public ImageView stateIcon;
        public PayChannelBean boundBean;
    }

    /**
     * Loads the channel placeholder mipmap as the image itself, rounded by 10, for rows without a
     * usable URL.
     */
    public final void loadPlaceholderImage(ImageView imageView){
        if(!((Activity)context).isDestroyed()) {
            Glide.with(context).load(R.mipmap.icon_ali_pay).placeholder(R.mipmap.icon_ali_pay)
                    .apply(new RequestOptions().transform(
                            new CenterCrop(), new RoundedCorners(10)))
                    .into(imageView);
        }
    }

    /**
     * Applies a center crop only, with no rounded corners, and uses the same placeholder while
     * loading.
     */
    public final void loadImage(ImageView imageView,String imgUrl){
        if(!((Activity)context).isDestroyed()) {
            Glide.with(context).load(imgUrl).placeholder(R.mipmap.icon_ali_pay)
                    .apply(new RequestOptions().transform(
                            new CenterCrop()))
                    .into(imageView);
        }
    }
}
