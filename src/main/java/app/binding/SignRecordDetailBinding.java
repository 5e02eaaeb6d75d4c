/*
 * Fills a sign record detail row. setSignRecord stores the record, sets bit 0x1 and requests a
 * rebind, and executeBindings copies the record's info text and date string into two text views.
 * invalidateAll sets bit 0x2, which also clears the remark view to "". With no includes and no id
 * table, the four views come from tagged slots 0 to 3, and no lifecycle or pending-binding
 * forwarding is needed.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.SignRecord;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class SignRecordDetailBinding extends SignRecordItemBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * Bits: 0x1 record changed, 0x2 full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView infoView;
    public final AppCompatTextView remarkView;
    public final AppCompatTextView dateView;

    public SignRecordDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public SignRecordDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is tracked.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.infoView = (AppCompatTextView) bindings[1];
        this.infoView.setTag(null);
        this.remarkView = (AppCompatTextView) bindings[2];
        this.remarkView.setTag(null);
        this.dateView = (AppCompatTextView) bindings[3];
        this.dateView.setTag(null);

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
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setSignRecord(SignRecord SignRecord) {
        this.mSignRecord = SignRecord;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SignRecord signRecord = this.mSignRecord;
        String signReocrdSignDateString = null;
        String signReocrdInfoText = null;

        // Mask 0x3 covers both bits. With a null record both strings stay null, and the two views
        // are given null text.
        if ((dirtyFlags & 0x3L) != 0) {
            if (signRecord != null) {
                signReocrdSignDateString = signRecord.getSignDateString();
                signReocrdInfoText = signRecord.getInfoText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.infoView, signReocrdInfoText);
            TextViewBindingAdapter.setText(this.dateView, signReocrdSignDateString);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only on a full invalidate; the record never feeds this view.
            TextViewBindingAdapter.setText(this.remarkView, "");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // TeacherCourseBinding2 also maps 13, to its course; here the value must be a SignRecord
        // or the cast throws ClassCastException.
        if (13 == variableId) {
            setSignRecord((SignRecord) variable);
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
