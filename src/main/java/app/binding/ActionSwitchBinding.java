/*
 * Abstract binding for a two-option switch layout. It holds the two option rows found in the view
 * tree and a bindable integer status, and leaves it to a subclass to turn that status into view
 * state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActionSwitchBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat basicAction;

    @NonNull
    public final LinearLayoutCompat specialAction;

    /**
     * Read by the subclass when bindings run, where a null value is unboxed to 0.
     */
    @Bindable
    public Integer mActionStatus;

    public ActionSwitchBinding(Object bindingComponent,
                               View root,
                               int localFieldCount,
                               LinearLayoutCompat basicAction,
                               LinearLayoutCompat specialAction
    ) {
        super(bindingComponent, root, localFieldCount);
        this.basicAction = basicAction;
        this.specialAction = specialAction;
    }

    public abstract void setActionStatus(@Nullable Integer value);
}
