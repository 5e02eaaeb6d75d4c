/*
 * Checks the first run: the splash asks for the agreement, and once it is confirmed the parent
 * home opens. The home must show two banners and its first news item.
 */
package com.ixbetor.ixbetor

import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerViewPager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config
import testsupport.AppTest

@Config(qualifiers = "w360dp-h1600dp")
class StartTest : AppTest() {

    /** J01/J02: a first run asks for the agreement, then opens the parent home with its banners and news. */
    @Test
    fun aFirstRunAgreesToTheProtocolAndLandsOnTheParentHome() {
        val splash = launch(SplashActivity::class.java)
        // confirm_action accepts the agreement; the home is then built from the intent the splash
        // started.
        tap(splash, R.id.confirm_action)

        val home = launchNext()
        assertTrue(home is UserActivity)
        // The banner's first child is its ViewPager2, whose adapter count is the number of
        // banners.
        val banner = find(home.window.decorView) { it is BannerViewPager<*> } as BannerViewPager<*>
        waitUntil("the home's banners and news") {
            (banner.getChildAt(0) as ViewPager2).adapter?.itemCount == 2 &&
                "托管与特色课程全面开放" in texts(home) // the first news item's row shows its brief
        }
    }
}
