package hw.code.learningcloud.common.binding;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

/**
 * What BaseActivity and BaseFragment need to inflate a screen: its layout, its view model, and
 * the binding variables (variable id to value) that are set on the binding once it exists.
 */
public class DataBindingConfig {

    private final int layout;
    private final ViewModel viewModel;
    private final SparseArray<Object> items = new SparseArray<>();

    public DataBindingConfig(int layout, ViewModel viewModel) {
        this.layout = layout;
        this.viewModel = viewModel;
    }

    public int getLayout() {
        return layout;
    }

    public ViewModel getViewModel() {
        return viewModel;
    }

    public SparseArray<Object> getItems() {
        return items;
    }

    public DataBindingConfig addBindingParam(int variableId, Object value) {
        items.put(variableId, value);
        return this;
    }
}
