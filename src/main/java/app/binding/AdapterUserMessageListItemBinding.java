/*
 * Binds one notification row: title, brief, source and time text, plus a divider view found by id
 * and never changed. setNotification stores the item and sets dirty bit 0x1, invalidateAll sets
 * bit 0x2, and executeBindings clears the bits under the lock and copies four getters into the
 * views. contentText and titleText come from the base type, which receives them from the binding
 * slots in the constructor.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.MessageNotification;

public class AdapterUserMessageListItemBinding extends MessageNotificationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The divider has no binding tag, so mapBindings finds it by id into slot 5.
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView sourceView;
    public final AppCompatTextView timeView;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AdapterUserMessageListItemBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root 0, title 1, content 2, source 3, time 4 and the divider 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public AdapterUserMessageListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        // contentText and titleText exist only after the super constructor has stored them, so
        // their tags are cleared here, after it.
        this.contentText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sourceView = (AppCompatTextView) bindings[3];
        this.sourceView.setTag(null);
        this.timeView = (AppCompatTextView) bindings[4];
        this.timeView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Forces an initial pass, which writes a space as content and null into the other three
        // views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // setNotification.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setNotification(MessageNotification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // ORing keeps a pending 0x2 bit.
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
        MessageNotification notification = this.mNotification;
        String notificationBrief = null;
        String notificationTitle = null;
        String notificationTimeTxt = null;
        String notificationSourceTxt = null;

        // Either bit runs the whole update; there is no per-field diff, so all four views are
        // rewritten together.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null notification leaves all four strings null.
            if (notification != null) {
                notificationBrief = notification.getBrief();
                notificationTitle = notification.getTitle();
                notificationTimeTxt = notification.getTimeTxt();
                notificationSourceTxt = notification.getSourceTxt();
            }
            // a missing brief is shown as a single space
            TextViewBindingAdapter.setText(this.contentText, notificationBrief == null ? " " : notificationBrief);
            // Title, source and time are set even when null, which clears any text left from an
            // earlier item in a reused row.
            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
            TextViewBindingAdapter.setText(this.sourceView, notificationSourceTxt);
            TextViewBindingAdapter.setText(this.timeView, notificationTimeTxt);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the same id setNotification reports.
        if (13 == variableId) {
            setNotification((MessageNotification) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // In-place edits to the notification are not observed.
        return false;
    }
}
