// Stand-in for the state of the app's backend (behind api/*.kt): accounts, sessions, SMS codes,
// the school's catalogue, orders, lessons, signs, pickups and messages. It starts from seed.json
// and changes only through the calls that StandInServer routes here.
package standin.backend

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAdjusters
import kotlin.math.cos
import kotlin.math.sqrt

/** A refused call: its message is what the app shows. */
class ApiError(message: String, val code: Int = 0) : Exception(message)

class School(val id: String, val name: String, val term: Term, val times: List<Slot>, val rooms: List<Room>)
/** Term weeks are counted from the current week's Monday, so the seed never goes stale. */
class Term(val name: String, val fromWeek: Long, val toWeek: Long)
class Slot(val id: String, val begin: String, val end: String)
class Room(val id: String, val name: String, val longitude: Double, val latitude: Double, val radius: Double = 300.0)
/** An account that can link a WeChat and an Apple ID. */
interface Linked {
    var wxOpenId: String?
    var apple: Boolean
}
class Teacher(val id: String, val code: String, val account: String, var password: String, var tel: String,
              val name: String, var avatar: String? = null, var gender: Int? = null,
              override var wxOpenId: String? = null, override var apple: Boolean = false) : Linked
class Parent(val id: String, var tel: String, var name: String? = null, var avatar: String? = null,
             var gender: Int? = null, override var wxOpenId: String? = null, override var apple: Boolean = false,
             val students: MutableList<String> = mutableListOf()) : Linked
class Student(val id: String, val name: String, val studentNo: String, val bindCode: String, val grade: Int,
              val gradeName: String, val clazz: Int, val gender: Int?, val period: Int,
              val specialCaseType: Int = 0, val tel: String?)
class Pack(val id: String, val name: String, val basicCourse: String, val specialCourses: List<String>,
           val onlyBasicReSign: Boolean = false)
class Course(val id: String, val name: String, val teacherId: String, val roomId: String, val clazzNo: Int,
             val grades: List<Int>, val maxStudentNum: Int, val provider: String?, val period: Int?,
             val courseNum: Int?, val courseMoney: Double?, val totalMoney: Double, val brief: String?,
             val arrangements: List<Arr>, val materials: List<Material>)
class Arr(val id: String, val name: String, val week: Int, val time: String)
class Material(val brief: String?, val id: String, val name: String, val pic: String?, val price: Double)
class Line(val courseId: String, val materialIds: List<String> = listOf())
class Order(val id: String, val orderNo: String, val parentId: String, val studentId: String, val packId: String,
            val lines: List<Line>, val payMoney: Double, val createTime: Long, var status: Int = 0,
            var payTime: Long? = null, var payNo: String? = null, var returnStatus: Int? = null,
            var returnMoney: Double = 0.0, var reason: String? = null, var deleted: Boolean = false,
            var channel: String? = null)
/** A message to one account (to) or to every account of a role (to == null). */
class Msg(val role: String, val to: String? = null, val type: Int, val title: String?, val brief: String? = null,
          val content: String? = null, val contentType: Int = 2, val createTime: Long = 0,
          val schoolName: String? = null, val student: Map<String, Any?>? = null) {
    val readBy = mutableSetOf<String>()
}
class Seed(val school: School, val teachers: List<Teacher>, val parents: List<Parent>, val students: List<Student>,
           val packs: List<Pack>, val courses: List<Course>, val orders: List<Order> = listOf(),
           val banners: Map<String, List<Map<String, Any?>>>, val news: List<Map<String, Any?>>,
           val clause: Map<String, Any?>, val messages: List<Msg> = listOf(), val app: Map<String, Any?>,
           val pay: Map<String, String>)

