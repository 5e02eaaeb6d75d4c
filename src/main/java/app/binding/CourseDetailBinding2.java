/*
 * Binds one CourseDetail to a course detail layout. setCourseDetail stores the object and sets bit
 * 0x1 of mDirtyFlags, invalidateAll sets bit 0x2, and both request a rebind. executeBindings later
 * takes and clears those bits under the instance lock, derives the display strings and the price
 * label's visibility, and writes them to the views. Bit 0x2 also resets three labels to empty
 * text, so that reset happens only on the first pass after construction or after invalidateAll.
 * The array constructor ends with invalidateAll so that its first pass writes every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.CourseDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CourseDetailBinding2 extends CourseDetailBinding {

    /**
     * There are no included layouts. sViewsWithIds maps the number_course id to slot 9 of the view
     * array, so mapBindings still finds that view even though no expression is bound to it.
     */
    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.number_course, 9);
    }
    public final ConstraintLayout root;

    public final AppCompatTextView tvBeginLabel;

    public final AppCompatTextView tvCourseNumber;

    public final AppCompatTextView tvEndLabel;

    public final AppCompatTextView tvPriceLabel;

    public final AppCompatTextView tvPrice;

    public final AppCompatTextView tvProvider;

    /**
     * mapBindings collects the layout's 10 views into an array indexed by slot: 0 is the root, 1
     * to 8 are bound views and 9 is number_course. The array is then handed to the array
     * constructor.
     */
    public CourseDetailBinding2(DataBindingComponent l, View root) {
        this(l, root, ViewDataBinding.mapBindings(l, root, 10, sIncludes, sViewsWithIds));
    }
    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        super.courseDetail = courseDetail;
        // The bit is ORed under the same lock executeBindings uses to read and clear it, so a
        // change made while a pass is running is kept for the next pass.
        synchronized(this) {
            mDirtyFlags |= (long)0x1L;
        }
        // Property id 13 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so anything set after this point
        // belongs to the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer courseDetailCourseNum = null;
        int courseDetailCourseNumInt1 = 0;
        java.lang.String courseDetailBeginTimeString = null;
        boolean hasCourseNum = false;
        boolean courseDetailNameNullUtilStrEmpty1 = false;
        java.lang.String courseDetailCourseNumString = null;
        java.lang.String courseDetailNameNullUtilStrEmpty = null;
        java.lang.String courseDetailProviderCourseDetail = null;
        java.lang.String courseDetailCourseMoneyString = null;
        java.lang.String courseDetailEndTimeString = null;
        com.ixbetor.ixbetor.domains.CourseDetail courseDetail = super.courseDetail;
        int courseNumVisibility = 0;
        java.lang.String timeRangeString = null;
        // 0x3 covers a new CourseDetail (0x1) and a full invalidation (0x2), so the first pass
        // always enters here. With a null courseDetail every local keeps its default value.
        if ((dirtyFlags & 0x3L) != 0) {
            if (courseDetail != null) {
                courseDetailCourseNum = courseDetail.getCourseNum();
                courseDetailCourseNumString = courseDetail.getCourseNumString();
                courseDetailProviderCourseDetail = courseDetail.getProvider();
                courseDetailNameNullUtilStrEmpty = courseDetail.getName();
                courseDetailCourseMoneyString = courseDetail.getCourseMoneyString();
                courseDetailBeginTimeString = courseDetail.getBeginTimeString();
                courseDetailEndTimeString = courseDetail.getEndTimeString();
            }


            // A null course number unboxes to 0, which leads to the hidden branch below.
            courseDetailCourseNumInt1 = ViewDataBinding.safeUnbox(courseDetailCourseNum);
            // Concatenating with "" turns a null provider into the text "null". The begin time two
            // lines down is treated the same way.
            courseDetailProviderCourseDetail = ("" + courseDetailProviderCourseDetail);
            // Unlike provider, a null name is later replaced by an empty string rather than by
            // "null".
            courseDetailNameNullUtilStrEmpty1 = (courseDetailNameNullUtilStrEmpty) == (null);
            courseDetailBeginTimeString = ("" + courseDetailBeginTimeString);
            if ((dirtyFlags & 0x3L) != 0) {
                if (courseDetailNameNullUtilStrEmpty1) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            // The price label shows only for a course number above zero. For example, 3 gives
            // VISIBLE, while 0, a negative number or null gives GONE.
            hasCourseNum = (courseDetailCourseNumInt1) > (0);
            courseDetailBeginTimeString = (courseDetailBeginTimeString + "");
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasCourseNum) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            courseNumVisibility = hasCourseNum ? View.VISIBLE : View.GONE;
            // Begin and end time are joined with no separator: "09:00" and "10:00" give
            // "09:0010:00". A null end time appends "null".
            timeRangeString = (courseDetailBeginTimeString + courseDetailEndTimeString);
        }
        java.lang.String courseDetailNameNullUtilStrEmpty1NullUtilStrEmpty = null;
        if ((dirtyFlags & 0x3L) != 0) {
            courseDetailNameNullUtilStrEmpty1NullUtilStrEmpty = courseDetailNameNullUtilStrEmpty1 ? "": courseDetailNameNullUtilStrEmpty;
        }
        // Only a full invalidation clears these three labels; a later setCourseDetail alone leaves
        // them untouched.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.tvBeginLabel, "");
            TextViewBindingAdapter.setText(this.tvEndLabel, "");
            TextViewBindingAdapter.setText(this.tvPriceLabel, "");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Course number and price strings are set exactly as the getters return them, null
            // included.
            TextViewBindingAdapter.setText(this.tvCourseNumber, courseDetailCourseNumString);
            this.tvPriceLabel.setVisibility(courseNumVisibility);
            TextViewBindingAdapter.setText(this.tvPrice, courseDetailCourseMoneyString);
            TextViewBindingAdapter.setText(this.tvProvider, courseDetailProviderCourseDetail);
            TextViewBindingAdapter.setText(this.firstTextView, timeRangeString);
            TextViewBindingAdapter.setText(this.secondTextView, courseDetailNameNullUtilStrEmpty1NullUtilStrEmpty);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    /**
     * Slots 9, 2 and 1 go to the superclass fields, and the rest are kept here. Local field count
     * 0 means no observable is tracked. Clearing each tag removes the marker that mapBindings used
     * to find the view.
     */
    public CourseDetailBinding2(DataBindingComponent l, View root, Object[] view) {
        super(l, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) view[9]
            , (androidx.appcompat.widget.AppCompatTextView) view[2]
            , (androidx.appcompat.widget.AppCompatTextView) view[1]
        );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) view[0];
    this.root.setTag(null);
        this.tvBeginLabel = (androidx.appcompat.widget.AppCompatTextView) view[3];
    this.tvBeginLabel.setTag(null);
        this.tvCourseNumber = (androidx.appcompat.widget.AppCompatTextView) view[4];
    this.tvCourseNumber.setTag(null);
        this.tvEndLabel = (androidx.appcompat.widget.AppCompatTextView) view[5];
    this.tvEndLabel.setTag(null);
        this.tvPriceLabel = (androidx.appcompat.widget.AppCompatTextView) view[6];
    this.tvPriceLabel.setTag(null);
        this.tvPrice = (androidx.appcompat.widget.AppCompatTextView) view[7];
    this.tvPrice.setTag(null);
        this.tvProvider = (androidx.appcompat.widget.AppCompatTextView) view[8];
    this.tvProvider.setTag(null);
    this.firstTextView.setTag(null);
    this.secondTextView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial value of mDirtyFlags with 0x2 and requests the first
        // pass.
        invalidateAll();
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
