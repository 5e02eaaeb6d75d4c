/*
 * Base binding for a form of two edit texts, a content column and an included navigation bar, with
 * a click handler and an AuthCode as variables. The abstract setHandler and setFormData are the
 * real setters; setClickHandler and setAuthCode only forward to them.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import app.auth.AuthCode;
import app.login.WeChatBindFragment;

/** fragment_user_we_chat_bind: phone and SMS code that finish a WeChat sign-up. */
public abstract class LoginBindingBase extends ViewDataBinding {

    public final AppCompatEditText codeText;
    public final LinearLayoutCompat content;
    public final NavigationBarBinding navigationBar;
    public final AppCompatEditText phoneText;
    /**
     * Written only by a subclass's setters; this class has no getter for either field.
     */
    protected WeChatBindFragment.WeChatBindClickHandler mHandler;
    protected AuthCode mFormData;

    protected LoginBindingBase(Object bindingComponent, View root, int localFieldCount, AppCompatEditText codeText,
            LinearLayoutCompat content, NavigationBarBinding navigationBar, AppCompatEditText phoneText) {
        super(bindingComponent, root, localFieldCount);
        this.codeText = codeText;
        this.content = content;
        this.navigationBar = navigationBar;
        this.phoneText = phoneText;
    }

    public abstract void setHandler(WeChatBindFragment.WeChatBindClickHandler handler);

    public abstract void setFormData(AuthCode formData);

    // The names WeChatBindFragment sets these by.
    public void setClickHandler(WeChatBindFragment.WeChatBindClickHandler handler) {
        // Forwarding leaves one place, the subclass's setHandler, where the handler is stored.
        setHandler(handler);
    }

    public void setAuthCode(AuthCode authCode) {
        // Same forwarding for the form data, so both names end in setFormData.
        setFormData(authCode);
    }
}
