/*
 * Sets an ImageView background from a nullable gender code, where only 0 picks a different image.
 */
package gender

import android.widget.ImageView
import com.ixbetor.ixbetor.R

/**
 * 设置性别图标：0 → 女图标，null 或其他值 → 男图标
 */
fun ImageView.setGenderIcon(gender: Int?) {
    if (gender == null) {
        setBackgroundResource(R.mipmap.icon_common_boy)
    } else if (gender == 0) {
        setBackgroundResource(R.mipmap.icon_common_girl)
    } else {
        setBackgroundResource(R.mipmap.icon_common_boy)
    }
}
