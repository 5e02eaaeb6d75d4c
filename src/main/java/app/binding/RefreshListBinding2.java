/*
 * Abstract binding for a pull-to-refresh list page under an included navigation bar. It holds the
 * bar binding, the RecyclerView, the SmartRefreshLayout around it and a bindable
 * PickUpRecordFragment.ReLoginHandler. RefreshListBindingImpl implements setListItem and hands the
 * handler to the bar as its back handler.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import teacher.pickuprecord.PickUpRecordFragment;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final NavigationBarBinding navigationBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Although public, assigning it directly skips the dirty bit that setListItem sets, so
     * executeBindings does not forward the new value.
     */
    @Bindable
    public PickUpRecordFragment.ReLoginHandler mListItem;

    public RefreshListBinding2(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               NavigationBarBinding navigationBar,
                               RecyclerView recyclerView,
                               SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setListItem(@Nullable PickUpRecordFragment.ReLoginHandler value);
}
