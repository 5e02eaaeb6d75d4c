// Stand-in for the app-store upgrade library's update-info interface (package sa, not served):
// the download link of each store, as com.ixbetor.ixbetor.domains.UpgradeInfo implements it.
package sa

interface UpgradeInfoData {
    fun getHwUri(): String?
    fun getMiUri(): String?
    fun getOppoUri(): String?
    fun getUniversalUri(): String?
    fun getVivoUri(): String?
}
