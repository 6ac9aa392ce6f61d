package com.bokecc.ccsskt.example.recycle;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class MyLinearlayoutManager extends LinearLayoutManager {
    public int lastItemCount = -1;

    public MyLinearlayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLinearlayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // lastItemCount starts at -1, so the first pass enters this branch. Here a pass is
            // skipped entirely unless state.getItemCount() differs from the recorded value or state.didStructureChange()
            // holds.
            if (state.isPreLayout() || lastItemCount != getItemCount()) {
                if (lastItemCount != state.getItemCount() || state.didStructureChange()) {
                    super.onLayoutChildren(recycler, state);

                    lastItemCount = state.getItemCount();
                }
            } else {
                // All other passes lay out without recording state.getItemCount().
                super.onLayoutChildren(recycler, state);
            }
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
