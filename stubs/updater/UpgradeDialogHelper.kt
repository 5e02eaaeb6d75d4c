// Stand-in for the app-store upgrade library's helper (package updater, not served): opens the
// download page of the phone maker's store, or the universal link, from sa.UpgradeInfoData.
package updater

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.RomUtils
import sa.UpgradeInfoData

object UpgradeDialogHelper {
    fun startUpgrade(info: UpgradeInfoData, context: Context?) {
        val uri = when {
            RomUtils.isHuawei() -> info.getHwUri()
            RomUtils.isXiaomi() -> info.getMiUri()
            RomUtils.isOppo() -> info.getOppoUri()
            RomUtils.isVivo() -> info.getVivoUri()
            else -> null
        } ?: info.getUniversalUri() ?: return
        context ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
