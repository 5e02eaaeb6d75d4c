/*
 * Carries one loaded page to a list screen, holding its own copy of the given rows.
 */
package state

/**
 * 列表页状态：一页的条目，加载是否成功，是否没有更多
 */
class CourseDetailState(
    list: Collection<Any> = ArrayList(),
    val success: Boolean = false,
    val noMore: Boolean = false,
) {
    val items: MutableList<Any> = ArrayList(list)
}
