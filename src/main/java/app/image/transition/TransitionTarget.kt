package app.image.transition

import android.graphics.drawable.Drawable
import coil.target.Target

internal interface TransitionTarget : Target {

    /**
     * May be null; CrossfadeTransition passes it to CrossfadeDrawable as the first argument.
     */
    val drawable: Drawable?
}
