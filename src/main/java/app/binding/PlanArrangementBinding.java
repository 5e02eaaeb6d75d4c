/*
 * Abstract base for a view that shows one PlanArrangement inside a container layout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PlanArrangement;

public abstract class PlanArrangementBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    // values
    @Nullable
    public PlanArrangement planArrangement;

    public PlanArrangementBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount
            , @NonNull androidx.appcompat.widget.LinearLayoutCompat container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }

    /**
     * Implementations store the value and schedule a rebind, as PlanItemBinding2 does.
     */
    public abstract void setPlanArrangement(@Nullable PlanArrangement planArrangement);
}
