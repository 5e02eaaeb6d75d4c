/*
 * Binds a password-reset screen with a title, a telText view, a code area whose background and
 * status text follow an AuthCode, a submit area, three edit texts held by the superclass and an
 * included navigation bar. The handler, text and bean setters each mark their own bit and request
 * a rebind. executeBindings snapshots the bits, rebuilds only the views whose masks overlap them,
 * then flushes the bar. Clicks on the code status text and the submit area go through
 * ClickCallback ids into onClick, which forwards them to sendAuthCode or submitReset.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import app.auth.AuthCode;
import app.ui.helpers.ViewClickUtils;
import callback.ClickCallback;
import ui.teacher.password.TeacherResetPasswordFragment;

public class FragmentTeacherResetPasswordBinding extends EditTextBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 to 5 are tagged views, 6 is the navigation bar include, and 7 to 9 are the
        // code, password-again and password edit texts found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[] {"navigation_bar"}, new int[] {6}, new int[] {R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_text, 7);
        sViewsWithIds.put(R.id.password_again_text, 8);
        sViewsWithIds.put(R.id.password_text, 9);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView titleText;
    public final AppCompatTextView telText;
    public final LinearLayoutCompat codeLayout;
    public final AppCompatTextView codeStatusText;
    public final LinearLayoutCompat submitLayout;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;
    public long mDirtyFlags = -1L;

    public FragmentTeacherResetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentTeacherResetPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three edit texts and the bar go to the superclass in this fixed order, so the slot
        // numbers in these casts must stay paired with the ids in the static block.
        super(bindingComponent, root, 1
            , (AppCompatEditText) bindings[7]
            , (NavigationBarBinding) bindings[6]
            , (AppCompatEditText) bindings[8]
            , (AppCompatEditText) bindings[9]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.telText = (AppCompatTextView) bindings[2];
        this.telText.setTag(null);
        this.codeLayout = (LinearLayoutCompat) bindings[3];
        this.codeLayout.setTag(null);
        this.codeStatusText = (AppCompatTextView) bindings[4];
        this.codeStatusText.setTag(null);
        this.submitLayout = (LinearLayoutCompat) bindings[5];
        this.submitLayout.setTag(null);
        setContainedBinding(this.navigationBar);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit layout: 0x1 handler, 0x2 text, 0x4 bean, 0x8 full rebind.
            mDirtyFlags = 0x8L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return navigationBar.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setPresenter(TeacherResetPasswordFragment.ActionListener Handler) {
        // mHandler, mText and mBean are inherited fields; executeBindings and onClick read them
        // from there.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setText(String Text) {
        this.mText = Text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Ids 20 here and 6 below are the same ids setVariable routes to setText and setBean.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setBean(AuthCode Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot-and-clear happens under the lock, so a setter that races with this pass
        // leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TeacherResetPasswordFragment.ActionListener handler = mHandler;
        String text = mText;
        AuthCode bean = mBean;
        String telTextText = null;
        String beanStatusText = null;
        Drawable codeLayoutBackground = null;

        // 0xa is text or full. Example: setText alone leaves 0x2, 0x2 & 0xa is nonzero so telText
        // is updated, while 0x2 & 0xc is zero so the code area is left as it was.
        if ((dirtyFlags & 0xaL) != 0) {
            // read text == null ? "" : text
            telTextText = text == null ? "" : text;
        }
        // 0xc is bean or full, so a new AuthCode refreshes the background and the status text
        // together.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean beanUnsent = false;
            // With a null bean, unsent stays false and the status text stays null, so the code
            // area gets the disable background and its status text is set to null.
            if (bean != null) {
                // read bean.unsent
                beanUnsent = bean.isUnsent();
                // read bean.statusText
                beanStatusText = bean.getStatusText();
            }
            codeLayoutBackground = AppCompatResources.getDrawable(codeLayout.getContext(),
                    beanUnsent ? R.drawable.common_auth_bg_enable : R.drawable.common_auth_bg_disable);
        }
        // The title text, both debounced listeners and the bar title are applied only on the
        // full-rebind bit, which invalidateAll sets.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, "");
            ViewClickUtils.setDebouncedClickListener(this.codeStatusText, mCallback1);
            ViewClickUtils.setDebouncedClickListener(this.submitLayout, mCallback2);
            this.navigationBar.setTitle("");
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.telText, telTextText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ViewBindingAdapter.setBackground(this.codeLayout, codeLayoutBackground);
            TextViewBindingAdapter.setText(this.codeStatusText, beanStatusText);
        }
        // 0x9 is handler or full, so the bar receives the handler as its back handler on the first
        // pass and after every setPresenter.
        if ((dirtyFlags & 0x9L) != 0) {
            this.navigationBar.setBackHandler(handler);
        }
        // The included bar's pending bindings run after this binding's own views are updated.
        executeBindingsOn(navigationBar);
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        TeacherResetPasswordFragment.ActionListener handler = mHandler;
        // Clicks are dropped until a handler has been set.
        if (handler == null) {
            return;
        }
        // Id 1 comes from the code status text and id 2 from the submit area, matching the
        // listeners attached in executeBindings.
        switch (sourceId) {
            case 1:
                handler.sendAuthCode();
                break;
            case 2:
                handler.submitReset();
                break;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true only for ids 1, 20 and 6; any other id is left unhandled.
        boolean variableSet = true;
        if (1 == variableId) {
            setPresenter((TeacherResetPasswordFragment.ActionListener) variable);
        }
        else if (20 == variableId) {
            setText((String) variable);
        }
        else if (6 == variableId) {
            setBean((AuthCode) variable);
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
