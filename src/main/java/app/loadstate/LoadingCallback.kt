package app.loadstate

import android.content.Context
import android.view.View
import com.kingja.loadsir.callback.Callback
import res.LoadLayouts

/**
 * @description Loading状态页面
 */
class LoadingCallback() : Callback() {
    override fun onCreateView(): Int {
        // The showLoadingState extension shows this page, so bindLoadService leaves views in the
        // loading state.
        return LoadLayouts.LOADING
    }

    override fun onViewCreate(context: Context, view: View) {
        super.onViewCreate(context, view)
    }

    override fun onReloadEvent(context: Context, view: View): Boolean {
        return true
    }
}
