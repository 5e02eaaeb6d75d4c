/*
 * Concrete switch binding that maps the inflated views by index and turns the integer status into
 * label colours and divider visibility for the two options. Setting the status or invalidating
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits under the object lock, and writes the views only when bit 0x1 or 0x2 is set. Status 0
 * highlights the special option, and any other value highlights the basic one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;

public class ActionSwitchBindingImpl extends ActionSwitchBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 5 and 6 are where mapBindings stores the two id-mapped option rows, and the
     * constructor reads them back from those slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.action_special, 5);
        sViewsWithIds.put(R.id.action_basic, 6);
    }

    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatTextView specialLabel;
    @NonNull
    public final View specialDivider;
    @NonNull
    public final AppCompatTextView basicLabel;
    @NonNull
    public final View basicDivider;

    /**
     * Bit 0x1 means the status changed and 0x2 means a full rebind. The starting -1 is replaced by
     * 0x2 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActionSwitchBindingImpl(DataBindingComponent bindingComponent,
                                   @NonNull View rootView) {
        // Seven slots: 0 to 4 hold the tagged root, labels and dividers, and 5 and 6 hold the
        // id-mapped rows.
        this(bindingComponent, rootView, mapBindings(bindingComponent, rootView, 7, sIncludes, sViewsWithIds));
    }

    public ActionSwitchBindingImpl(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        // Slot 6 is the basic row and slot 5 the special row, passed in the order the parent
        // constructor takes them. Zero local fields are registered.
        super(bindingComponent, rootView, 0
                , (LinearLayoutCompat) views[6]
                , (LinearLayoutCompat) views[5]
        );

        rootLayout = (LinearLayoutCompat) views[0];
        // The tag served only to locate the view during mapping, so it is cleared once the view is
        // held in a field.
        rootLayout.setTag(null);

        specialLabel = (AppCompatTextView) views[1];
        specialLabel.setTag(null);

        specialDivider = (View) views[2];
        specialDivider.setTag(null);

        basicLabel = (AppCompatTextView) views[3];
        basicLabel.setTag(null);

        basicDivider = (View) views[4];
        basicDivider.setTag(null);
        setRootTag(rootView);
        // Forces the first executeBindings to write every view even before any status is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 bit is covered by the full-rebind bit.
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
    public void setActionStatus(@Nullable Integer actionStatus) {
        this.mActionStatus = actionStatus;
        synchronized (this) {
            // The bit is set before requestRebind so the scheduled pass sees the change. The lock
            // pairs with the read-and-clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // 8 is the same id that setVariable maps to this property.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing in one locked step means that a setter running at the same time
            // leaves its bit for the next pass rather than having it lost.
            mDirtyFlags = 0;
        }
        Integer actionStatus = this.mActionStatus;
        int actionStatusValue = 0;
        int specialDividerVisibility = 0;
        int specialLabelColor = 0;
        boolean actionStatusZero = false;
        int basicLabelColor = 0;
        int basicDividerVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // A null status unboxes to 0, so null selects the same state as 0.
            actionStatusValue = ViewDataBinding.safeUnbox(actionStatus);

            if ((dirtyFlags & 0x3L) != 0) {
                actionStatusZero = (actionStatusValue) == (0);
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionStatusZero) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (actionStatusZero) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }

            // Example: with status 0, the special label is black with its divider visible, and the
            // basic label uses color_9A with its divider invisible. Status 2 gives the reverse.
            if (actionStatusZero) {
                specialLabelColor = getColorFromResource(specialLabel, com.just.agentweb.filechooser.R.color.black);
                specialDividerVisibility = View.VISIBLE;
            } else {
                specialLabelColor = getColorFromResource(specialLabel, R.color.color_9A);
                specialDividerVisibility = View.INVISIBLE;
            }
            if (actionStatusZero) {
                basicLabelColor = getColorFromResource(basicLabel, R.color.color_9A);
                basicDividerVisibility = View.INVISIBLE;
            } else {
                basicLabelColor = getColorFromResource(basicLabel, com.just.agentweb.filechooser.R.color.black);
                basicDividerVisibility = View.VISIBLE;
            }
        }

        // Applied under the same mask as the computation, because otherwise the default zeros
        // above would be written as the colour and visibility.
        if ((dirtyFlags & 0x3L) != 0) {
            this.specialLabel.setTextColor(specialLabelColor);
            this.specialDivider.setVisibility(specialDividerVisibility);
            this.basicLabel.setTextColor(basicLabelColor);
            this.basicDivider.setVisibility(basicDividerVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (8 == variableId) {
            setActionStatus((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, matching the zero local field count, so this always
        // reports no change.
        return false;
    }
}
// flag mapping
//   flag 0 (0x1L): actionStatus
//   flag 1 (0x2L): null
// flag mapping end
