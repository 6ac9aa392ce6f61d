/*
 * Forwards a view click to a callback together with a position fixed at construction, so a single
 * callback can tell which item was clicked.
 */
package app.ui.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{
  public interface ItemClickCallback {
    void onItemClick(int position, android.view.View v);
  }

  public final int position;
  public final ItemClickCallback listener;

  public PositionClickListener(ItemClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View v) {
    // The listener is invoked directly, so it must be non-null by the time a click arrives.
    listener.onItemClick(position, v);
  }
}
