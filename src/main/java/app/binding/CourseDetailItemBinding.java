package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailItemBinding extends ViewDataBinding {
    protected CourseDetail courseDetail;

    public CourseDetailItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCourseDetail(CourseDetail courseDetail);

    // With the field protected, a binder's `courseDetail = x` goes through the setter and rebinds.
    public CourseDetail getCourseDetail() {
        return courseDetail;
    }

}
