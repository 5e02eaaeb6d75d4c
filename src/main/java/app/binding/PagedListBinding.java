/*
 * Abstract base for a pull-to-refresh list screen. It holds a container, an included navigation
 * bar, and a RecyclerView inside a SmartRefreshLayout, plus a NavigationCallback presenter and a
 * page number.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import course.CourseDetailFragment.NavigationCallback;

public abstract class PagedListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final NavigationBarBinding navigationBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * The refresh wrapper around the list, supplied by the subclass alongside the recycler view.
     */
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    // values
    @Nullable
    public NavigationCallback presenter;
    /**
     * Boxed page number, where null means none has been set.
     */
    @Nullable
    public Integer page;

    /**
     * Only keeps the four views. The subclass resolves them from its layout and passes them in the
     * order container, bar, list, refresh layout.
     */
    public PagedListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat container, @NonNull NavigationBarBinding navigationBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * Left abstract so each concrete layout decides which views react to a new presenter or page.
     */
    public abstract void setPresenter(@Nullable NavigationCallback presenter);

    public abstract void setPage(@Nullable Integer page);
}
