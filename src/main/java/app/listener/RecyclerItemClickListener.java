/*
 * Feeds every touch that reaches a RecyclerView to a gesture detector and, on a single tap, finds
 * the row under the finger and passes its holder to the callback, without taking the touch away
 * from the list.
 */
package app.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Turns single taps on the rows of a RecyclerView into ItemClickCallback calls.
 */
public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public final RecyclerView recyclerView;
    public final ItemClickCallback callback;
    public final GestureDetector gestureDetector;

    public RecyclerItemClickListener(final RecyclerView recyclerView, ItemClickCallback callback) {
        this.recyclerView = recyclerView;
        this.callback = callback;
        this.gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Coordinates are relative to the RecyclerView, as the intercepted event gives
                // them; a tap between rows or on padding finds no child and is ignored.
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && RecyclerItemClickListener.this.callback != null) {
                    RecyclerItemClickListener.this.callback.onItemClick(recyclerView.getChildViewHolder(child));
                }
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        gestureDetector.onTouchEvent(e);
        // Returning false leaves scrolling and a row's own views in charge of the gesture, so a
        // clickable view in a row sees the same tap; onTouchEvent below is therefore never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
