/*
 * Holds the included navigation bar binding, plus a label and a privacy callback for a category
 * item view. Concrete subclasses implement the two abstract setters.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import ui.aboutus.AboutUsFragment;

public abstract class CategoryItemBinding extends ViewDataBinding {

    public final NavigationBarBinding navigationBar;
    public String mLabel;
    public AboutUsFragment.PrivacyCallback mListener;

    public CategoryItemBinding(Object bindingComponent, View root, int localFieldCount
        , NavigationBarBinding navigationBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigationBar = navigationBar;
    }

    public abstract void setLabel(String Label);
    public abstract void setListener(AboutUsFragment.PrivacyCallback Listener);

    // The names AboutUsFragment sets these by.
    public String getLabel() {
        return mLabel;
    }

    public AboutUsFragment.PrivacyCallback getHandler() {
        return mListener;
    }

    /**
     * Goes through the abstract setListener so the subclass's own change handling runs. The getter
     * above reads mListener directly.
     */
    public void setHandler(AboutUsFragment.PrivacyCallback handler) {
        setListener(handler);
    }
}
