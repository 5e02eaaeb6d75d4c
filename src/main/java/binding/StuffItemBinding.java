/*
 * Base of the data binding for a course-material row. The bound CourseMaterial is kept in
 * mMaterial, and getMaterial returns whatever that field holds, which is null until a subclass
 * sets it.
 */
package binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseMaterial;

public abstract class StuffItemBinding extends ViewDataBinding {
    // variables
    @Nullable
    protected CourseMaterial mMaterial;

    public StuffItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setMaterial(@Nullable CourseMaterial material);

    @Nullable
    public CourseMaterial getMaterial() {
        return mMaterial;
    }
}
