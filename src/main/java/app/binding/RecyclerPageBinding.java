/*
 * Abstract binding for a list page holding a LinearLayoutCompat container, an included
 * NavigationBarBinding and a RecyclerView, all fixed in the constructor, with a
 * BatchCheckInContract.Presenter listener and a page index as variables set through abstract
 * setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import torvotor.BatchCheckInContract;

public abstract class RecyclerPageBinding extends ViewDataBinding {
    public BatchCheckInContract.Presenter listener;
    /**
     * A boxed Integer, so it can be null until a value is assigned.
     */
    public Integer pageIndex;

    public final LinearLayoutCompat listLayout;
    public final NavigationBarBinding navigationBar;
    public final RecyclerView recyclerView;


    public RecyclerPageBinding(Object bindingComponent, View view, int localFieldCount, LinearLayoutCompat listLayout, NavigationBarBinding navigationBar, RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.listLayout = listLayout;
        this.navigationBar = navigationBar;
        this.recyclerView = recyclerView;
    }

    public abstract void setListener(BatchCheckInContract.Presenter listener);
    public abstract void setPageIndex(Integer pageIndex);
}
