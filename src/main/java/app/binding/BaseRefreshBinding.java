/*
 * Abstract binding for a pull-to-refresh screen. It keeps the content bar, navigation bar,
 * RecyclerView, SmartRefreshLayout and header view passed by a subclass constructor, and leaves
 * setPresenter to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import home.TeacherHomeFragment;

/** 刷新布局视图绑定 */
public abstract class BaseRefreshBinding extends ViewDataBinding {
	
	/**
	 * RefreshLayoutBinding stores the presenter here and reads it when a click arrives, instead of
	 * binding it into any view.
	 */
	public TeacherHomeFragment.RefreshActions presenter;
	public final ConstraintLayout contentBar;
	public final ConstraintLayout navigationBar;
	public final RecyclerView recyclerView;
	public final SmartRefreshLayout refreshLayout;
	public final View headerView;

	public BaseRefreshBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentBar, ConstraintLayout navigationBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, View headerView) {
		super(bindingComponent, root, localFieldCount);
		this.contentBar = contentBar;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.headerView = headerView;
	}
	
	public abstract void setPresenter(TeacherHomeFragment.RefreshActions presenter);
	
}
