/*
 * Base for a binding that shows one CourseArrangement: subclasses store it in arrangement through
 * setArrangement, and getArrangement returns the value last stored, or null before any set.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixbetor.ixbetor.domains.CourseArrangement;

public abstract class CourseArrangementBinding extends ViewDataBinding {

    // variables
    protected CourseArrangement arrangement;


    public CourseArrangementBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }
    public abstract void setArrangement(CourseArrangement arrangement);

    public CourseArrangement getArrangement() {
        return arrangement;
    }
}
