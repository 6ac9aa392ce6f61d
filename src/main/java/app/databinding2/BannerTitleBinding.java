/*
 * Base for a layout binding that exposes a banner carousel and two RecyclerViews, all passed in by
 * a subclass constructor and stored once as final fields, together with a TitleData slot whose
 * setter each subclass must implement.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import hw.code.learningcloud.pojo.TitleData;

public abstract class BannerTitleBinding extends ViewDataBinding {
  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView bottomRecycler;

  @NonNull
  public final RecyclerView topRecycler;

  /**
   * Starts null; nothing in this class writes it.
   */
  public TitleData mTitleData;

  public BannerTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, RecyclerView bottomRecycler, RecyclerView topRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bottomRecycler = bottomRecycler;
    this.topRecycler = topRecycler;
  }

  public abstract void setTitleData(@Nullable TitleData titleData);
}
