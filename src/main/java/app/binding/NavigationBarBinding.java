/*
 * Abstract binding for the navigation bar layout that the form bindings include; they call
 * setTitle and setBackHandler on it during their own binding passes.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import listener.ClickListener;

public abstract class NavigationBarBinding extends ViewDataBinding {
    public String title;
    public ClickListener backHandler;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout contentLayout;
    public final View divider;

    public NavigationBarBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , ConstraintLayout contentLayout
            , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
    }

    public abstract void setTitle(String title);

    /**
     * The including bindings pass their own handler types here, so each of those types must be
     * assignable to ClickListener.
     */
    public abstract void setBackHandler(ClickListener backHandler);

}
