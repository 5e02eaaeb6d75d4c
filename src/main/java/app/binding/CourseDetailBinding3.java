/*
 * Gives typed access to a course detail screen: the action, button, content, footer, header, info
 * and tab layouts, and five weekday text views, all fixed at construction. It also carries the
 * CourseDetail shown. A concrete subclass supplies setCourseDetail and decides how the detail
 * reaches the views.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailBinding3 extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    public final androidx.appcompat.widget.AppCompatTextView fridayView;
    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat infoLayout;
    public final androidx.appcompat.widget.AppCompatTextView mondayView;
    public final androidx.appcompat.widget.LinearLayoutCompat tabLayout;
    public final androidx.appcompat.widget.AppCompatTextView thursdayView;
    public final androidx.appcompat.widget.AppCompatTextView tuesdayView;
    public final androidx.appcompat.widget.AppCompatTextView wednesdayView;
    /**
     * Changed only through the abstract setCourseDetail. This class never writes it.
     */
    public CourseDetail mCourseDetail;

    /**
     * After the three ViewDataBinding arguments, the views arrive in alphabetical order of their
     * field names. Many share a type, so a caller using another order would put the wrong view in
     * a field without any cast error.
     */
    public CourseDetailBinding3(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat actionLayout
        , LinearLayoutCompat buttonLayout
        , LinearLayoutCompat contentLayout
        , LinearLayoutCompat footerLayout
        , AppCompatTextView fridayView
        , LinearLayoutCompat headerLayout
        , LinearLayoutCompat infoLayout
        , AppCompatTextView mondayView
        , LinearLayoutCompat tabLayout
        , AppCompatTextView thursdayView
        , AppCompatTextView tuesdayView
        , AppCompatTextView wednesdayView
    ) {
        // The first three arguments go to ViewDataBinding unchanged. localFieldCount tells the
        // base how many observable local fields it tracks.
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.fridayView = fridayView;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.mondayView = mondayView;
        this.tabLayout = tabLayout;
        this.thursdayView = thursdayView;
        this.tuesdayView = tuesdayView;
        this.wednesdayView = wednesdayView;
    }

    public abstract void setCourseDetail(CourseDetail CourseDetail);
}
