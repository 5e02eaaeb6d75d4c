/*
 * Shows a centered popup listing course materials that the user toggles, then passes the selected
 * ones back through block. Tapping a row's check view flips that material's selected flag. The
 * action button dismisses the popup, and after that submitSelection filters materials by the flag
 * and calls block with the result.
 */
package com.ixbetor.ixbetor.ui.user.coursedetail.alert

import app.ui.adapter.MultiTypeAdapter
import app.ui.adapter.setOnItemChildClick
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.CenterPopupView
import com.ixbetor.ixbetor.R
import com.ixbetor.ixbetor.domains.CourseMaterial
import coursedetail.CourseMaterialAlertBinder
import app.ext.dpToPx
import app.ext.getScreenWidth

@SuppressLint("ViewConstructor")
class CourseDetailAlertView(
    context: Context,
    private val materials: List<CourseMaterial>,
    private val block: (List<CourseMaterial>) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_course_detail_material_alert
    lateinit var recyclerView: RecyclerView
    private var adapter: MultiTypeAdapter? = MultiTypeAdapter().apply {
        register(CourseMaterial::class.java, CourseMaterialAlertBinder(), null)
        addChildClickViewIds(R.id.check_view)
        setOnItemChildClick { adapter, view, position ->
            (adapter.getItem(position) as? CourseMaterial)?.let {
                // The flag is changed on the item itself, which is then handed back to setData at
                // the same position so the row shows the new state.
                it.selected = !it.selected
                adapter.setData(position, it)
            }
        }
    }

    override fun getPopupHeight(): Int =
        when (materials.size) {
            // Zero or one material gets 185dp; two or more, for example three, get 245dp.
            0, 1 -> 185.dpToPx()
            else -> 245.dpToPx()
        }
    /**
     * The 80 is subtracted as-is without dpToPx, unlike the heights.
     */
    override fun getPopupWidth(): Int = getScreenWidth() - 80

    override fun onCreate() {
        super.onCreate()
        recyclerView = findViewById(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        recyclerView.setItemViewCacheSize(10)
        recyclerView.itemAnimator = null
        // toList makes a new list but holds the same CourseMaterial objects, so toggles are seen
        // when submitSelection filters materials.
        adapter?.setItems(materials.toList())
        findViewById<View>(R.id.action_view).setOnClickListener(::onActionClick)
    }

    private fun onActionClick(view: View) {
        // submitSelection runs only once dismissal has finished.
        dismissWith(::submitSelection)
    }

    private fun submitSelection() {
        val items = materials.filter { it.selected }
        block(items)
    }

    // Release the adapter before the base class cleans up.
    override fun destroy() {
        adapter = null
        super.destroy()
    }
}
