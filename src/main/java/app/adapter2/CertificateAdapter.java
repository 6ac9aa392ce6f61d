/*
 * Binds each certificate record into a row of the item_cernificate layout through its generated
 * data binding, handing the whole record to the layout's cer variable.
 */
package app.adapter2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.databinding2.CertificateItemBinding;

import hw.code.learningcloud.pojo.CerList;
import hw.code.learningcloud.test.R;

public class CertificateAdapter extends BaseQuickAdapter<CerList, BaseDataBindingHolder> {

    public CertificateAdapter() {
        super(R.layout.item_cernificate);
    }

    /**
     * A null item leaves the row untouched. executePendingBindings applies the new record at once,
     * so a recycled row does not show the previous certificate for a frame.
     */
    @Override
    public void convert(BaseDataBindingHolder holder, CerList item) {
        if (item == null) return;
        CertificateItemBinding binding = (CertificateItemBinding) holder.getDataBinding();
        if (binding != null) {
            binding.setCer(item);
            binding.executePendingBindings();
        }
    }
}
