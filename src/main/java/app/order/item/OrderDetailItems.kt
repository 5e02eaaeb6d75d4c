package app.order.item

import androidx.annotation.DrawableRes
import com.ixbetor.ixbetor.domains.Order

/** The order detail's rows, one class each so the adapter can register a binder per row type. */

/** Top row: state, student and the pay countdown. */
class OrderTopItem(val order: Order)

/** A title row with its own background. */
class TextSource(val text: String, @DrawableRes val backgroundRes: Int)

/** Order number, times and state. */
class OrderInfoItem(val order: Order)

/** The order's money. */
class OrderTotalItem(val order: Order)

/** The after-sale help row; it carries no data. */
class OrderServiceItem
