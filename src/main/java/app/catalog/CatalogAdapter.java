/*
 * Binds one row of a tree list of course catalog entries. The tree library inflates the layout
 * from getLayoutId, wraps it in a CatalogViewHolder through provideViewHolder, then calls bindView
 * for each node. bindView reads the node's expand, selected and leaf flags and the CatagoryBean it
 * carries. From these it sets the arrow rotation, a head icon picked by the bean's type, and the
 * title text and colour. Leaf rows show the head icon and branch rows show the arrow.
 */
package app.catalog;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hw.code.learningcloud.pojo.videoplay.CatagoryBean;
import hw.code.learningcloud.test.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

/**
 * Keeps no fields of its own; every row is drawn from the TreeNode passed to bindView.
 */
public class CatalogAdapter extends TreeViewBinder<CatalogAdapter.CatalogViewHolder> {

    @Override
    public int getLayoutId() {
        // The layout must contain the ids iv_arrow, tv_name and iv_head that CatalogViewHolder
        // looks up.
        return R.layout.item_dir;
    }


    @Override
    public CatalogViewHolder provideViewHolder(View view) {
        return new CatalogViewHolder(view);
    }


    @Override
    public void bindView(CatalogViewHolder holder, int position, TreeNode item) {
        // Arrow rotation and image are set on every bind so nothing from a node this holder showed
        // before carries over.
        holder.getArrowView().setRotation(0);
        holder.getArrowView().setImageResource(R.mipmap.icon_gray_right);
        // The arrow is turned 90 degrees when item.isExpand() is true and left at 0 otherwise.
        int rotateDeg = item.isExpand() ? 90 : 0;
        holder.getArrowView().setRotation(rotateDeg);

        // item.getContent() must hold a CatagoryBean, or this cast fails.
        CatagoryBean catagoryBean = (CatagoryBean) item.getContent();

        // When getSelected() is 1 the row gets the "playing" or red icon set and a red title. Any other
        // value gets the grey set and a dark title.
        if (item.getSelected() == 1) {

            // Type "1" splits on resource type: "pdf" gets the pdf icon, and anything else, null
            // included, gets the video icon, since equals is called on the literal. Types "2" and
            // "4" and any unlisted type, null included, also fall back to the video icon.
            if ("1".equals(catagoryBean.getType())) {
                if ("pdf".equals(catagoryBean.getResourceType())) {
                    holder.getHeadView().setImageResource(R.mipmap.icon_pdf_playing);
                } else {
                    holder.getHeadView().setImageResource(R.mipmap.icon_video_playing);
                }
            } else if ("2".equals(catagoryBean.getType()) || "4".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_video_playing);
            } else if ("3".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_exam_playing);
            } else if ("5".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_lab_red);
            } else if ("9".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_test_red);
            } else {
                holder.getHeadView().setImageResource(R.mipmap.icon_video_playing);
            }

            holder.getTitleView().setText(catagoryBean.getTitle());
            holder.getTitleView().setTextColor(Color.parseColor("#FF4C4C"));
        } else {
            // Same type mapping as the selected branch, with the unplaying or grey icons; for
            // example type "5" gets icon_lab_grey here and icon_lab_red when selected.
            if ("1".equals(catagoryBean.getType())) {
                if ("pdf".equals(catagoryBean.getResourceType())) {
                    holder.getHeadView().setImageResource(R.mipmap.icon_pdf_unplaying);
                } else {
                    holder.getHeadView().setImageResource(R.mipmap.icon_video_unplaying);
                }
            } else if ("2".equals(catagoryBean.getType()) || "4".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_video_unplaying);
            } else if ("3".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_exam_unplaying);
            } else if ("5".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_lab_grey);
            } else if ("9".equals(catagoryBean.getType())) {
                holder.getHeadView().setImageResource(R.mipmap.icon_test_grey);
            } else {
                holder.getHeadView().setImageResource(R.mipmap.icon_video_unplaying);
            }

            holder.getTitleView().setText(catagoryBean.getTitle());
            holder.getTitleView().setTextColor(Color.parseColor("#333333"));
        }

        // When isLeaf() is true the head icon replaces the arrow. The two are never shown together.
        if (item.isLeaf()) {
            holder.getArrowView().setVisibility(View.GONE);
            holder.getHeadView().setVisibility(View.VISIBLE);
        } else {
            holder.getArrowView().setVisibility(View.VISIBLE);
            holder.getHeadView().setVisibility(View.GONE);
        }

    }

    /**
     * Looks up the three child views once when the holder is built; bindView reaches them through
     * the getters.
     */
    public static class CatalogViewHolder extends TreeViewBinder.ViewHolder {
        public ImageView arrowView;
        public TextView titleView;
        public ImageView headView;

        public CatalogViewHolder(View itemView) {
            super(itemView);

            arrowView = (ImageView) itemView.findViewById(R.id.iv_arrow);
            titleView = (TextView) itemView.findViewById(R.id.tv_name);
            headView = (ImageView) itemView.findViewById(R.id.iv_head);

        }

        public ImageView getArrowView() {
            return arrowView;
        }

        /**
         * The head and title getters are package-private, unlike getArrowView, so only code in
         * app.catalog can call them; the fields themselves are public.
         */
        ImageView getHeadView() {
            return headView;
        }


        TextView getTitleView() {
            return titleView;
        }


    }
}
