// Stand-in for the endpoints of the app's backend: one route per method of api/CommonApi,
// CourseApi, OrderApi, ParentApi, PayApi and TeacherApi, at the same path, HTTP method and
// parameter names, answering from State with JSON keys equal to the domain properties.
package standin.backend

import com.sun.net.httpserver.Headers
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDate
import java.util.Base64

/** What a handler sees: the parameters (query, form and path), the headers and the session. */
class Call(val server: StandInServer, val state: State, val params: Map<String, String>,
           val headers: Headers, val session: Session?) {
    fun p(name: String) = params[name] ?: throw ApiError("缺少参数$name")
    fun opt(name: String) = params[name]?.takeIf { it.isNotEmpty() }
    fun int(name: String) = p(name).toIntOrNull() ?: throw ApiError("参数${name}错误")
    fun double(name: String) = p(name).toDoubleOrNull() ?: throw ApiError("参数${name}错误")
    val parent get() = state.parents.getValue(session!!.id)
    val teacher get() = state.teachers.getValue(session!!.id)
    val me get() = "${session!!.role}:${session.id}"
}

/** role: null for a public call, else "parent", "teacher" or "any" (a token of either role). */
class Route(val method: String, val path: String, val role: String?, val handle: Call.() -> Any?) {
    private val parts = path.split("/")
    fun match(segments: List<String>): Map<String, String>? {
        if (segments.size != parts.size) return null
        val vars = mutableMapOf<String, String>()
        parts.zip(segments).forEach { (p, s) ->
            if (p.startsWith("{")) vars[p.trim('{', '}')] = s else if (p != s) return null
        }
        return vars
    }
}

private fun get(path: String, role: String? = null, h: Call.() -> Any?) = Route("GET", path, role, h)
private fun post(path: String, role: String? = null, h: Call.() -> Any?) = Route("POST", path, role, h)
private fun md5(s: String) = MessageDigest.getInstance("MD5").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

fun routes() = commonApi + courseApi + orderApi + parentApi + payApi + teacherApi +
    linkApi("parent", { parents.values }) { parent } + linkApi("teacher", { teachers.values }) { teacher }

/** boundWx, unboundWx and unboundAppleAccount of ParentApi and TeacherApi, for the signed-in account. */
private fun linkApi(role: String, accounts: State.() -> Collection<Linked>, me: Call.() -> Linked) = listOf(
    post("$role/boundWx", role) {
        // As in the login routes, the code sent is stored as the openid itself.
        if (state.accounts().any { it.wxOpenId == p("code") && it != me() }) throw ApiError("该微信已绑定其他账号")
        me().wxOpenId = p("code"); null
    },
    post("$role/unboundWx", role) {
        if (me().wxOpenId == null) throw ApiError("未绑定微信")
        me().wxOpenId = null; null
    },
    post("$role/unboundAppleAccount", role) {
        if (!me().apple) throw ApiError("未绑定苹果账号")
        me().apple = false; null
    },
)

// ---------------- CommonApi ----------------

