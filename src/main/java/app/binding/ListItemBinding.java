/*
 * Abstract binding for a screen with a LinearLayoutCompat list container and an included
 * NavigationBarBinding, exposing an ElbeZaFragment.SafeActions viewModel whose setter concrete
 * subclasses implement.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import elbeza.ElbeZaFragment;

public abstract class ListItemBinding extends ViewDataBinding {
    public ElbeZaFragment.SafeActions viewModel;

    public final LinearLayoutCompat listLayout;
    /**
     * A nested binding rather than a View, standing for the included navigation bar layout.
     */
    public final NavigationBarBinding navigationBar;


    public ListItemBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat listLayout, NavigationBarBinding navigationBar) {
        super(bindingComponent, view, localFieldCount);
        this.listLayout = listLayout;
        this.navigationBar = navigationBar;
    }

    public abstract void setViewModel(ElbeZaFragment.SafeActions viewModel);
}
