/*
 * Builds the home feed and pages through its news list. loadData resets paging and fetches
 * banners. For role index 0 it also fetches the student list, and then it fetches the first news
 * page. It assembles one mixed list of row models and publishes banners through banners, the list
 * through news, and loading, success or error through stateFlow. loadMore asks for the page after
 * the current one and publishes only the new rows through courses. Both share page, which loadData
 * resets to 1 and loadMore advances only after a valid response.
 */
package home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.onLoginExpired
import api.CommonApi
import app.client.ClientManager
import app.ext.isSizeBelowTen
import app.ext.launchInViewModel
import app.home.HomeChildren
import app.home.HomeEmpty
import app.home.NewsMultiPics
import app.home.NewsSinglePic
import com.ixbetor.ixbetor.domains.Banner
import com.ixbetor.ixbetor.domains.BaseResponse
import ui.base.BaseViewModel
import state.CourseDetailState
import paging.FooterState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import ui.state.StateError
import ui.state.StateLoading
import ui.state.StateSuccess
import ui.title.TitleView

class HomeViewModel(private val api: CommonApi) : BaseViewModel() {
    private var page: Int = 1
    var lastLoadedPage = -1
    val banners: MutableStateFlow<List<Banner>> = MutableStateFlow(listOf())
    private val _news = MutableLiveData(CourseDetailState(arrayListOf()))
    val news: LiveData<CourseDetailState> = _news

    private val _courses = MutableLiveData(FooterState(arrayListOf(), true))
    val courses: LiveData<FooterState> = _courses

    /**
     * registeredTeam only decides whether StateLoading is emitted first; every later step runs the
     * same either way.
     */
    fun loadData(registeredTeam: Boolean) {
        lastLoadedPage = -1
        // Reset before launching, so a loadMore that runs after this reload asks for page 2.
        page = 1
        launchInViewModel {
            if (registeredTeam) {
                stateFlow.emit(StateLoading())
            }
            val data = arrayListOf<Any>()
            val bannerResponse = try {
                api.fetchHomeBanner().apply {
                    // 共用接口，如有错误，处理token失效，主动刷新是异步。
                    if (tokenInvalid()) {
                        // The expiry handler runs in a new scope that is not tied to this view
                        // model, so this load carries on with the returned response without
                        // waiting for it.
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that cancelling the coroutine still stops the load
                // instead of turning into an error response.
                throw e
            } catch (e: Exception) {
                // Any other thrown error becomes a code -1 response with null data, so the steps
                // below still run.
                BaseResponse(-1, null, "网络异常~")
            }
            var studentResponseValidate = false
            // Role index 0 fetches students; any other role gets one HomeEmpty row and counts the
            // student step as valid.
            if (ClientManager.instance.getRoleIndex() == 0) {
                val studentResponse = try {
                    api.fetchHomeStudents().apply {
                        // 共用接口，如有错误，处理token失效，主动刷新是异步。
                        if (tokenInvalid()) {
                            CoroutineScope(Dispatchers.IO).launch {
                                onLoginExpired()
                            }
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    BaseResponse(-1, null, "网络异常~")
                }
                studentResponseValidate = studentResponse.validate()
                if (studentResponse.validate()) {
                    ClientManager.instance.setStudents(studentResponse.data)
                    // A valid student response with a null or empty list shows a single HomeEmpty
                    // placeholder.
                    if (studentResponse.data.isNullOrEmpty()) {
                        data.add(HomeEmpty())
                    } else {
                        studentResponse.data?.forEach {
                            data.add(HomeChildren(student = it))
                        }
                    }
                }
            } else {
                data.add(HomeEmpty())
                studentResponseValidate = true
            }
            // Row order is student rows or the placeholder, then this title, then the news rows.
            data.add(TitleView("课堂动态"))
            val newsResponse = try {
                api.fetchHomeNews(nowPage = page).apply {
                    // 共用接口，如有错误，处理token失效，主动刷新是异步。
                    if (tokenInvalid()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            newsResponse.data?.forEach {
                var checkMultiPics = false
                // Two or more head pictures pick the multi-picture row. For example, 3 pictures
                // give NewsMultiPics, while 1 picture, an empty list or null give NewsSinglePic.
                if (!it.headPics.isNullOrEmpty() && it.headPics?.size != 1) {
                    checkMultiPics = true
                }
                if (checkMultiPics) {
                    data.add(NewsMultiPics(it))
                } else {
                    data.add(NewsSinglePic(it))
                }
            }
            // Banners are emitted whenever their data is non-null, even when the overall load ends
            // in error.
            bannerResponse.data?.let {
                banners.emit(it)
            }
            // All three steps must pass. Otherwise the feed is replaced by an empty list, and the
            // student and news rows built above are dropped.
            if (bannerResponse.validate() && newsResponse.validate() && studentResponseValidate) {
                _news.value =
                    CourseDetailState(data, true, newsResponse.data.isSizeBelowTen())
                stateFlow.emit(StateSuccess())
            } else {
                _news.value = CourseDetailState(arrayListOf(), true)
                stateFlow.emit(StateError())
            }
        }
    }

    fun loadMore() {
        launchInViewModel {
            val data = arrayListOf<Any>()
            val newsResponse = try {
                // The request asks for page + 1, but page only advances on a valid response, so
                // after a failure the next call retries the same page.
                api.fetchHomeNews(nowPage = page + 1).apply {
                    // 共用接口，如有错误，处理token失效，主动刷新是异步。
                    if (tokenInvalid()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            onLoginExpired()
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                BaseResponse(-1, null, "网络异常~")
            }
            if (newsResponse.validate()) {
                page += 1
                newsResponse.data?.forEach {
                    var checkMultiPics = false
                    if (!it.headPics.isNullOrEmpty() && it.headPics?.size != 1) {
                        checkMultiPics = true
                    }
                    if (checkMultiPics) {
                        data.add(NewsMultiPics(it))
                    } else {
                        data.add(NewsSinglePic(it))
                    }
                }
                // items holds only this page's rows, not the whole list, and the current news
                // state is attached alongside them.
                val t = FooterState(arrayListOf()).apply {
                    this.items.addAll(data)
                    this.noMore = data.isSizeBelowTen()
                    this.isError = false
                    this.courseDetailState = _news.value
                }
                _courses.value = t
            } else {
                // On failure the state has no items, with isError true and noMore false.
                val t = FooterState(arrayListOf()).apply {
                    this.noMore = false
                    this.isError = true
                }
                _courses.value = t
            }
        }
    }
}
