/*
 * Binds an exam list card: the CardView root, an image and four TextViews are collected from the
 * layout, and one variable, a MyExamList, drives the text of dateView. setVariable with id 4, or a
 * direct call to setMyExam, stores the exam, raises bit 0x1 and requests a rebind. executeBindings
 * then reads the plan name through a null-safe chain and writes it to the view. Bit 0x2 marks a
 * full rebind from invalidateAll, and both bits fall inside the 0x3 mask, so either cause
 * refreshes the text.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import hw.code.learningcloud.pojo.my.ExamPlan4SearchVO;
import hw.code.learningcloud.pojo.my.MyExamList;
import hw.code.learningcloud.test.R;

public class ExamItemBinding extends MyExamBindingBase {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x1 means myExam changed and bit 0x2 means a full rebind. Every bit is set until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final CardView rootCard;

    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_exam_cover_iv, 2);
        sViewsWithIds.put(R.id.my_exam_desc_tv, 3);
        sViewsWithIds.put(R.id.duration_time_tv, 4);
        sViewsWithIds.put(R.id.tv_exam_again, 5);
    }

    /**
     * @param _bindingComponent The DataBinding component.
     * @param root              View that represents the root of the binding layout.
     */
    public ExamItemBinding(@Nullable DataBindingComponent _bindingComponent, @NonNull View root) {
        // Six slots: the root card at 0 plus five views.
        this(_bindingComponent, root, mapBindings(_bindingComponent, root, 6,
                sIncludes, sViewsWithIds));
    }

    public ExamItemBinding(DataBindingComponent _bindingComponent, View _root, Object[] _bindings) {
        super(_bindingComponent, _root, 0, (android.widget.TextView) _bindings[4],
                (android.widget.ImageView) _bindings[2], (android.widget.TextView) _bindings[3],
                (android.widget.TextView) _bindings[1], (android.widget.TextView) _bindings[5]);
        // The root card is kept on this class; the other views go to fields of the base binding.
        this.rootCard = (androidx.cardview.widget.CardView) _bindings[0];
        this.rootCard.setTag(null);
        // dateView is the one view that executeBindings writes, so its tag is cleared along with
        // the root's.
        this.dateView.setTag(null);
        setRootTag(_root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full rebind sets only 0x2, but executeBindings' 0x3 mask still treats that as
            // changed data.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 4 is the same id that setMyExam reports through notifyPropertyChanged.
        if (4 == variableId) {
            setMyExam((MyExamList) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the exam before raising bit 0x1, so the rebind scheduled by requestRebind reads the
     * new value. notifyPropertyChanged(4) informs observers of this binding that the property
     * changed.
     */
    @Override
    public void setMyExam(@Nullable MyExamList myExam) {
        this.myExam = myExam;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs during this pass raises
        // its bit again and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MyExamList myExam = this.myExam;
        // read myExam.examPlan4SearchVO
        ExamPlan4SearchVO myExamExamPlan4SearchVO = null;
        // read myExam.examPlan4SearchVO.name
        java.lang.String myExamExamPlan4SearchVOName = null;
        // read myExam.examPlan4SearchVO != null
        boolean myExamExamPlan4SearchVOJavaLangObjectNull = false;

        // Example: after setMyExam the flags are 0x1, and 0x1 & 0x3 = 1, so the name is read. If
        // myExam or its plan is null, the name stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (myExam != null) {
                // read myExam.examPlan4SearchVO
                myExamExamPlan4SearchVO = myExam.getExamPlan4SearchVO();
            }
            // read myExam.examPlan4SearchVO != null
            myExamExamPlan4SearchVOJavaLangObjectNull = (myExamExamPlan4SearchVO) != (null);
            if (myExamExamPlan4SearchVOJavaLangObjectNull) {

                // read myExam.examPlan4SearchVO.name
                myExamExamPlan4SearchVOName = myExamExamPlan4SearchVO.getName();
            }
        }
        // A null name is still written, which clears any text set earlier.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, myExamExamPlan4SearchVOName);
        }
    }
}