private val commonApi = listOf(
    get("common/homeBanner") { state.banners["parent"] },
    get("common/homeNews") { state.news.sortedBy { it["sequence"] as Int }.page(int("nowPage")).map { it - "content" } },
    get("common/homeNewsInfo/{id}") {
        state.news.find { it["id"] == p("id") }?.get("content") ?: throw ApiError("资讯不存在")
    },
    // Public: the home asks it for a guest too, who has no children.
    get("common/homeStudent") {
        if (session?.role != "parent") emptyList() else parent.students.map { state.studentJson(state.students.getValue(it)) }
    },
    get("common/closeAccountCode", "parent") { state.sendCode("close", parent.tel); null },
    get("common/checkUpdate") {
        val need = (headers.getFirst("versionCode")?.toIntOrNull() ?: 0) < state.app["versionCode"] as Int
        mapOf("blnForceUpdate" to (need && state.app["force"] == true), "blnNeedUpdate" to need,
            "updateInfo" to state.app["updateInfo"])
    },
    get("common/clause") { state.clause },
    get("common/thirdPartyRegCode") { state.sendCode("reg", tel()); null },
    post("common/registerByWx") {
        state.checkCode("reg", p("tel"), p("code"))
        val openId = state.wxPending.remove(p("wxOpenId")) ?: throw ApiError("微信授权已失效，请重新授权")
        val parent = state.parentByTel(p("tel")) ?: state.newParent(p("tel"))
        if (parent.wxOpenId != null && parent.wxOpenId != openId) throw ApiError("该手机号已绑定其他微信")
        parent.wxOpenId = openId
        state.login("parent", parent.id)
    },
    get("common/loginCode") { state.sendCode("login", tel()); null },
    post("common/loginByTel") {
        state.checkCode("login", p("tel"), p("code"))
        state.login("parent", (state.parentByTel(p("tel")) ?: state.newParent(p("tel"))).id)
    },
    post("common/loginByWx") {
        // The code sent is used as the WeChat openid itself. WeChat's login code is single-use and
        // is exchanged with WeChat's server for an openid, but here the same code always finds the
        // same parent.
        val parent = state.parents.values.find { it.wxOpenId == p("code") }
        if (parent != null) state.login("parent", parent.id) + ("blnRegister" to true)
        else mapOf("blnRegister" to false, "thirdPartyId" to state.hex(8).also { state.wxPending[it] = p("code") })
    },
    get("common/qiniuInfo", "any") {
        // The token only has the shape of a Qiniu upload token (name:sign:policy). Its middle part
        // is random hex, not an HMAC-SHA1 of the policy, so Qiniu would refuse it. Uploads go to
        // this server's /files/, and the token is kept with its expiry in uploadTokens.
        val policy = """{"scope":"standin","deadline":${now() / 1000 + 3600}}"""
        val token = "standin:${state.hex(10)}:" + Base64.getUrlEncoder().encodeToString(policy.toByteArray())
        state.uploadTokens[token] = now() + 3600 * 1000
        mapOf("qiniuPre" to server.origin + "/files/", "qiniuToken" to token)
    },
)

private fun Call.tel() = p("tel").also { if (!Regex("1\\d{10}").matches(it)) throw ApiError("请输入正确的手机号") }

// ---------------- CourseApi ----------------

/** CourseDetail; for an order line, only its materials and the line's money. */
fun Call.courseJson(c: Course, line: Line? = null, orderStatus: Int? = null) = mapOf(
    "arrangementList" to c.arrangements.map { a ->
        val slot = state.slot(a)
        mapOf("courseBeginTime" to slot.begin, "courseEndTime" to slot.end, "id" to a.id, "name" to a.name,
            "schoolCourseTimeId" to a.time, "week" to a.week)
    },
    "buyStudentNum" to state.buyStudentNum(c), "grades" to c.grades, "id" to c.id, "courseId" to c.id,
    "materialList" to (line?.let { l -> c.materials.filter { it.id in l.materialIds } } ?: c.materials),
    "maxStudentNum" to c.maxStudentNum, "name" to c.name, "weeks" to c.arrangements.map { it.week }.distinct().sorted(),
    "provider" to c.provider, "period" to c.period, "courseNum" to c.courseNum, "courseMoney" to c.courseMoney,
    "beginTime" to state.dateMillis(state.termStart), "endTime" to state.dateMillis(state.termEnd.plusDays(1)) - 1,
    "brief" to c.brief, "totalMoney" to (line?.let(state::lineMoney) ?: c.totalMoney), "orderStatus" to orderStatus
)

private fun Call.packCourses(pack: Pack) = (listOf(pack.basicCourse) + pack.specialCourses).map(state::course)

