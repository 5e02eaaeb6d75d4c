/*
 * Sets a typed adapter on any BannerViewPager by casting both to the Any? element type.
 */
package app.ext

import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter

@Suppress("UNCHECKED_CAST")
fun <T : BaseBannerAdapter<*>> BannerViewPager<*>.setAdapter(adapter: T) {
    (this as BannerViewPager<Any?>).setAdapter(adapter as BaseBannerAdapter<Any?>)
}
