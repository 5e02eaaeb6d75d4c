/*
 * Shows a student's details, with name plus grade and class, school name and a display name, under
 * an included navigation bar. The code row triggers a reload. Three setters (status, name, owner)
 * each store a value, set their own dirty bit and request a rebind. executeBindings turns those
 * bits into view updates and passes the status to the bar as its back handler. Clicks on the code
 * row arrive through the ClickCallback as onClick, which calls reload on the current status.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Student;

import app.zenrezo.ZenreZoFragment;
import app.ui.helpers.ViewClickUtils;
import androidx.databinding.adapters.TextViewBindingAdapter;
import callback.ClickCallback;

public class StudentInfoBinding extends StudentDetailBindingBase implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The navigation_bar binding sits in slot 6. Ids give the content container slot 7, the
        // avatar slot 8 and the code view slot 9, and slots 0 to 5 are tagged views.
        sIncludes.setIncludes(0, new String[]{"navigation_bar"}, new int[]{6}, new int[]{R.layout.navigation_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.just.agentweb.R.id.content, 7);
        sViewsWithIds.put(R.id.avatar_img, 8);
        sViewsWithIds.put(R.id.code_view, 9);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView nameView;
    public final AppCompatTextView gradeView;
    public final androidx.appcompat.widget.LinearLayoutCompat codeLayout;
    public final AppCompatTextView clazzView;
    // variables
    public long mDirtyFlags = -1L;
    /**
     * Built once with source id 1. onClick ignores the id, so every click through this listener
     * takes the same path.
     */
    public final View.OnClickListener onClickListener;

    public StudentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StudentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base receives the avatar and code image views, the content container, the nested bar
        // and the name text at slot 4.
        super(bindingComponent, root, 1
                , (AppCompatImageView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (LinearLayoutCompat) bindings[7]
                , (NavigationBarBinding) bindings[6]
                , (AppCompatTextView) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameView = (AppCompatTextView) bindings[1];
        this.nameView.setTag(null);
        this.gradeView = (AppCompatTextView) bindings[2];
        this.gradeView.setTag(null);
        this.codeLayout = (LinearLayoutCompat) bindings[3];
        this.codeLayout.setTag(null);
        this.clazzView = (AppCompatTextView) bindings[5];
        this.clazzView.setTag(null);
        setContainedBinding(navigationBar);
        this.nameText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x10 is the full-invalidation bit. Bits 0x2, 0x8 and 0x4 belong to status, name and
            // owner.
            mDirtyFlags = 16L;
        }
        navigationBar.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void onClick(int sourceId, View view) {
        ZenreZoFragment.ActionListener status = this.status;
        boolean statusJavaLangObjectNull = false;
        statusJavaLangObjectNull = (status) != (null);
        if (statusJavaLangObjectNull) {
            status.reload();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ZenreZoFragment.ActionListener status = this.status;
        Student owner = this.detailStudent;
        java.lang.String name = this.detailName;
        boolean nameNull = false;
        java.lang.String schoolsOwnerSchoolNameS = null;
        java.lang.String ownerSchoolName = null;
        boolean schoolsOwnerSchoolNameNull = false;
        java.lang.String name_ = null;
        java.lang.String detailNameS = null;

        // Mask 0x14 is true when the owner changed or everything was invalidated.
        if ((dirtyFlags & 0x14L) != 0) {
            java.lang.String ownerGradeName = null;
            java.lang.String ownerName = null;
            int ownerClazz = 0;
            // With a null owner the strings stay null and the class stays 0, so the concatenation
            // below gives "nullnull0".
            if (owner != null) {
                ownerGradeName = owner.getGradeName();
                ownerName = owner.getName();
                ownerSchoolName = owner.getSchoolName();
                ownerClazz = owner.getClazz();
            }
            schoolsOwnerSchoolNameNull = (ownerSchoolName) == (null);
            if (schoolsOwnerSchoolNameNull) {
                // Bits 0x80 and 0x100, like 0x20 and 0x40 below, only note which branch was taken.
                // Later code never tests them.
                dirtyFlags |= 0x100L;
            }
            else {
                dirtyFlags |= 0x80L;
            }
            // owner.name + "" + owner.gradeName + owner.clazz + ""
            name_ = ownerName + "" + ownerGradeName + ownerClazz + "";
        }
        // Mask 0x18 covers a new name or a full invalidation. A null name is shown in clazzView as
        // an empty string.
        if ((dirtyFlags & 0x18L) != 0) {
            nameNull = (name) == (null);
            if (nameNull) {
                dirtyFlags |= 0x40L;
            }
            else {
                dirtyFlags |= 0x20L;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            detailNameS = ((nameNull) ? ("") : (name));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            schoolsOwnerSchoolNameS = ((schoolsOwnerSchoolNameNull) ? ("") : (ownerSchoolName));
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, name_);
            // gradeView receives the school name, or "" when the school name is null.
            TextViewBindingAdapter.setText(this.gradeView, schoolsOwnerSchoolNameS);
        }
        // Only a full invalidation attaches the debounced click listener and resets the bar title
        // and nameText. The setters alone never touch these views.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewClickUtils.setDebouncedClickListener(this.codeLayout, onClickListener);
            navigationBar.setTitle("");
            TextViewBindingAdapter.setText(this.nameText, "");
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.clazzView, detailNameS);
        }
        // Mask 0x12: the same status object serves as the bar's back handler and as the target of
        // the code row's reload click, so replacing it changes both.
        if ((dirtyFlags & 0x12L) != 0) {
            navigationBar.setBackHandler(status);
        }
        // The nested bar's bindings run last, so the back handler and title set above take effect
        // in the same pass.
        ViewDataBinding.executeBindingsOn(navigationBar);
    }

    @Override
    public void setStatus(ZenreZoFragment.ActionListener Status) {
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // 1, 5 and 23 are the ids setVariable maps to status, name and owner.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setName(java.lang.String Name) {
        this.detailName = Name;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setOwner(Student Owner) {
        this.detailStudent = Owner;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // For a known id, a value of the wrong type fails its cast. Unknown ids return false.
        if (1 == variableId) {
            setStatus((ZenreZoFragment.ActionListener) variable);
        }
        else if (5 == variableId) {
            setName((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setOwner((Student) variable);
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
