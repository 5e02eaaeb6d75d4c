/*
 * Binds one CourseDetail to a course card: name, tag name, provider and price text, with the tag
 * text shown only for tagged courses. Twelve layout and weekday views come from the id map and go
 * to the superclass, while the root and four text views are kept here. Setting the course or
 * invalidating sets dirty bits and requests a rebind. executeBindings first computes every value,
 * then applies them in a second block guarded by the same mask.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.CourseDetail;

public class AdapterUserChooseCourseItemInfoBinding extends CourseDetailBinding3 {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is mapped to a fixed index from 6 to 17, and the constructor forwards indexes 6
        // to 17 to the superclass in that order.
        sViewsWithIds.put(R.id.action_layout, 6);
        sViewsWithIds.put(R.id.button_layout, 7);
        sViewsWithIds.put(R.id.content_layout, 8);
        sViewsWithIds.put(R.id.footer_layout, 9);
        sViewsWithIds.put(R.id.friday_view, 10);
        sViewsWithIds.put(R.id.header_layout, 11);
        sViewsWithIds.put(R.id.info_layout, 12);
        sViewsWithIds.put(R.id.monday_view, 13);
        sViewsWithIds.put(R.id.tab_layout, 14);
        sViewsWithIds.put(R.id.thursday_view, 15);
        sViewsWithIds.put(R.id.tuesday_view, 16);
        sViewsWithIds.put(R.id.wednesday_view, 17);
    }
    // views
    public final LinearLayoutCompat mboundView0;
    public final AppCompatTextView nameText;
    public final AppCompatTextView tagText;
    public final AppCompatTextView providerText;
    public final AppCompatTextView moneyText;

    public AdapterUserChooseCourseItemInfoBinding(DataBindingComponent bindingComponent, View root) {
        // A size of 18 covers the highest index used, 17, from the id map above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public AdapterUserChooseCourseItemInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[6]
            , (LinearLayoutCompat) bindings[7]
            , (LinearLayoutCompat) bindings[8]
            , (LinearLayoutCompat) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (LinearLayoutCompat) bindings[11]
            , (LinearLayoutCompat) bindings[12]
            , (AppCompatTextView) bindings[13]
            , (LinearLayoutCompat) bindings[14]
            , (AppCompatTextView) bindings[15]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[17]
            );
        // Indexes 0 to 4 hold the root and the four text views bound in executeBindings.
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText = (AppCompatTextView) bindings[1];
        this.nameText.setTag(null);
        this.tagText = (AppCompatTextView) bindings[2];
        this.tagText.setTag(null);
        this.providerText = (AppCompatTextView) bindings[3];
        this.providerText.setTag(null);
        this.moneyText = (AppCompatTextView) bindings[4];
        this.moneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns 0x2 and drops any pending 0x1, which the 0x3 mask treats the same
                    // when rebinding.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending whenever any bit is set, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        this.mCourseDetail = courseDetail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 13, the only id setVariable accepts.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits under one lock means a setCourseDetail during binding
            // sets a new bit for another pass.
            mDirtyFlags = 0;
        }
        CourseDetail courseDetail = mCourseDetail;
        java.lang.String courseDetailName = null;
        java.lang.String courseDetailTagName = null;
        java.lang.String courseDetailProvider = null;
        java.lang.String courseDetailCourseMoneyString = null;
        boolean courseDetailIsTag = false;
        int tagTextVisibility = 0;

        // With a null course, the name becomes an empty string, the tag visibility becomes GONE,
        // and the tag, provider and money texts stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (courseDetail != null) {
                    // read courseDetail.name
                    courseDetailName = courseDetail.getName();
                    // read courseDetail.tagName
                    courseDetailTagName = courseDetail.getTagName();
                    // read courseDetail.isTag()
                    courseDetailIsTag = courseDetail.isTag();
                    // read courseDetail.provider
                    courseDetailProvider = courseDetail.getProvider();
                    // read courseDetail.courseMoneyString
                    courseDetailCourseMoneyString = courseDetail.getCourseMoneyString();
                }
                // read courseDetail.isTag() ? View.VISIBLE : View.GONE
                tagTextVisibility = courseDetailIsTag ? View.VISIBLE : View.GONE;
                // read courseDetail.name == null ? "" : courseDetail.name
                courseDetailName = courseDetailName == null ? "" : courseDetailName;
        }
        // Uses the same mask as the block above, so the values applied here are always the ones
        // computed there.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, courseDetailName);
            TextViewBindingAdapter.setText(this.tagText, courseDetailTagName);
            // Tag text is visible only when isTag() is true and otherwise takes no space.
            this.tagText.setVisibility(tagTextVisibility);
            TextViewBindingAdapter.setText(this.providerText, courseDetailProvider);
            TextViewBindingAdapter.setText(this.moneyText, courseDetailCourseMoneyString);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setCourseDetail((CourseDetail) variable);
        }
        else {
            // Any id other than 13 leaves the binding unchanged and reports false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this never requests a rebind.
        return false;
    }
}
