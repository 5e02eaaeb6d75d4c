/*
 * Holds the views of a message category row (icon, title, content, time and an unread block) and
 * the MessageItem behind them. setMessage is abstract, so a subclass stores the item and decides
 * how it fills the views. getMessage returns what was stored.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import message.MessageItem;

/** Binding base of adapter_user_message_item: one category row of the parent's message summary. */
public abstract class UserMessageItemBindingBase extends ViewDataBinding {
    // views
    public final AppCompatTextView contentText;
    public final AppCompatImageView iconView;
    public final AppCompatTextView titleText;
    public final AppCompatTextView timeText;
    /**
     * The unread mark is a whole LinearLayoutCompat, not a single text or image.
     */
    public final LinearLayoutCompat unreadLayout;
    // variables
    protected MessageItem mMessage;

    public UserMessageItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView contentText, AppCompatImageView iconView, AppCompatTextView titleText
        , AppCompatTextView timeText, LinearLayoutCompat unreadLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentText = contentText;
        this.iconView = iconView;
        this.titleText = titleText;
        this.timeText = timeText;
        this.unreadLayout = unreadLayout;
    }

    public abstract void setMessage(MessageItem Message);

    public MessageItem getMessage() {
        return mMessage;
    }
}
