/*
 * Abstract binding for a list screen with a toolbar, an included navigation bar and a
 * RecyclerView, whose variables are an enabled flag, a count and a submit callback, all set
 * through setters a subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import choosecourse.ChooseCourseFragment;

public abstract class ToggleListBinding extends ViewDataBinding {
    /**
     * Public, unlike enabled and count, so a direct write skips setCallback.
     */
    public ChooseCourseFragment.CourseSubmitCallback callback;
    /**
     * Boxed types, so getEnabled and getCount can return null, and unboxing that result into
     * boolean or int throws NullPointerException.
     */
    protected Boolean enabled;
    protected Integer count;
    public final LinearLayoutCompat toolbarLayout;
    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;

    public ToggleListBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat toolbarLayout
            , NavigationBarBinding navigationBar
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setEnabled(Boolean enabled);

    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setCount(Integer count);

    public Integer getCount() {
        return count;
    }

    public abstract void setCallback(ChooseCourseFragment.CourseSubmitCallback callback);

}