private val courseApi = listOf(
    get("course/coursePack/{id}", "parent") {
        val student = state.studentOf(parent, p("studentId"))
        val pack = state.packs.find { it.id == p("id") } ?: throw ApiError("课程套餐不存在")
        val bought = state.enrolled(student.id)
        mapOf("basicCourse" to courseJson(state.course(pack.basicCourse)), "id" to pack.id, "name" to pack.name,
            "specialCourseList" to pack.specialCourses.map { courseJson(state.course(it)) },
            "boughtCourseIdList" to packCourses(pack).filter { it in bought }.map { it.id })
    },
    get("course/coursePack", "parent") {
        val student = state.studentOf(parent, p("studentId"))
        state.packs.filter { pack -> packCourses(pack).any { student.grade in it.grades } }.page(int("nowPage")).map { pack ->
            mapOf("beginTime" to state.dateMillis(state.termStart), "endTime" to state.dateMillis(state.termEnd.plusDays(1)) - 1,
                "id" to pack.id, "name" to pack.name,
                "blnReSign" to state.liveOrders().any { it.studentId == student.id && it.packId == pack.id && it.status == 1 },
                "blnOnlyBasicCourseReSign" to pack.onlyBasicReSign)
        }
    },
    get("course/courseDetail/{id}", "parent") { courseJson(state.course(p("id"))) },
)

// ---------------- OrderApi ----------------

fun Call.orderJson(o: Order): Map<String, Any?> {
    val s = state.students.getValue(o.studentId)
    return mapOf(
        "coursePackName" to state.packs.find { it.id == o.packId }?.name, "createTime" to o.createTime, "id" to o.id,
        "orderNo" to o.orderNo, "orderStatus" to o.status, "payExpireTime" to state.payExpireTime(o),
        "payMoney" to o.payMoney, "payNo" to o.payNo, "payTime" to o.payTime, "returnStatus" to o.returnStatus,
        "returnMoney" to o.returnMoney, "schoolName" to state.school.name, "studentName" to s.name,
        "studentClazz" to s.clazz, "studentGender" to s.gender, "studentGrade" to s.gradeName,
        "termName" to state.school.term.name,
        "courseList" to o.lines.map { courseJson(state.course(it.courseId), it, if (o.status == 3) 3 else null) },
        "blnCanReturnMoney" to (o.status == 1)
    )
}

private val orderApi = listOf(
    get("order", "parent") {
        val status = opt("orderStatus")?.toInt()
        state.liveOrders().filter { it.parentId == parent.id && (status == null || it.status == status) }
            .sortedByDescending { it.createTime }.page(int("nowPage")).map { orderJson(it) }
    },
    get("order/calcOrderMoney", "parent") {
        state.studentOf(parent, p("studentId"))
        val (pack, lines) = state.lines(opt("coursePackId"), opt("courseJson"))
        mapOf("courseList" to lines.map { courseJson(state.course(it.courseId), it) }, "coursePackName" to pack.name,
            "payMoney" to lines.sumOf(state::lineMoney))
    },
    get("order/{id}", "parent") { orderJson(state.order(parent, p("id"))) },
    post("order/createOrder", "parent") {
        val student = state.studentOf(parent, p("studentId"))
        val (pack, lines) = state.lines(opt("coursePackId"), opt("courseJson"))
        val o = state.createOrder(parent, student, pack, lines)
        mapOf("createTime" to o.createTime, "orderId" to o.id, "orderMoney" to o.payMoney, "orderNo" to o.orderNo)
    },
    Route("DELETE", "order/{orderId}", "parent") {
        val o = state.order(parent, p("orderId"))
        if (o.status != 2) throw ApiError("该订单不能删除")
        o.deleted = true; null
    },
    post("order/cancel/", "parent") {
        val o = state.order(parent, p("orderId"))
        if (o.status != 0) throw ApiError("该订单不能取消")
        o.status = 2; null
    },
    post("order/returnMoney", "parent") {
        val o = state.order(parent, p("orderId"))
        if (o.status != 1) throw ApiError("该订单不能申请退款")
        o.status = 3; o.returnStatus = 0; o.returnMoney = o.payMoney; o.reason = p("reason")
        state.message("parent", parent.id, 0, "退款申请已提交", "订单${o.orderNo}申请退款${o.payMoney}元，原因：${o.reason}")
        null
    },
)

