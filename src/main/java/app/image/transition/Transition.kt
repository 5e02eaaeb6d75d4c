package app.image.transition

import coil.request.ImageResult as j_2

internal interface Transition {

    fun transition()

    fun interface TransitionFactory {

        companion object {
            @JvmField
            val NONE: TransitionFactory = NoneTransition.NoneFactory()
        }

        fun create(target: TransitionTarget, result: j_2): Transition
    }
}
