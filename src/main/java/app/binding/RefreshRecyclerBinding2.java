/*
 * Abstract binding base for a page with a navigation bar binding, a RecyclerView, a
 * SmartRefreshLayout, a keyword variable and a RetryHandler variable. Subclasses implement both
 * setters, and the getters read the mKeyword and mPresenter fields directly.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import teacher.message.list.TeacherMessageListFragment;

public abstract class RefreshRecyclerBinding2 extends ViewDataBinding {

    public final NavigationBarBinding navBar;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public String mKeyword;
    public TeacherMessageListFragment.RetryHandler mPresenter;

    /**
     * The binding, RecyclerView and refresh layout are stored in argument order into navBar,
     * recyclerView and refreshLayout, so callers must keep that order.
     */
    public RefreshRecyclerBinding2(Object obj, View view, int i, NavigationBarBinding binding, RecyclerView recyclerView,
                                   SmartRefreshLayout refreshLayout) {
        super(obj, view, i);
        this.navBar = binding;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setKeyword(String keyword);

    public abstract void setPresenter(TeacherMessageListFragment.RetryHandler handler);

    public String getKeyword() {
        return mKeyword;
    }

    public TeacherMessageListFragment.RetryHandler getPresenter() {
        return mPresenter;
    }

}