// ---------------- ParentApi ----------------

/** PlanArrangement; for a student, its own sign time and leave/absent status. */
fun Call.planJson(l: Lesson, student: Student?): Map<String, Any?> {
    val st = state.stateOf(l)
    val slot = state.slot(l.arr)
    val own = student?.let { state.signStatus(l, it.id) }
    return mapOf(
        "courseBeginTime" to slot.begin, "courseDate" to state.dateMillis(l.date), "courseDateBeginTime" to state.begin(l),
        "courseEndTime" to slot.end, "courseName" to l.course.name, "coursePackClazzNo" to l.course.clazzNo,
        "id" to l.id, "name" to l.arr.name, "room" to state.room(l.course).name, "roomId" to l.course.roomId,
        "signDate" to if (student == null) st.signDate else st.signTimes[student.id].takeIf { own in 2..3 },
        "status" to if (own == 4 || own == 5) own else state.lessonStatus(l),
        "teacherId" to l.course.teacherId, "teacherName" to state.teacherOf(l).name, "week" to l.arr.week
    )
}

fun Call.weekPlans(courses: List<Course>) = state.school.times.map { slot ->
    mapOf("areaCourseTimeId" to slot.id, "beginTime" to slot.begin, "endTime" to slot.end,
        "courseList" to courses.flatMap { c -> c.arrangements.filter { it.time == slot.id }.map { it to c } }
            .sortedBy { it.first.week }.map { (a, c) ->
                mapOf("arrangementName" to a.name, "clazz" to "${c.clazzNo}", "courseName" to c.name,
                    "room" to state.room(c).name, "week" to a.week)
            })
}

fun Call.userJson(name: String?, avatar: String?, gender: Int?, tel: String, userType: Int, apple: Boolean, wx: String?) =
    mapOf("avatar" to avatar, "gender" to gender, "name" to name, "tel" to tel, "token" to headers.getFirst("token"),
        "alias" to session!!.role + session.id, "userType" to userType, "blnBindAppleAccount" to apple, "blnBindWx" to (wx != null))

fun Call.msgSummary(keys: Map<String, Int>) = keys.mapValues { (_, type) ->
    val list = state.inbox(session!!.role, session.id, type)
    mapOf("msgNum" to list.count { me !in it.readBy }, "msgTime" to list.firstOrNull()?.createTime,
        "msgTitle" to list.firstOrNull()?.title)
}

fun Call.msgPage() = state.inbox(session!!.role, session.id, int("type")).page(int("nowPage")).map { m ->
    m.readBy += me
    m.student?.plus("createTime" to m.createTime) ?: mapOf("brief" to m.brief, "content" to m.content,
        "contentType" to m.contentType, "createTime" to m.createTime, "schoolName" to m.schoolName, "title" to m.title)
}

fun Call.unread() = listOf(0, 1, 2, 3, 4).sumOf { t -> state.inbox(session!!.role, session.id, t).count { me !in it.readBy } }

private fun Call.leave(ask: Boolean): Any? {
    val student = state.studentOf(parent, p("studentId"))
    val l = state.lesson(p("arrangementId"))
    if (l.course !in state.enrolled(student.id)) throw ApiError("该学生未报名此课程")
    if (state.lessonStatus(l) != 1 || state.begin(l) <= now()) throw ApiError("课程已开始，不能${if (ask) "请假" else "取消请假"}")
    val leave = state.activeLeave(l, student.id)
    if (ask) {
        if (leave != null || state.signStatus(l, student.id) != 1) throw ApiError("已请假")
        state.leaves += Leave("lv" + state.hex(4), l.id, student.id, now())
        state.studentMessage(l, student, 4)
    } else (leave ?: throw ApiError("未请假")).status = 1
    state.message("teacher", l.course.teacherId, 4, "学生${if (ask) "请假" else "取消请假"}",
        "${student.name}${if (ask) "请假" else "取消请假"}：${l.course.name} ${l.date} ${state.slot(l.arr).begin}")
    return null
}

