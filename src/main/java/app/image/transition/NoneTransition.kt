package app.image.transition

import coil.request.ErrorResult as e_2
import coil.request.ImageResult as j_2
import coil.request.SuccessResult as p_2

/**
 * Transition 对象，用于依次调用
 *  target 的状态回调。此外，没有任何过渡。
 */
internal class NoneTransition(
    val target: TransitionTarget,
    val result: j_2,
) : Transition {
    override fun transition() {
        val result = result
        // 回调给外界
        if (result is p_2) {
            // A result that is neither p_2 nor e_2 gets no callback on the target.
            target.onSuccess(result.drawable)
        } else if (result is e_2) {
            target.onError(result.drawable)
        }
    }

    /** 生成 [NoneTransition] */
    class NoneFactory : Transition.TransitionFactory {
        override fun create(target: TransitionTarget, result: j_2) =
            NoneTransition(target, result)

        /**
         * All NoneFactory instances are equal, and the class-based hashCode agrees with that.
         */
        override fun equals(other: Any?) = other is NoneFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
