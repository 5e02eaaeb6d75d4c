/*
 * Declares a binding with no stored views that holds a SignTotal; subclasses store it through
 * setSignTotal, and getSignTotal returns mSignTotal, which is null while unset.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.SignTotal;

public abstract class SignTotalBinding extends ViewDataBinding {
    public SignTotal mSignTotal;

    public SignTotalBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setSignTotal(SignTotal SignTotal);

    public SignTotal getSignTotal() {
        return mSignTotal;
    }
}
