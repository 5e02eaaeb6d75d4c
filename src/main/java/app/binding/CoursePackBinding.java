/*
 * Base binding holding a nullable CoursePack. CoursePackItemBinding implements setCourse by
 * storing the pack, flagging bit 0x1 and rebinding, and getCourse reads the stored pack back.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CoursePack;

public abstract class CoursePackBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected CoursePack mCourse;

    public CoursePackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setCourse(@Nullable CoursePack course);

    @Nullable
    public CoursePack getCourse() {
        return mCourse;
    }
}
