/*
 * noMore can be given at construction; isError and courseDetailState are set afterwards by whoever
 * fills the result.
 */
package paging

import state.CourseDetailState

/**
 * 加载更多的状态：新一页的条目，是否没有更多，是否出错，以及加载时的列表状态
 */
class FooterState(val items: MutableList<Any>, var noMore: Boolean = false) {
    var isError = false
    var courseDetailState: CourseDetailState? = null
}
