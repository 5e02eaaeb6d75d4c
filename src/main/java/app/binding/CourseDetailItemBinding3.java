/*
 * Binds one CourseDetail to a row layout. The constructor takes each view from its slot in the
 * mapped bindings array, setCourseDetail stores the detail and marks it dirty, and executeBindings
 * later copies status, number, money, name and time into text views. One long of dirty bits,
 * guarded by synchronized(this), links the setters to executeBindings: bit 0x1 means the detail
 * changed and bit 0x2 means a full rebind. Fixed label texts are written only on a full rebind,
 * and the detail texts are written on either bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.CourseDetail;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class CourseDetailItemBinding3 extends CourseDetailBinding4 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 16 to 24 of the bindings array. The constructor reads slots 0
     * to 15 directly, which is why mapBindings is asked for 25 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_view, 16);
        sViewsWithIds.put(R.id.time_view, 17);
        sViewsWithIds.put(R.id.plan_view, 18);
        sViewsWithIds.put(R.id.monday_view, 19);
        sViewsWithIds.put(R.id.tuesday_view, 20);
        sViewsWithIds.put(R.id.wednesday_view, 21);
        sViewsWithIds.put(R.id.thursday_view, 22);
        sViewsWithIds.put(R.id.friday_view, 23);
        sViewsWithIds.put(R.id.number_view, 24);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatTextView mondayLabel;
    public final AppCompatTextView tuesdayLabel;
    public final AppCompatTextView wednesdayLabel;
    public final AppCompatTextView thursdayLabel;
    public final AppCompatTextView fridayLabel;
    public final AppCompatTextView saturdayLabel;
    public final AppCompatTextView sundayLabel;
    public final AppCompatTextView holidayLabel;
    public final AppCompatTextView remarkLabel;
    public final AppCompatTextView statusView;
    public final AppCompatTextView numberView;
    public final AppCompatTextView moneyView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView planView;
    public final AppCompatTextView nameView;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2, so the
     * first pass is a full rebind. executeBindings copies and zeroes it under the lock.
     */
    public long mDirtyFlags = -1L;

    public CourseDetailItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Builds the 25-slot view array from the root and hands it to the array constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public CourseDetailItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The nine row containers in slots 16 to 24 go to the superclass in this argument order,
        // which is not slot order. Each cast must match the view's type in the layout or a
        // ClassCastException is thrown.
        super(bindingComponent, root, 0
                , (LinearLayoutCompat) bindings[23] /* friday_view */
                , (LinearLayoutCompat) bindings[19] /* monday_view */
                , (LinearLayoutCompat) bindings[16] /* name_view */
                , (LinearLayoutCompat) bindings[24] /* number_view */
                , (LinearLayoutCompat) bindings[18] /* plan_view */
                , (LinearLayoutCompat) bindings[22] /* thursday_view */
                , (LinearLayoutCompat) bindings[17] /* time_view */
                , (LinearLayoutCompat) bindings[20] /* tuesday_view */
                , (LinearLayoutCompat) bindings[21] /* wednesday_view */
        );
        // Slot 0 is the root layout and slots 1 to 15 are the text views. The slot numbers must
        // match the layout, since a wrong index casts the wrong view.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        mondayLabel = (AppCompatTextView) bindings[1];
        mondayLabel.setTag(null);
        tuesdayLabel = (AppCompatTextView) bindings[10];
        tuesdayLabel.setTag(null);
        wednesdayLabel = (AppCompatTextView) bindings[11];
        wednesdayLabel.setTag(null);
        thursdayLabel = (AppCompatTextView) bindings[12];
        thursdayLabel.setTag(null);
        fridayLabel = (AppCompatTextView) bindings[14];
        fridayLabel.setTag(null);
        saturdayLabel = (AppCompatTextView) bindings[6];
        saturdayLabel.setTag(null);
        sundayLabel = (AppCompatTextView) bindings[7];
        sundayLabel.setTag(null);
        holidayLabel = (AppCompatTextView) bindings[8];
        holidayLabel.setTag(null);
        remarkLabel = (AppCompatTextView) bindings[9];
        remarkLabel.setTag(null);
        statusView = (AppCompatTextView) bindings[3];
        statusView.setTag(null);
        numberView = (AppCompatTextView) bindings[13];
        numberView.setTag(null);
        moneyView = (AppCompatTextView) bindings[15];
        moneyView.setTag(null);
        timeView = (AppCompatTextView) bindings[5];
        timeView.setTag(null);
        planView = (AppCompatTextView) bindings[4];
        planView.setTag(null);
        nameView = (AppCompatTextView) bindings[2];
        nameView.setTag(null);
        setRootTag(root);
        // Schedules a full rebind, so the fixed texts and the detail texts are written on the
        // first pass even if no detail is ever set.
        invalidateAll();
    }

    @Override
    public void setCourseDetail(CourseDetail courseDetail) {
        // Sets bit 0x1 so that the next pass refreshes only the detail texts.
        // notifyPropertyChanged(13) uses the same id that setVariable accepts, and the rebind is
        // requested after the bit is set.
        this.courseDetail = courseDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setDetail(CourseDetail detail) {
        // Alias of setCourseDetail, so both setters share one dirty bit and one rebind path.
        setCourseDetail(detail);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed in one synchronized step. A change that arrives
            // while views are being written sets fresh bits and its own rebind request, so it is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CourseDetail courseDetail = this.courseDetail;

        String courseStatus = null;
        String courseNum = null;
        String courseMoneyString = null;
        Integer courseNumString = null;
        boolean courseNameNull = false;
        String courseName = null;
        String courseNameStr = null;
        String beginTime = null;
        String endTime = null;
        String courseTime = null;

        // Mask 3 covers bit 0x1 (detail set) and bit 0x2 (full rebind). Example: after only
        // setCourseDetail the flags are 0x1, so this block and the detail text writes run but the
        // fixed-text block does not. After invalidateAll the flags are 0x2 and every block runs.
        if ((dirtyFlags & 3) != 0) {
            // With a null detail every value read here stays null, and the views are written from
            // those nulls.
            if (courseDetail != null) {
                courseStatus = courseDetail.getOrderStatusName();
                // read courseDetail.courseNum
                courseNumString = courseDetail.getCourseNum();
                // read courseDetail.name
                courseName = courseDetail.getName();
                // read courseDetail.courseMoneyString
                courseMoneyString = courseDetail.getCourseMoneyString();
                // read courseDetail.beginTimeString
                beginTime = courseDetail.getBeginTimeString();
                // read courseDetail.endTimeString
                endTime = courseDetail.getEndTimeString();
            }
            // read ("" + courseDetail.courseNum)
            courseNum = "" + courseNumString;

            // Only a null name is replaced, with a single space, further down. The other fields
            // are passed through as read.
            courseNameNull = courseName == null;
            if ((dirtyFlags & 3) != 0) {
                if (courseNameNull) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }
            // read (courseDetail.beginTimeString + "")
            String s1 = beginTime + "";
            // The time text is the begin and end strings joined directly, with no separator added
            // here.
            courseTime = s1 + endTime;
        }

        if ((dirtyFlags & 3) != 0) {
            courseNameStr = courseNameNull ? " " : courseName;
        }
        // the fixed texts are only set on a full rebind
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(mondayLabel, "");
            TextViewBindingAdapter.setText(tuesdayLabel, "");
            TextViewBindingAdapter.setText(wednesdayLabel, "");
            TextViewBindingAdapter.setText(thursdayLabel, "");
            TextViewBindingAdapter.setText(fridayLabel, "");
            TextViewBindingAdapter.setText(saturdayLabel, "");
            TextViewBindingAdapter.setText(sundayLabel, "");
            TextViewBindingAdapter.setText(holidayLabel, "");
            TextViewBindingAdapter.setText(remarkLabel, "");
            // planView is one of the fixed texts here, so no value from the detail ever reaches
            // it.
            TextViewBindingAdapter.setText(planView, "");
        }
        if ((dirtyFlags & 3) != 0) {
            // These five views are rewritten on every detail change or full rebind. Money and
            // status come straight from the getters, and number and time come from the strings
            // built above.
            TextViewBindingAdapter.setText(this.numberView, courseNum);
            TextViewBindingAdapter.setText(this.moneyView, courseMoneyString);
            TextViewBindingAdapter.setText(this.nameView, courseNameStr);
            TextViewBindingAdapter.setText(this.statusView, courseStatus);
            TextViewBindingAdapter.setText(this.timeView, courseTime);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit counts as pending, including 0x1 from a detail set since the last
            // pass.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped. Bit 0x2 alone still makes mask
            // 3 true, so the detail texts are rewritten anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 13 is accepted; any other id returns false and leaves state unchanged.
        // A value of another type fails the cast with ClassCastException.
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
        // No observed fields are tracked, so a field change never triggers a rebind here.
        return false;
    }
}
