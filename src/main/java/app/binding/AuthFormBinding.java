/*
 * Binds the auth code form. A form handler, an AuthCode and a title string drive a header text, a
 * status text, a button background and an included navigation bar, and two taps become handler
 * calls. Each setter stores its value in an EditFormBinding field, ORs one bit into mDirtyFlags
 * under the object lock and requests a rebind. executeBindings then takes and clears the flags and
 * updates only the views whose mask matches. invalidateAll sets the bit that every mask includes,
 * so the first pass fills every view and attaches the listeners, while the navigation bar is
 * invalidated, given the lifecycle owner and bound in step.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.AuthCode;
import callback.ClickCallback;
import app.ui.helpers.ViewClickUtils;
import hg.OldPhoneFragment;
import androidx.appcompat.content.res.AppCompatResources;

public class AuthFormBinding extends EditFormBinding implements ClickCallback.ClickHandler {

    /**
     * Nine binding slots; the static block places the navigation_bar include at slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits: 0x2 form owner changed, 0x4 form data changed, 0x8 title changed, 0x10 full
     * invalidate. The -1 start value is replaced when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView subtitleView;
    public final LinearLayoutCompat buttonLayout;
    public final AppCompatTextView statusView;
    public final LinearLayoutCompat secondButtonLayout;
    public final AppCompatTextView hintView;
    // listeners
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondClickListener;

    static {
        INCLUDES.setIncludes(0, new String[]{"navigation_bar"}, new int[]{7}, new int[]{R.layout.navigation_bar});
        VIEWS_WITH_IDS = new SparseIntArray();
        // Maps the code_text view to slot 8, the edit text the second constructor hands to the
        // superclass.
        VIEWS_WITH_IDS.put(R.id.code_text, 8);
    }

    public AuthFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills a nine-slot array from the view tags, the
        // include table and the id table; the second constructor then reads that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    public AuthFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives local field count 1, the code_text edit text from slot 8 and the
        // included bar from slot 7.
        super(bindingComponent, root, 1,
                (AppCompatEditText) bindings[8],
                (NavigationBarBinding) bindings[7]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's tag is cleared once the view sits in its field, so the tag no longer
        // carries the binding marker.
        this.rootLayout.setTag(null);
        this.titleView = (AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (AppCompatTextView) bindings[2];
        this.subtitleView.setTag(null);
        this.buttonLayout = (LinearLayoutCompat) bindings[3];
        this.buttonLayout.setTag(null);
        this.statusView = (AppCompatTextView) bindings[4];
        this.statusView.setTag(null);
        this.secondButtonLayout = (LinearLayoutCompat) bindings[5];
        this.secondButtonLayout.setTag(null);
        this.hintView = (AppCompatTextView) bindings[6];
        this.hintView.setTag(null);
        setContainedBinding(this.navigationBar);

        // Ties the root view to this binding, so a later lookup by the root view finds it.
        setRootTag(root);
        // listeners
        this.primaryClickListener = new ClickCallback(this, 2);
        this.secondClickListener = new ClickCallback(this, 1);
        // Runs after both listeners are assigned, because the pass it requests attaches them to
        // views.
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Forwarding the owner makes the included bar observe the same lifecycle as this layout.
        super.setLifecycleOwner(lifecycleOwner);
        this.navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are read under the same lock the setters write under; pending work in the included
        // bar also counts as pending here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x10 is in every mask in executeBindings and makes
            // any earlier bits redundant.
            mDirtyFlags = 0x10L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setFormOwner(OldPhoneFragment.FormClickHandler FormOwner) {
        // The field is written before the bit is set, so the pass that the bit triggers reads the
        // new handler.
        this.formOwner = FormOwner;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setFormData(AuthCode FormData) {
        this.formData = FormData;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setFormTitle(String FormTitle) {
        this.formTitle = FormTitle;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        switch (sourceId) {
            case 1: {
                OldPhoneFragment.FormClickHandler formOwner = this.formOwner;

                boolean formOwnerJavaLangObjectNull = (formOwner) != (null);
                if (formOwnerJavaLangObjectNull) {
                    formOwner.onSendCodeClick();
                }
                break;
            }
            case 2: {
                OldPhoneFragment.FormClickHandler formOwner = this.formOwner;

                boolean formOwnerJavaLangObjectNull = (formOwner) != (null);
                if (formOwnerJavaLangObjectNull) {
                    formOwner.onNextClick();
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setter that runs during this pass sets a fresh bit
        // and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OldPhoneFragment.FormClickHandler formOwner = this.formOwner;
        AuthCode formData = this.formData;
        String formTitle = this.formTitle;

        // Mask 0x14 means form data changed or a full invalidate. If isUnsent() is true,
        // common_auth_bg_enable is chosen; a null formData gives null status text and the disable
        // drawable.
        long formDataFlags = dirtyFlags & 0x14L;
        boolean formTitleJavaLangStringNull = false;
        String formTitleText = null;
        String formDataStatusText;
        Drawable buttonBackground;
        if (formDataFlags != 0) {
            boolean formDataUnsent;
            if (formData != null) {
                formDataUnsent = formData.isUnsent();
                formDataStatusText = formData.getStatusText();
            } else {
                formDataUnsent = false;
                formDataStatusText = null;
            }
            if (formDataFlags != 0) {
                dirtyFlags |= formDataUnsent ? 0x100L : 0x80L;
            }
            buttonBackground = AppCompatResources.getDrawable(buttonLayout.getContext(),
                    formDataUnsent ? R.drawable.common_auth_bg_enable : R.drawable.common_auth_bg_disable);
        } else {
            formDataStatusText = null;
            buttonBackground = null;
        }
        // Mask 0x18 means title changed or a full invalidate. A null title becomes "" before it
        // reaches subtitleView, while titleView itself only ever receives "".
        long formTitleFlags = dirtyFlags & 0x18L;
        if (formTitleFlags != 0) {
            if (formTitle == null) {
                formTitleJavaLangStringNull = true;
            }
            if (formTitleFlags != 0) {
                dirtyFlags |= formTitleJavaLangStringNull ? 0x40L : 0x20L;
            }
        }
        long subtitleFlags = 0x18L & dirtyFlags;
        if (subtitleFlags != 0) {
            formTitleText = formTitleJavaLangStringNull ? "" : formTitle;
        }
        // first binding after invalidateAll: static texts and click listeners
        if ((0x10L & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.titleView, "");
            // Taps on statusView pass through the debounced helper to onSendCodeClick;
            // secondButtonLayout has a plain listener that reaches onNextClick.
            ViewClickUtils.setDebouncedClickListener(this.statusView, this.secondClickListener);
            this.secondButtonLayout.setOnClickListener(this.primaryClickListener);
            TextViewBindingAdapter.setText(this.hintView, "");
            this.navigationBar.setTitle("");
        }
        if (subtitleFlags != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, formTitleText);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapter.setBackground(this.buttonLayout, buttonBackground);
            TextViewBindingAdapter.setText(this.statusView, formDataStatusText);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Mask 0x12: the bar's back handler follows formOwner, so the same handler object also
            // serves as the bar's ClickListener.
            this.navigationBar.setBackHandler(formOwner);
        }
        // Applies the included bar's own pending bindings in this same pass, so its title and back
        // handler reach its views together with this layout's.
        ViewDataBinding.executeBindingsOn(this.navigationBar);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setFormOwner((OldPhoneFragment.FormClickHandler) variable);
        }
        else if (6 == variableId) {
            setFormData((AuthCode) variable);
        }
        else if (20 == variableId) {
            setFormTitle((String) variable);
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
