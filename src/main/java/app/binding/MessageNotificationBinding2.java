/*
 * Shows one MessageNotification in a row: title, brief, time and source text views, plus a divider
 * line passed to the base. setNotification stores the object, marks bit 0x1 and asks for a rebind,
 * while invalidateAll marks bit 0x2. executeBindings reads and clears the flags under the lock,
 * then copies the notification's strings into the views when either bit is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.MessageNotification;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class MessageNotificationBinding2 extends NotificationBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider is found by id. The other views come from their binding tags, and 6
        // slots cover indices 0 to 5.
        sViewsWithIds.put(R.id.line, 5);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView timeView;
    public final AppCompatTextView sourceView;
    // variables
    public long mDirtyFlags = -1L;

    public MessageNotificationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MessageNotificationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[2]
                , (View) bindings[5]
                , (AppCompatTextView) bindings[1]
        );
        // Clears the binding tags that mapBindings used to find these views.
        this.contentText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.timeView = (AppCompatTextView) bindings[3];
        this.timeView.setTag(null);
        this.sourceView = (AppCompatTextView) bindings[4];
        this.sourceView.setTag(null);
        this.titleText.setTag(null);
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
            // Copying and clearing inside the lock means a setter that runs during this pass sets
            // its bit again and gets a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageNotification notification = this.mNotification;
        java.lang.String notificationBrief = null;
        java.lang.String notificationSourceTxt = null;
        java.lang.String notificationTimeTxt = null;
        boolean notificationBriefIsNull = false;
        java.lang.String notificationBriefNullNotificationBriefS = null;
        java.lang.String notificationTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null notification leaves all four strings null, so every text view is cleared
                // except the brief, which falls back to a space.
                if (notification != null) {
                    notificationBrief = notification.getBrief();
                    notificationTitle = notification.getTitle();
                    notificationTimeTxt = notification.getTimeTxt();
                    notificationSourceTxt = notification.getSourceTxt();
                }

                notificationBriefIsNull = (notificationBrief) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (notificationBriefIsNull) {
                        // Bits 0x4 and 0x8 only record which branch of the brief test applied.
                        // Nothing later in this method reads them.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // a missing brief is shown as a single space
            notificationBriefNullNotificationBriefS = ((notificationBriefIsNull) ? (" ") : (notificationBrief));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a notification with a null brief and title "Exam" sets contentText to " "
            // and titleText to "Exam".
            TextViewBindingAdapter.setText(this.contentText, notificationBriefNullNotificationBriefS);
            TextViewBindingAdapter.setText(this.timeView, notificationSourceTxt);
            TextViewBindingAdapter.setText(this.sourceView, notificationTimeTxt);
            TextViewBindingAdapter.setText(this.titleText, notificationTitle);
        }
    }

    @Override
    public void setNotification(MessageNotification Notification) {
        this.mNotification = Notification;
        synchronized (this) {
            // Bit 0x1 marks the notification as changed. Together with the invalidate bit 0x2 it
            // forms the mask 0x3 that executeBindings tests.
            mDirtyFlags |= 0x1L;
        }
        // 13 is the variable id that setVariable maps to setNotification.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this binding has no such variable.
        if (13 == variableId) {
            setNotification((MessageNotification) variable);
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
