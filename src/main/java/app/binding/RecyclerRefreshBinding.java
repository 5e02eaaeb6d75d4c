/*
 * Abstract base holding the views of a list screen: an included navigation bar binding, a
 * RecyclerView and the SmartRefreshLayout that wraps it. It has no bound variables of its own.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RecyclerRefreshBinding extends ViewDataBinding {
    // views
    @NonNull
    public final NavigationBarBinding navigationBar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Stores the views passed in by the subclass, after the base binding gets the component, root
     * and local field count.
     */
    public RecyclerRefreshBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull NavigationBarBinding navigationBar, @NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
