/*
 * Declares the binding for a notification row with a title and a content text separated by a
 * divider view; subclasses store the MessageNotification through setNotification and
 * getNotification returns it.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.MessageNotification;

public abstract class MessageNotificationBinding extends ViewDataBinding {
    public final View divider;
    public final AppCompatTextView contentText;
    public final AppCompatTextView titleText;
    public MessageNotification mNotification;

    public MessageNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText, View divider, AppCompatTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.contentText = contentText;
    }
    public abstract void setNotification(MessageNotification Notification);

    public MessageNotification getNotification() {
        // Returns null while mNotification is unset.
        return mNotification;
    }
}
