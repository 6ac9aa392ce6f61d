/*
 * Abstract binding for a list screen with a search box, an included title bar, a pull-to-refresh
 * RecyclerView and two text buttons. The constructor stores the views once, and a subclass fills
 * titleData through setTitleData.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hw.code.learningcloud.pojo.TitleData;

public abstract class ListTitleBinding extends ViewDataBinding {

    public final EditText searchInput;

    public final TitleBarBindingBase2 titleBar;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView firstText;

    public final TextView secondText;

    // variables
    public TitleData titleData;

    public ListTitleBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etSearchContent
            , TitleBarBindingBase2 titleBar
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
            , TextView tvLeftBtn
            , TextView tvRightBtn
    ) {
        super(bindingComponent, root, localFieldCount);
        this.searchInput = etSearchContent;
        this.titleBar = titleBar;
        // Registers the included title bar binding as contained in this one, so its rebind
        // requests go through this parent binding.
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        // tvLeftBtn becomes firstText and tvRightBtn becomes secondText.
        this.firstText = tvLeftBtn;
        this.secondText = tvRightBtn;
    }

    public abstract void setTitleData(TitleData titleData);

}
