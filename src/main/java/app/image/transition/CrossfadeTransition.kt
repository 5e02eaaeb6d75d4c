package app.image.transition

import coil.decode.DataSource as d_2
import coil.drawable.CrossfadeDrawable as b_2
import coil.request.ErrorResult as e_2
import coil.request.ImageResult as j_2
import coil.request.SuccessResult as p_2

/**
 * A [Transition] that crossfades between two images.
 *
 */
internal class CrossfadeTransition(
    val target: TransitionTarget,
    val result: j_2,
    val durationMillis: Int,
    val preferExactIntrinsicSize: Boolean
) : Transition {
    init {
        // A zero or negative duration throws IllegalArgumentException here.
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override fun transition() {
        // fadeStart is false only when result is p_2 with isPlaceholderCached; every other result
        // starts the fade.
        val request = result.request
        val result = result
        // 是否要开启渐变动画
        val fadeStart = result !is p_2 || !result.isPlaceholderCached
        // 获取到渐变的 Drawable
        val drawable = b_2(
            target.drawable,
            result.drawable,
            request.scale,
            durationMillis,
            fadeStart,
            preferExactIntrinsicSize
        )
        // 回调给外界
        if (result is p_2) {
            // 回调成功
            target.onSuccess(drawable)
        } else if (result is e_2) {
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

        override fun create(target: TransitionTarget, result: j_2): Transition {
            // 如果请求失败或者图片是从内存缓存加载的，那么久不走渐变动画
            if (result !is p_2 || result.dataSource == d_2.MEMORY_CACHE) {
                // A result that is not p_2, or a p_2 from MEMORY_CACHE, gets the shared
                // NONE transition with no crossfade.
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
