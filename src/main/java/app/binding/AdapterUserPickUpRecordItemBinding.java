/*
 * Binds one pick-up record row, showing the record's info text, student name and creation time in
 * three text views. setPickUpRecord stores the record, sets dirty bit 0x1 and requests a rebind.
 * Later, executeBindings reads and clears the flags under the lock and pushes the record's three
 * strings into the views. Until a record is set, all three texts are set to null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.PickUpRecord;

public class AdapterUserPickUpRecordItemBinding extends PickUpRecordBinding {

    /**
     * Both tables are null because every bound view is found by its binding tag alone. There are
     * no included layouts and no untagged id views to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView infoText;
    public final AppCompatTextView studentNameText;
    public final AppCompatTextView createTimeText;
    // dirty flags: 0x1 pickUpRecord, 0x2 all
    public long mDirtyFlags = -1L;

    public AdapterUserPickUpRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a 4-slot array indexed by binding tag:
        // slot 0 is the root, and slots 1 to 3 are the text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterUserPickUpRecordItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each view's binding tag is cleared once the view is captured, and setRootTag then marks
        // the root as owned by this binding.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.infoText = (AppCompatTextView) bindings[1];
        this.infoText.setTag(null);
        this.studentNameText = (AppCompatTextView) bindings[2];
        this.studentNameText.setTag(null);
        this.createTimeText = (AppCompatTextView) bindings[3];
        this.createTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because 0x2 alone already passes the 0x3 mask in
            // executeBindings and so covers any pending 0x1.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setPickUpRecord(PickUpRecord pickUpRecord) {
        this.mPickUpRecord = pickUpRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing the flags inside the lock means a setter that runs during the
            // bind marks fresh work instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PickUpRecord record = mPickUpRecord;
        String infoText = null;
        String studentName = null;
        String createTimeString = null;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null record leaves all three strings null, so the texts are cleared rather than
            // left unchanged.
            if (record != null) {
                infoText = record.getInfoText();
                studentName = record.getStudentName();
                createTimeString = record.getCreateTimeString();
            }
            TextViewBindingAdapter.setText(this.infoText, infoText);
            TextViewBindingAdapter.setText(this.studentNameText, studentName);
            TextViewBindingAdapter.setText(this.createTimeText, createTimeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (13 == variableId) {
            setPickUpRecord((PickUpRecord) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
