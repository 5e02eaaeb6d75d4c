package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CoursePack;

public abstract class CoursePackBinding extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatTextView switchView;
    // variables
    @Nullable
    protected CoursePack mCourse;

    public CoursePackBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatTextView switchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }

    public abstract void setCourse(@Nullable CoursePack course);

    @Nullable
    public CoursePack getCourse() {
        return mCourse;
    }
}
