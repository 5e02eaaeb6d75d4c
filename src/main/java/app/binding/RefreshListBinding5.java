/*
 * Abstract binding for a pull-to-refresh list screen: an included NavigationBarBinding, a
 * RecyclerView and a SmartRefreshLayout fixed in the constructor, plus a
 * PickUpRecordFragment.ReloadListener variable whose setter concrete subclasses provide.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import ui.pickuprecord.PickUpRecordFragment;

public abstract class RefreshListBinding5 extends ViewDataBinding {
    public PickUpRecordFragment.ReloadListener listener;

    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;
    /**
     * The SmartRefreshLayout that wraps the list; callers reach it through this field.
     */
    public final SmartRefreshLayout refreshLayout;


    public RefreshListBinding5(Object bindingComponent, View view, int localFieldCount, NavigationBarBinding navigationBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setListener(PickUpRecordFragment.ReloadListener listener);
}
