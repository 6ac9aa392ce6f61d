// Stand-in for RecyclerTreeView (tellh.com.recyclertreeview_lib.TreeNode), which Maven Central does
// not serve. The copy the app was built with also keeps a "selected" value per node and lets the
// caller say whether an added child is a leaf; both are here.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T extends LayoutItemType> {

    private T content;
    private TreeNode parent;
    private final List<TreeNode> childList = new ArrayList<>();
    private boolean isExpand;
    /** Set by addChild(node, isLeaf); null means "a leaf when it has no children". */
    private Boolean leaf;
    private int selected;

    public TreeNode(T content) {
        this.content = content;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }

    /** Never null; empty for a node without children. */
    public List<TreeNode> getChildList() {
        return childList;
    }

    public TreeNode getParent() {
        return parent;
    }

    public boolean isRoot() {
        return parent == null;
    }

    /** Depth below the root: 0 for a root node. */
    public int getHeight() {
        int height = 0;
        for (TreeNode p = parent; p != null; p = p.parent) {
            height++;
        }
        return height;
    }

    public boolean isLeaf() {
        return leaf != null ? leaf : childList.isEmpty();
    }

    public boolean isExpand() {
        return isExpand;
    }

    /** Flips the expanded state and returns the new one. */
    public boolean toggle() {
        isExpand = !isExpand;
        return isExpand;
    }

    public TreeNode addChild(TreeNode node) {
        childList.add(node);
        node.parent = this;
        return this;
    }

    /** Adds the child and records whether it is a leaf. */
    public TreeNode addChild(TreeNode node, boolean isLeaf) {
        node.leaf = isLeaf;
        return addChild(node);
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
