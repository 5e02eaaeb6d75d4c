/*
 * Abstract binding base for a layout with a LinearLayoutCompat content area, an included
 * navigation bar, a keyword variable and a CallbackHandler presenter. The constructor stores the
 * two views, and subclasses implement both setters.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import ui.web.CommonWebFragment;

public abstract class SearchHeaderBinding extends ViewDataBinding {

    public final LinearLayoutCompat contentLayout;
    public final NavigationBarBinding navBar;
    public String keyword;
    public CommonWebFragment.CallbackHandler presenter;

    public SearchHeaderBinding(Object obj, View view, int i, LinearLayoutCompat layout, NavigationBarBinding binding) {
        super(obj, view, i);
        this.contentLayout = layout;
        this.navBar = binding;
    }

    public abstract void setKeyword(String keyword);

    public abstract void setPresenter(CommonWebFragment.CallbackHandler presenter);

}
