// Stand-in for RecyclerTreeView (tellh.com.recyclertreeview_lib.LayoutItemType), which Maven Central
// does not serve: the content of a tree node names the row layout it is shown with.
package tellh.com.recyclertreeview_lib;

public interface LayoutItemType {
    int getLayoutId();
}
