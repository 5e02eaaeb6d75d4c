/*
 * Abstract data-binding base that declares a public TeacherWelneLioDate field, data, and leaves
 * setData abstract, so each concrete binding decides how the value reaches its views.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.teacher.today.TeacherWelneLioDate;

public abstract class ActivityBindingBase extends ViewDataBinding {
    public TeacherWelneLioDate data;

    public ActivityBindingBase(Object bindingComponent, View view, int localFieldCount) {
        super(bindingComponent, view, localFieldCount);
    }

    public abstract void setData(TeacherWelneLioDate data);
}
