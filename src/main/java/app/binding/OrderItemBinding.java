/*
 * Binds one Order into a list row. setOrder stores the order and raises bit 0x1, and
 * executeBindings reads eight order getters and writes text and visibility to ten views. Bit 0x2
 * marks a full invalidation, which the constructor triggers. Only that bit clears the class, grade
 * and tip texts, while every other view is rebound on either bit. The base OrderItemBindingBase
 * holds the order value and the pay row, avatar and info view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.ixbetor.ixbetor.R;
import com.ixbetor.ixbetor.domains.Order;

public class OrderItemBinding extends OrderItemBindingBase {

    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids have no binding tags, so they are found by id and placed in slots 11 and
        // 12 of the 13-slot array.
        sViewsWithIds.put(R.id.info_view, 11);
        sViewsWithIds.put(R.id.avatar_img, 12);
    }
    // views
    public final ConstraintLayout mboundView0;
    public final AppCompatTextView classText;
    public final AppCompatTextView gradeText;
    public final AppCompatTextView tipText;
    public final AppCompatTextView nameText;
    public final AppCompatTextView priceText;
    public final AppCompatTextView payExpireText;
    public final LinearLayoutCompat infoRow;
    public final AppCompatTextView payMoneyText;
    public final AppCompatTextView stateText;

    public OrderItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public OrderItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 12 and 11 become payRow, avatarImg and infoView in the base, in its parameter
        // order.
        super(bindingComponent, root, 0
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatImageView) bindings[12]
            , (LinearLayoutCompat) bindings[11]
            );
        this.payRow.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.classText = (AppCompatTextView) bindings[4];
        this.classText.setTag(null);
        this.gradeText = (AppCompatTextView) bindings[3];
        this.gradeText.setTag(null);
        this.tipText = (AppCompatTextView) bindings[8];
        this.tipText.setTag(null);
        this.nameText = (AppCompatTextView) bindings[10];
        this.nameText.setTag(null);
        this.priceText = (AppCompatTextView) bindings[9];
        this.priceText.setTag(null);
        this.payExpireText = (AppCompatTextView) bindings[6];
        this.payExpireText.setTag(null);
        this.infoRow = (LinearLayoutCompat) bindings[2];
        this.infoRow.setTag(null);
        this.payMoneyText = (AppCompatTextView) bindings[5];
        this.payMoneyText.setTag(null);
        this.stateText = (AppCompatTextView) bindings[1];
        this.stateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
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

    /**
     * The order is stored before the dirty bit is raised, so the scheduled bind reads it. Id 13
     * matches the id that setVariable routes here.
     */
    @Override
    public void setOrder(Order Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String gradeAndClass = null;
        int showPayViewVISIBLEViewGONE = 0;
        java.lang.String studentGradeName = null;
        java.lang.String payExpireTimeTxt = null;
        java.lang.String stateName = null;
        boolean showPay = false;
        java.lang.String payMoneyTxt = null;
        java.lang.String orderSchoolName = null;
        java.lang.String javaLangObjectNullOrderSchoolNameOrderSchoolName = null;
        java.lang.String orderStudentName = null;
        Integer studentClazz = null;
        java.lang.String payExpireTimeTxtJavaLangObjectNull = null;
        // mOrder is read once, so every getter in this pass works on the same order.
        Order order = mOrder;
        boolean orderSchoolNameJavaLangObjectNull = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null order leaves every string null, showPay false and studentClazz null. Both
                // rows are then hidden, nameText gets " ", payExpireText gets "null" and priceText
                // gets "nullnullnull".
                if (order != null) {
                    // read order.payMoneyTxt
                    payMoneyTxt = order.getPayMoneyTxt();
                    // read order.schoolName
                    orderSchoolName = order.getSchoolName();
                    // read order.studentGrade
                    studentGradeName = order.getStudentGrade();
                    // read order.showPay
                    showPay = order.getShowPay();
                    // read order.studentName
                    orderStudentName = order.getStudentName();
                    // read order.stateName
                    stateName = order.getStateName();
                    // read order.payExpireTimeTxt
                    payExpireTimeTxt = order.getPayExpireTimeTxt();
                    // read order.studentClazz
                    studentClazz = order.getStudentClazz();
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(showPay) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // read (order.schoolName == null)
                orderSchoolNameJavaLangObjectNull = (orderSchoolName) == (null);


                // read order.showPay ? View.VISIBLE : View.GONE
                showPayViewVISIBLEViewGONE = ((showPay) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read "" + (order.payExpireTimeTxt)
                payExpireTimeTxtJavaLangObjectNull = "" + (payExpireTimeTxt);


                if((dirtyFlags & 0x3L) != 0) {
                    if(orderSchoolNameJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                // read (((order.studentName + "") + order.studentGrade) + order.studentClazz) + ""
                gradeAndClass = ((((orderStudentName) + ("")) + (studentGradeName)) + (studentClazz)) + ("");
        }
        // A null school name becomes a single space. Any other name, including an empty one, is
        // shown as is.
        if ((dirtyFlags & 0x3L) != 0) {
                // read (order.schoolName == null) ? (" ") : (order.schoolName)
                javaLangObjectNullOrderSchoolNameOrderSchoolName = ((orderSchoolNameJavaLangObjectNull) ? (" ") : (orderSchoolName));
        }
        // Mask 0x2 matches only on a full invalidation, so setOrder alone never clears these three
        // texts. Example: flags of 0x1 give 0x1 & 0x2 = 0, which skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setText(this.classText, "");
            TextViewBindingAdapter.setText(this.gradeText, "");
            TextViewBindingAdapter.setText(this.tipText, "");
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The same showPay value sets both infoRow and payRow, so the two rows are always
            // shown or hidden together.
            this.infoRow.setVisibility(showPayViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.nameText, javaLangObjectNullOrderSchoolNameOrderSchoolName);
            // Concatenating with "" turns a null expiry text into "null". Other values pass
            // unchanged.
            TextViewBindingAdapter.setText(this.payExpireText, payExpireTimeTxtJavaLangObjectNull);
            TextViewBindingAdapter.setText(this.payMoneyText, payMoneyTxt);
            // priceText shows student name, grade and class run together with no separator.
            // Example: name "Li", grade "Grade 3" and class 2 give "LiGrade 32".
            TextViewBindingAdapter.setText(this.priceText, gradeAndClass);
            TextViewBindingAdapter.setText(this.stateText, stateName);
            this.payRow.setVisibility(showPayViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only id 13 is accepted and cast to Order. Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setOrder((Order) variable);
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
