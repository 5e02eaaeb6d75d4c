/*
 * Abstract base for a list row bound to a nullable PlanArrangement. It keeps the root row view and
 * leaves setPlan to subclasses.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PlanArrangement;

public abstract class ItemPlanBinding extends ViewDataBinding {
    // fields
    @NonNull
    public final LinearLayoutCompat rootRow;
    // variables
    @Nullable
    public PlanArrangement plan;

    /**
     * Stores the root row and forwards the component, root and local field count.
     */
    public ItemPlanBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
            , @NonNull LinearLayoutCompat rootRow
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootRow = rootRow;
    }

    /**
     * Implementations are expected to store the plan and schedule the view update.
     */
    public abstract void setPlan(@Nullable PlanArrangement plan);
}
