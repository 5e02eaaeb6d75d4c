/*
 * Binds a PlanStatus to a row with a selection mark, two alternative number rows (plain and
 * highlighted) and a status text. setItem marks 0x1 and invalidateAll marks 0x2. executeBindings
 * then reads the item's availability, highlight, device number and selection, and derives
 * visibilities and colours from them. The highlight flag decides which number row shows, selection
 * turns the number and status colours white, and an unavailable item greys the plain number.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.just.agentweb.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import plan.PlanStatus;

public class ItemPlanStatusBinding extends ItemSelectBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * The selection mark, visible only when the item is selected.
     */
    @NonNull
    public final View mboundView1;
    /**
     * The plain number row and, below it, its number text.
     */
    @NonNull
    public final LinearLayoutCompat mboundView2;
    @NonNull
    public final AppCompatTextView mboundView3;
    /**
     * The highlighted number row and, below it, its number text; it is shown instead of the plain
     * row when the item is highlighted.
     */
    @NonNull
    public final LinearLayoutCompat mboundView4;
    @NonNull
    public final AppCompatTextView mboundView5;
    @NonNull
    public final AppCompatTextView statusText;

    /**
     * Bits: 0x1 for an item change and 0x2 for a full refresh.
     */
    public long mDirtyFlags = -1L;

    public ItemPlanStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, all tagged views; there are no includes or id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ItemPlanStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayoutCompat) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (LinearLayoutCompat) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.statusText = (AppCompatTextView) bindings[6];
        this.statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable PlanStatus item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 15 is the id setVariable maps to setItem.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-refresh bit.
            mDirtyFlags = 0x2L;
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
        PlanStatus item = this.item;
        boolean itemAvailable;
        boolean itemSelected;
        int plainRowVisibility;
        String deviceNumberText;
        int statusTextColor;
        int highlightedNumberColor;
        int highlightedRowVisibility;
        int selectedMarkVisibility;

        // The mask 0x3 means the item changed (0x1) or there is a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            boolean itemHighlighted;
            int itemDeviceNumber;
            if (item != null) {
                itemAvailable = item.isDevicesAvailable();
                itemHighlighted = item.isHighlighted();
                itemDeviceNumber = item.getDeviceNumber();
                itemSelected = item.isSelected();
            } else {
                // A null item reads as unselected, unavailable, not highlighted, number 0. So the
                // plain row shows "0" in grey, with no mark and primary status colour.
                itemSelected = false;
                itemAvailable = false;
                itemHighlighted = false;
                itemDeviceNumber = 0;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemAvailable) {
                    // Bit 0x20 records availability on the local copy; the plain-number colour
                    // step reads it below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemHighlighted) {
                    // These highlight and selection bits are set only on the local copy.
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x20L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (itemSelected) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                }
            }
            // Exactly one of the two number rows is visible, and both receive the same number
            // text.
            highlightedRowVisibility = itemHighlighted ? View.VISIBLE : View.GONE;
            plainRowVisibility = itemHighlighted ? View.GONE : View.VISIBLE;
            // String concatenation turns the number into text, for example 7 into "7".
            deviceNumberText = ("") + (itemDeviceNumber);
            selectedMarkVisibility = itemSelected ? View.VISIBLE : View.GONE;
            // Selected items use the imported R's white colour and others use color_primary; the
            // highlighted number below follows the same rule.
            if (itemSelected) {
                statusTextColor = ViewDataBinding.getColorFromResource(statusText, R.color.white);
            } else {
                statusTextColor = ViewDataBinding.getColorFromResource(statusText,
                        com.ixbetor.ixbetor.R.color.color_primary);
            }
            if (itemSelected) {
                highlightedNumberColor = ViewDataBinding.getColorFromResource(mboundView5, R.color.white);
            } else {
                highlightedNumberColor = ViewDataBinding.getColorFromResource(mboundView5,
                        com.ixbetor.ixbetor.R.color.color_primary);
            }
        } else {
            deviceNumberText = null;
            itemSelected = false;
            itemAvailable = false;
            highlightedRowVisibility = 0;
            selectedMarkVisibility = 0;
            statusTextColor = 0;
            plainRowVisibility = 0;
            highlightedNumberColor = 0;
        }

        int plainNumberColor;
        // Only available items (bit 0x20) reach this branch: white when selected, color_title
        // otherwise. Example: available and unselected gives color_title.
        if ((dirtyFlags & 0x20L) != 0) {
            if (itemSelected) {
                plainNumberColor = ViewDataBinding.getColorFromResource(mboundView3, R.color.white);
            } else {
                plainNumberColor = ViewDataBinding.getColorFromResource(mboundView3,
                        com.ixbetor.ixbetor.R.color.color_title);
            }
        } else {
            plainNumberColor = 0;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // unavailable items show the number greyed out
            if (!itemAvailable) {
                plainNumberColor = ViewDataBinding.getColorFromResource(mboundView3,
                        com.ixbetor.ixbetor.R.color.color_9A);
            }
        } else {
            plainNumberColor = 0;
        }
        // Visibilities, texts and colours are applied together whenever the item or a full refresh
        // is pending.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setVisibility(selectedMarkVisibility);
            this.mboundView2.setVisibility(plainRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView3, deviceNumberText);
            this.mboundView3.setTextColor(plainNumberColor);
            this.mboundView4.setVisibility(highlightedRowVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, deviceNumberText);
            this.mboundView5.setTextColor(highlightedNumberColor);
            this.statusText.setTextColor(statusTextColor);
        }
        // The constant status text is written only on a full refresh, while its colour follows
        // every item change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is declared; other ids return false.
        if (15 == variableId) {
            setItem((PlanStatus) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
