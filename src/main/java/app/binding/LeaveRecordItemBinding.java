/*
 * Abstract binding for a leave record row; it keeps the LeaveRecord in a public field and leaves
 * setLeaveRecord to a subclass.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.LeaveRecord;

public abstract class LeaveRecordItemBinding extends ViewDataBinding {
    public LeaveRecord leaveRecord;

    public LeaveRecordItemBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setLeaveRecord(LeaveRecord leaveRecord);

}
