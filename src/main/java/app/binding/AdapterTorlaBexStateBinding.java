/*
 * Binds one ScanResult to a status row, showing its status name and time string. The status image
 * view comes from the id map and is handed to the superclass; the other three views are kept here.
 * The setter and invalidateAll set dirty bits under the lock and request a rebind, and
 * executeBindings consumes those bits to refresh both texts.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.ScanResult;

public class AdapterTorlaBexStateBinding extends PickUpStateBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // status_view is placed at index 3, the value passed to the superclass constructor.
        sViewsWithIds.put(R.id.status_view, 3);
    }

    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView statusText;
    public final AppCompatTextView timeText;
    // dirty flags: 0x1 scanResultEntry, 0x2 all
    public long mDirtyFlags = -1L;

    public AdapterTorlaBexStateBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 4 spans indexes 0 to 3: the root, the two text views and the id-mapped status
        // view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AdapterTorlaBexStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText = (AppCompatTextView) bindings[1];
        this.statusText.setTag(null);
        this.timeText = (AppCompatTextView) bindings[2];
        this.timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending 0x1 with a full-rebind bit, which the 0x3 mask in
            // executeBindings also accepts.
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
    public void setScanResultEntry(ScanResult scanResultEntry) {
        this.mScanResultEntry = scanResultEntry;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 13, the id setVariable maps to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The bits are cleared inside the lock, so a setter that runs after this point
            // schedules another pass instead of being lost.
            mDirtyFlags = 0;
        }
        ScanResult entry = mScanResultEntry;
        String statusName = null;
        String timeString = null;
        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // texts are set, to null if no entry was given yet.
        if ((dirtyFlags & 0x3L) != 0) {
            if (entry != null) {
                statusName = entry.getStatusName();
                timeString = entry.getTimeString();
            }
            TextViewBindingAdapter.setText(this.statusText, statusName);
            TextViewBindingAdapter.setText(this.timeText, timeString);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 13 is recognised, and any other id returns false.
        if (13 == variableId) {
            setScanResultEntry((ScanResult) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no field is observed, so a field change never causes a rebind.
        return false;
    }
}
