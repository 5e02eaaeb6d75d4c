/*
 * Shows a centered popup for one student, filled in onCreate from the Student passed to the
 * constructor: gender icon, name with grade and class, school and student number. Tapping the
 * action view dials the student's phone and closes the popup, and getPopupWidth sizes it from the
 * screen width.
 */
package com.ixbetor.ixbetor.ui.teacher.alert

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.Student
import com.blankj.utilcode.util.PhoneUtils
import app.ext.getScreenWidth
import gender.setGenderIcon

@SuppressLint("ViewConstructor")
class TeacherStudentAlertView(context: Context, private val student: Student) :
        CenterPopupView(context) {

    private fun onCallButtonClick(view: View) {
        // Dials only when tel is non-null; the popup is dismissed in both cases.
        student.tel?.let {
            PhoneUtils.dial(it)
        }
        dismissWith { onDismissed() }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_teacher_student_alert
    }

    /**
     * Views are bound after super.onCreate() so the popup content already exists when findViewById
     * runs.
     */
    override fun onCreate() {
        super.onCreate()
        findViewById<AppCompatImageView>(R.id.avatar_img).setGenderIcon(student.gender)
        // For example, name "X", gradeName "三年级" and clazz 2 render as X(三年级2班).
        findViewById<AppCompatTextView>(R.id.name_view).text = student.name + "(" + student.gradeName + student.clazz + "班)"
        findViewById<AppCompatTextView>(R.id.school_view).text = student.schoolName
        findViewById<AppCompatTextView>(R.id.number_view).text = "学号: ${student.studentNo}"
        findViewById<View>(R.id.action_view).setOnClickListener(this::onCallButtonClick)
    }

    override fun getPopupWidth(): Int {
        // Leaves 80 less than the screen width, so a width of 1080 gives 1000.
        return getScreenWidth() - 80
    }

    private fun onDismissed() {

    }

}
