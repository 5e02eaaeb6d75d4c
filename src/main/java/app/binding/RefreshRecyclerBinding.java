/*
 * Base binding for a screen with a SmartRefreshLayout, a RecyclerView and an included navigation
 * bar, all stored once by the constructor. Its one variable is a SydeRiaFragment.ReloadCallback
 * presenter, which subclasses receive through setPresenter and apply to their views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import syderia.SydeRiaFragment;

public abstract class RefreshRecyclerBinding extends ViewDataBinding {
    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    // variables
    public SydeRiaFragment.ReloadCallback presenter;


    public RefreshRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount
         , NavigationBarBinding navigationBar
         , RecyclerView recyclerView
         , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;

    }
    public abstract void setPresenter(SydeRiaFragment.ReloadCallback presenter);
}
