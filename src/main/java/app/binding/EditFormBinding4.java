/*
 * Abstract binding for the teacher login screen. It exposes the account, code and password inputs,
 * the content and bar containers, the protocol text and a divider. It keeps three variables, a
 * LoginActions presenter, an enabled flag and a count, each with an abstract setter for the
 * concrete binding and a plain getter.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.login.TeacherLoginFragment;

/** fragment_teacher_login: identification code, account and password, with the login type tabs. */
public abstract class EditFormBinding4 extends ViewDataBinding {

    public final AppCompatEditText accountText;
    public final AppCompatEditText codeText;
    public final LinearLayoutCompat content;
    public final ConstraintLayout contentBar;
    public final ConstraintLayout navigationBar;
    public final AppCompatEditText passwordText;
    public final AppCompatTextView protocolView;
    public final View divider;
    protected TeacherLoginFragment.LoginActions presenter;
    /**
     * These are boxed types, so null is a possible value distinct from false or zero, and the
     * getters pass it through unchanged.
     */
    protected Boolean enabled;
    protected Integer count;

    protected EditFormBinding4(Object bindingComponent, View root, int localFieldCount, AppCompatEditText accountText,
            AppCompatEditText codeText, LinearLayoutCompat content, ConstraintLayout contentBar,
            ConstraintLayout navigationBar, AppCompatEditText passwordText, AppCompatTextView protocolView,
            View divider) {
        super(bindingComponent, root, localFieldCount);
        this.accountText = accountText;
        this.codeText = codeText;
        this.content = content;
        this.contentBar = contentBar;
        this.navigationBar = navigationBar;
        this.passwordText = passwordText;
        this.protocolView = protocolView;
        this.divider = divider;
    }

    /**
     * The concrete binding implements these setters and decides which views each variable
     * refreshes.
     */
    public abstract void setPresenter(TeacherLoginFragment.LoginActions presenter);

    public abstract void setEnabled(Boolean enabled);

    public abstract void setCount(Integer count);

    /**
     * The getters read the protected fields directly and return null until a value has been
     * assigned.
     */
    public TeacherLoginFragment.LoginActions getPresenter() {
        return presenter;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public Integer getCount() {
        return count;
    }
}
