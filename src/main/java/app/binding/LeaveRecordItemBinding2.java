/*
 * Binds a leave record list item: title, status, plan time and time text views under a
 * LinearLayoutCompat root. setLeaveRecord stores the LeaveRecord, sets bit 1 of dirtyFlags and
 * requests a rebind. invalidateAll, called from the constructor, sets bit 2. When either bit is
 * present, executeBindings takes and clears the flags under the lock, reads five getters once and
 * writes all four text views, colouring the status text by whether the status is zero.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.LeaveRecord;

public class LeaveRecordItemBinding2 extends LeaveRecordItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = null;

    public final androidx.appcompat.widget.LinearLayoutCompat rootLayout;

    public final androidx.appcompat.widget.AppCompatTextView statusText;

    public final androidx.appcompat.widget.AppCompatTextView titleText;

    public final androidx.appcompat.widget.AppCompatTextView planText;

    public final androidx.appcompat.widget.AppCompatTextView timeText;

    public long dirtyFlags = -1L;

    public LeaveRecordItemBinding2(DataBindingComponent bindingComponent, View root) {
        // The array has five slots, filled from tagged views in the order root, title, status,
        // plan, time. The constructor below casts each slot by that index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LeaveRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.statusText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.statusText.setTag(null);
        this.planText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.planText.setTag(null);
        this.timeText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLeaveRecord(LeaveRecord leaveRecord) {
        this.leaveRecord = leaveRecord;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside one lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of having it lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean leaveRecordStatusEqualZero = false;
        int statusTextColor = 0;
        String leaveRecordTimeString = null;
        String leaveRecordStatusName = null;
        LeaveRecord leaveRecord = this.leaveRecord;
        java.lang.String leaveRecordPlanTimeString = null;
        int leaveRecordStatus = 0;
        java.lang.String timeTextValue = null;
        java.lang.String leaveRecordTitleString = null;
        java.lang.String planTextValue = null;


        if ((dirtyFlags & 3L) != 0) {
            // With a null record every string stays null and the status stays 0. The item is then
            // treated as status zero and gets the primary colour.
            if (leaveRecord != null) {
                // read leaveRecord.TimeString
                leaveRecordTimeString = leaveRecord.getTimeString();
                // read leaveRecord.statusName
                leaveRecordStatusName = leaveRecord.getStatusName();
                // read leaveRecord.PlanTimeString
                leaveRecordPlanTimeString = leaveRecord.getPlanTimeString();
                // read leaveRecord.status
                leaveRecordStatus = leaveRecord.getStatus();
                // read leaveRecord.TitleString
                leaveRecordTitleString = leaveRecord.getTitleString();
            }


            // read (leaveRecord.TimeString) + ("")
            timeTextValue = (leaveRecordTimeString) + ("");


            // Status 0 selects R.color.color_primary, and any other value, for example 2, selects
            // R.color.color_9A. The + "" steps above turn a null string into the text "null", so a
            // record with no time string shows "null" in timeText or planText.
            leaveRecordStatusEqualZero = (leaveRecordStatus) == (0);
            // read (leaveRecord.PlanTimeString) + ("")
            planTextValue = (leaveRecordPlanTimeString) + ("");
            if ((dirtyFlags & 3L) != 0) {
                if (leaveRecordStatusEqualZero) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }


            // read ((leaveRecord.status) == (0)) ? color_primary : color_9A
            statusTextColor = ViewDataBinding.getColorFromResource(statusText, leaveRecordStatusEqualZero ? R.color.color_primary : R.color.color_9A);
        }
        // All four texts and the status colour are rewritten together on any pass with bit 1 or
        // bit 2, so a new record replaces every shown field.
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, leaveRecordTitleString);
            // The colour was resolved above against statusText's context through
            // getColorFromResource, and it is applied before the status text is set.
            this.statusText.setTextColor(statusTextColor);
            TextViewBindingAdapter.setText(this.statusText, leaveRecordStatusName);
            TextViewBindingAdapter.setText(this.planText, planTextValue);
            TextViewBindingAdapter.setText(this.timeText, timeTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 maps to setLeaveRecord. Other ids return false without changing any state.
        if (13 == variableId) {
            setLeaveRecord((LeaveRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
