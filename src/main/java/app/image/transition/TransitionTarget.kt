package app.image.transition

import android.graphics.drawable.Drawable
import coil.target.Target as a_2

internal interface TransitionTarget : a_2 {

    /**
     * May be null; CrossfadeTransition passes it to b_2 as the first argument.
     */
    val drawable: Drawable?
}
