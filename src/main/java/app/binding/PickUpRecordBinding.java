/*
 * Declares a binding with no stored views that holds only a PickUpRecord, stored by subclasses
 * through setPickUpRecord; it has no getter, so readers use the public mPickUpRecord field.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PickUpRecord;

public abstract class PickUpRecordBinding extends ViewDataBinding {
    public PickUpRecord mPickUpRecord;

    public PickUpRecordBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setPickUpRecord(PickUpRecord PickUpRecord);
}
