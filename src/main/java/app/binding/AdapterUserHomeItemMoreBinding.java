/*
 * Binds a "more" cell that shows a count as text next to six image views. setCount or setVariable
 * stores the Integer and sets dirty bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * clears the bits under the lock and writes the count. The six images are only passed to the base
 * type; nothing here binds them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;

public class AdapterUserHomeItemMoreBinding extends ItemMoreBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The six images have no binding tags, so they are found by id into slots 2 to 7, the same
        // order in which they go to the super constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_01, 2);
        sViewsWithIds.put(R.id.image_02, 3);
        sViewsWithIds.put(R.id.image_03, 4);
        sViewsWithIds.put(R.id.image_04, 5);
        sViewsWithIds.put(R.id.image_05, 6);
        sViewsWithIds.put(R.id.image_06, 7);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final AppCompatTextView mboundView1;

    private long mDirtyFlags = -1L;

    public AdapterUserHomeItemMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root in 0, the count text in 1, images in 2 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private AdapterUserHomeItemMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[5]
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[7]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Forces a first pass, which shows "0" because the count is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 26 matches the id setCount reports; the cast to Integer throws if another type is
        // passed.
        if (26 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.mCount = count;
        synchronized (this) {
            // The bit is ORed so a pending full invalidation survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false; an Integer cannot change in place.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer count = mCount;
        String countString = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns a null Integer into 0, so null shows "0"; a count of 5 gives "5" by
            // string concatenation.
            countString = ViewDataBinding.safeUnbox(count) + "";
        }
        // Same mask as above, so the text is written exactly when the string was built.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, countString);
        }
    }
}
// flag mapping
//   flag 0 (0x1L): count
//   flag 1 (0x2L): null
// flag mapping end
