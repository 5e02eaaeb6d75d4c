/*
 * Abstract binding that holds a root LinearLayoutCompat and a title text view, both fixed at
 * construction; it declares no variables, so any bound data belongs to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

/** 文本视图绑定 */
public abstract class BaseTextBinding extends ViewDataBinding {
	
	public final LinearLayoutCompat rootLayout;
	public final AppCompatTextView titleView;

	public BaseTextBinding(Object bindingComponent, View root, int localFieldCount, LinearLayoutCompat rootLayout, AppCompatTextView titleView) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
        this.titleView = titleView;
	}
	
}
