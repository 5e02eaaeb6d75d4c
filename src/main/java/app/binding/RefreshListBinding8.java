/*
 * Exposes a refreshable list layout: the navigation bar binding, a RecyclerView and a
 * SmartRefreshLayout. It also carries a title and a retry listener, which concrete subclasses
 * receive through the two abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import user.message.list.UserMessageListFragment;

public abstract class RefreshListBinding8 extends ViewDataBinding {

    public final NavigationBarBinding navigationBar;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public UserMessageListFragment.RetryListener mPresenter;
    public String mTitle;

    /**
     * The three view fields are final and set only here. After construction, only mPresenter and
     * mTitle change.
     */
    public RefreshListBinding8(Object bindingComponent, View root, int localFieldCount
        , NavigationBarBinding navigationBar
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setPresenter(UserMessageListFragment.RetryListener Presenter);
    public abstract void setTitle(String Title);
}
