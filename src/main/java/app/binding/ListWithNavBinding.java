/*
 * Abstract binding for a list screen with a toolbar, an included navigation bar and a
 * RecyclerView; a subclass implements setHandler for the PickUpCallback.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ui.teacher.pickup.TorlaBexResultFragment;

public abstract class ListWithNavBinding extends ViewDataBinding {
    /**
     * Public, so a direct write stores the callback without calling setHandler.
     */
    public TorlaBexResultFragment.PickUpCallback handler;
    public final LinearLayoutCompat toolbarLayout;
    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;

    public ListWithNavBinding(Object bindingComponent, View root, int localFieldCount
            , LinearLayoutCompat toolbarLayout
            , NavigationBarBinding navigationBar
            , RecyclerView recyclerView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setHandler(TorlaBexResultFragment.PickUpCallback handler);

}