/** Who a token belongs to: role "parent" or "teacher" and the account id. */
class Session(val role: String, val id: String, val expires: Long)
class Code(val value: String, val expires: Long)
/** One dated instance of a course arrangement. */
class Lesson(val course: Course, val arr: Arr, val date: LocalDate) {
    val id = "${arr.id}_${date.format(DAY)}"
}
class LessonState {
    var signDate: Long? = null
    var signOutDate: Long? = null
    var signPic: String? = null
    var torvoTorDate: Long? = null
    var finished = false
    var finishPic: String? = null
    val signs = mutableMapOf<String, Int>()
    val signTimes = mutableMapOf<String, Long>()
}
class Leave(val id: String, val lessonId: String, val studentId: String, val createTime: Long, var status: Int = 0)
class Pickup(val teacherId: String, val studentId: String, val lessonId: String, val createTime: Long)

val ZONE: ZoneOffset = ZoneOffset.ofHours(8)
val DAY: DateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE
fun now() = System.currentTimeMillis()
fun <T> List<T>.page(nowPage: Int) = drop((nowPage - 1).coerceAtLeast(0) * 10).take(10)

class State(seed: Seed) {
    val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
    val school = seed.school
    val teachers = seed.teachers.associateBy { it.id }
    val parents = seed.parents.associateBy { it.id }.toMutableMap()
    val students = seed.students.associateBy { it.id }
    val packs = seed.packs
    val courses = seed.courses.associateBy { it.id }
    val orders = seed.orders.toMutableList()
    val banners = seed.banners
    val news = seed.news
    val clause = seed.clause
    val messages = seed.messages.toMutableList()
    val app = seed.app
    val pay = seed.pay
    val sessions = mutableMapOf<String, Session>()
    val codes = mutableMapOf<Pair<String, String>, Code>()
    val lastCodes = mutableMapOf<String, String>()
    val verifiedOldTel = mutableSetOf<String>()
    val wxPending = mutableMapOf<String, String>()
    val lessons = mutableMapOf<String, LessonState>()
    val leaves = mutableListOf<Leave>()
    val pickupCodes = mutableMapOf<String, Pair<String, Long>>()
    val pickups = mutableListOf<Pickup>()
    val uploadTokens = mutableMapOf<String, Long>()
    val files = mutableMapOf<String, ByteArray>()
    var log: ((String) -> Unit)? = null
    private val random = SecureRandom()
    private val monday = LocalDate.now(ZONE).with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))
    val termStart: LocalDate = monday.plusWeeks(school.term.fromWeek)
    val termEnd: LocalDate = monday.plusWeeks(school.term.toWeek).plusDays(6)

    companion object {
        fun load(resource: String): State {
            val stream = State::class.java.getResourceAsStream(resource) ?: error("no seed $resource")
            val mapper = jacksonObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            return State(stream.use { mapper.readValue<Seed>(it) })
        }
    }

    fun hex(bytes: Int) = ByteArray(bytes).also(random::nextBytes).joinToString("") { "%02x".format(it) }

    // ---- sessions and SMS codes ----

    fun login(role: String, id: String): Map<String, Any?> {
        val token = hex(16)
        sessions[token] = Session(role, id, now() + 30L * 24 * 3600 * 1000)
        return mapOf("token" to token, "jpushAlia" to "$role$id")
    }

    fun logoutAll(role: String, id: String) = sessions.values.removeIf { it.role == role && it.id == id }

    fun sendCode(purpose: String, tel: String) {
        val code = (random.nextInt(900000) + 100000).toString()
        codes[purpose to tel] = Code(code, now() + 5 * 60 * 1000)
        lastCodes[tel] = code
        log?.invoke("SMS to $tel: $code")
    }

    /** Refuses a wrong or expired code; a right one is used up unless keep is set. */
    fun checkCode(purpose: String, tel: String, value: String?, keep: Boolean = false) {
        val code = codes[purpose to tel]
        if (code == null || code.expires < now()) throw ApiError("验证码已过期，请重新获取")
        if (code.value != value) throw ApiError("验证码错误")
        if (!keep) codes.remove(purpose to tel)
    }

    // ---- people ----

    fun parentByTel(tel: String) = parents.values.find { it.tel == tel }

    fun newParent(tel: String) = Parent("p" + hex(4), tel).also { parents[it.id] = it }

    fun studentOf(parent: Parent, studentId: String?): Student =
        students[studentId]?.takeIf { it.id in parent.students } ?: throw ApiError("学生不存在")

    fun studentJson(s: Student) = mapOf(
        "blnHaveCourse" to enrolled(s.id).isNotEmpty(), "clazz" to s.clazz, "gender" to s.gender,
        "grade" to s.grade, "gradeName" to s.gradeName, "id" to s.id, "name" to s.name, "period" to s.period,
        "schoolName" to school.name, "specialCaseType" to s.specialCaseType, "studentNo" to s.studentNo,
        "tel" to s.tel
    )

    // ---- catalogue, orders ----

    fun course(id: String?) = courses[id] ?: throw ApiError("课程不存在")

    fun slot(arr: Arr) = school.times.first { it.id == arr.time }

    fun room(course: Course) = school.rooms.first { it.id == course.roomId }

    /** Expires unpaid orders past their pay deadline, then answers the live ones. */
    fun liveOrders(): List<Order> {
        orders.filter { it.status == 0 && payExpireTime(it) < now() }.forEach { it.status = 2 }
        return orders.filter { !it.deleted }
    }

    fun payExpireTime(o: Order) = o.createTime + 30 * 60 * 1000

    fun order(parent: Parent, id: String?) =
        liveOrders().find { it.id == id && it.parentId == parent.id } ?: throw ApiError("订单不存在")

    /** Seats held by unpaid and paid orders. */
    fun buyStudentNum(c: Course) = liveOrders().count { o -> o.status in 0..1 && o.lines.any { it.courseId == c.id } }

    fun enrolled(studentId: String) = liveOrders().filter { it.status == 1 && it.studentId == studentId }
        .flatMap { o -> o.lines.map { course(it.courseId) } }.distinct()

    fun studentsOf(c: Course) = students.values.filter { c in enrolled(it.id) }

    /** The order lines a call asks for: courseJson, else the pack's basic course. */
    fun lines(packId: String?, courseJson: String?): Pair<Pack, List<Line>> {
        val pack = packs.find { it.id == packId } ?: throw ApiError("课程套餐不存在")
        val lines: List<Line> = if (courseJson.isNullOrBlank()) listOf(Line(pack.basicCourse))
        else mapper.readValue(courseJson)
        if (lines.isEmpty()) throw ApiError("请选择课程")
        lines.forEach { l ->
            val c = course(l.courseId)
            if (c.id != pack.basicCourse && c.id !in pack.specialCourses) throw ApiError("${c.name}不在该套餐内")
            if (l.materialIds.any { m -> c.materials.none { it.id == m } }) throw ApiError("教材不存在")
        }
        return pack to lines
    }

    fun lineMoney(l: Line) = course(l.courseId).let { c -> c.totalMoney + c.materials.filter { it.id in l.materialIds }.sumOf { it.price } }

    fun createOrder(parent: Parent, student: Student, pack: Pack, lines: List<Line>): Order {
        val bought = enrolled(student.id)
        lines.forEach { l ->
            val c = course(l.courseId)
            if (c in bought) throw ApiError("${c.name}已购买")
            if (student.grade !in c.grades) throw ApiError("${c.name}不适合该学生年级")
            if (buyStudentNum(c) >= c.maxStudentNum) throw ApiError("${c.name}名额已满")
        }
        val time = now()
        val no = DateTimeFormatter.ofPattern("yyyyMMddHHmmss").format(Instant.ofEpochMilli(time).atOffset(ZONE))
        val order = Order("o" + hex(6), no + hex(2), parent.id, student.id, pack.id, lines, lines.sumOf(::lineMoney), time)
        orders += order
        return order
    }

    fun markPaid(orderId: String) {
        val o = liveOrders().find { it.id == orderId } ?: throw ApiError("订单不存在")
        if (o.status != 0) throw ApiError("订单不是待付款状态")
        o.status = 1
        o.payTime = now()
        o.payNo = (o.channel ?: "pay") + hex(8)
        message("parent", o.parentId, 0, "订单支付成功", "订单${o.orderNo}已支付${o.payMoney}元")
    }

    // ---- lessons ----

    /** Lessons of these courses on a day of the term, in time order. */
    fun lessonsOn(date: LocalDate, of: Collection<Course>): List<Lesson> {
        if (date < termStart || date > termEnd) return listOf()
        return of.flatMap { c -> c.arrangements.filter { it.week == date.dayOfWeek.value - 1 }.map { Lesson(c, it, date) } }
            .sortedBy { slot(it.arr).begin }
    }

    fun lesson(id: String?): Lesson {
        val parts = id.orEmpty().split("_")
        val date = runCatching { LocalDate.parse(parts[1], DAY) }.getOrNull()
        val c = courses.values.find { c -> c.arrangements.any { it.id == parts[0] } }
        return date?.let { c?.let { lessonsOn(date, listOf(c)).find { it.id == id } } } ?: throw ApiError("排课不存在")
    }

    fun stateOf(l: Lesson) = lessons.getOrPut(l.id) { LessonState() }

    fun begin(l: Lesson) = l.date.atTime(LocalTime.parse(slot(l.arr).begin)).toInstant(ZONE).toEpochMilli()

    fun dateMillis(date: LocalDate) = date.atStartOfDay().toInstant(ZONE).toEpochMilli()

    fun dateOf(millis: Long): LocalDate = Instant.ofEpochMilli(millis).atOffset(ZONE).toLocalDate()

    /** 1 not started, 2 in class (teacher punched), 3 finished. */
    fun lessonStatus(l: Lesson) = stateOf(l).let { if (it.finished) 3 else if (it.signDate != null) 2 else 1 }

    fun activeLeave(l: Lesson, studentId: String) = leaves.find { it.lessonId == l.id && it.studentId == studentId && it.status == 0 }

    /** 1 not signed, 2 signed, 3 signed in the batch, 4 on leave, 5 absent. */
    fun signStatus(l: Lesson, studentId: String) =
        stateOf(l).signs[studentId] ?: if (activeLeave(l, studentId) != null) 4 else 1

    fun setSign(l: Lesson, s: Student, status: Int) {
        stateOf(l).signs[s.id] = status
        stateOf(l).signTimes[s.id] = now()
        studentMessage(l, s, status)
    }

    fun studentMessage(l: Lesson, s: Student, status: Int) {
        val text = mapOf(1 to "未签到", 2 to "签到成功", 3 to "签到成功", 4 to "请假成功", 5 to "旷课", 6 to "签退成功")[status]
        val info = mapOf("clazz" to l.course.clazzNo, "courseName" to l.course.name, "signStatus" to status, "studentName" to s.name)
        parents.values.filter { s.id in it.students }.forEach {
            messages += Msg("parent", it.id, 3, "${s.name} ${l.course.name} $text", createTime = now(), schoolName = school.name, student = info)
        }
    }

    fun teacherOf(l: Lesson) = teachers.getValue(l.course.teacherId)

    /** Distance in metres, flat-earth: enough for a classroom's radius. */
    fun inRoom(c: Course, longitude: Double, latitude: Double): Boolean {
        val r = room(c)
        val dy = (latitude - r.latitude) * 111_320
        val dx = (longitude - r.longitude) * 111_320 * cos(Math.toRadians(r.latitude))
        return sqrt(dx * dx + dy * dy) <= r.radius
    }

    // ---- messages ----

    fun message(role: String, to: String?, type: Int, title: String, content: String) {
        messages += Msg(role, to, type, title, content, "<p>$content</p>", 2, now(), school.name)
    }

    fun inbox(role: String, id: String, type: Int) =
        messages.filter { it.role == role && (it.to == null || it.to == id) && it.type == type }.sortedByDescending { it.createTime }
}
