/*
 * A drop-down popup that lists categories. initView inflates a frame holding a ListView backed by
 * the inner adapter, setData hands the list to that adapter, and showAsDropDown2 sizes the popup
 * to an anchor view and shows it below. Tapping a row closes the popup and records its position.
 * The adapter then paints that row red with a ring icon, and the item and position are reported to
 * the registered listener. The window and the adapter share selectedPosition.
 */
package app.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import hw.code.learningcloud.pojo.CateList;
import hw.code.learningcloud.test.R;

import java.util.List;

//分类的弹出窗口
public class CategoryPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    public Context context;

    //课程目录的View，ListView
    public ListView listView;
    public CategoryAdapter adapter;
    public FrameLayout contentLayout;

    /**
     * -1 means no row is highlighted. Only taps set it, and setData does not reset it, so a new
     * list keeps highlighting the old index.
     */
    public int selectedPosition = -1;

    public OnCategoryItemClickListener<CateList> listener;

    public CategoryPopupWindow(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Runs the one-argument constructor first so the adapter exists before setData uses it.
     */
    public CategoryPopupWindow(Context context, List<CateList> items) {
        this(context);
        setData(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Closes the popup first, then records the choice. The refresh repaints the highlight for
        // the next time the popup opens.
        dismiss();
        selectedPosition = position;
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onItemClick(adapter.getItem(position), position);
        }
    }

    public interface OnCategoryItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public void setOnCategoryItemClickListener(OnCategoryItemClickListener<CateList> listener) {
        this.listener = listener;
    }

    //初始化课程目录弹窗
    public final void initView() {
        // Called from the constructor, so listView and adapter exist from construction onward.
        contentLayout = (FrameLayout) View.inflate(context, R.layout.huawei_course_category_popwindow, null);
        listView = (ListView) contentLayout.findViewById(R.id.cate_lv);
        adapter = new CategoryAdapter();
        listView.setAdapter(adapter);
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        listView.setOnItemClickListener(this);

        setContentView(contentLayout);
        // Being focusable and touchable outside lets a tap outside the popup close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.white)));
    }

    public void setData(List<CateList> items) {
        adapter.setItems(items);
    }

    public class CategoryAdapter extends BaseAdapter {
        /**
         * Null until setData is called. getCount reports 0 in that case.
         */
        public List<CateList> items;

        public void setItems(List<CateList> items) {
            this.items = items;
            // adapter is the outer window's field, which is this same adapter once initView has
            // assigned it.
            adapter.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items == null ? 0 : items.size();
        }

        @Override
        public CateList getItem(int position) {
            // There is no bounds check, so position must be below getCount.
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView textView;
            // A recycled row is reused as it is. The row layout's root must be a TextView, or the
            // cast fails.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.layout_course_category_popitem, null);
                textView = (TextView) convertView;
            } else {
                textView = (TextView) convertView;
            }

            // The selected row gets red text and a ring icon on its right with 20 px padding.
            // Other rows get grey text and no icon, which also clears a ring left on a recycled
            // view.
            if (selectedPosition == position) {
                textView.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.hi_red));
                Drawable drawable = context.getResources().getDrawable(R.drawable.shape_ring);
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                textView.setCompoundDrawablePadding(20);
            } else {
                textView.setTextColor(Color.parseColor("#424242"));
                textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // A null or empty node name shows as empty text. Setting the text explicitly also
            // clears text left on a recycled row.
            String tag = getItem(position).getNodeName();
            if (!TextUtils.isEmpty(tag)) {
                textView.setText(tag);
            } else {
                textView.setText("");
            }

            return convertView;
        }
    }

    public void showAsDropDown2(View anchor) {
        // A null anchor shows nothing.
        if (anchor == null) {
            return;
        }
        // The width matches the anchor and the height wraps the rows. The popup shows 10 px to the
        // right of the anchor's left edge.
        setWidth(anchor.getWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        showAsDropDown(anchor, 10, 0);
    }
}
