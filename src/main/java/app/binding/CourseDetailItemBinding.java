package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailItemBinding extends ViewDataBinding {
    public CourseDetail courseDetail;

    public CourseDetailItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCourseDetail(CourseDetail courseDetail);

}
