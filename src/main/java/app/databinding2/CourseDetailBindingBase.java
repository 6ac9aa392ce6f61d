/*
 * Holds the views of the teaching plan detail screen, each fixed once by the constructor, plus the
 * title data bound to the layout. A subclass supplies the views through this constructor and
 * implements setTitleData, the way a caller hands new title data to the binding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import hw.code.learningcloud.pojo.TitleData;

/**
 * Base for the teaching plan detail layout (activity_teach_plan): the course facts, the timetable
 * container, and the accept/reject/download actions. The title bar is an include held by the
 * implementation; titleData is passed on to it.
 */
public abstract class CourseDetailBindingBase extends ViewDataBinding {
    public final ImageView btnDownload;
    public final ImageView ivPdf;
    public final LinearLayout layoutOperation;
    public final LinearLayout llTimetable;
    public final TextView btnSubmit;
    public final TextView tvHeadmaster;
    public final TextView tvAddress;
    public final TextView tvCourseName;
    public final TextView tvCustomerNames;
    public final TextView tvCourseTime;
    public final TextView tvClassManagerInfo;
    public final TextView btnReject;
    public final TextView tvTraineeQuota;

    @Bindable
    public TitleData titleData;

    public CourseDetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnDownload
            , ImageView ivPdf
            , LinearLayout layoutOperation
            , LinearLayout llTimetable
            , TextView btnSubmit
            , TextView tvHeadmaster
            , TextView tvAddress
            , TextView tvCourseName
            , TextView tvCustomerNames
            , TextView tvCourseTime
            , TextView tvClassManagerInfo
            , TextView btnReject
            , TextView tvTraineeQuota
            ) {
        // The first three arguments go straight to ViewDataBinding; the views after them must come
        // in the declared order, since most share the type TextView and a swapped pair would still
        // compile but fill the wrong field.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnDownload = btnDownload;
        this.ivPdf = ivPdf;
        this.layoutOperation = layoutOperation;
        this.llTimetable = llTimetable;
        this.btnSubmit = btnSubmit;
        this.tvHeadmaster = tvHeadmaster;
        this.tvAddress = tvAddress;
        this.tvCourseName = tvCourseName;
        this.tvCustomerNames = tvCustomerNames;
        this.tvCourseTime = tvCourseTime;
        this.tvClassManagerInfo = tvClassManagerInfo;
        this.btnReject = btnReject;
        this.tvTraineeQuota = tvTraineeQuota;
    }

    /**
     * Accepts null, as the annotation states; what the title bar shows for null is decided by the
     * implementation.
     */
    public abstract void setTitleData(@Nullable TitleData titleData);
}
