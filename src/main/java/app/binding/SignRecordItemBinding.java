/*
 * Abstract base for sign record bindings: the record sits in a protected field that
 * SignRecordDetailBinding's setter writes and getSignRecord returns.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.SignRecord;

public abstract class SignRecordItemBinding extends ViewDataBinding {
    protected SignRecord mSignRecord;

    public SignRecordItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSignRecord(SignRecord signRecord);

    public SignRecord getSignRecord() {
        return mSignRecord;
    }

}
