/*
 * Wraps LoadSir so a view can switch between loading, empty and error pages. registerCallbacks
 * must run before bindLoadService, because bindLoadService registers with LoadSir.getDefault(),
 * and that default only knows the pages registered by the builder commit. showEmptyState and
 * showErrorState both funnel into showCallback, which installs a per-show binder for the chosen
 * page and then displays it.
 */
package app.loadstate

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import res.LoadIcons
import res.LoadViewIds

/**
 * 绑定加载页面视图
 */
fun View.bindLoadService(block: () -> Unit): LoadService<Any> {
    // The lambda runs as LoadSir's reload listener, so every retry from a shown page calls block
    // again.
    val loadService = LoadSir.getDefault().register(this) {
        // 重试回调
        block.invoke()
    }
    // A freshly bound view starts on the loading page rather than its real content.
    loadService.showLoadingState()
    return loadService
}

/**
 * 注册页面视图
 */
fun registerCallbacks() {
    // Registers three pages (loading, empty, error) on the LoadSir builder; commit makes this the
    // default that getDefault returns.
    LoadSir.beginBuilder()
        .addCallback(LoadingCallback())
        .addCallback(EmptyCallback())
        .addCallback(ErrorCallback())
        .commit()
}

fun LoadService<*>.showEmptyState(@DrawableRes resId: Int? = LoadIcons.EMPTY_ICON, msg: String? = "暂无相关数据~", hasNeedIcon: Boolean = true) {
    showCallback(resId, msg, hasNeedIcon)
}

fun LoadService<*>.showErrorState(@DrawableRes resId: Int? = LoadIcons.ERROR_ICON, msg: String? = "网络似乎不给力\n再试试吧~", hasNeedIcon: Boolean = true) {
    showCallback(resId, msg, hasNeedIcon)
}

fun LoadService<*>.showLoadingState() {
    showCallback(LoadingCallback::class.java)
}

/**
 * The flag picks the page: true binds and shows EmptyCallback, false binds and shows
 * ErrorCallback. setCallBack runs the binder against that page's view first, so icon and text are
 * filled in before showCallback displays it.
 */
fun LoadService<*>.showCallback(resId: Int?, msg: String?, isEmptyCallback: Boolean) {
    if (isEmptyCallback) {
        this.setCallBack(EmptyCallback::class.java) { context, view ->
            bindEmptyView(resId, msg, context, view)
        }
        this.showCallback(EmptyCallback::class.java)
    } else {
        this.setCallBack(ErrorCallback::class.java) { context, view ->
            bindErrorView(resId, msg, context, view)
        }
        this.showCallback(ErrorCallback::class.java)
    }
}

/**
 * Each part is controlled by nulls: a null resId hides the icon, otherwise it is set as the icon's
 * background; a null msg hides the text, otherwise it is shown.
 */
private fun bindEmptyView(resId: Int?, msg: String?, context: Context, view: View) {
    val mImageLoadView = view.findViewById<AppCompatImageView>(LoadViewIds.ICON)
    val mMessageView = view.findViewById<AppCompatTextView>(LoadViewIds.MESSAGE)
    //图标
    if (resId == null) {
        mImageLoadView.visibility = View.GONE
    } else {
        mImageLoadView.visibility = View.VISIBLE
        mImageLoadView.setBackgroundResource(resId)
    }
    //消息
    if (msg == null) {
        mMessageView.visibility = View.GONE
    } else {
        mMessageView.visibility = View.VISIBLE
        mMessageView.text = msg
    }
}

/**
 * Binds the error page's icon and text with the same null rules as bindEmptyView.
 */
private fun bindErrorView(resId: Int?, msg: String?, context: Context, view: View) {
    val mImageLoadView = view.findViewById<AppCompatImageView>(LoadViewIds.ICON)
    val mMessageView = view.findViewById<AppCompatTextView>(LoadViewIds.MESSAGE)
    //图标
    if (resId == null) {
        mImageLoadView.visibility = View.GONE
    } else {
        mImageLoadView.visibility = View.VISIBLE
        mImageLoadView.setBackgroundResource(resId)
    }
    //消息
    if (msg == null) {
        mMessageView.visibility = View.GONE
    } else {
        mMessageView.visibility = View.VISIBLE
        mMessageView.text = msg
    }
}