private val parentApi = listOf(
    get("parent/newTelCode", "parent") {
        if (state.parentByTel(p("newTel")) != null) throw ApiError("该手机号已被使用")
        state.sendCode("newTel", p("newTel")); null
    },
    post("parent/closeAccount", "parent") {
        state.checkCode("close", parent.tel, p("code"))
        val id = parent.id
        state.parents.remove(id)
        state.logoutAll("parent", id); null
    },
    get("parent/changeTelCode", "parent") { state.sendCode("oldTel", parent.tel); null },
    post("parent/checkChangeTelCode", "parent") { state.checkCode("oldTel", parent.tel, p("code"), keep = true); null },
    post("parent/changeTel", "parent") {
        state.checkCode("oldTel", parent.tel, p("oldTelCode"), keep = true)
        if (state.parentByTel(p("newTel")) != null) throw ApiError("该手机号已被使用")
        state.checkCode("newTel", p("newTel"), p("newTelCode"))
        state.codes.remove("oldTel" to parent.tel)
        parent.tel = p("newTel"); null
    },
    get("parent/student", "parent") { parent.students.map { state.studentJson(state.students.getValue(it)) } },
    post("parent/bindStudent", "parent") {
        val s = state.students.values.find { it.bindCode == p("studentCode") } ?: throw ApiError("绑定码无效")
        if (s.name != p("studentName")) throw ApiError("学生姓名与绑定码不符")
        if (s.id in parent.students) throw ApiError("该学生已绑定")
        parent.students += s.id; null
    },
    get("parent/leaveLog", "parent") {
        state.leaves.filter { it.studentId in parent.students }.sortedByDescending { it.createTime }.page(int("nowPage")).map { lv ->
            val l = state.lesson(lv.lessonId)
            mapOf("arrangementId" to l.id, "courseBeginTime" to state.slot(l.arr).begin, "courseDateBeginTime" to state.begin(l),
                "courseEndTime" to state.slot(l.arr).end, "courseName" to l.course.name, "createTime" to lv.createTime,
                "id" to lv.id, "name" to l.arr.name, "status" to lv.status, "studentId" to lv.studentId, "week" to l.arr.week)
        }
    },
    get("parent/pickupLog", "parent") { pickupLog { it.studentId in parent.students } },
    get("parent/pickUpCode", "parent") {
        val s = state.studentOf(parent, p("studentId"))
        state.hex(12).also { state.pickupCodes[it] = s.id to now() + 10 * 60 * 1000 }
    },
    post("parent/removeStudent", "parent") { parent.students -= state.studentOf(parent, p("studentId")).id; null },
    get("parent/courseWeekArrangement", "parent") { weekPlans(state.enrolled(state.studentOf(parent, p("studentId")).id)) },
    post("parent/askLeave", "parent") { leave(true) },
    post("parent/cancelLeave", "parent") { leave(false) },
    get("parent/courseArrangement", "parent") {
        val s = state.studentOf(parent, p("studentId"))
        val date = p("date").toLongOrNull() ?: throw ApiError("参数date错误")
        state.lessonsOn(state.dateOf(date), state.enrolled(s.id)).map { planJson(it, s) }
    },
    get("parent/courseArrangementDetail", "parent") {
        val l = state.lesson(p("arrangementId"))
        val s = parent.students.map(state.students::getValue).find { l.course in state.enrolled(it.id) }
        planJson(l, s ?: throw ApiError("排课不存在"))
    },
    get("parent/msgPage", "parent") { msgPage() },
    get("parent/parentInfo", "parent") { parent.run { userJson(name, avatar, gender, tel, 0, apple, wxOpenId) } },
    post("parent/parentInfo", "parent") {
        opt("name")?.let { parent.name = it }; opt("avatar")?.let { parent.avatar = it }
        opt("gender")?.let { parent.gender = it.toInt() }; null
    },
    get("parent/unreadMsgNum", "parent") { unread() },
    get("parent/msgSummary", "parent") {
        msgSummary(mapOf("platformMsg" to 1, "schoolMsg" to 2, "studentMsg" to 3, "sysMsg" to 0))
    },
)

