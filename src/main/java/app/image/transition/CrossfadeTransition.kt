package app.image.transition

import coil.decode.DataSource
import coil.drawable.CrossfadeDrawable
import coil.request.ErrorResult
import coil.request.ImageResult
import coil.request.SuccessResult

/**
 * A [Transition] that crossfades between two images.
 *
 */
internal class CrossfadeTransition(
    val target: TransitionTarget,
    val result: ImageResult,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {
    init {
        // A zero or negative duration throws IllegalArgumentException here.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only when result is SuccessResult with isPlaceholderCached; every other
        // result starts the fade.
        val request = result.request
        val result = result
        // 是否要开启渐变动画
        val fadeStart = result !is SuccessResult || !result.isPlaceholderCached
        // 获取到渐变的 Drawable
        val drawable = CrossfadeDrawable(
            target.drawable,
            result.drawable,
            request.scale,
            durationMillis,
            fadeStart,
            preferExactIntrinsicSize
        )
        // 回调给外界
        if (result is SuccessResult) {
            // 回调成功
            target.onSuccess(drawable)
        } else if (result is ErrorResult) {
            // 回调失败
            target.onError(drawable)
        }
    }

    /** 生成 [CrossfadeTransition] */
    class CrossfadeFactory(
        // 渐变的动画时间
        val durationMillis: Int = 100,
        val preferExactIntrinsicSize: Boolean = false
    ) : Transition.TransitionFactory {
        init {
            // The same check runs here, so a bad duration fails when the factory is built rather
            // than on the first create().
            require(durationMillis > 0) { "durationMillis must be > 0." }
        }

        override fun create(target: TransitionTarget, result: ImageResult): Transition {
            // 如果请求失败或者图片是从内存缓存加载的，那么久不走渐变动画
            if (result !is SuccessResult || result.dataSource == DataSource.MEMORY_CACHE) {
                // A result that is not SuccessResult, or a SuccessResult from MEMORY_CACHE, gets the
                // shared NONE transition with no crossfade.
                return Transition.TransitionFactory.NONE.create(target, result)
            }

            return CrossfadeTransition(target, result, durationMillis, preferExactIntrinsicSize)
        }

        override fun equals(other: Any?): Boolean {
            // Factories with the same duration and flag are interchangeable.
            return this === other || other is CrossfadeFactory &&
                    durationMillis == other.durationMillis &&
                    preferExactIntrinsicSize == other.preferExactIntrinsicSize
        }

        /**
         * Agrees with equals. For example, 100 and false give 3100 + 1237 = 4337.
         */
        override fun hashCode() = (durationMillis * 31) + preferExactIntrinsicSize.hashCode()
    }
}
