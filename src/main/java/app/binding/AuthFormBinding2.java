/*
 * Drives the phone login form. Five click callbacks route taps on the code button, login, teacher
 * login, WeChat icon and agreement checkbox to the presenter, while three variables restyle the
 * views. The presenter, callback, checked and selected setters each OR their own bit (0x1, 0x2,
 * 0x4, 0x8) into mDirtyFlags and request a rebind; invalidateAll sets 0x10. executeBindings takes
 * and clears the flags, then runs only the blocks whose mask meets a set bit. As a result,
 * listeners are attached on full rebinds, while the backgrounds, code text and teacher visibility
 * follow their variables.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.ixbetor.ixbetor.R;

import app.auth.AuthCode;
import app.login.LoginFragment;
import app.ui.helpers.ViewClickUtils;
import app.ui.helpers.ViewHeightUtils;
import callback.ClickCallback;

/** fragment_user_login: phone and SMS code, the code button, login, WeChat login, teacher login, agreement. */
public class AuthFormBinding2 extends BaseFormBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Views that carry ids but no binding expressions are placed in slots 7 to 13 of the
        // bindings array, after the root and the six bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider_view, 7);
        sViewsWithIds.put(R.id.content_container, 8);
        sViewsWithIds.put(R.id.form_layout, 9);
        sViewsWithIds.put(R.id.input_field, 10);
        sViewsWithIds.put(R.id.text_field, 11);
        sViewsWithIds.put(R.id.footer_layout, 12);
        sViewsWithIds.put(R.id.title_view, 13);
    }

    public final ConstraintLayout rootLayout;
    public final LinearLayoutCompat codeLayout;
    public final AppCompatTextView codeView;
    public final AppCompatTextView loginView;
    public final AppCompatTextView teacherView;
    public final AppCompatImageView weChatView;
    public final AppCompatImageButton checkView;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;

    public long mDirtyFlags = -1L;

    public AuthFormBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public AuthFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The id views from slots 7 to 13 are handed to the base class, which keeps them as fields
        // such as dividerView, used in executeBindings.
        super(bindingComponent, root, 0, (AppCompatEditText) bindings[10], (LinearLayoutCompat) bindings[9],
                (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[12], (AppCompatEditText) bindings[11],
                (AppCompatTextView) bindings[13], (View) bindings[7]);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        codeLayout = (LinearLayoutCompat) bindings[1];
        codeLayout.setTag(null);
        codeView = (AppCompatTextView) bindings[2];
        codeView.setTag(null);
        loginView = (AppCompatTextView) bindings[3];
        loginView.setTag(null);
        teacherView = (AppCompatTextView) bindings[4];
        teacherView.setTag(null);
        weChatView = (AppCompatImageView) bindings[5];
        weChatView.setTag(null);
        checkView = (AppCompatImageButton) bindings[6];
        checkView.setTag(null);
        setRootTag(root);
        // Each ClickCallback carries a source id that onClick switches on: 1 is the code button, 2
        // login, 3 teacher login, 4 WeChat and 5 the checkbox.
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        invalidateAll();
    }

    @Override
    public void setPresenter(LoginFragment.LoginHandler presenter) {
        this.presenter = presenter;
        synchronized (this) {
            // No block in executeBindings tests bit 0x1. Because onClick reads the presenter field
            // at tap time, a new presenter takes effect without any listener being rebound.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setCallback(AuthCode callback) {
        this.callback = callback;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setChecked(Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        LoginFragment.LoginHandler presenter = this.presenter;
        // Taps that arrive before a presenter is set are dropped.
        if (presenter == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                presenter.onLoginClick();
                break;
            case 2:
                presenter.onRegisterClick();
                break;
            case 3:
                presenter.onClick();
                break;
            case 4:
                presenter.onShareClick();
                break;
            case 5:
                // safeUnbox turns a null checked into false. The current state is passed as it
                // stands, and the binding does not flip it itself.
                presenter.onAgreementChanged(ViewDataBinding.safeUnbox(this.checked));
                break;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthCode callback = this.callback;
        // Unboxing to primitives means a null checked or selected is treated as false in the
        // blocks below.
        boolean checked = ViewDataBinding.safeUnbox(this.checked);
        boolean selected = ViewDataBinding.safeUnbox(this.selected);
        // Bit 0x10 is set only by invalidateAll, so the five listeners and the status-bar height
        // are applied per full rebind, not on each variable change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.codeLayout.setOnClickListener(mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.loginView, mCallback2);
            this.teacherView.setOnClickListener(mCallback3);
            ViewClickUtils.setDebouncedClickListener(this.weChatView, mCallback4);
            this.checkView.setOnClickListener(mCallback5);
            ViewHeightUtils.applyStatusBarHeight(this.dividerView, true);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // With no callback, the code button counts as unsent. For example, a callback whose
            // isUnsent() returns false gets the disabled background and its status text, while a
            // null callback gets the enabled background and null text.
            boolean unsent = callback == null || callback.isUnsent();
            Drawable codeBackground = AppCompatResources.getDrawable(this.codeLayout.getContext(),
                    unsent ? R.drawable.common_auth_bg_enable : R.drawable.common_auth_bg_disable);
            ViewBindingAdapter.setBackground(this.codeLayout, codeBackground);
            TextViewBindingAdapter.setText(this.codeView, callback == null ? null : callback.getStatusText());
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // A checked value of null or false picks the unchecked icon.
            ViewBindingAdapter.setBackground(this.checkView, AppCompatResources.getDrawable(this.checkView.getContext(),
                    checked ? R.drawable.icon_common_checked : R.drawable.icon_common_uncheck));
        }
        // When selected is true, the teacher button is set to GONE and takes no space; false or
        // null shows it.
        if ((dirtyFlags & 0x18L) != 0) {
            // Adding an account from a logged-in role offers only this parent login.
            this.teacherView.setVisibility(selected ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 alone passes every mask in executeBindings (0x10, 0x12, 0x14, 0x18), so one
            // full rebind refreshes every block.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((LoginFragment.LoginHandler) variable);
        } else if (6 == variableId) {
            setCallback((AuthCode) variable);
        } else if (4 == variableId) {
            setChecked((Boolean) variable);
        } else if (23 == variableId) {
            setSelected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so field changes never
        // mark this binding dirty.
        return false;
    }
}
