/*
 * Binds one message row: title, content, time, a read label and an unread badge, with a header
 * image found by id and left unbound. setMessage stores the item and sets dirty bit 0x1,
 * invalidateAll sets bit 0x2, and executeBindings clears the bits under the lock and copies the
 * message's getters into the views. The base type receives the shared views from the binding slots
 * and exposes contentText, titleText, timeText and unreadLayout.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;

import message.MessageItem;

public class AdapterUserMessageItemBinding extends UserMessageItemBindingBase {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The header image has no binding tag, so it is located by id into slot 6.
        sViewsWithIds.put(R.id.header_img, 6);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView unreadText;
    // dirty flag
    public long mDirtyFlags = -1L;

    public AdapterUserMessageItemBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root 0, text views 1, 2, 3 and 5, the unread layout 4 and the header image
        // 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AdapterUserMessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (LinearLayoutCompat) bindings[4]
            );
        // These views were assigned by the super constructor from the slots, so their tags can
        // only be cleared after it returns.
        this.contentText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.unreadLayout.setTag(null);
        this.unreadText = (AppCompatTextView) bindings[5];
        this.unreadText.setTag(null);
        setRootTag(root);
        // The forced first pass hides the badge and shows a single space as content until a
        // message is set.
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void setMessage(MessageItem Message) {
        this.mMessage = Message;
        synchronized(this) {
            // ORing keeps bit 0x2 from the constructor if it is still pending.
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
            mDirtyFlags = 0;
        }
        MessageItem message = mMessage;
        String messageTitle = null;
        String messageContent = null;
        String messageFormatMsgTime = null;
        String messageReadLabel = null;
        // Defaults cover a null message: the badge stays hidden and the title, time and label are
        // set to null.
        boolean messageIsRead = false;

        if ((dirtyFlags & 0x3L) != 0) {
            if (message != null) {
                messageTitle = message.getTitle();
                messageContent = message.getContent();
                messageFormatMsgTime = message.getFormatMsgTime();
                messageReadLabel = message.getReadLabel();
                // isRead counts the unread messages: the badge shows while it is true
                messageIsRead = message.isRead();
            }
            // message.content == null ? " " : message.content
            TextViewBindingAdapter.setText(this.contentText, messageContent == null ? " " : messageContent);
            TextViewBindingAdapter.setText(this.titleText, messageTitle);
            TextViewBindingAdapter.setText(this.timeText, messageFormatMsgTime);
            TextViewBindingAdapter.setText(this.unreadText, messageReadLabel);
            // GONE, not INVISIBLE, so the badge takes no room when hidden.
            this.unreadLayout.setVisibility(messageIsRead ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 13 is the id setMessage reports; other ids return false and change nothing.
        if (13 == variableId) {
            setMessage((MessageItem) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields changed inside the message after it is set are not redrawn until setMessage is
        // called again.
        return false;
    }
}
