/*
 * Binds one PickUpRecord to a row of text views. setRecord stores the record, sets dirty bit 0x1
 * and asks for a rebind. executeBindings then copies the record's info text, student name and
 * create time into their views, and on a full rebind (bit 0x2) it also sets empty text on the
 * title and label.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.PickUpRecord;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class PickUpRecordItemBinding extends PickUpRecordBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id alone; all six slots come from bound views.
     */
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView infoText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView studentNameText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView createTimeText;
    /**
     * Bits of pending work: 0x1 record, 0x2 full rebind. Starting at -1 makes all work pending
     * until the first bind.
     */
    public long mDirtyFlags = -1L;

    public PickUpRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a six-slot array by index, which the other constructor casts to the
        // view fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PickUpRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (AppCompatTextView) bindings[1];
        this.infoText.setTag(null);
        this.titleText = (AppCompatTextView) bindings[2];
        this.titleText.setTag(null);
        this.studentNameText = (AppCompatTextView) bindings[3];
        this.studentNameText.setTag(null);
        this.labelText = (AppCompatTextView) bindings[4];
        this.labelText.setTag(null);
        this.createTimeText = (AppCompatTextView) bindings[5];
        this.createTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, but mask 0x3 in executeBindings includes it, so the record views
                // are refreshed as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setRecord(PickUpRecord Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 13 is the id that setVariable maps to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock lets a setRecord during this pass schedule a
        // new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpRecord record = mRecord;
        String recordCreateTimeString = null;
        String recordInfoText = null;
        String recordStudentName = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves all three strings null, and null is what the views are then
            // given.
            if (record != null) {
                // read record.createTimeString
                recordCreateTimeString = record.getCreateTimeString();
                // read record.studentName
                recordStudentName = record.getStudentName();
                // read record.infoText
                recordInfoText = record.getInfoText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.infoText, recordInfoText);
            TextViewBindingAdapter.setText(this.studentNameText, recordStudentName);
            TextViewBindingAdapter.setText(this.createTimeText, recordCreateTimeString);
        }
        // titleText and labelText get empty text only on a full rebind, never on a record change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, "");
            TextViewBindingAdapter.setText(this.labelText, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false so the caller knows this layout does not use it.
        if (13 == variableId) {
            setRecord((PickUpRecord) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: updates arrive only through setRecord.
        return false;
    }
}
