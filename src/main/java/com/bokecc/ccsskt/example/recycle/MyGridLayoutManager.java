package com.bokecc.ccsskt.example.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyGridLayoutManager extends GridLayoutManager {
    public int lastItemCount = -1;
    public int layoutPassCount = -1;
    public boolean forceLayout = false;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置是否强制需要重绘
     * @param isForce
     */
    public void setForceLayout(boolean isForce) {
        this.forceLayout = isForce;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Passes always lay out while the counter is at most twice state.getItemCount(). For example,
            // with 3 the counts -1 to 6 give eight passes. Later passes run only if forced, if
            // state.getItemCount() changed or if state.didStructureChange() holds, and they restart the counter at 0.
            if (layoutPassCount <= state.getItemCount() * 2) {
                super.onLayoutChildren(recycler, state);
                layoutPassCount++;
            } else if(forceLayout || lastItemCount != state.getItemCount() || state.didStructureChange()) {
                super.onLayoutChildren(recycler, state);
                layoutPassCount = 0;
                forceLayout = false;
                lastItemCount = state.getItemCount();
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
