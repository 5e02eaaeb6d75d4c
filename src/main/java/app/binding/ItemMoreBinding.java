/*
 * Holds the six image views of an item layout and a bindable count. setCount is abstract, so a
 * subclass decides what count does to the views. The constructor only stores the views it is given
 * and passes localFieldCount to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemMoreBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView image01;
    @NonNull
    public final AppCompatImageView image02;
    @NonNull
    public final AppCompatImageView image03;
    @NonNull
    public final AppCompatImageView image04;
    @NonNull
    public final AppCompatImageView image05;
    @NonNull
    public final AppCompatImageView image06;

    @Bindable
    protected Integer mCount;

    protected ItemMoreBinding(Object bindingComponent, View root, int localFieldCount,
                              AppCompatImageView image01, AppCompatImageView image02,
                              AppCompatImageView image03, AppCompatImageView image04,
                              AppCompatImageView image05, AppCompatImageView image06) {
        super(bindingComponent, root, localFieldCount);
        this.image01 = image01;
        this.image02 = image02;
        this.image03 = image03;
        this.image04 = image04;
        this.image05 = image05;
        this.image06 = image06;
    }

    public abstract void setCount(@Nullable Integer count);
}
