package com.ixbetor.ixbetor.app.calendar

// The title row under the teacher's calendar: the picked date.
typealias SelectedDate = app.teacher.today.WeekdayDate
