/*
 * A title string paired with a drawable resource used as its background.
 */
package app.model.order

import androidx.annotation.DrawableRes

data class ConfirmOrderTitle(val title: String, @DrawableRes val background: Int)
