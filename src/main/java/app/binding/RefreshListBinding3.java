/*
 * Abstract binding that exposes only a RecyclerView and a SmartRefreshLayout; it declares no
 * layout variables, so there is no setter and no data to rebind.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class RefreshListBinding3 extends ViewDataBinding {
    public final RecyclerView listView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshListBinding3(Object bindingComponent, View root, int localFieldCount
            , RecyclerView listView
            , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

}
