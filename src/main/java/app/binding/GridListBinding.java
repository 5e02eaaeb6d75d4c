/*
 * Abstract base for a list screen made of a container, an included navigation bar and a
 * RecyclerView, carrying a LeaveActions presenter and a page number.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import planDetail.PlanDetailFragment.LeaveActions;

public abstract class GridListBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    @NonNull
    public final NavigationBarBinding navigationBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    // values
    @Nullable
    public LeaveActions presenter;
    /**
     * Boxed Integer, so null means no page has been set yet.
     */
    @Nullable
    public Integer page;

    /**
     * Stores the views handed in by the subclass, after the base binding is created with the given
     * component, root and local field count.
     */
    public GridListBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat container, @NonNull NavigationBarBinding navigationBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    /**
     * Implementations store the presenter or page and request a rebind of whichever views depend
     * on it.
     */
    public abstract void setPresenter(@Nullable LeaveActions presenter);

    public abstract void setPage(@Nullable Integer page);
}
