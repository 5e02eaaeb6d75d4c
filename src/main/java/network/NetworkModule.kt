/*
 * Builds one Retrofit client whose HTTP client adds platform, version, device and optional token
 * headers to every request it sends, and whose converter uses a shared Jackson mapper. The Koin
 * module hands out a new proxy for each API interface on every injection and shares the same
 * mapper as a singleton. The parentApi and teacherApi getters create a new proxy on each read, all
 * backed by the one client.
 */
package network

import api.CommonApi
import api.CourseApi
import api.OrderApi
import api.ParentApi
import api.PayApi
import api.TeacherApi
import app.client.ClientManager
import com.blankj.utilcode.util.DeviceUtils
import com.fasterxml.jackson.databind.ObjectMapper
import dsl.httpClient
import dsl.objectMapper
import dsl.retrofitClient
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.jackson.JacksonConverterFactory

object NetworkModule {

  /**
   * Called again for every request, not cached.
   */
  private fun getDeviceId(): String {
    return DeviceUtils.getUniqueDeviceId()
  }

  /**
   * json 映射对象
   */
  private val objectMapper: ObjectMapper = objectMapper {}

  /**
   * retrofit客户端
   */
  private val client: Retrofit = retrofitClient {
    client(
      httpClient {
        addInterceptor(PublicParamsInterceptor())
      }
    )
    addConverterFactory(JacksonConverterFactory.create(objectMapper))
    // Read once when the object is initialised, so later changes to the property do not affect
    // this client.
    baseUrl(System.getProperty("app.api.baseUrl", "https://api.app.example/v1/api/"))
  }

  /**
   * koin 模块
   */
  val koinModule = module {
    // Each factory creates a new proxy per lookup, but all proxies reuse the same client and
    // interceptor.
    factory {
      val api = client.create(CommonApi::class.java)
      api
    }
    factory {
      val api = client.create(CourseApi::class.java)
      api
    }
    factory {
      val api = client.create(OrderApi::class.java)
      api
    }
    factory {
      val api = client.create(ParentApi::class.java)
      api
    }
    factory {
      val api = client.create(TeacherApi::class.java)
      api
    }
    factory {
      val api = client.create(PayApi::class.java)
      api
    }
    // Same mapper the converter uses, so injected code serialises exactly like network calls.
    single { objectMapper }
  }

  /**
   * 家长接口
   */
  val parentApi: ParentApi
    get() = client.create(ParentApi::class.java)

  /**
   * 教师接口
   */
  val teacherApi: TeacherApi
    get() = client.create(TeacherApi::class.java)

  /**
   * 公共参数拦截器
   */
  private class PublicParamsInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
      val request = chain.request()
      val builder = request.newBuilder()
      builder.addHeader("platform", "Android")
      builder.addHeader("version", ClientManager.getAppVersionName2())
      builder.addHeader("versionCode", ClientManager.getVersionKeyValue())
      builder.addHeader("device", ClientManager.getRomName())
      builder.addHeader("deviceId", getDeviceId())
      // Read per request, so a login or logout takes effect on the next call, and the header is
      // left out while no token is set.
      val token = ClientManager.instance.token
      if (null != token) {
        builder.addHeader("token", token)
      }
      return chain.proceed(builder.build())
    }
  }
}
