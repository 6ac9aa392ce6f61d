package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base for the search screen binding. It holds the search box, back and clear buttons, search
 * trigger, course result list with its refresh layout, and history list.
 */
public abstract class SearchBaseBinding extends ViewDataBinding {

    public final EditText etSearchContent;
    public final ImageView ivBack;
    public final ImageView ivCleanEdit;
    public final LinearLayout llCourse;
    public final LinearLayout llSearchHistory;
    public final RecyclerView rvSearchCourse;
    public final RecyclerView rvSearchHistory;
    public final SmartRefreshLayout srlSearchCourse;
    public final TextView tvSearch;

    public SearchBaseBinding(Object bindingComponent, View root, int localFieldCount
            , EditText etSearchContent
            , ImageView ivBack
            , ImageView ivCleanEdit
            , LinearLayout llCourse
            , LinearLayout llSearchHistory
            , RecyclerView rvSearchCourse
            , RecyclerView rvSearchHistory
            , SmartRefreshLayout srlSearchCourse
            , TextView tvSearch
    ) {
        // Every field is final and assigned only here, from views the subclass takes out of its
        // mapped bindings array.
        super(bindingComponent, root, localFieldCount);
        this.etSearchContent = etSearchContent;
        this.ivBack = ivBack;
        this.ivCleanEdit = ivCleanEdit;
        this.llCourse = llCourse;
        this.llSearchHistory = llSearchHistory;
        this.rvSearchCourse = rvSearchCourse;
        this.rvSearchHistory = rvSearchHistory;
        this.srlSearchCourse = srlSearchCourse;
        this.tvSearch = tvSearch;
    }
}
