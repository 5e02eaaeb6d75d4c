/*
 * Abstract list-screen binding with a content container, an included navigation bar binding and a
 * RecyclerView, plus two variables: a presenter and a count. Subclasses implement the setters and
 * store into mPresenter and mCount, and the getters return those fields unchanged.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import teacher.signtotal.TeacherSignTotalFragment;

/** 列表视图绑定 */
public abstract class BaseListBinding extends ViewDataBinding {
	
	/**
	 * Protected so that a subclass setter can write them. Both stay null until the matching setter
	 * runs.
	 */
	protected TeacherSignTotalFragment.SignTotalActions mPresenter;
	protected Integer mCount;
	public final LinearLayoutCompat contentLayout;
	public final NavigationBarBinding navigationBar;
	public final RecyclerView recyclerView;

	public BaseListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat contentLayout, NavigationBarBinding navigationBar, RecyclerView recyclerView) {
		super(bindingComponent, root, localFieldCount);
		this.contentLayout = contentLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
	}
	
	public abstract void setPresenter(TeacherSignTotalFragment.SignTotalActions presenter);
	public abstract void setCount(Integer count);

	public TeacherSignTotalFragment.SignTotalActions getPresenter() {
		return mPresenter;
	}

	public Integer getCount() {
		return mCount;
	}

	// The layout's id for contentLayout, the name the fragment uses.
	public LinearLayoutCompat getContent() {
		return contentLayout;
	}
	
}
