/*
 * Declares a one-shot transition run by transition() and a factory that builds one per target and
 * ImageResult; NONE is a shared NoneFactory.
 */
package app.image.transition

import coil.request.ImageResult

internal interface Transition {

    fun transition()

    fun interface TransitionFactory {

        companion object {
            @JvmField
            val NONE: TransitionFactory = NoneTransition.NoneFactory()
        }

        fun create(target: TransitionTarget, result: ImageResult): Transition
    }
}
