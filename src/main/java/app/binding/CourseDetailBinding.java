/*
 * Abstract base binding that holds a container layout with two text views, plus a CourseDetail
 * value for a subclass to display.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseDetail;

public abstract class CourseDetailBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondTextView;
    // values
    @Nullable
    protected CourseDetail courseDetail;

    /**
     * Only stores the three views. The subclass resolves them and passes them in after the base
     * binding is set up with the component, root and local field count.
     */
    public CourseDetailBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat container, @NonNull androidx.appcompat.widget.AppCompatTextView firstTextView, @NonNull androidx.appcompat.widget.AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    /**
     * Subclasses store the value and schedule a rebind. getCourseDetail returns whatever was last
     * stored, which is null until then.
     */
    public abstract void setCourseDetail(@Nullable CourseDetail courseDetail);

    @Nullable
    public CourseDetail getCourseDetail() {
        return courseDetail;
    }
}
