/*
 * Abstract binding for a message row made of a title text, a divider view and a content text, all
 * fixed by the constructor, with a MessageStudent variable set through the abstract setMessage.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.MessageStudent;

public abstract class MessageItemBinding extends ViewDataBinding {
    public MessageStudent message;

    public final AppCompatTextView titleText;
    public final View divider;
    public final AppCompatTextView contentText;


    public MessageItemBinding(Object bindingComponent, View view, int localFieldCount, AppCompatTextView titleText, View divider, AppCompatTextView contentText) {
        super(bindingComponent, view, localFieldCount);
        this.titleText = titleText;
        this.divider = divider;
        this.contentText = contentText;
    }

    public abstract void setMessage(MessageStudent message);
}
