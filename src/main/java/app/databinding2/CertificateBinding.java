/*
 * Fills a certificate card from a CerList. setCer stores the item, sets dirty bit 0x1 and requests
 * a rebind. executeBindings later reads the sign time, training content and certificate number
 * into three TextViews. The constructor maps seven views, passes six to the parent, keeps the
 * CardView from slot 0 and ends with invalidateAll. Its bit 0x2 makes the first rebind write the
 * texts even before any CerList is set. Flags are read and cleared under the object's monitor, so
 * a setCer that arrives during a rebind marks a new pass instead of being lost.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import hw.code.learningcloud.test.R;

public class CertificateBinding extends CertificateItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // 一些不需要绑定的布局的View的id都加载这里面了
        sViewsWithIds.put(R.id.imageView6, 4);
        sViewsWithIds.put(R.id.cer_download, 5);
        sViewsWithIds.put(R.id.cer_share, 6);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2. setCer adds bit 0x1.
     */
    public long mDirtyFlags = -1L;

    public CertificateBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the card at 0, three text slots, and ids 4 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , sIncludes, sViewsWithIds));
    }

    // 初始化的时候，完成绑定view绑定个根布局
    public CertificateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // 一共有3个view需要绑定
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
        );
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.mCardView = (androidx.cardview.widget.CardView) bindings[0];
        this.mCardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCer(@Nullable hw.code.learningcloud.pojo.CerList cer) {
        this.mCer = cer;
        synchronized (this) {
            // OR keeps a pending 0x2 from invalidateAll. If setCer runs before the first rebind,
            // the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Property id 4 is the same id that setVariable routes here, so observers of that property
        // learn that the CerList changed.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    /**
     * hasPendingBindings() 如果目前有数据需要执行更新则返回true
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * setVariable变量决定数据标记是否需要改变
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 4 为 CerList 变量的 id
        if (4 == variableId) {
            setCer((hw.code.learningcloud.pojo.CerList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String cerTrainingContent = null;
        java.lang.String javaLangStringFormatTextViewTextStringCerSignTimeTextViewTextAndroidStringSignDate = null;
        java.lang.String javaLangStringFormatTextViewTextStringCerCertificateNumberTextViewTextAndroidStringCertificateNumber = null;
        // 取出每一个数据源
        hw.code.learningcloud.pojo.CerList cer = mCer;

        // Either bit triggers a refresh: 0x1 from setCer, 0x2 from invalidateAll. So 0x1, 0x2 and
        // 0x3 all enter this branch.
        if ((dirtyFlags & 0x3L) != 0) {
            if (cer != null) {
                // read cer.trainingContent
                cerTrainingContent = cer.getTrainingContent();
            }
            if (cer != null) {
                javaLangStringFormatTextViewTextStringCerSignTimeTextViewTextAndroidStringSignDate = cer.getSignTime();
            }
            if (cer != null) {
                javaLangStringFormatTextViewTextStringCerCertificateNumberTextViewTextAndroidStringCertificateNumber = cer.getCertificateNumber();
            }
            // With no CerList, the sign time and certificate number stay null and are still passed
            // as format arguments. Both format strings are therefore produced whenever this branch
            // runs.
            javaLangStringFormatTextViewTextStringCerSignTimeTextViewTextAndroidStringSignDate = textOne.getResources().getString(R.string.SignDate, javaLangStringFormatTextViewTextStringCerSignTimeTextViewTextAndroidStringSignDate);
            javaLangStringFormatTextViewTextStringCerCertificateNumberTextViewTextAndroidStringCertificateNumber = textThree.getResources().getString(R.string.certificateNumber, javaLangStringFormatTextViewTextStringCerCertificateNumberTextViewTextAndroidStringCertificateNumber);
        }
        // 触发动态数据显示
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.textOne, javaLangStringFormatTextViewTextStringCerSignTimeTextViewTextAndroidStringSignDate);
            TextViewBindingAdapter.setText(this.textTwo, cerTrainingContent);
            TextViewBindingAdapter.setText(this.textThree, javaLangStringFormatTextViewTextStringCerCertificateNumberTextViewTextAndroidStringCertificateNumber);
        }
    }

    /**
     * Assigned in the constructor from slot 0, then its tag is cleared.
     */
    public final androidx.cardview.widget.CardView mCardView;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR drops a pending 0x1. That is harmless, because 0x2 alone
            // passes the same 0x3 mask and the current mCer is read either way.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

}
