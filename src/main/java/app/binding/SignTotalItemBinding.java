/*
 * Holds the two text views of a sign-total row and the SignRecord behind them. setSignTotal is
 * abstract, so a subclass stores the record and decides how it reaches infoText and numText.
 * getSignTotal returns what was stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.SignRecord;

/** Binding base of adapter_teacher_sign_total_item: one course's signs in a month of the year totals. */
public abstract class SignTotalItemBinding extends ViewDataBinding {
    // views
    public final AppCompatTextView infoText;
    public final AppCompatTextView numText;
    // variables
    protected SignRecord mSignTotal;

    public SignTotalItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView infoText, AppCompatTextView numText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoText = infoText;
        this.numText = numText;
    }

    public abstract void setSignTotal(SignRecord SignTotal);

    public SignRecord getSignTotal() {
        return mSignTotal;
    }
}
