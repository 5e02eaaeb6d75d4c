/*
 * Abstract data-binding base for a layout with nine LinearLayoutCompat rows and a CourseDetail
 * variable. The constructor passes the view and count to ViewDataBinding and stores the rows in
 * the order it receives them. The weekday getters then return five of those rows under other
 * names. Two CourseDetail slots exist: mDetail sits beside the abstract setDetail, and
 * courseDetail is read by getCourseDetail and filled through the abstract setCourseDetail, so each
 * subclass decides which slot each setter writes.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailBinding4 extends ViewDataBinding {

    public final LinearLayoutCompat eighthRow;
    public final LinearLayoutCompat fifthRow;
    public final LinearLayoutCompat firstRow;
    public final LinearLayoutCompat fourthRow;
    public final LinearLayoutCompat ninthRow;
    public final LinearLayoutCompat secondRow;
    public final LinearLayoutCompat seventhRow;
    public final LinearLayoutCompat sixthRow;
    public final LinearLayoutCompat thirdRow;
    public CourseDetail mDetail;

    /**
     * The nine layouts are matched by position: layout becomes firstRow, layout2 becomes
     * secondRow, and so on up to layout9 for ninthRow, so callers must pass them in that order.
     */
    public CourseDetailBinding4(Object obj, View view, int count, LinearLayoutCompat layout,
                                LinearLayoutCompat layout2, LinearLayoutCompat layout3, LinearLayoutCompat layout4,
                                LinearLayoutCompat layout5, LinearLayoutCompat layout6, LinearLayoutCompat layout7,
                                LinearLayoutCompat layout8, LinearLayoutCompat layout9) {
        super(obj, view, count);
        this.firstRow = layout;
        this.secondRow = layout2;
        this.thirdRow = layout3;
        this.fourthRow = layout4;
        this.fifthRow = layout5;
        this.sixthRow = layout6;
        this.seventhRow = layout7;
        this.eighthRow = layout8;
        this.ninthRow = layout9;
    }

    public abstract void setDetail(CourseDetail detail);

    // The variable the Impl binds; the binders set it through setCourseDetail.
    protected CourseDetail courseDetail;

    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

    public abstract void setCourseDetail(CourseDetail courseDetail);

    // The weekday rows (ids monday_view to friday_view), under the names the binders use.
    public LinearLayoutCompat getMondayView() {
        return secondRow;
    }

    public LinearLayoutCompat getTuesdayView() {
        return eighthRow;
    }

    public LinearLayoutCompat getWednesdayView() {
        return ninthRow;
    }

    public LinearLayoutCompat getThursdayView() {
        return sixthRow;
    }

    public LinearLayoutCompat getFridayView() {
        return firstRow;
    }

}
