/*
 * Abstract binding for the search screen. It keeps the search box, two image buttons, course and
 * history layouts and lists, a refresh layout and a search button in public final fields that the
 * constructor sets once.
 */
package app.databinding2;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class SearchBaseBinding extends ViewDataBinding {

    public final EditText searchInput;
    // The screen empties the search box with backButton and closes itself with cleanButton, so
    // backButton is the clear icon (iv_clean_edit) and cleanButton the back arrow (iv_back).
    public final ImageView cleanButton;
    public final ImageView backButton;
    public final LinearLayout courseLayout;
    public final LinearLayout historyLayout;
    public final RecyclerView courseList;
    public final RecyclerView historyList;
    public final SmartRefreshLayout refreshLayout;
    public final TextView searchButton;

    /**
     * Parameters are grouped by view type, so a subclass must pass each view in this exact order;
     * swapping two views of the same type in the call would still compile and bind them to the
     * wrong fields.
     */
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
        super(bindingComponent, root, localFieldCount);
        this.searchInput = etSearchContent;
        this.cleanButton = ivBack;
        this.backButton = ivCleanEdit;
        this.courseLayout = llCourse;
        this.historyLayout = llSearchHistory;
        // rvSearchCourse is stored as courseList and rvSearchHistory as historyList;
        // srlSearchCourse becomes refreshLayout.
        this.courseList = rvSearchCourse;
        this.historyList = rvSearchHistory;
        this.refreshLayout = srlSearchCourse;
        this.searchButton = tvSearch;
    }
}
