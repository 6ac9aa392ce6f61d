package app.databinding2;

import android.view.View;
import android.widget.ToggleButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.view.EmptyLayout;

/**
 * Abstract base for a course list with three toggle buttons, a RecyclerView, an empty view and a
 * refresh layout. The subclass setter fills mListener.
 */
public abstract class CourseListBinding2 extends ViewDataBinding {
    public final ToggleButton bencikeButton;
    public final RecyclerView courseList;
    public final EmptyLayout emptyLayout;
    public final ToggleButton guiliButton;
    public final SmartRefreshLayout refreshLayout;
    public final ToggleButton zhenggaoButton;
    public hw.code.learningcloud.page.CourseList2Fragment.LevelBinder mListener;

    /**
     * The three ToggleButtons share a type, so arguments out of order compile but bind the wrong
     * buttons.
     */
    public CourseListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
        ToggleButton bencikeButton, ToggleButton guiliButton, ToggleButton zhenggaoButton,
        RecyclerView courseList, EmptyLayout emptyLayout, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bencikeButton = bencikeButton;
        this.courseList = courseList;
        this.emptyLayout = emptyLayout;
        this.guiliButton = guiliButton;
        this.refreshLayout = refreshLayout;
        this.zhenggaoButton = zhenggaoButton;
    }
    public abstract void setListener(hw.code.learningcloud.page.CourseList2Fragment.LevelBinder Listener);
}
