/*
 * Binds an ErrorCover's info and retry text views from a source view and sends debounced retry
 * clicks to the target's onViewClick. unbind clears both fields and the listener, and throws if it
 * is called twice.
 */
package hw.code.learningcloud.cover;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import hw.code.learningcloud.test.R;

public class ErrorCover_ViewBinding implements Unbinder {
  public ErrorCover target;

  public View retryView;

  public ErrorCover_ViewBinding(final ErrorCover target, View source) {
    this.target = target;

    target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
    target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
    // The retry view is kept here so unbind can remove its listener after the target's mRetry is
    // nulled.
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorCover target = this.target;
    // A null target means unbind already ran. Clearing it next makes any later call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInfo = null;
    target.mRetry = null;

    retryView.setOnClickListener(null);
    retryView = null;
  }
}
