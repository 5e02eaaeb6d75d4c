/*
 * Declares the binding for a list screen with a layout, an included navigation bar and a
 * RecyclerView, carrying a CourseDetailFragment.CourseDetailActionListener presenter, an Integer
 * index and a Boolean enabled flag that subclasses set.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.user.coursedetail.CourseDetailFragment;

public abstract class RecyclerBinding extends ViewDataBinding {
    public final LinearLayoutCompat listLayout;
    public final NavigationBarBinding navigationBar;
    /**
     * Boxed and protected; read through getIndex, which returns null until a subclass assigns it.
     */
    protected Integer index;
    public final RecyclerView recyclerView;
    public CourseDetailFragment.CourseDetailActionListener presenter;
    protected Boolean enabledFlag;

    public RecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayoutCompat listLayout, NavigationBarBinding navigationBar, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listLayout = listLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }
    public abstract void setIndex(Integer Index);
    public Integer getIndex() {
        return index;
    }
    public abstract void setPresenter(CourseDetailFragment.CourseDetailActionListener Presenter);
    public abstract void setEnabled(Boolean Enabled);
    /**
     * Returns the Boolean as stored, so callers must handle null before unboxing it.
     */
    public Boolean getEnabled() {
        return enabledFlag;
    }
}
