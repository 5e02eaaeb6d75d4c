/*
 * Abstract binding base holding a PickUpRecord variable in mRecord. Subclasses implement
 * setRecord, and getRecord returns whatever mRecord currently holds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PickUpRecord;

public abstract class PickUpRecordBinding2 extends ViewDataBinding {

    public PickUpRecord mRecord;

    public PickUpRecordBinding2(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public abstract void setRecord(PickUpRecord record);

    public PickUpRecord getRecord() {
        return mRecord;
    }

}
