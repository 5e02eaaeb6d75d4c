/*
 * Holds a nullable title and a drawable background that defaults to transparent.
 */
package ui.title

import androidx.annotation.DrawableRes
import com.ixbetor.ixbetor.R

data class TitleView(val title: String?, @DrawableRes val background: Int = R.drawable.common_bg_transparent)
