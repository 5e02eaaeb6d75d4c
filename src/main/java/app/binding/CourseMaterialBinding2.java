/*
 * Abstract binding for one course material item. It keeps the icon, thumbnail, price tag, size and
 * date views, all marked non-null, and a nullable CourseMaterial that the subclass's setMaterial
 * is to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseMaterial;

public abstract class CourseMaterialBinding2 extends ViewDataBinding {
    // views
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatImageView thumbView;
    @NonNull
    public final AppCompatTextView priceTagView;
    @NonNull
    public final AppCompatTextView sizeText;
    @NonNull
    public final AppCompatTextView dateText;
    // variables
    @Nullable
    protected CourseMaterial material;

    public CourseMaterialBinding2(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView iconView
            , AppCompatImageView thumbView
            , AppCompatTextView priceTagView
            , AppCompatTextView sizeText
            , AppCompatTextView dateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.thumbView = thumbView;
        this.priceTagView = priceTagView;
        this.sizeText = sizeText;
        this.dateText = dateText;
    }

    /**
     * Annotated as nullable, so callers may pass null, and an implementation has to cope with an
     * absent material.
     */
    public abstract void setMaterial(@Nullable CourseMaterial material);

    @Nullable
    public CourseMaterial getMaterial() {
        return material;
    }
}
