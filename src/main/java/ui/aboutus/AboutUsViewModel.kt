package ui.aboutus

import android.content.Context
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.CommonApi
import ui.base.BaseViewModel
import com.library.common.hud.ToastLoadingView
import com.ixbetor.ixbetor.domains.BaseResponse
import com.ixbetor.ixbetor.domains.UpgradeInfo
import app.ext.launchInViewModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import loading.LoadingHelper
import app.storage.CacheManager
import toast.ToastUtil
import updater.UpgradeDialogHelper
import upgrade.showUpgradeAlert
import com.lxj.xpopup.XPopup

class AboutUsViewModel (private val api: CommonApi): BaseViewModel() {

    private val versionMessage = MutableLiveData(CacheManager.getAppVersionName3())
    val versionMessageData: LiveData<String> = versionMessage

    fun checkVersion(context: Context?) {
        // Without a context no popup is shown, yet the request below still runs.
        context?.let{
            // Almost fully transparent color handed to the loading popup
            val loadingColor = Color.parseColor("#01FFFFFF")
            LoadingHelper.prepare()
            ToastUtil.dismissLoading()
            ToastUtil.showLoading(
                XPopup.Builder(it)
                    .dismissOnTouchOutside(false)
                    .enableDrag(false)
                    .hasShadowBg(false)
                    .isDestroyOnDismiss(true)
                    .hasStatusBar(true)
                    .isLightNavigationBar(true)
                    .hasNavigationBar(true)
                    .navigationBarColor(loadingColor)
                    .asCustom(ToastLoadingView(null, it))
                    .show()
            )
        }

        launchInViewModel {
            var result: BaseResponse<UpgradeInfo>
            try{
                result = api.checkUpdate()
                if (result.tokenInvalid()) {
                    CoroutineScope(Dispatchers.Main).launch {
                        onLoginExpired()
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the scope stops the work instead of
                // being reported as a network error.
                throw e
            } catch (e: Exception) {
                // Any other failure becomes a response with code -1 and no data, so the steps
                // below always handle one kind of result.
                result = BaseResponse(-1, null, "网络异常~")
            }
            // Runs on every path, after success or failure, so the loading popup never outlives
            // the request.
            ToastUtil.dismissLoading()
            if (result.validate()) {
                result.data?.let { updateInfo ->
                    if (updateInfo.blnNeedUpdate) {
                        // showUpgradeAlert is UI work, so it runs on the main dispatcher; it gets
                        // the forced-update flag, and its callback starts UpgradeDialogHelper's
                        // upgrade with the same info.
                        withContext(Dispatchers.Main) {
                            context?.let {
                                showUpgradeAlert(it, updateInfo.updateInfo?.updateInfo, updateInfo.blnForceUpdate) {
                                    UpgradeDialogHelper.startUpgrade(updateInfo, context)
                                }
                            }
                        }

                    } else {
                        ToastUtil.show("已经是最新版本~")
                    }
                }
            }
        }
    }
}
