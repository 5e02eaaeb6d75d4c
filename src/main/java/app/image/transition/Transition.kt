package app.image.transition

import n3.j_2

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
