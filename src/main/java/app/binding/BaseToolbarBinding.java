/*
 * Abstract binding for a layout with a toolbar container and an included navigation bar binding;
 * the presenter is a public field whose setter each subclass implements.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import usersafe.SafeFragments;

/** 工具栏视图绑定 */
public abstract class BaseToolbarBinding extends ViewDataBinding {
	
	/**
	 * Stays null until a subclass's setPresenter stores a value.
	 */
	public SafeFragments.ToolbarActions presenter;
	public final LinearLayoutCompat toolbarLayout;
	public final NavigationBarBinding navigationBar;

	public BaseToolbarBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat toolbarLayout, NavigationBarBinding navigationBar) {
		super(bindingComponent, root, localFieldCount);
		this.toolbarLayout = toolbarLayout;
        this.navigationBar = navigationBar;
	}
	
	public abstract void setPresenter(SafeFragments.ToolbarActions presenter);
	
}
