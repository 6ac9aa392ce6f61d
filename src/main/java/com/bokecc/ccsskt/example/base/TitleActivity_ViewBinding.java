/*
 * Binds the title bar views of a TitleActivity to its fields and routes three of those views'
 * clicks to its handler methods. The one-argument constructor searches the activity window's decor
 * view, and the two-argument constructor searches any given root. For each id, the constructor
 * looks up the view, casts it and stores it on the target. It keeps its own references to the
 * three clickable views so that unbind can later detach their listeners. unbind clears all of this
 * and may run only once.
 */
package com.bokecc.ccsskt.example.base;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import hw.code.learningcloud.test.R;

public class TitleActivity_ViewBinding implements Unbinder {
  public TitleActivity target;

  public View leftClickView;

  public View rightClickView;

  public View cityItemNameClickView;

  public TitleActivity_ViewBinding(TitleActivity target) {
    // The activity's content view must already be set, because each required lookup throws if its
    // id is not found under this root.
    this(target, target.getWindow().getDecorView());
  }

  public TitleActivity_ViewBinding(final TitleActivity target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.id_title_tool_bar, "field 'mTitleBar'", Toolbar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.id_list_back, "field 'mLeft' and method 'onLeftClick'");
    target.mLeft = Utils.castView(view, R.id.id_list_back, "field 'mLeft'", ImageView.class);
    leftClickView = view;
    // The debouncing listener drops a click that comes too soon after an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onLeftClick();
        }
    });
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.id_list_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.id_list_right, "field 'mRight' and method 'onRightClick'");
    target.mRight = Utils.castView(view, R.id.id_list_right, "field 'mRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onRightClick();
        }
    });
    view = Utils.findRequiredView(source, R.id.id_city_item_name, "field 'mCityItemName' and method 'onRightNameClick'");
    target.mCityItemName = Utils.castView(view, R.id.id_city_item_name, "field 'mCityItemName'", TextView.class);
    cityItemNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
            target.onRightNameClick();
        }
    });
    target.mContent = Utils.findRequiredViewAsType(source, R.id.id_title_content_layout, "field 'mContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TitleActivity target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mLeft = null;
    target.mTitle = null;
    target.mRight = null;
    target.mCityItemName = null;
    target.mContent = null;

    // Detaching the listeners drops their captured reference to the activity, which the clicked
    // views would otherwise keep alive.
    leftClickView.setOnClickListener(null);
    leftClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
    cityItemNameClickView.setOnClickListener(null);
    cityItemNameClickView = null;
  }
}
