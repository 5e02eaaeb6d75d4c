/*
 * Concrete binding that shows a ScanResult in seven text views under a root ConstraintLayout.
 * setScanResult stores the result, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings reads the title, teacher name, plan time and room from the result, substitutes
 * an empty string for a null teacher name or room, and writes them to the text views. The three
 * hint-style views get empty text only on a full rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.ScanResult;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ScanResultBinding2 extends ScanResultBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final AppCompatTextView teacherHintView;
    public final AppCompatTextView teacherView;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView timeView;
    public final AppCompatTextView extraHintView;
    public final AppCompatTextView roomView;
    public long longDirtyFlag = -1L;

    static {
        includes = null;
        viewsWithIds = null;
    }

    public ScanResultBinding2(DataBindingComponent component, View view) {
        // Eight slots: the root at 0 and the seven text views at 1 to 7. They are gathered through
        // their binding tags, and the constructor then clears each tag once its view is captured.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includes, viewsWithIds));
    }

    public ScanResultBinding2(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0);
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);
        titleView = (AppCompatTextView) objects[1];
        titleView.setTag(null);
        teacherHintView = (AppCompatTextView) objects[2];
        teacherHintView.setTag(null);
        teacherView = (AppCompatTextView) objects[3];
        teacherView.setTag(null);
        subtitleView = (AppCompatTextView) objects[4];
        subtitleView.setTag(null);
        timeView = (AppCompatTextView) objects[5];
        timeView.setTag(null);
        extraHintView = (AppCompatTextView) objects[6];
        extraHintView.setTag(null);
        roomView = (AppCompatTextView) objects[7];
        roomView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String teacherName = null;
        String room = null;
        String time = null;
        String title = null;
        long dirtyFlag = 0L;
        boolean isRoomNull = false;
        boolean isTimeNull = false;
        synchronized (this) {
            dirtyFlag = longDirtyFlag;
            longDirtyFlag = 0L;
        }
        // The result is read outside the lock; a setScanResult that lands after the copy sets bit
        // 1 again and is handled on the next pass.
        ScanResult result = mScanResult;
        // Bit 1: scan result changed, bit 2: full rebind
        long dirtyFlag1 = dirtyFlag & 3L;
        if (dirtyFlag1 != 0) {
            // A null result leaves every value null, so the title and plan time are written as
            // null and the teacher and room fall back to empty strings below.
            if (result != null) {
                // The local names differ from the getters: room holds getPlanTime and goes to
                // timeView, and time holds getRoom and goes to roomView.
                room = result.getPlanTime();
                time = result.getRoom();
                title = result.getTitle();
                teacherName = result.getTeacherName();
            }
            isRoomNull = time == null;
            boolean isTeacherNameNull = (teacherName == null);

            if (dirtyFlag1 != 0)
                if (isRoomNull) dirtyFlag |= 8L;
                else dirtyFlag |= 4L;
            if ((dirtyFlag & 3L) != 0)
                if (isTeacherNameNull) dirtyFlag |= 32L;
                else dirtyFlag |= 16L;
            // isTimeNull ends up holding the teacher-name null test, which the next block uses to
            // choose the teacher fallback.
            isTimeNull = isTeacherNameNull;
        }
        String roomText = null;
        String teacherText = null;
        long dirtyFlag2 = dirtyFlag & 3L;
        // For example, a result with a null teacher name and room "A1" gives teacherText "" and
        // roomText "A1".
        if (dirtyFlag2 != 0) {
            if (isTimeNull) {
                teacherName = "";
            }
            teacherText = teacherName;
            if (isRoomNull) {
                time = "";
            }
            roomText = time;
        }
        if (dirtyFlag2 != 0) {
            TextViewBindingAdapter.setText(titleView, title);
            TextViewBindingAdapter.setText(teacherView, teacherText);
            TextViewBindingAdapter.setText(timeView, room);
            TextViewBindingAdapter.setText(roomView, roomText);
        }
        // Only bit 2, which comes from invalidateAll or the initial -1, reaches these views, so
        // they are written once per full rebind and never on a plain setScanResult.
        if ((dirtyFlag & 2L) != 0) {
            TextViewBindingAdapter.setText(teacherHintView, "");
            TextViewBindingAdapter.setText(subtitleView, "");
            TextViewBindingAdapter.setText(extraHintView, "");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (longDirtyFlag != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            longDirtyFlag = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setScanResult(ScanResult result) {
        this.mScanResult = result;
        synchronized (this) {
            longDirtyFlag |= 0x1L;
        }
        // Property id 13 is the same id setVariable uses for the scan result.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 13 is handled; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (13 == variableId) {
            setScanResult((ScanResult) variable);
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
