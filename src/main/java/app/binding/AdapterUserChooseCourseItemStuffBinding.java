/*
 * Binds one course-material row, writing the material's name and price string into two text views.
 * A setter or setVariable stores the material, marks bit 0x1 dirty and asks for a rebind, and
 * executeBindings later reads and clears the dirty bits under the object lock before updating the
 * views. Bit 0x2 is set by invalidateAll so that the first pass runs with no material set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import binding.StuffItemBinding;
import com.ixbetor.ixbetor.domains.CourseMaterial;

public class AdapterUserChooseCourseItemStuffBinding extends StuffItemBinding {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;

    public AdapterUserChooseCourseItemStuffBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array from the tagged views under root, so slots 0, 1 and
        // 2 must match the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public AdapterUserChooseCourseItemStuffBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clearing the tags that mapBindings read stops them being mistaken for binding markers
        // later.
        this.mboundView0.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[2];
        this.priceText.setTag(null);
        setRootTag(root);
        // Setting 0x2 here makes the first executeBindings clear both texts even if setMaterial is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this object's own flags are checked, so the result is true from construction
            // until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setMaterial(CourseMaterial material) {
        this.mMaterial = material;
        synchronized(this) {
            // OR-ing keeps a pending 0x2 from invalidateAll: after the constructor and this call
            // the flags are 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and zeroed in one locked step, so a setMaterial that lands after
            // this marks a fresh pass rather than being lost.
            mDirtyFlags = 0;
        }
        CourseMaterial material = mMaterial;
        java.lang.String materialName = null;
        java.lang.String materialPriceString = null;

        // Mask 0x3 runs on either a new material (0x1) or a full invalidation (0x2); with flags
        // 0x3 both views are rewritten once.
        if ((dirtyFlags & 0x3L) != 0) {
                if (material != null) {
                    // read material.name
                    materialName = material.getName();
                    // read material.priceString
                    materialPriceString = material.getPriceString();
                }
                // read material.name == null ? "" : material.name
                materialName = materialName == null ? "" : materialName;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, materialName);
            TextViewBindingAdapter.setText(this.priceText, materialPriceString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 13 is the id setMaterial reports, so generic callers and the typed setter take the same
        // path; other ids return false.
        if (13 == variableId) {
            setMaterial((CourseMaterial) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so changes inside the material object never trigger a rebind by
        // themselves; setMaterial has to be called again.
        return false;
    }
}
