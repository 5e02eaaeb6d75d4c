/*
 * Binds a month calendar header: a title, a weekday label, six day text views, an action text, two
 * month navigation buttons and a bottom row. The label is the only variable; setLabel marks bit
 * 0x1 and requests a rebind. executeBindings writes the label into dayViewSix, and a full
 * invalidation (bit 0x2) also resets the other texts to empty strings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.just.agentweb.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MonthCalendarBinding extends TextActionBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 10 to 12 hold the bottom row and the two month buttons, found by id. Slots 0 to 9
        // are tagged views, so the array has 13 slots.
        sViewsWithIds.put(R.id.bottom, 10);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.month_back_view, 11);
        sViewsWithIds.put(com.ixbetor.ixbetor.R.id.month_forward_view, 12);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView monthTitleView;
    public final AppCompatTextView weekdayView;
    public final AppCompatTextView dayViewOne;
    public final AppCompatTextView dayViewTwo;
    public final AppCompatTextView dayViewThree;
    public final AppCompatTextView dayViewFour;
    public final AppCompatTextView dayViewFive;
    public final AppCompatTextView dayViewSix;
    // variables
    public long mDirtyFlags = -1L;

    public MonthCalendarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public MonthCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the bottom row, the back button, the forward button and the action
        // text at slot 8. Because slot 8 goes to the base, dayViewSix reads slot 9.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[10]
                , (AppCompatImageButton) bindings[11]
                , (AppCompatImageButton) bindings[12]
                , (AppCompatTextView) bindings[8]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.monthTitleView = (AppCompatTextView) bindings[1];
        this.monthTitleView.setTag(null);
        this.weekdayView = (AppCompatTextView) bindings[2];
        this.weekdayView.setTag(null);
        this.dayViewOne = (AppCompatTextView) bindings[3];
        this.dayViewOne.setTag(null);
        this.dayViewTwo = (AppCompatTextView) bindings[4];
        this.dayViewTwo.setTag(null);
        this.dayViewThree = (AppCompatTextView) bindings[5];
        this.dayViewThree.setTag(null);
        this.dayViewFour = (AppCompatTextView) bindings[6];
        this.dayViewFour.setTag(null);
        this.dayViewFive = (AppCompatTextView) bindings[7];
        this.dayViewFive.setTag(null);
        this.dayViewSix = (AppCompatTextView) bindings[9];
        this.dayViewSix.setTag(null);
        this.actionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses a single value.
        java.lang.String label = this.label;
        // Mask 0x3 lets either a new label or a full invalidation write dayViewSix. A null label
        // is passed straight to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dayViewSix, label);
        }
        // Only a full invalidation clears these views. Example: after setLabel("5") the flags are
        // 0x1, so dayViewSix shows "5" and monthTitleView keeps its current text.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.monthTitleView, "");
            TextViewBindingAdapter.setText(this.weekdayView, "");
            TextViewBindingAdapter.setText(this.dayViewOne, "");
            TextViewBindingAdapter.setText(this.dayViewTwo, "");
            TextViewBindingAdapter.setText(this.dayViewThree, "");
            TextViewBindingAdapter.setText(this.dayViewFour, "");
            TextViewBindingAdapter.setText(this.dayViewFive, "");
            TextViewBindingAdapter.setText(this.actionView, "");
        }
    }

    @Override
    public void setLabel(String Label) {
        this.label = Label;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 8 is the id that setVariable maps to setLabel.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A non-String value for id 8 fails the cast with a
        // ClassCastException.
        if (8 == variableId) {
            setLabel((String) variable);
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
