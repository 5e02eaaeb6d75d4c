/*
 * Abstract base for a layout with no bindable variables. It only forwards construction to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyTextBinding extends ViewDataBinding {

    public EmptyTextBinding(Object bindingComponent,
                            View root,
                            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

}
