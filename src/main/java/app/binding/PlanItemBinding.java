/*
 * Abstract binding for a plan row: it keeps one LinearLayoutCompat, fixed at construction, and a
 * PlanArrangement variable whose setter concrete subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PlanArrangement;

public abstract class PlanItemBinding extends ViewDataBinding {
    public PlanArrangement plan;

    public final LinearLayoutCompat planLayout;


    public PlanItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat planLayout) {
        super(bindingComponent, view, localFieldCount);
        this.planLayout = planLayout;
    }

    public abstract void setPlan(PlanArrangement plan);
}
