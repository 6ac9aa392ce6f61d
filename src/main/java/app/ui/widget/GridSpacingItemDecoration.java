package app.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

//九宫格的item偏移
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    //要展示的列数
    public int spanCount;
    //格子与格子之间的间距
    public int spacing;
    //边缘（含首行）是否留出间距
    public boolean includeEdge;

    /**
     * spanCount must be above zero; it is the divisor in every offset below.
     */
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    //决定item的偏移边界
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //item的位置
        int position = parent.getChildAdapterPosition(view);
        //每一列都填充一个Item，根据Item索引计算出来column的位置
        int column = position % spanCount;
        // spanCount 3, spacing 30: left/right are 30/10, 20/20, 10/30, so every cell gives up 40,
        // gaps and edges are all 30.
        if (includeEdge) {
            //如果首行算占用空间的
            //如果item是第二列，column就是1，左边就是：
            // spacing - column * spacing / spanCount
            // = spacing - spacing / 2
            outRect.left = spacing - column * spacing / spanCount;
            //如果item是第三列，column就是2， (column + 1)就是3
            //右边就是: (column + 1) * spacing / spanCount
            // = 3 * spacing / 3 = spacing
            outRect.right = (column + 1) * spacing / spanCount;
            // Only the first row gets a top offset; later rows are spaced by the bottom offset of
            // the row above.
            if (position < spanCount) {
                //如果是第一行算占用空间的，高度指定就是spacing
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            //如果首行不算占用空间的
            //如果item是第二列，column就是1，左边就是：
            // column * spacing / spanCount = spacing / 2
            //第二列的左边就有一半的间距
            outRect.left = column * spacing / spanCount;
            //如果item是第二列，column就是1，右边就是：
            // spacing - (column + 1) * spacing / spanCount
            // = spacing - 2 * spacing / 2
            // = 0
            //两列时第二列的右边没有间距
            outRect.right = spacing - (column + 1) * spacing / spanCount;

            // spanCount 3, spacing 30: left/right are 0/20, 10/10, 20/0; gaps stay 30 with no
            // outer margin, and rows get top space except the first.
            if (position >= spanCount) {
                //如果首行不算占用空间的，如果位置大于首行索引，高度指定就是spacing
                outRect.top = spacing;
            }
        }
    }
}
