/*
 * Base for a binding that shows one MessageNotification in a title text, a divider and a content
 * text. The value lives in mNotification, which getNotification returns directly.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.MessageNotification;

public abstract class NotificationBindingBase extends ViewDataBinding {
    // values
    public MessageNotification mNotification;

    // views
    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView contentText;

    public NotificationBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleText, View divider, AppCompatTextView contentText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.contentText = contentText;
    }
    /**
     * Subclasses implement storing and rebinding. getNotification only reads the field, so it
     * returns null until something stores a notification.
     */
    public abstract void setNotification(MessageNotification Notification);

    public MessageNotification getNotification() {
        return mNotification;
    }
}