private fun Call.pickupLog(filter: (Pickup) -> Boolean) =
    state.pickups.filter(filter).sortedByDescending { it.createTime }.page(int("nowPage")).map { pu ->
        val l = state.lesson(pu.lessonId)
        mapOf("courseName" to l.course.name, "coursePackClazzNo" to l.course.clazzNo, "createTime" to pu.createTime,
            "name" to l.arr.name, "studentName" to state.students.getValue(pu.studentId).name)
    }

// ---------------- PayApi ----------------

private fun Call.unpaid(): Order = state.order(parent, p("orderId")).also { if (it.status != 0) throw ApiError("订单不是待付款状态") }

private val payApi = listOf(
    get("pay/beforePayStatus", "parent") {
        val o = unpaid()
        mapOf("aliPayStatus" to true, "leftTimeStamp" to state.payExpireTime(o) - now(), "orderMoney" to o.payMoney,
            "uniPayStatus" to false, "wxPayStatus" to true)
    },
    post("pay/wxAppPrePay", "parent") {
        val o = unpaid().apply { channel = "wx" }
        // The fields and the uppercase MD5 sign over the sorted pairs plus "&key=" follow WeChat's
        // APP-pay request. The prepayid, however, is random hex and was never issued by WeChat
        // Pay, so the WeChat SDK cannot complete a payment with it.
        val req = sortedMapOf("appid" to state.pay.getValue("wxAppId"), "noncestr" to state.hex(16), "package" to "Sign=WXPay",
            "partnerid" to state.pay.getValue("wxPartnerId"), "prepayid" to "wx" + state.hex(14), "timestamp" to "${now() / 1000}")
        val sign = md5(req.entries.joinToString("&") { "${it.key}=${it.value}" } + "&key=" + state.pay.getValue("key"))
        req + mapOf("sign" to sign, "extData" to o.id)
    },
    post("pay/aliAppPrePay", "parent") {
        val o = unpaid().apply { channel = "ali" }
        val biz = state.mapper.writeValueAsString(mapOf("out_trade_no" to o.orderNo, "total_amount" to "%.2f".format(o.payMoney),
            "subject" to orderJson(o)["coursePackName"], "product_code" to "QUICK_MSECURITY_PAY"))
        // Alipay's app-pay order string is signed with RSA or RSA2 and takes a "yyyy-MM-dd
        // HH:mm:ss" timestamp. This one is signed by MD5 over the sorted, unencoded pairs plus the
        // key, with a timestamp in epoch seconds, so Alipay would not accept it.
        val req = sortedMapOf("app_id" to state.pay.getValue("aliAppId"), "biz_content" to biz, "charset" to "utf-8",
            "method" to "alipay.trade.app.pay", "sign_type" to "MD5", "timestamp" to "${now() / 1000}", "version" to "1.0")
        val text = req.entries.joinToString("&") { "${it.key}=${it.value}" }
        req.entries.joinToString("&") { "${it.key}=${URLEncoder.encode(it.value, "UTF-8")}" } +
            "&sign=" + md5(text + state.pay.getValue("key"))
    },
    get("pay/checkPayStatus", "parent") { state.order(parent, p("orderId")).payTime != null },
)

// ---------------- TeacherApi ----------------

private fun Call.ownLesson(): Lesson = state.lesson(p("arrangementId")).also {
    if (it.course.teacherId != teacher.id) throw ApiError("不是您的课程")
}

