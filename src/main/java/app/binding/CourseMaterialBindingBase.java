/*
 * Base binding that carries a single nullable CourseMaterial with a getter. Any views, and the
 * setter's binding work, belong to the subclass.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseMaterial;

/**
 * The binding of adapter_user_order_item_stuff (Impl CourseMaterialBinding): one material of an
 * order line.
 */
public abstract class CourseMaterialBindingBase extends ViewDataBinding {
    protected CourseMaterial mCourseMaterial;

    public CourseMaterialBindingBase(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Nullable
    public CourseMaterial getCourseMaterial() {
        return mCourseMaterial;
    }

    /**
     * getCourseMaterial returns null until an implementation of this setter assigns
     * mCourseMaterial.
     */
    public abstract void setCourseMaterial(@Nullable CourseMaterial courseMaterial);
}
