/*
 * Binds the home fragment layout to a ClassInfoVO and a HomeActions handler. The static table puts
 * 41 view ids in slots 11 to 51 of a 52-slot array, and mapBindings fills slots 0 to 10 without id
 * entries. The constructor passes most views to HomeClassBinding, keeps nine as fields and creates
 * nine PositionClickListener callbacks. setClassInfo and setHandler store a value, raise its dirty
 * bit and request a rebind; executeBindings then copies and clears the flags, sets authorText from
 * the class name and, after a full invalidation, attaches the listeners. A click comes back
 * through onItemClick with its listener's source id, which picks the HomeActions method to call on
 * the current handler.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapter2.BannerImageAdapter;
import app.ui.listener.PositionClickListener;
import hw.code.learningcloud.page.HomeFragment;
import hw.code.learningcloud.pojo.home.ClassInfoVO;
import hw.code.learningcloud.test.R;

public class HomeFragmentBinding extends HomeClassBinding implements PositionClickListener.ItemClickCallback {

    public void setItem(@Nullable BannerImageAdapter item) {

    }

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots begin at 11 because 0 to 10 hold views located without an id; for example,
        // R.id.home_banner at 11 is read back as bindings[11] and cast to Banner.
        sViewsWithIds.put(R.id.home_banner, 11);
        sViewsWithIds.put(R.id.course_tv_1, 12);
        sViewsWithIds.put(R.id.course_tv_2, 13);
        sViewsWithIds.put(R.id.course_tv_5, 14);
        sViewsWithIds.put(R.id.course_tv_6, 15);
        sViewsWithIds.put(R.id.course_tv_3, 16);
        sViewsWithIds.put(R.id.course_tv_4, 17);
        sViewsWithIds.put(R.id.fl_jishu_college, 18);
        sViewsWithIds.put(R.id.fl_guanli_collage, 19);
        sViewsWithIds.put(R.id.ll_new_student, 20);
        sViewsWithIds.put(R.id.home_ceping_layout, 21);
        sViewsWithIds.put(R.id.ll_marquee_ceping, 22);
        sViewsWithIds.put(R.id.face_ceping_tv, 23);
        sViewsWithIds.put(R.id.view3, 24);
        sViewsWithIds.put(R.id.home_face_ceping_name, 25);
        sViewsWithIds.put(R.id.home_ceping_time, 26);
        sViewsWithIds.put(R.id.home_ceping_cover, 27);
        sViewsWithIds.put(R.id.home_faceLayout, 28);
        sViewsWithIds.put(R.id.ll_marquee_notice, 29);
        sViewsWithIds.put(R.id.notice_iv, 30);
        sViewsWithIds.put(R.id.face_notice_tv, 31);
        sViewsWithIds.put(R.id.view2, 32);
        sViewsWithIds.put(R.id.ll_mianshou_middle, 33);
        sViewsWithIds.put(R.id.home_face_time, 34);
        sViewsWithIds.put(R.id.home_face_address, 35);
        sViewsWithIds.put(R.id.home_face_cover, 36);
        sViewsWithIds.put(R.id.view1, 37);
        sViewsWithIds.put(R.id.goto_class_tv, 38);
        sViewsWithIds.put(R.id.ll_zxcp, 39);
        sViewsWithIds.put(R.id.online_evaluation_list, 40);
        sViewsWithIds.put(R.id.ll_jpkc, 41);
        sViewsWithIds.put(R.id.hot_course_list, 42);
        sViewsWithIds.put(R.id.ll_yzfa, 43);
        sViewsWithIds.put(R.id.quality_solution_list, 44);
        sViewsWithIds.put(R.id.home_livename_tv, 45);
        sViewsWithIds.put(R.id.live_banner, 46);
        sViewsWithIds.put(R.id.home_livenum_tv, 47);
        sViewsWithIds.put(R.id.live_list, 48);
        sViewsWithIds.put(R.id.tv_user_voice, 49);
        sViewsWithIds.put(R.id.user_voice_list, 50);
        sViewsWithIds.put(R.id.ll_index_bottom, 51);
    }
    // views
    @NonNull
    public final ConstraintLayout cardLayout;
    /**
     * Kept here, not in the superclass, and each is read from a fixed slot (noticeView from
     * bindings[10]); executeBindings gives every one of these views except scrollView a click
     * listener.
     */
    @NonNull
    public final TextView noticeView;
    @NonNull
    public final ConstraintLayout firstLayout;
    @NonNull
    public final ConstraintLayout secondLayout;
    @NonNull
    public final TextView tabView1;
    @NonNull
    public final TextView tabView2;
    @NonNull
    public final TextView tabView3;
    @NonNull
    public final NestedScrollView scrollView;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Like mCallback6 above, each listener field holds a PositionClickListener whose source id
     * equals the field's number, e.g. mCallback2 carries 2, and onItemClick switches on that id.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback2;
    @NonNull
    public final android.view.View.OnClickListener mCallback7;
    @NonNull
    public final android.view.View.OnClickListener mCallback8;
    @NonNull
    public final android.view.View.OnClickListener mCallback4;
    @NonNull
    public final android.view.View.OnClickListener mCallback3;
    @NonNull
    public final android.view.View.OnClickListener mCallback9;
    @NonNull
    public final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final android.view.View.OnClickListener mCallback1;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings, even before
     * invalidateAll narrows the flags to 0x8.
     */
    public long mDirtyFlags = -1L;

    public HomeFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 52 is the array length: slots 0 to 51.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Passes the id-mapped views plus slots 4, 5 and 6 to HomeClassBinding in the order of its
        // parameters, not slot order, so each index must match the type it is cast to.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[23], (android.widget.TextView) bindings[31], (android.widget.FrameLayout) bindings[19], (android.widget.FrameLayout) bindings[18], (android.widget.TextView) bindings[38], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (com.youth.banner.Banner) bindings[11], (android.widget.ImageView) bindings[27], (androidx.cardview.widget.CardView) bindings[21], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[35], (android.widget.TextView) bindings[25], (android.widget.ImageView) bindings[36], (androidx.cardview.widget.CardView) bindings[28], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[34], (android.widget.TextView) bindings[45], (android.widget.TextView) bindings[47], (androidx.recyclerview.widget.RecyclerView) bindings[42], (com.youth.banner.Banner) bindings[46], (androidx.recyclerview.widget.RecyclerView) bindings[48], (android.widget.LinearLayout) bindings[51], (android.widget.LinearLayout) bindings[41], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[29], (android.widget.LinearLayout) bindings[33], (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[43], (android.widget.LinearLayout) bindings[39], (android.widget.ImageView) bindings[30], (androidx.recyclerview.widget.RecyclerView) bindings[40], (androidx.recyclerview.widget.RecyclerView) bindings[44], (android.widget.TextView) bindings[49], (androidx.recyclerview.widget.RecyclerView) bindings[50], (android.view.View) bindings[37], (android.view.View) bindings[32], (android.view.View) bindings[24]);
        // Clears the binding marker tags on the views that executeBindings later writes to or
        // attaches listeners to.
        this.priceText.setTag(null);
        this.typeText.setTag(null);
        this.authorText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.cardLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.cardLayout.setTag(null);
        this.noticeView = (android.widget.TextView) bindings[10];
        this.noticeView.setTag(null);
        this.firstLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.firstLayout.setTag(null);
        this.secondLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.secondLayout.setTag(null);
        this.tabView1 = (android.widget.TextView) bindings[7];
        this.tabView1.setTag(null);
        this.tabView2 = (android.widget.TextView) bindings[8];
        this.tabView2.setTag(null);
        this.tabView3 = (android.widget.TextView) bindings[9];
        this.tabView3.setTag(null);
        // Records this binding on the root view so the binding can be found from it.
        setRootTag(root);
        // listeners
        mCallback6 = new PositionClickListener(this, 6);
        mCallback2 = new PositionClickListener(this, 2);
        mCallback7 = new PositionClickListener(this, 7);
        mCallback8 = new PositionClickListener(this, 8);
        mCallback4 = new PositionClickListener(this, 4);
        mCallback3 = new PositionClickListener(this, 3);
        mCallback9 = new PositionClickListener(this, 9);
        mCallback5 = new PositionClickListener(this, 5);
        mCallback1 = new PositionClickListener(this, 1);
        // Runs after the listeners exist, because the rebind it requests attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit for attaching the fixed click listeners; executeBindings tests
                // 0x9 for the author text, so a full invalidation refreshes that text too, even
                // though bit 0x1 is not set here.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means at least one of bits 0x1, 0x4 or 0x8 is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 5, 2 and 6 select classInfo, item and handler; any other id makes the method return
        // false, so the caller knows the variable was not taken.
        if (5 == variableId) {
            setClassInfo((hw.code.learningcloud.pojo.home.ClassInfoVO) variable);
        } else if (2 == variableId) {
            setItem((app.adapter2.BannerImageAdapter) variable);
        } else if (6 == variableId) {
            setHandler((hw.code.learningcloud.page.HomeFragment.HomeActions) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClassInfo(@Nullable ClassInfoVO ClassInfo) {
        // The field is assigned before bit 0x1 is raised, so the rebind that follows reads the new
        // value; notifyPropertyChanged(5) tells this binding's property-change callbacks that
        // property 5 changed.
        this.mClassInfo = ClassInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable HomeFragment.HomeActions Handler) {
        // The handler only gets bit 0x4: no view reads it in executeBindings, because onItemClick
        // reads mHandler when a tap happens, so a new handler takes effect on the next click
        // without a rebind.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setter that runs during this pass raises a
        // fresh bit and causes another pass, instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String classInfoClassName = null;
        hw.code.learningcloud.pojo.home.ClassInfoVO classInfo = mClassInfo;

        // 0x9 covers classInfo (0x1) and full invalidation (0x8); e.g. after only setClassInfo the
        // flags are 0x1, so the name is read and set but no listeners are attached again. A null
        // classInfo leaves the name null.
        if ((dirtyFlags & 0x9L) != 0) {
                if (classInfo != null) {
                    // read classInfo.className
                    classInfoClassName = classInfo.getClassName();
                }
        }
        // Only on full invalidation: the listeners are fixed final objects, so attaching them once
        // per invalidateAll is enough.
        if ((dirtyFlags & 0x8L) != 0) {
            this.priceText.setOnClickListener(mCallback4);
            this.typeText.setOnClickListener(mCallback5);
            this.cardLayout.setOnClickListener(mCallback1);
            this.noticeView.setOnClickListener(mCallback9);
            this.firstLayout.setOnClickListener(mCallback2);
            this.secondLayout.setOnClickListener(mCallback3);
            this.tabView1.setOnClickListener(mCallback6);
            this.tabView2.setOnClickListener(mCallback7);
            this.tabView3.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Runs whenever the name was recomputed above, including with a null name when
            // classInfo is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, classInfoClassName);
        }
    }

    // callback impls
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        
        // sourceId is the id of the PositionClickListener that fired: a tap on tabView1 gives 6
        // and openZxcp, and a tap on cardLayout gives 1 and openExcCourse. An id outside 1 to 9
        // matches no case and nothing happens; callbackArg_0 is not read.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                // With no handler set, or after setHandler(null), the tap is ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openZxcp();
                }
                break;
            }
            // Reached from firstLayout through mCallback2.
            case 2: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openEnterprise();
                }
                break;
            }
            // Reached from tabView2 through mCallback7; case 1 (cardLayout) calls the same
            // openExcCourse.
            case 7: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openExcCourse();
                }
                break;
            }
            // Reached from tabView3 through mCallback8.
            case 8: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openSolutionList();
                }
                break;
            }
            // Reached from priceText through mCallback4.
            case 4: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openAppointment();
                }
                break;
            }
            // Reached from secondLayout through mCallback3.
            case 3: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openMemberCenter();
                }
                break;
            }
            // Reached from noticeView through mCallback9.
            case 9: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openLiveHome();
                }
                break;
            }
            // Reached from typeText through mCallback5.
            case 5: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openPark();
                }
                break;
            }
            // Reached from cardLayout through mCallback1.
            case 1: {
                // localize variables for thread safety
                hw.code.learningcloud.page.HomeFragment.HomeActions handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {
                    handler.openExcCourse();
                }
                break;
            }
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): classInfo
        flag 2 (0x4L): handler
        flag 3 (0x8L): null
    flag mapping end*/
}
