/*
 * Declares the layout-specific base of a data binding for a screen with an included navigation
 * bar, a list and a pull-to-refresh container. A concrete subclass supplies the binding logic and
 * the handler setter, while this class only holds the view references and the current handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.apply.ApplyFragment;

public abstract class FragmentApplyBinding extends ViewDataBinding {
    // views
    @NonNull
    public final NavigationBarBinding navigationBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    // variables
    @Nullable
    protected ApplyFragment.RetryAction mHandler;

    /**
     * The caller resolves the three views and passes them in, so they stay non-null for the
     * binding's lifetime.
     */
    public FragmentApplyBinding(Object bindingComponent, View root, int localFieldCount
            , NavigationBarBinding navigationBar
            , RecyclerView recyclerView
            , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setHandler(@Nullable ApplyFragment.RetryAction handler);

    @Nullable
    public ApplyFragment.RetryAction getHandler() {
        return mHandler;
    }
}
