/*
 * Abstract base with no view fields that holds a title string and a WeekPlan.Course for subclasses
 * to bind; both start null and are set through the abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.WeekPlan;

public abstract class WeekPlanCourseBinding extends ViewDataBinding {
    // values
    @Nullable
    public String title;
    @Nullable
    public WeekPlan.Course course;

    public WeekPlanCourseBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setCourse(@Nullable WeekPlan.Course course);

    public abstract void setTitle(@Nullable String title);
}
