/*
 * Binds one course-material item layout: a picture, a name, a price and a brief view are taken
 * from the mapped view array, and each run of executeBindings copies those four values from the
 * current CourseMaterial onto them. Callers set the item through setCourseMaterial or setVariable,
 * which mark bit 0x1 in mDirtyFlags and ask the base class for a rebind. invalidateAll marks bit
 * 0x2 for a full refresh. mDirtyFlags is shared between the setters and executeBindings, and both
 * touch it only under the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.helpers.ImageLoader;
import com.ixbetor.ixbetor.domains.CourseMaterial;

public class CourseMaterialBinding extends CourseMaterialBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView picImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView priceText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView briefText;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2, so the
     * first pass binds all four views.
     */
    public long mDirtyFlags = -1L;

    public CourseMaterialBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: the root at index 0 and the picture, name, price
        // and brief views at 1 to 4, in the order the other constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public CourseMaterialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.picImage = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.picImage.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.priceText.setTag(null);
        this.briefText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.briefText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // A full refresh overwrites any pending bits with 0x2, which the 0x3 mask in
                // executeBindings treats the same as an item change.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public void setCourseMaterial(@Nullable CourseMaterial courseMaterial) {
        // The field is written before the dirty bit is set, so the rebind that follows reads the
        // new item.
        this.mCourseMaterial = courseMaterial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with id 13, the same id that setVariable accepts for this item.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter called during binding
            // sets fresh bits and requests another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseMaterial courseMaterial = mCourseMaterial;
        String courseMaterialBrief = null;
        // brief shown, a single space when missing
        java.lang.CharSequence courseMaterialBriefText = null;
        boolean courseMaterialBriefNull = false;
        String courseMaterialPriceString = null;
        String courseMaterialName = null;
        boolean courseMaterialNameNull = false;
        // name shown, a single space when missing
        java.lang.CharSequence courseMaterialNameText = null;
        String courseMaterialPic = null;

        // Bit 0x1 or 0x2 means the item changed or everything must be redone; with a null item
        // every getter result stays null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (courseMaterial != null) {
                    // read courseMaterial.brief
                    courseMaterialBrief = courseMaterial.getBrief();
                    // read courseMaterial.priceString
                    courseMaterialPriceString = courseMaterial.getPriceString();
                    // read courseMaterial.name
                    courseMaterialName = courseMaterial.getName();
                    // read courseMaterial.pic
                    courseMaterialPic = courseMaterial.getPic();
                }
                // read (courseMaterial.brief) == (null)
                courseMaterialBriefNull = (courseMaterialBrief) == (null);
                // read (courseMaterial.name) == (null)
                courseMaterialNameNull = (courseMaterialName) == (null);
            // Bits 0x4 to 0x20 are ORed into the local copy only and leave mDirtyFlags untouched.
            if((dirtyFlags & 0x3L) != 0) {
                if(courseMaterialBriefNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(courseMaterialNameNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (courseMaterial.brief) == (null) ? " " : courseMaterial.brief
                courseMaterialBriefText = ((courseMaterialBriefNull) ? (" ") : (courseMaterialBrief));
                // read (courseMaterial.name) == (null) ? " " : courseMaterial.name
                courseMaterialNameText = ((courseMaterialNameNull) ? (" ") : (courseMaterialName));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: an item with a null name, brief "Intro" and a price string gives nameText a
            // single space, briefText "Intro" and priceText the price string as is; a null item
            // sends a null picture to ImageLoader and a null price to priceText.
            ImageLoader.loadImage(this.picImage, courseMaterialPic, 8, null, null, false);
            TextViewBindingAdapter.setText(this.nameText, courseMaterialNameText);
            TextViewBindingAdapter.setText(this.priceText, courseMaterialPriceString);
            TextViewBindingAdapter.setText(this.briefText, courseMaterialBriefText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            // A value that is not a CourseMaterial throws ClassCastException; any other id leaves
            // the binding unchanged and returns false.
            setCourseMaterial((CourseMaterial) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registers zero local fields, so there is no field change to react to.
        return false;
    }
}