/** The student behind a ClassStudent id ("lessonId_studentId"), enrolled in the lesson. */
private fun Call.signStudent(l: Lesson, signId: String): Student =
    state.studentsOf(l.course).find { "${l.id}_${it.id}" == signId } ?: throw ApiError("学生不存在")

fun Call.teacherCourseJson(l: Lesson): Map<String, Any?> {
    val st = state.stateOf(l)
    val list = state.studentsOf(l.course).map { s ->
        mapOf("id" to "${l.id}_${s.id}", "status" to state.signStatus(l, s.id), "studentGender" to s.gender,
            "studentId" to s.id, "studentName" to s.name)
    }
    return planJson(l, null) - "courseDate" + mapOf("torvoTorDate" to st.torvoTorDate, "studentSignList" to list,
        "studentTotalNum" to list.size, "studentLeaveNum" to list.count { it["status"] == 4 },
        "studentUnSignNum" to list.count { it["status"] == 1 })
}

/** Punched lessons of the signed-in teacher, by lesson date. */
private fun Call.punched() = state.lessons.filterValues { it.signDate != null }.keys.map(state::lesson)
    .filter { it.course.teacherId == teacher.id }

private fun Call.signRecord(c: Course, month: Int, name: String, num: Int, signDate: Long?) = mapOf(
    "courseName" to c.name, "courseId" to c.id, "coursePackClazzNo" to c.clazzNo, "month" to month,
    "name" to name, "num" to num, "signDate" to signDate)

