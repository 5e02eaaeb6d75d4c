package app.image.transition

import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * Transition 对象，用于依次调用
 *  target 的状态回调。此外，没有任何过渡。
 */
internal class NoneTransition(
    val target: TransitionTarget,
    val result: ImageResult,
) : Transition {
    override fun transition() {
        val result = result
        // 回调给外界
        if (result is SuccessResult) {
            // A result that is neither SuccessResult nor ErrorResult gets no callback on the target.
            target.onSuccess(result.drawable)
        } else if (result is ErrorResult) {
            target.onError(result.drawable)
        }
    }

    /** 生成 [NoneTransition] */
    class NoneFactory : Transition.TransitionFactory {
        override fun create(target: TransitionTarget, result: ImageResult) =
            NoneTransition(target, result)

        /**
         * All NoneFactory instances are equal, and the class-based hashCode agrees with that.
         */
        override fun equals(other: Any?) = other is NoneFactory

        override fun hashCode() = javaClass.hashCode()
    }
}
