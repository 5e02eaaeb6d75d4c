package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseMaterial;

public abstract class StuffItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final LinearLayoutCompat actionBasic;
    // variables
    @Nullable
    protected CourseMaterial mMaterial;

    public StuffItemBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat actionBasic
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionBasic = actionBasic;
    }

    public abstract void setMaterial(@Nullable CourseMaterial material);

    @Nullable
    public CourseMaterial getMaterial() {
        return mMaterial;
    }
}
