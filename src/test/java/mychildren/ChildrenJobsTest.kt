/*
 * Tests adding, listing, unbinding and switching a parent's children against the test server.
 * Helpers find the server's parent record by phone number, fill in the add form and tap its bind
 * button, and open the children list through the app's navigator. The list opens either for
 * unbinding or for switching the active child. Checks wait on both the parent's list of student
 * ids on the server and the texts shown.
 */
package mychildren

import android.app.Activity
import android.widget.EditText
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.client.Navigator
import app.course.event.StudentHolder
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.Student
import com.ixbetor.ixbetor.ui.user.addChildren.AddChildrenActivity
import eventbus.EventBusCore
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import viewmodel.AppViewModelFactory

@Config(qualifiers = "w360dp-h1600dp")
class ChildrenJobsTest : AppTest() {

    /**
     * first throws NoSuchElementException if no parent has that phone number.
     */
    private fun parent(tel: String) = server.state.parents.values.first { it.tel == tel }

    /** Types the code and the name, which takes longer than the button's 500 ms guard, and taps the button. */
    private fun fillIn(screen: Activity, code: String, name: String) {
        screen.findViewById<EditText>(R.id.code_view)!!.setText(code)
        screen.findViewById<EditText>(R.id.name_view)!!.setText(name)
        passTime(1)
        tapHolder(screen, "绑定")
    }

    private fun openMyChildren(unBind: Boolean): Activity {
        // The navigator starts the list as the app would; launchNext builds that started activity,
        // and a second passes before it is used.
        Navigator.getNavigator().getUserRouter.openMyChildren(unBind)
        return launchNext().also { passTime(1) }
    }

    /** J16: a parent with no child is offered to add one, binds it by code and name, and the home shows it. */
    @Test
    fun aParentWithoutChildrenBindsOneFromTheHome() {
        // This number belongs to a parent with no children.
        loginParent("13900000009")
        val home = launchHome()
        waitUntil("the news") { "托管与特色课程全面开放" in texts(home) }
        tapHolder(home, "课表")
        // Opening the timetable without a child brings up a prompt to add one.
        assertTrue("您暂未添加您的孩子，是否立即前往添加？" in texts(home))
        val add = launchBy { tapHolder(home, "立即添加") }
        assertTrue(add is AddChildrenActivity)

        fillIn(add, "LXH2025", "李小红")
        waitUntil("the bind") { add.isFinishing }
        // The bind adds st2 to the parent's students on the server.
        assertEquals(listOf("st2"), parent("13900000009").students)
        waitUntil("the home's new child") { "李小红一年级1" in texts(home) }
    }

    /** J16: the code and the name are asked for in turn, and a name that doesn't match the code binds nothing. */
    @Test
    fun theAddScreenRefusesMissingFieldsAndAMismatchedName() {
        loginParent()
        val add = launch(AddChildrenActivity::class.java)
        // A code of a single space counts as missing.
        fillIn(add, " ", "李小红")
        assertEquals("请输入学生识别码", ShadowToast.getTextOfLatestToast())
        fillIn(add, "LXH2025", "")
        assertEquals("请输入学生真实姓名", ShadowToast.getTextOfLatestToast())
        fillIn(add, "LXH2025", "李小明")
        waitUntil("the server's answer") { ShadowToast.getTextOfLatestToast() == "学生姓名与绑定码不符" }
        // The mismatched name leaves the add screen open and the first parent still bound only to
        // st1.
        assertFalse(add.isFinishing)
        assertEquals(listOf("st1"), parent("13800000001").students)
    }

    /** J17: the list shows the bound children; a tap on a row unbinds that child after a confirmation, one after another with the home stopped under the list, and without children the empty page shows. */
    @Test
    fun theListUnbindsAChild() {
        // Adds a second child on the server before login, so the list has two rows.
        parent("13800000001").students += "st2"
        loginParent()
        val home = launchHome()
        val list = openMyChildren(true)
        // Stops the home, so the unbinds happen while it sits stopped under the list.
        stop(home)
        waitUntil("the children") { texts(list).containsAll(listOf("李小明三年级2", "李小红一年级1")) }
        tapHolder(list, "李小红一年级1") // the name switches only when the list isn't for unbinding
        // In unbind mode, a tap on the name neither switches the child nor closes the list.
        assertFalse(list.isFinishing)

        val rows = find(list.window.decorView) { it is RecyclerView } as RecyclerView
        // Adapter position 1 is the second child's row.
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        tapHolder(list, "确认")
        waitUntil("the unbind") { "李小红一年级1" !in texts(list) }
        assertEquals(listOf("st1"), parent("13800000001").students)
        assertEquals("解绑成功~", ShadowToast.getTextOfLatestToast())
        assertTrue("李小明三年级2" in texts(list))

        // After one child is removed, the one left is at position 0.
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        tapHolder(list, "确认")
        waitUntil("the empty page") { "暂无相关数据~" in texts(list) && "李小明三年级2" !in texts(list) }
        assertEquals(emptyList<String>(), parent("13800000001").students)
    }

    /** J17: a tap on a child's name makes it the active child for the screens that follow one, and goes back. */
    @Test
    fun theListSwitchesTheActiveChild() {
        parent("13800000001").students += "st2"
        loginParent()
        val home = launchHome()
        var switched: Student? = null
        // Observes from CREATED with the immediate main dispatcher, so the home can receive the
        // event while the list covers it.
        AppViewModelFactory.create(EventBusCore::class.java).observeEvent<StudentHolder>(
            home as LifecycleOwner, Lifecycle.State.CREATED, Dispatchers.Main.immediate
        ) { switched = it.student }
        val list = openMyChildren(false)
        waitUntil("the children") { "李小红一年级1" in texts(list) }
        tapHolder(list, "李小红一年级1")
        waitUntil("the switch") { switched?.id == "st2" }
        // Switching the child also closes the list.
        assertTrue(list.isFinishing)
    }
}
