package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailBinding3 extends ViewDataBinding {

    public final androidx.appcompat.widget.LinearLayoutCompat actionLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat buttonLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat footerLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat headerLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat infoLayout;
    public final androidx.appcompat.widget.LinearLayoutCompat tabLayout;
    public CourseDetail mCourseDetail;

    public CourseDetailBinding3(Object bindingComponent, View root, int localFieldCount
        , LinearLayoutCompat actionLayout
        , LinearLayoutCompat buttonLayout
        , LinearLayoutCompat contentLayout
        , LinearLayoutCompat footerLayout
        , LinearLayoutCompat headerLayout
        , LinearLayoutCompat infoLayout
        , LinearLayoutCompat tabLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionLayout = actionLayout;
        this.buttonLayout = buttonLayout;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.headerLayout = headerLayout;
        this.infoLayout = infoLayout;
        this.tabLayout = tabLayout;
    }

    public abstract void setCourseDetail(CourseDetail CourseDetail);
}