private val teacherApi = listOf(
    post("teacher/login") {
        val t = state.teachers.values.find { it.code == opt("code") && it.account == opt("account") }
        if (t == null || t.password != opt("password")) throw ApiError("识别码、账号或密码错误")
        state.login("teacher", t.id)
    },
    post("teacher/loginByWx") {
        val t = state.teachers.values.find { it.wxOpenId == p("code") } ?: throw ApiError("该微信未绑定教师账号")
        state.login("teacher", t.id)
    },
    get("teacher/alterPasswordTelCode", "teacher") { state.sendCode("password", teacher.tel); null },
    post("teacher/alterPassword", "teacher") {
        state.checkCode("password", teacher.tel, p("code"))
        teacher.password = p("newPassword"); null
    },
    get("teacher/homeBanner", "teacher") { state.banners["teacher"] },
    get("teacher/courseWeekArrangement", "teacher") { weekPlans(state.courses.values.filter { it.teacherId == teacher.id }) },
    get("teacher/courseArrangement", "teacher") {
        val date = p("date").toLongOrNull() ?: throw ApiError("参数date错误")
        state.lessonsOn(state.dateOf(date), state.courses.values.filter { it.teacherId == teacher.id }).map { planJson(it, null) }
    },
    get("teacher/courseArrangementDetail", "teacher") { teacherCourseJson(ownLesson()) },
    get("teacher/pickupLog", "teacher") { pickupLog { it.teacherId == teacher.id } },
    get("teacher/scanPickUpCode", "teacher") {
        val sid = state.pickupCodes[p("code")]?.takeIf { it.second > now() }?.first
        val today = sid?.let { state.lessonsOn(LocalDate.now(ZONE), state.enrolled(it)) }.orEmpty()
        val l = today.find { it.course.teacherId == teacher.id } ?: today.firstOrNull()
        val status = when {
            sid == null -> 0
            l != null && state.signStatus(l, sid) in 2..3 -> 1
            else -> 2
        }
        if (status == 1) state.pickups += Pickup(teacher.id, sid!!, l!!.id, now())
        mapOf("courseBeginTime" to l?.let { state.slot(it.arr).begin }, "courseEndTime" to l?.let { state.slot(it.arr).end },
            "courseName" to l?.course?.name, "coursePackClazzNo" to (l?.course?.clazzNo ?: 0), "createTime" to now(),
            "name" to l?.arr?.name, "room" to l?.let { state.room(it.course).name }, "status" to status,
            "student" to sid?.let { state.studentJson(state.students.getValue(it)) },
            "teacherName" to l?.let { state.teacherOf(it).name }, "week" to (l?.arr?.week ?: 0))
    },
    post("teacher/sign", "teacher") {
        val l = ownLesson()
        val st = state.stateOf(l)
        if (st.finished) throw ApiError("课程已结束")
        if (!state.inRoom(l.course, double("longitude"), double("latitude"))) throw ApiError("不在签到范围内")
        if (st.signDate == null) { st.signDate = now(); st.signPic = p("signPic") } else st.signOutDate = now()
        null
    },
    get("teacher/studentInfo", "teacher") {
        val s = state.students[p("studentId")]?.takeIf { s -> state.enrolled(s.id).any { it.teacherId == teacher.id } }
        state.studentJson(s ?: throw ApiError("学生不存在"))
    },
    get("teacher/signValidate", "teacher") {
        if (!state.inRoom(ownLesson().course, double("longitude"), double("latitude"))) throw ApiError("不在签到范围内")
        null
    },
    post("teacher/studentSign", "teacher") {
        val l = ownLesson()
        state.setSign(l, signStudent(l, p("studentSignId")), 2); 2
    },
    post("teacher/studentTorvoTor", "teacher") {
        val l = ownLesson()
        val st = state.stateOf(l)
        if (st.signDate == null) throw ApiError("请先完成上课打卡")
        val picked = p("studentSignIds").split(",").filter { it.isNotBlank() }.map { signStudent(l, it.trim()) }
        picked.forEach { state.setSign(l, it, 3) }
        state.studentsOf(l.course).filter { it !in picked && state.signStatus(l, it.id) == 1 }.forEach { state.setSign(l, it, 5) }
        st.torvoTorDate = now(); null
    },
    post("teacher/studentCancelSign", "teacher") {
        val l = ownLesson()
        val s = signStudent(l, p("studentSignId"))
        state.stateOf(l).signs.remove(s.id)
        state.signStatus(l, s.id)
    },
    post("teacher/finishClazz", "teacher") {
        val l = ownLesson()
        val st = state.stateOf(l)
        if (st.signDate == null) throw ApiError("请先完成上课打卡")
        if (st.finished) throw ApiError("课程已结束")
        st.finished = true; st.finishPic = p("finishPic")
        state.studentsOf(l.course).filter { state.signStatus(l, it.id) in 2..3 }.forEach { state.studentMessage(l, it, 6) }
        null
    },
    get("teacher/teacherInfo", "teacher") { teacher.run { userJson(name, avatar, gender, tel, 1, apple, wxOpenId) } },
    get("teacher/unreadMsgNum", "teacher") { unread() },
    get("teacher/msgSummary", "teacher") {
        msgSummary(mapOf("platformMsg" to 1, "schoolMsg" to 2, "teacherMsg" to 4, "sysMsg" to 0))
    },
    get("teacher/msgPage", "teacher") { msgPage() },
    get("teacher/signSummary", "teacher") {
        punched().filter { it.date.year == int("year") }.groupBy { it.date.monthValue }.toSortedMap(reverseOrder()).map { (month, ls) ->
            mapOf("month" to month, "signList" to ls.groupBy { it.course }.map { (c, cl) ->
                signRecord(c, month, teacher.name, cl.size, cl.mapNotNull { state.stateOf(it).signDate }.maxOrNull())
            }, "year" to int("year"))
        }
    },
    get("teacher/signLog", "teacher") {
        punched().filter { it.date.year == int("year") && it.date.monthValue == int("month") && it.course.id == p("courseId") }
            .sortedByDescending { it.date }.page(int("nowPage")).map { l ->
                val signed = state.studentsOf(l.course).count { state.signStatus(l, it.id) in 2..3 }
                signRecord(l.course, l.date.monthValue, l.arr.name, signed, state.stateOf(l).signDate)
            }
    },
)
