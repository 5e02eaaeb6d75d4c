/*
 * Base binding for a list screen: a SmartRefreshLayout, a RecyclerView, an included navigation
 * bar, a clickable column and a LoadingController handler. The constructor stores the views in
 * fields marked non-null. setHandler is abstract and has no getter, so mHandler is the only way to
 * read the handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import mychildren.MyChildrenFragment;

public abstract class RefreshListWithNavBindingBase extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat clickableLayout;

    @NonNull
    public final NavigationBarBinding navigationBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Bindable and nullable; the subclass's setHandler is where it gets stored.
     */
    @Bindable
    protected MyChildrenFragment.LoadingController mHandler;

    protected RefreshListWithNavBindingBase(Object bindingComponent, View root, int localFieldCount,
                                            LinearLayoutCompat clickableLayout,
                                            NavigationBarBinding navigationBar,
                                            RecyclerView recyclerView,
                                            SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.clickableLayout = clickableLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHandler(@Nullable MyChildrenFragment.LoadingController handler);
}
