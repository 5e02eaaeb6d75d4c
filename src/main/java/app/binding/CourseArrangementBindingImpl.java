/*
 * Binds a CourseArrangement to a row with a name text and a time-plan text. setArrangement and
 * invalidateAll each set a bit in dirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the object lock and writes both texts when bit 0x1 or 0x2 is set.
 * setVariable routes id 13 to setArrangement, so callers can set the value by id without knowing
 * this type.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.domains.CourseArrangement;

public class CourseArrangementBindingImpl extends CourseArrangementBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEW_IDS = null;


    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView nameView;
    public final AppCompatTextView timeView;
    // Invalidate flag number used to indicate changes
    public long dirtyFlags = -1;
    public CourseArrangementBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views from the root into an array by binding index; null
        // INCLUDES and VIEW_IDS mean there are no included layouts and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }
    public CourseArrangementBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        // Slot 0 is the root layout, 1 the name view and 2 the time view; clearing each tag
        // removes the marker mapBindings used to find that view.
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[2];
        this.timeView.setTag(null);
        setRootTag(root);
        // Called last, once every view field is assigned, because it schedules executeBindings,
        // which writes into nameView and timeView.
        invalidateAll();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // dirtyFlags starts at -1 with all bits set, so this reports pending work even before
            // the constructor's invalidateAll runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing: 2 is the full-rebind bit, and a full pass covers any bits
            // set earlier.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setArrangement(CourseArrangement arrangement) {
        this.arrangement = arrangement;
        synchronized(this) {
            // Bit 0x1 records that arrangement changed; ORing keeps a pending full-rebind bit.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter running during this
        // pass sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String nameViewText = null;
        java.lang.String arrangementGetName = null;
        java.lang.String arrangementGetTimePlan = null;
        boolean arrangementGetNameJavaLangObjectNull = false;
        java.lang.String timeViewText = null;
        CourseArrangement arrangement = this.arrangement;

        // Mask 0x3 is the arrangement bit or the full-rebind bit. With a null arrangement both
        // reads stay null: the name falls back to the literal below, and concatenation turns the
        // time plan into the text null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (arrangement != null) {
                    // read arrangement.getName()
                    arrangementGetName = arrangement.getName();

                    // read arrangement.getTimePlan()
                    arrangementGetTimePlan = arrangement.getTimePlan();
                }

                arrangementGetNameJavaLangObjectNull = (arrangementGetName) == (null);
                // read "" + arrangement.getTimePlan()
                timeViewText = "" + arrangementGetTimePlan;
            // Bits 0x8 and 0x4 only record, in the local copy, which side of the null check was
            // taken.
            if((dirtyFlags & 0x3L) != 0) {
                if(arrangementGetNameJavaLangObjectNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // read arrangement.getName() == null ? "" : arrangement.getName()
                nameViewText = ((arrangementGetNameJavaLangObjectNull) ? ("") : (arrangementGetName));
        }
        // Both views are written together because the same two bits drive both texts.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameViewText);
            TextViewBindingAdapter.setText(this.timeView, timeViewText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the same id that setArrangement passes to notifyPropertyChanged. Any other id
        // returns false, which tells the caller this layout has no such variable.
        if (13 == variableId) {
            setArrangement((CourseArrangement) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observable fields (local field count 0), so no field change
        // is ever reported here.
        return false;
    }
}
