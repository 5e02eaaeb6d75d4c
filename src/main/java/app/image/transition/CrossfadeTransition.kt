package app.image.transition

import e3.d_2
import g3.b_2
import n3.e_2
import n3.j_2
import n3.p_2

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
        // fadeStart is false only when result is p_2 and its d() returns true; every other result
        // starts the fade.
        val request = result.b()
        val result = result
        // 是否要开启渐变动画
        val fadeStart = result !is p_2 || !result.d()
        // 获取到渐变的 Drawable
        val drawable = b_2(
            target.drawable,
            result.a(),
            request.J(),
            durationMillis,
            fadeStart,
            preferExactIntrinsicSize
        )
        // 回调给外界
        if (result is p_2) {
            // 回调成功
            target.b(drawable)
        } else if (result is e_2) {
            // 回调失败
            target.c(drawable)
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
            if (result !is p_2 || result.c() == d_2.MEMORY_CACHE) {
                // A result that is not p_2, or a p_2 whose c() is MEMORY_CACHE, gets the shared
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
