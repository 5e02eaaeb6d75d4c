/*
 * Abstract binding base with no variables or views, which passes its three arguments straight to
 * ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {

    public PlainBaseBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

}
