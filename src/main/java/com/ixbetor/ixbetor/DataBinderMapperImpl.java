/*
 * Maps this module's data-binding layouts to the binding classes that wrap their inflated root
 * views, as a DataBinderMapper. A layout resource id is first turned by INT_ARRAY into a dense
 * local number from 1 to 124. getDataBinder requires a non-null root tag, splits that number into
 * blocks of 50 and passes it to createBindingFirst, createBindingSecond or createBindingThird,
 * where a switch checks the tag string and builds the binding. getLayoutId works the other way,
 * from a tag string through InnerLayoutIdLookup.sKeys to a resource id. Layouts outside the tables
 * yield null or 0, and collectDependencies names three further mappers.
 */
package com.ixbetor.ixbetor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.binding.AdapterTeacherTorvoTorItemBinding;
import app.binding.AdapterTorlaBexStateBinding;
import app.binding.AdapterUserChooseCourseItemStuffBinding;
import app.binding.AdapterUserHomeItemMoreBinding;
import app.binding.CourseMaterialBinding;
import app.binding.TabPagerBinding;
import app.binding.UserProfileBinding;
import app.binding.RefreshListBinding;
import app.binding.RefreshListWithNavBinding;
import app.binding.LoginBinding;
import app.binding.SingleTextBinding;
import app.binding.StudentCardBindingImpl;
import app.binding.ActionSwitchBindingImpl;
import app.binding.NewsItemBindingImpl;
import app.binding.EmptyTextBindingImpl;
import app.binding.NavContentBindingImpl;
import app.binding.RefreshListBindingImpl;
import app.binding.InputFormBinding;
import app.binding.AuthFormBinding;
import app.binding.StudentProfileBinding2;
import app.binding.TeacherCourseBinding2;
import app.binding.SignRecordDetailBinding;
import app.binding.StudentItemBinding2;
import app.binding.LeaveRecordItemBinding2;
import app.binding.CourseDetailItemBinding2;
import app.binding.RefreshListBinding4;
import app.binding.NavListBinding;
import app.binding.NavListClickBinding;
import app.binding.OrderDetailBinding2;
import app.binding.NavigationBarBinding2;
import app.binding.AdapterTeacherSignTotalItemBinding;
import app.binding.AdapterUserConfirmOrderProtocolBinding;
import app.binding.AdapterUserMessageItemBinding;
import app.binding.AdapterUserOrderListItemBinding;
import app.binding.FragmentSplashBinding;
import app.binding.FragmentTeacherPunchBinding;
import app.binding.FragmentUserConfirmOrderBinding;
import app.binding.OrderPayBinding;
import app.binding.SwitchItemBinding;
import app.binding.CourseInfoBinding;
import app.binding.AdapterTeacherSignTotalTimeBinding;
import app.binding.AdapterUserConfirmOrderTitleBinding;
import app.binding.AdapterUserMessageListItemBinding;
import app.binding.AdapterUserPickUpRecordItemBinding;
import app.binding.FragmentTeacherAccountLinkBinding;
import app.binding.FragmentTeacherResetPasswordBinding;
import app.binding.EnrollFormBinding;
import app.binding.InputFormBinding2;
import app.binding.BannerSectionBinding;
import app.binding.StudentItemBinding3;
import app.binding.ItemAttendanceBinding;
import app.binding.ItemStudentBinding;
import app.binding.ItemMessageStudentBinding;
import app.binding.ItemPlanArrangementBinding;
import app.binding.ActivityBatchCheckInBinding;
import app.binding.ActivityDetailBinding;
import app.binding.AuthBinding;
import app.binding.RefreshListBinding6;
import app.binding.BannerBinding2;
import app.binding.TextBinding;
import app.binding.PlanItemBinding2;
import app.binding.CourseDetailBinding2;
import app.binding.StudentItemBinding4;
import app.binding.TitleBinding;
import app.binding.ListPageBinding;
import app.binding.MenuPageBinding;
import app.binding.RefreshPageBinding;
import app.binding.CourseListBindingImpl;
import app.binding.CourseItemBindingImpl;
import app.binding.TeacherCourseItemBindingImpl;
import app.binding.SingleTextBindingImpl;
import app.binding.CourseArrangementBindingImpl;
import app.binding.OrderBindingImpl;
import app.binding.ItemPlanStatusBinding;
import app.binding.ActivityProfileBinding;
import app.binding.FragmentRecyclerBinding;
import app.binding.ActivityRecyclerBinding;
import app.binding.FragmentLoginBinding;
import app.binding.ItemImageBinding;
import app.binding.CalendarBinding;
import app.binding.TextViewBinding;
import app.binding.LinearLayoutBinding;
import app.binding.PlanArrangementBinding2;
import app.binding.RefreshLayoutBinding;
import app.binding.ListFragmentBinding;
import app.binding.AuthFormBinding2;
import app.binding.FooterBinding;
import app.binding.TitleBarBinding;
import app.binding.CoursePackItemBinding;
import app.binding.CourseMaterialBinding3;
import app.binding.ItemTextBinding2;
import app.binding.TextViewBinding2;
import app.binding.LoginBinding2;
import app.binding.ListPageBinding2;
import app.binding.MainPagerBinding;
import app.binding.MinePageBinding;
import app.binding.HeaderItemBinding;
import app.binding.StudentItemBinding5;
import app.binding.EmptyTitleBinding;
import app.binding.OrderItemBinding;
import app.binding.MonthCalendarBinding;
import app.binding.MainPagerBinding2;
import app.binding.WeekPlanBinding;
import app.binding.RecyclerListBinding;
import app.binding.StudentInfoBinding;
import app.binding.MessageNotificationBinding2;
import app.binding.AdapterUserChooseCourseItemInfoBinding;
import app.binding.AdapterUserHomeBannerBinding;
import app.binding.AdapterUserOrderDetailTotalBinding;
import app.binding.FragmentAboutUsBinding;
import app.binding.FragmentTeacherMessageBinding;
import app.binding.FragmentUserAccountLinkBinding;
import app.binding.ListPageBinding3;
import app.binding.StudentDetailBinding;
import app.binding.ScanResultBinding2;
import app.binding.RootLayoutBinding;
import app.binding.StudentSummaryBinding;
import app.binding.CourseDetailItemBinding3;
import app.binding.TitlePageBinding;
import app.binding.RefreshListBinding9;
import app.binding.EditFieldBinding;
import app.binding.MineFragmentBinding;
import app.binding.UserInfoBinding;
import app.binding.PickUpRecordItemBinding;

/**
 * Each layout handled here must appear in three places that agree: a put in INT_ARRAY's static
 * block, a case holding its tag literal in the creation method for its block, and an entry in
 * InnerLayoutIdLookup.sKeys. A layout present in only some of them fails in a specific way.
 * Without an INT_ARRAY entry, getDataBinder returns null. Without its case, the creation method
 * returns null. Without an sKeys entry, getLayoutId returns 0 for its tag while getDataBinder
 * still works from the resource id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are R.layout resource ids and values are local numbers 1 to 124 that drive the switches
     * below. SparseIntArray.get returns 0 for a key never put, and getDataBinder treats any value
     * not above 0 as a layout this mapper does not handle, so 0 can never serve as a local number.
     * The capacity 124 equals the number of puts in the static block. The final modifier fixes
     * only the reference; a put made elsewhere would change dispatch for every caller.
     */
    public static final SparseIntArray
        INT_ARRAY = new SparseIntArray(124);

    static {
        // Local numbers follow the alphabetical order of the layout names, starting at 1 and
        // rising by one per line with no gaps. The case labels in the three creation methods use
        // exactly these values, so inserting a layout in the middle shifts every later number and
        // means renumbering every matching case and possibly moving cases between creation
        // methods.
        INT_ARRAY.put(R.layout.adapter_common_title, 1);
        INT_ARRAY.put(R.layout.adapter_teacher_batch_sign_info, 2);
        INT_ARRAY.put(R.layout.adapter_teacher_batch_sign_item, 3);
        INT_ARRAY.put(R.layout.adapter_teacher_course_detail_info, 4);
        INT_ARRAY.put(R.layout.adapter_teacher_course_detail_item, 5);
        INT_ARRAY.put(R.layout.adapter_teacher_course_detail_sign, 6);
        INT_ARRAY.put(R.layout.adapter_teacher_course_detail_signed, 7);
        INT_ARRAY.put(R.layout.adapter_teacher_home_banner, 8);
        INT_ARRAY.put(R.layout.adapter_teacher_home_title, 9);
        INT_ARRAY.put(R.layout.adapter_teacher_message_item, 10);
        INT_ARRAY.put(R.layout.adapter_teacher_message_list_item, 11);
        INT_ARRAY.put(R.layout.adapter_teacher_pick_up_course, 12);
        INT_ARRAY.put(R.layout.adapter_teacher_pick_up_record_item, 13);
        INT_ARRAY.put(R.layout.adapter_teacher_pick_up_state, 14);
        INT_ARRAY.put(R.layout.adapter_teacher_pick_up_student, 15);
        INT_ARRAY.put(R.layout.adapter_teacher_sign_record_item, 16);
        INT_ARRAY.put(R.layout.adapter_teacher_sign_total_item, 17);
        INT_ARRAY.put(R.layout.adapter_teacher_sign_total_time, 18);
        INT_ARRAY.put(R.layout.adapter_teacher_today_course_date, 19);
        INT_ARRAY.put(R.layout.adapter_teacher_today_course_item, 20);
        INT_ARRAY.put(R.layout.adapter_teacher_today_course_title, 21);
        INT_ARRAY.put(R.layout.adapter_teacher_today_course_top, 22);
        INT_ARRAY.put(R.layout.adapter_user_apply_item, 23);
        INT_ARRAY.put(R.layout.adapter_user_apply_user, 24);
        INT_ARRAY.put(R.layout.adapter_user_choose_course_item_info, 25);
        INT_ARRAY.put(R.layout.adapter_user_choose_course_item_line, 26);
        INT_ARRAY.put(R.layout.adapter_user_choose_course_item_stuff, 27);
        INT_ARRAY.put(R.layout.adapter_user_choose_course_type, 28);
        INT_ARRAY.put(R.layout.adapter_user_choose_course_user, 29);
        INT_ARRAY.put(R.layout.adapter_user_confirm_order_protocol, 30);
        INT_ARRAY.put(R.layout.adapter_user_confirm_order_title, 31);
        INT_ARRAY.put(R.layout.adapter_user_confirm_order_user, 32);
        // The layout name keeps this spelling in all three tables; the INT_ARRAY key, the tag
        // literal in case 33 and the sKeys entry must all change together if the layout is
        // renamed, or one direction of lookup stops matching.
        INT_ARRAY.put(R.layout.adapter_user_course_deatil_info, 33);
        INT_ARRAY.put(R.layout.adapter_user_course_deatil_plan, 34);
        INT_ARRAY.put(R.layout.adapter_user_course_deatil_title, 35);
        INT_ARRAY.put(R.layout.adapter_user_course_detail_alert, 36);
        INT_ARRAY.put(R.layout.adapter_user_home_add, 37);
        INT_ARRAY.put(R.layout.adapter_user_home_banner, 38);
        INT_ARRAY.put(R.layout.adapter_user_home_children, 39);
        INT_ARRAY.put(R.layout.adapter_user_home_item_more, 40);
        INT_ARRAY.put(R.layout.adapter_user_home_item_one, 41);
        INT_ARRAY.put(R.layout.adapter_user_leave_records_item, 42);
        INT_ARRAY.put(R.layout.adapter_user_message_item, 43);
        INT_ARRAY.put(R.layout.adapter_user_message_list_item, 44);
        INT_ARRAY.put(R.layout.adapter_user_message_list_student, 45);
        INT_ARRAY.put(R.layout.adapter_user_my_children_item, 46);
        INT_ARRAY.put(R.layout.adapter_user_order_detail_info, 47);
        INT_ARRAY.put(R.layout.adapter_user_order_detail_service, 48);
        INT_ARRAY.put(R.layout.adapter_user_order_detail_title, 49);
        // Local number 50 is the last one sent to createBindingFirst, since (50 - 1) / 50 = 0.
        INT_ARRAY.put(R.layout.adapter_user_order_detail_top, 50);
        // Local number 51 opens the second block: (51 - 1) / 50 = 1, so its case lives in
        // createBindingSecond.
        INT_ARRAY.put(R.layout.adapter_user_order_detail_total, 51);
        INT_ARRAY.put(R.layout.adapter_user_order_item_info, 52);
        INT_ARRAY.put(R.layout.adapter_user_order_item_stuff, 53);
        INT_ARRAY.put(R.layout.adapter_user_order_item_stuff_title, 54);
        INT_ARRAY.put(R.layout.adapter_user_order_item_total, 55);
        INT_ARRAY.put(R.layout.adapter_user_order_list_item, 56);
        INT_ARRAY.put(R.layout.adapter_user_pick_up_record_item, 57);
        INT_ARRAY.put(R.layout.adapter_user_plan_detail_item, 58);
        INT_ARRAY.put(R.layout.adapter_user_plan_detail_title, 59);
        INT_ARRAY.put(R.layout.adapter_user_today_course_date, 60);
        INT_ARRAY.put(R.layout.adapter_user_today_course_item, 61);
        INT_ARRAY.put(R.layout.adapter_user_today_course_title, 62);
        INT_ARRAY.put(R.layout.adapter_user_today_course_top, 63);
        INT_ARRAY.put(R.layout.fragment_about_us, 64);
        INT_ARRAY.put(R.layout.fragment_common_web, 65);
        INT_ARRAY.put(R.layout.fragment_my_order, 66);
        INT_ARRAY.put(R.layout.fragment_news_web, 67);
        INT_ARRAY.put(R.layout.fragment_order_list, 68);
        INT_ARRAY.put(R.layout.fragment_splash, 69);
        INT_ARRAY.put(R.layout.fragment_teacher_account_link, 70);
        INT_ARRAY.put(R.layout.fragment_teacher_batch_sign, 71);
        INT_ARRAY.put(R.layout.fragment_teacher_course_detail, 72);
        INT_ARRAY.put(R.layout.fragment_teacher_finish_class, 73);
        INT_ARRAY.put(R.layout.fragment_teacher_home, 74);
        INT_ARRAY.put(R.layout.fragment_teacher_login, 75);
        INT_ARRAY.put(R.layout.fragment_teacher_main, 76);
        INT_ARRAY.put(R.layout.fragment_teacher_message, 77);
        INT_ARRAY.put(R.layout.fragment_teacher_message_list, 78);
        INT_ARRAY.put(R.layout.fragment_teacher_mine, 79);
        INT_ARRAY.put(R.layout.fragment_teacher_pick_up_record, 80);
        INT_ARRAY.put(R.layout.fragment_teacher_pick_up_result, 81);
        INT_ARRAY.put(R.layout.fragment_teacher_punch, 82);
        INT_ARRAY.put(R.layout.fragment_teacher_reset_password, 83);
        INT_ARRAY.put(R.layout.fragment_teacher_safe, 84);
        INT_ARRAY.put(R.layout.fragment_teacher_setting, 85);
        INT_ARRAY.put(R.layout.fragment_teacher_sign_record, 86);
        INT_ARRAY.put(R.layout.fragment_teacher_sign_total, 87);
        INT_ARRAY.put(R.layout.fragment_teacher_today_course, 88);
        INT_ARRAY.put(R.layout.fragment_teacher_week_plan, 89);
        INT_ARRAY.put(R.layout.fragment_user_account_link, 90);
        INT_ARRAY.put(R.layout.fragment_user_add_children, 91);
        INT_ARRAY.put(R.layout.fragment_user_apply, 92);
        INT_ARRAY.put(R.layout.fragment_user_change_name, 93);
        INT_ARRAY.put(R.layout.fragment_user_choose_course, 94);
        INT_ARRAY.put(R.layout.fragment_user_confirm_order, 95);
        INT_ARRAY.put(R.layout.fragment_user_course_detail, 96);
        INT_ARRAY.put(R.layout.fragment_user_delete_account, 97);
        INT_ARRAY.put(R.layout.fragment_user_home, 98);
        INT_ARRAY.put(R.layout.fragment_user_leave_records, 99);
        // Local number 100 still belongs to the second block, because the 1 is subtracted before
        // dividing: (100 - 1) / 50 = 1.
        INT_ARRAY.put(R.layout.fragment_user_login, 100);
        // Local number 101 opens the third block: (101 - 1) / 50 = 2, so its case lives in
        // createBindingThird.
        INT_ARRAY.put(R.layout.fragment_user_main, 101);
        INT_ARRAY.put(R.layout.fragment_user_message, 102);
        INT_ARRAY.put(R.layout.fragment_user_message_list, 103);
        INT_ARRAY.put(R.layout.fragment_user_mine, 104);
        INT_ARRAY.put(R.layout.fragment_user_my_children, 105);
        INT_ARRAY.put(R.layout.fragment_user_old_phone, 106);
        INT_ARRAY.put(R.layout.fragment_user_order_detail, 107);
        INT_ARRAY.put(R.layout.fragment_user_order_pay, 108);
        INT_ARRAY.put(R.layout.fragment_user_order_service_return, 109);
        INT_ARRAY.put(R.layout.fragment_user_pick_up_record, 110);
        INT_ARRAY.put(R.layout.fragment_user_plan_detail, 111);
        INT_ARRAY.put(R.layout.fragment_user_reset_phone, 112);
        INT_ARRAY.put(R.layout.fragment_user_safe, 113);
        INT_ARRAY.put(R.layout.fragment_user_setting, 114);
        INT_ARRAY.put(R.layout.fragment_user_take_over_code, 115);
        INT_ARRAY.put(R.layout.fragment_user_today_course, 116);
        INT_ARRAY.put(R.layout.fragment_user_user_info, 117);
        INT_ARRAY.put(R.layout.fragment_user_we_chat_bind, 118);
        INT_ARRAY.put(R.layout.fragment_user_week_plan, 119);
        INT_ARRAY.put(R.layout.navigation_bar, 120);
        INT_ARRAY.put(R.layout.status_bar, 121);
        INT_ARRAY.put(R.layout.view_teacher_home_banner, 122);
        INT_ARRAY.put(R.layout.view_user_home_banner, 123);
        // Local number 124 is the highest in the table. A layout appended after it would get 125,
        // and (125 - 1) / 50 = 2 sends that to createBindingThird, so its case belongs there.
        // Numbers from 151 upward would give block 3, for which the dispatching switch has no
        // case, and getDataBinder would return null for them.
        INT_ARRAY.put(R.layout.view_user_week_plan_item, 124);
    }

    /**
     * Returns a new list on each call, naming three other mappers in a fixed order. None of their
     * layouts appear in INT_ARRAY or sKeys, so adding or removing a dependency touches only this
     * method. The initial capacity 3 matches the number of adds, so the list never grows while it
     * is filled.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The data-binding library's base adapters mapper is the first entry.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.library.common.DataBinderMapperImpl());
        return result;
    }

    /**
     * Builds the binding for one inflated root view. Worked example: for R.layout.fragment_splash,
     * INT_ARRAY gives 69; the tag is read and must be non-null; (69 - 1) / 50 = 1 picks
     * createBindingSecond, whose case 69 returns a FragmentSplashBinding if the tag equals
     * "layout/fragment_splash_0" and throws IllegalArgumentException otherwise. A resource id
     * absent from INT_ARRAY gets 0, and the method returns null without reading the view's tag at
     * all.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
        int layoutId) {
        // An unknown resource id comes back as 0, not as an exception, which the next check turns
        // into a null result.
        int localizedLayoutId = INT_ARRAY.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to be local, so views of layouts
            // outside the table may carry any tag or none.
            final Object tag = view.getTag();
            // A null tag on a layout that is in the table is reported as RuntimeException rather
            // than null, so callers can tell it apart from an unmapped layout, which returns null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // layouts are handled in groups of 50 per creation method
            switch((localizedLayoutId - 1) / 50) {
                // Block 0 covers local numbers 1 to 50; for example 22 gives (22 - 1) / 50 = 0 and
                // reaches createBindingFirst.
                case 0:  {
                    return createBindingFirst(component, view, localizedLayoutId, tag);
                }
                // Block 1 covers 51 to 100; for example 69 gives 68 / 50 = 1.
                case 1:  {
                    return createBindingSecond(component, view, localizedLayoutId, tag);
                }
                // Block 2 covers 101 to 124, the highest number put in INT_ARRAY; with no case 3,
                // any number above 150 would skip all three calls.
                case 2:  {
                    return createBindingThird(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for layouts absent from INT_ARRAY and for a block with no case; a creation
        // method that throws never gets here.
        return null;
    }

    /**
     * Every path returns null or throws: a null or empty array returns null, a layout absent from
     * INT_ARRAY returns null, and for a local layout only the first view's tag is checked before
     * null is returned. No binding is ever built from several root views, so a layout that needs
     * one cannot be served by this mapper.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
        int layoutId) {
        // Checked first so that views[0] below is always in range.
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INT_ARRAY.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only element 0 is examined; the tags of any later views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Also reached after a non-null tag on a local layout; no creation method is called from
        // this overload.
        return null;
    }

    /**
     * Reverse lookup from a root tag string to its R.layout id. Worked example:
     * "layout/navigation_bar_0" finds R.layout.navigation_bar, which INT_ARRAY maps to 120, and
     * (120 - 1) / 50 = 2 sends getDataBinder to createBindingThird. The result 0 means no match,
     * both for a null tag and for a tag missing from sKeys.
     */
    @Override
    public int getLayoutId(String tag) {
        // A null tag yields 0 without touching InnerLayoutIdLookup, so this call does not trigger
        // that class's initialization.
        if (tag == null) {
            return 0;
        }
        // The first reference to sKeys runs InnerLayoutIdLookup's static block, so the 124 string
        // keys are built only when a non-null tag is first looked up.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxing happens only for a non-null value, so an unmatched tag gives 0 rather than a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Handles local numbers 1 to 50. Each case accepts exactly one tag string, "layout/" plus the
     * layout name plus "_0", compared with equals, so a tag of another type or any other string
     * throws IllegalArgumentException naming the layout and echoing the received tag. Numbers
     * without a case fall out of the switch and return null. The method is public, so a direct
     * caller must pass a local number from INT_ARRAY, not a raw resource id.
     */
    public final ViewDataBinding createBindingFirst(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
            switch(localizedLayoutId) {
                // Calling equals on the literal rather than on tag means the comparison cannot
                // throw NullPointerException; a null tag from a direct caller fails every check
                // and reaches the IllegalArgumentException instead.
                case 1: {
                    if ("layout/adapter_common_title_0".equals(tag)) {
                        // SingleTextBinding here is a different class from SingleTextBindingImpl,
                        // which case 21 builds for another layout.
                        return new SingleTextBinding(component, view);
                    }
                    // The message ends with the received tag, for example "Received: null" when a
                    // direct caller passes no tag.
                    throw new IllegalArgumentException("The tag for adapter_common_title is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/adapter_teacher_batch_sign_info_0".equals(tag)) {
                        return new TeacherCourseBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_batch_sign_info is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/adapter_teacher_batch_sign_item_0".equals(tag)) {
                        return new AdapterTeacherTorvoTorItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_batch_sign_item is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/adapter_teacher_course_detail_info_0".equals(tag)) {
                        return new CourseInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_course_detail_info is invalid. Received: " + tag);
                }
                case 5: {
                    if ("layout/adapter_teacher_course_detail_item_0".equals(tag)) {
                        // StudentItemBinding3 is one of four numbered variants;
                        // StudentItemBinding2, StudentItemBinding4 and StudentItemBinding5 are
                        // built by cases 29, 46 and 24 for different layouts.
                        return new StudentItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_course_detail_item is invalid. Received: " + tag);
                }
                case 6: {
                    if ("layout/adapter_teacher_course_detail_sign_0".equals(tag)) {
                        return new TextBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_course_detail_sign is invalid. Received: " + tag);
                }
                case 7: {
                    if ("layout/adapter_teacher_course_detail_signed_0".equals(tag)) {
                        return new TeacherCourseItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_course_detail_signed is invalid. Received: " + tag);
                }
                case 8: {
                    if ("layout/adapter_teacher_home_banner_0".equals(tag)) {
                        // ItemImageBinding is one of four different classes built for layouts with
                        // banner in their names; cases 38, 122 and 123 build the others.
                        return new ItemImageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_home_banner is invalid. Received: " + tag);
                }
                case 9: {
                    if ("layout/adapter_teacher_home_title_0".equals(tag)) {
                        return new TitleBarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_home_title is invalid. Received: " + tag);
                }
                case 10: {
                    if ("layout/adapter_teacher_message_item_0".equals(tag)) {
                        return new HeaderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_message_item is invalid. Received: " + tag);
                }
                case 11: {
                    if ("layout/adapter_teacher_message_list_item_0".equals(tag)) {
                        return new MessageNotificationBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_message_list_item is invalid. Received: " + tag);
                }
                case 12: {
                    if ("layout/adapter_teacher_pick_up_course_0".equals(tag)) {
                        return new ScanResultBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_pick_up_course is invalid. Received: " + tag);
                }
                case 13: {
                    if ("layout/adapter_teacher_pick_up_record_item_0".equals(tag)) {
                        return new PickUpRecordItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_pick_up_record_item is invalid. Received: " + tag);
                }
                case 14: {
                    if ("layout/adapter_teacher_pick_up_state_0".equals(tag)) {
                        return new AdapterTorlaBexStateBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_pick_up_state is invalid. Received: " + tag);
                }
                case 15: {
                    if ("layout/adapter_teacher_pick_up_student_0".equals(tag)) {
                        return new StudentCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_pick_up_student is invalid. Received: " + tag);
                }
                case 16: {
                    if ("layout/adapter_teacher_sign_record_item_0".equals(tag)) {
                        return new SignRecordDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_sign_record_item is invalid. Received: " + tag);
                }
                case 17: {
                    if ("layout/adapter_teacher_sign_total_item_0".equals(tag)) {
                        return new AdapterTeacherSignTotalItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_sign_total_item is invalid. Received: " + tag);
                }
                case 18: {
                    if ("layout/adapter_teacher_sign_total_time_0".equals(tag)) {
                        return new AdapterTeacherSignTotalTimeBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_sign_total_time is invalid. Received: " + tag);
                }
                case 19: {
                    if ("layout/adapter_teacher_today_course_date_0".equals(tag)) {
                        return new ItemAttendanceBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_today_course_date is invalid. Received: " + tag);
                }
                case 20: {
                    if ("layout/adapter_teacher_today_course_item_0".equals(tag)) {
                        return new PlanItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_today_course_item is invalid. Received: " + tag);
                }
                case 21: {
                    if ("layout/adapter_teacher_today_course_title_0".equals(tag)) {
                        // SingleTextBindingImpl is distinct from SingleTextBinding built by case
                        // 1; swapping the two would hand the caller a binding for the wrong
                        // layout.
                        return new SingleTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_today_course_title is invalid. Received: " + tag);
                }
                case 22: {
                    if ("layout/adapter_teacher_today_course_top_0".equals(tag)) {
                        return new CalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_teacher_today_course_top is invalid. Received: " + tag);
                }
                case 23: {
                    if ("layout/adapter_user_apply_item_0".equals(tag)) {
                        return new CoursePackItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_apply_item is invalid. Received: " + tag);
                }
                case 24: {
                    if ("layout/adapter_user_apply_user_0".equals(tag)) {
                        return new StudentItemBinding5(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_apply_user is invalid. Received: " + tag);
                }
                case 25: {
                    if ("layout/adapter_user_choose_course_item_info_0".equals(tag)) {
                        return new AdapterUserChooseCourseItemInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_choose_course_item_info is invalid. Received: " + tag);
                }
                case 26: {
                    if ("layout/adapter_user_choose_course_item_line_0".equals(tag)) {
                        return new RootLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_choose_course_item_line is invalid. Received: " + tag);
                }
                case 27: {
                    if ("layout/adapter_user_choose_course_item_stuff_0".equals(tag)) {
                        return new AdapterUserChooseCourseItemStuffBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_choose_course_item_stuff is invalid. Received: " + tag);
                }
                case 28: {
                    if ("layout/adapter_user_choose_course_type_0".equals(tag)) {
                        return new ActionSwitchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_choose_course_type is invalid. Received: " + tag);
                }
                case 29: {
                    if ("layout/adapter_user_choose_course_user_0".equals(tag)) {
                        return new StudentItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_choose_course_user is invalid. Received: " + tag);
                }
                case 30: {
                    if ("layout/adapter_user_confirm_order_protocol_0".equals(tag)) {
                        return new AdapterUserConfirmOrderProtocolBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_confirm_order_protocol is invalid. Received: " + tag);
                }
                case 31: {
                    if ("layout/adapter_user_confirm_order_title_0".equals(tag)) {
                        return new AdapterUserConfirmOrderTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_confirm_order_title is invalid. Received: " + tag);
                }
                case 32: {
                    if ("layout/adapter_user_confirm_order_user_0".equals(tag)) {
                        return new ItemStudentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_confirm_order_user is invalid. Received: " + tag);
                }
                case 33: {
                    // The tag literal keeps the layout name's spelling exactly; it must equal the
                    // sKeys key for the same layout character for character, or getLayoutId and
                    // getDataBinder disagree about that layout.
                    if ("layout/adapter_user_course_deatil_info_0".equals(tag)) {
                        return new CourseDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_course_deatil_info is invalid. Received: " + tag);
                }
                case 34: {
                    if ("layout/adapter_user_course_deatil_plan_0".equals(tag)) {
                        return new CourseArrangementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_course_deatil_plan is invalid. Received: " + tag);
                }
                case 35: {
                    if ("layout/adapter_user_course_deatil_title_0".equals(tag)) {
                        // TextViewBinding is separate from TextViewBinding2, which case 62 builds.
                        return new TextViewBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_course_deatil_title is invalid. Received: " + tag);
                }
                case 36: {
                    if ("layout/adapter_user_course_detail_alert_0".equals(tag)) {
                        return new CourseMaterialBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_course_detail_alert is invalid. Received: " + tag);
                }
                case 37: {
                    if ("layout/adapter_user_home_add_0".equals(tag)) {
                        return new EmptyTitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_home_add is invalid. Received: " + tag);
                }
                case 38: {
                    if ("layout/adapter_user_home_banner_0".equals(tag)) {
                        return new AdapterUserHomeBannerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_home_banner is invalid. Received: " + tag);
                }
                case 39: {
                    if ("layout/adapter_user_home_children_0".equals(tag)) {
                        return new StudentSummaryBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_home_children is invalid. Received: " + tag);
                }
                case 40: {
                    if ("layout/adapter_user_home_item_more_0".equals(tag)) {
                        return new AdapterUserHomeItemMoreBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_home_item_more is invalid. Received: " + tag);
                }
                case 41: {
                    if ("layout/adapter_user_home_item_one_0".equals(tag)) {
                        return new NewsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_home_item_one is invalid. Received: " + tag);
                }
                case 42: {
                    if ("layout/adapter_user_leave_records_item_0".equals(tag)) {
                        return new LeaveRecordItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_leave_records_item is invalid. Received: " + tag);
                }
                case 43: {
                    if ("layout/adapter_user_message_item_0".equals(tag)) {
                        return new AdapterUserMessageItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_message_item is invalid. Received: " + tag);
                }
                case 44: {
                    if ("layout/adapter_user_message_list_item_0".equals(tag)) {
                        return new AdapterUserMessageListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_message_list_item is invalid. Received: " + tag);
                }
                case 45: {
                    if ("layout/adapter_user_message_list_student_0".equals(tag)) {
                        return new ItemMessageStudentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_message_list_student is invalid. Received: " + tag);
                }
                case 46: {
                    if ("layout/adapter_user_my_children_item_0".equals(tag)) {
                        return new StudentItemBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_my_children_item is invalid. Received: " + tag);
                }
                case 47: {
                    if ("layout/adapter_user_order_detail_info_0".equals(tag)) {
                        return new OrderBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_detail_info is invalid. Received: " + tag);
                }
                case 48: {
                    if ("layout/adapter_user_order_detail_service_0".equals(tag)) {
                        return new LinearLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_detail_service is invalid. Received: " + tag);
                }
                case 49: {
                    if ("layout/adapter_user_order_detail_title_0".equals(tag)) {
                        return new ItemTextBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_detail_title is invalid. Received: " + tag);
                }
                // Last case of this method; 51 and above go to createBindingSecond, so a case
                // added here for a larger number would never be reached from getDataBinder.
                case 50: {
                    if ("layout/adapter_user_order_detail_top_0".equals(tag)) {
                        return new OrderItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_detail_top is invalid. Received: " + tag);
                }
            }
            // Reached only for a number with no case here; getDataBinder never sends one, since
            // its block arithmetic routes only 1 to 50 to this method.
            return null;
    }

    /**
     * Handles local numbers 51 to 100 with the same rule as createBindingFirst: one exact tag per
     * case, IllegalArgumentException on any other tag including null, and null for a number with
     * no case.
     */
    public final ViewDataBinding createBindingSecond(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
            switch(localizedLayoutId) {
                // First case of block 1; getDataBinder routes 51 here because (51 - 1) / 50 = 1.
                case 51: {
                    if ("layout/adapter_user_order_detail_total_0".equals(tag)) {
                        return new AdapterUserOrderDetailTotalBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_detail_total is invalid. Received: " + tag);
                }
                case 52: {
                    if ("layout/adapter_user_order_item_info_0".equals(tag)) {
                        return new CourseDetailItemBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_item_info is invalid. Received: " + tag);
                }
                case 53: {
                    if ("layout/adapter_user_order_item_stuff_0".equals(tag)) {
                        return new CourseMaterialBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_item_stuff is invalid. Received: " + tag);
                }
                case 54: {
                    if ("layout/adapter_user_order_item_stuff_title_0".equals(tag)) {
                        return new EmptyTextBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_item_stuff_title is invalid. Received: " + tag);
                }
                case 55: {
                    if ("layout/adapter_user_order_item_total_0".equals(tag)) {
                        return new CourseDetailItemBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_item_total is invalid. Received: " + tag);
                }
                case 56: {
                    if ("layout/adapter_user_order_list_item_0".equals(tag)) {
                        return new AdapterUserOrderListItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_order_list_item is invalid. Received: " + tag);
                }
                case 57: {
                    if ("layout/adapter_user_pick_up_record_item_0".equals(tag)) {
                        return new AdapterUserPickUpRecordItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_pick_up_record_item is invalid. Received: " + tag);
                }
                case 58: {
                    if ("layout/adapter_user_plan_detail_item_0".equals(tag)) {
                        return new ItemPlanArrangementBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_plan_detail_item is invalid. Received: " + tag);
                }
                case 59: {
                    if ("layout/adapter_user_plan_detail_title_0".equals(tag)) {
                        return new TitleBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_plan_detail_title is invalid. Received: " + tag);
                }
                case 60: {
                    if ("layout/adapter_user_today_course_date_0".equals(tag)) {
                        return new ItemPlanStatusBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_today_course_date is invalid. Received: " + tag);
                }
                case 61: {
                    if ("layout/adapter_user_today_course_item_0".equals(tag)) {
                        return new PlanArrangementBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_today_course_item is invalid. Received: " + tag);
                }
                case 62: {
                    if ("layout/adapter_user_today_course_title_0".equals(tag)) {
                        return new TextViewBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_today_course_title is invalid. Received: " + tag);
                }
                case 63: {
                    if ("layout/adapter_user_today_course_top_0".equals(tag)) {
                        return new MonthCalendarBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for adapter_user_today_course_top is invalid. Received: " + tag);
                }
                case 64: {
                    if ("layout/fragment_about_us_0".equals(tag)) {
                        return new FragmentAboutUsBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
                }
                case 65: {
                    if ("layout/fragment_common_web_0".equals(tag)) {
                        return new TitlePageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_common_web is invalid. Received: " + tag);
                }
                case 66: {
                    if ("layout/fragment_my_order_0".equals(tag)) {
                        return new TabPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_my_order is invalid. Received: " + tag);
                }
                case 67: {
                    if ("layout/fragment_news_web_0".equals(tag)) {
                        return new NavContentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_news_web is invalid. Received: " + tag);
                }
                case 68: {
                    if ("layout/fragment_order_list_0".equals(tag)) {
                        // RefreshListBinding4 is one of five separate classes in this family;
                        // cases 78, 80, 92 and 110 build RefreshListBinding9,
                        // RefreshListBindingImpl, RefreshListBinding and RefreshListBinding6 for
                        // their own layouts.
                        return new RefreshListBinding4(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_order_list is invalid. Received: " + tag);
                }
                case 69: {
                    if ("layout/fragment_splash_0".equals(tag)) {
                        return new FragmentSplashBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
                }
                case 70: {
                    if ("layout/fragment_teacher_account_link_0".equals(tag)) {
                        return new FragmentTeacherAccountLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_account_link is invalid. Received: " + tag);
                }
                case 71: {
                    if ("layout/fragment_teacher_batch_sign_0".equals(tag)) {
                        return new ActivityBatchCheckInBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_batch_sign is invalid. Received: " + tag);
                }
                case 72: {
                    if ("layout/fragment_teacher_course_detail_0".equals(tag)) {
                        // ListPageBinding, ListPageBinding2 and ListPageBinding3 are distinct
                        // classes, built by cases 72, 88 and 103.
                        return new ListPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_course_detail is invalid. Received: " + tag);
                }
                case 73: {
                    if ("layout/fragment_teacher_finish_class_0".equals(tag)) {
                        return new ActivityProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_finish_class is invalid. Received: " + tag);
                }
                case 74: {
                    if ("layout/fragment_teacher_home_0".equals(tag)) {
                        return new RefreshLayoutBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_home is invalid. Received: " + tag);
                }
                case 75: {
                    if ("layout/fragment_teacher_login_0".equals(tag)) {
                        // LoginBinding2 differs from LoginBinding built by case 118 and from
                        // FragmentLoginBinding built by case 112.
                        return new LoginBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_login is invalid. Received: " + tag);
                }
                case 76: {
                    if ("layout/fragment_teacher_main_0".equals(tag)) {
                        // MainPagerBinding2 serves this layout, while MainPagerBinding is built by
                        // case 101.
                        return new MainPagerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_main is invalid. Received: " + tag);
                }
                case 77: {
                    if ("layout/fragment_teacher_message_0".equals(tag)) {
                        return new FragmentTeacherMessageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_message is invalid. Received: " + tag);
                }
                case 78: {
                    if ("layout/fragment_teacher_message_list_0".equals(tag)) {
                        return new RefreshListBinding9(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_message_list is invalid. Received: " + tag);
                }
                case 79: {
                    if ("layout/fragment_teacher_mine_0".equals(tag)) {
                        return new UserProfileBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_mine is invalid. Received: " + tag);
                }
                case 80: {
                    if ("layout/fragment_teacher_pick_up_record_0".equals(tag)) {
                        return new RefreshListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_pick_up_record is invalid. Received: " + tag);
                }
                case 81: {
                    if ("layout/fragment_teacher_pick_up_result_0".equals(tag)) {
                        return new NavListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_pick_up_result is invalid. Received: " + tag);
                }
                case 82: {
                    if ("layout/fragment_teacher_punch_0".equals(tag)) {
                        return new FragmentTeacherPunchBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_punch is invalid. Received: " + tag);
                }
                case 83: {
                    if ("layout/fragment_teacher_reset_password_0".equals(tag)) {
                        return new FragmentTeacherResetPasswordBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_reset_password is invalid. Received: " + tag);
                }
                case 84: {
                    if ("layout/fragment_teacher_safe_0".equals(tag)) {
                        return new ActivityDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_safe is invalid. Received: " + tag);
                }
                case 85: {
                    if ("layout/fragment_teacher_setting_0".equals(tag)) {
                        return new MenuPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_setting is invalid. Received: " + tag);
                }
                case 86: {
                    if ("layout/fragment_teacher_sign_record_0".equals(tag)) {
                        return new FragmentRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_sign_record is invalid. Received: " + tag);
                }
                case 87: {
                    if ("layout/fragment_teacher_sign_total_0".equals(tag)) {
                        return new ListFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_sign_total is invalid. Received: " + tag);
                }
                case 88: {
                    if ("layout/fragment_teacher_today_course_0".equals(tag)) {
                        return new ListPageBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_today_course is invalid. Received: " + tag);
                }
                case 89: {
                    if ("layout/fragment_teacher_week_plan_0".equals(tag)) {
                        return new WeekPlanBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_teacher_week_plan is invalid. Received: " + tag);
                }
                case 90: {
                    if ("layout/fragment_user_account_link_0".equals(tag)) {
                        return new FragmentUserAccountLinkBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_account_link is invalid. Received: " + tag);
                }
                case 91: {
                    if ("layout/fragment_user_add_children_0".equals(tag)) {
                        return new EditFieldBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_add_children is invalid. Received: " + tag);
                }
                case 92: {
                    if ("layout/fragment_user_apply_0".equals(tag)) {
                        return new RefreshListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_apply is invalid. Received: " + tag);
                }
                case 93: {
                    if ("layout/fragment_user_change_name_0".equals(tag)) {
                        // InputFormBinding is paired with InputFormBinding2, which case 109 builds
                        // for another layout.
                        return new InputFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_change_name is invalid. Received: " + tag);
                }
                case 94: {
                    if ("layout/fragment_user_choose_course_0".equals(tag)) {
                        return new NavListClickBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_choose_course is invalid. Received: " + tag);
                }
                case 95: {
                    if ("layout/fragment_user_confirm_order_0".equals(tag)) {
                        return new FragmentUserConfirmOrderBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_confirm_order is invalid. Received: " + tag);
                }
                case 96: {
                    if ("layout/fragment_user_course_detail_0".equals(tag)) {
                        return new EnrollFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_course_detail is invalid. Received: " + tag);
                }
                case 97: {
                    if ("layout/fragment_user_delete_account_0".equals(tag)) {
                        // AuthBinding is a different class from AuthFormBinding and
                        // AuthFormBinding2, built by cases 106 and 100.
                        return new AuthBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_delete_account is invalid. Received: " + tag);
                }
                case 98: {
                    if ("layout/fragment_user_home_0".equals(tag)) {
                        return new RefreshPageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_home is invalid. Received: " + tag);
                }
                case 99: {
                    if ("layout/fragment_user_leave_records_0".equals(tag)) {
                        return new ActivityRecyclerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_leave_records is invalid. Received: " + tag);
                }
                // Last case of block 1: (100 - 1) / 50 = 1 keeps 100 here, while 101 moves to
                // createBindingThird.
                case 100: {
                    if ("layout/fragment_user_login_0".equals(tag)) {
                        return new AuthFormBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_login is invalid. Received: " + tag);
                }
            }
            // Reached only for a number with no case here; getDataBinder sends only 51 to 100 to
            // this method.
            return null;
    }

    /**
     * Handles local numbers 101 to 124, the top of INT_ARRAY, with the same tag rule as the other
     * two creation methods. The block has room for numbers up to 150; beyond that, getDataBinder
     * would need a further case and a further creation method.
     */
    public final ViewDataBinding createBindingThird(DataBindingComponent component, View view,
        int localizedLayoutId, Object tag) {
            switch(localizedLayoutId) {
                // First case of block 2; (101 - 1) / 50 = 2 routes it here.
                case 101: {
                    if ("layout/fragment_user_main_0".equals(tag)) {
                        return new MainPagerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_main is invalid. Received: " + tag);
                }
                case 102: {
                    if ("layout/fragment_user_message_0".equals(tag)) {
                        return new RecyclerListBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_message is invalid. Received: " + tag);
                }
                case 103: {
                    if ("layout/fragment_user_message_list_0".equals(tag)) {
                        return new ListPageBinding3(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_message_list is invalid. Received: " + tag);
                }
                case 104: {
                    if ("layout/fragment_user_mine_0".equals(tag)) {
                        return new MineFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_mine is invalid. Received: " + tag);
                }
                case 105: {
                    if ("layout/fragment_user_my_children_0".equals(tag)) {
                        return new RefreshListWithNavBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_my_children is invalid. Received: " + tag);
                }
                case 106: {
                    if ("layout/fragment_user_old_phone_0".equals(tag)) {
                        return new AuthFormBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_old_phone is invalid. Received: " + tag);
                }
                case 107: {
                    if ("layout/fragment_user_order_detail_0".equals(tag)) {
                        return new OrderDetailBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_order_detail is invalid. Received: " + tag);
                }
                case 108: {
                    if ("layout/fragment_user_order_pay_0".equals(tag)) {
                        return new OrderPayBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_order_pay is invalid. Received: " + tag);
                }
                case 109: {
                    if ("layout/fragment_user_order_service_return_0".equals(tag)) {
                        return new InputFormBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_order_service_return is invalid. Received: " + tag);
                }
                case 110: {
                    if ("layout/fragment_user_pick_up_record_0".equals(tag)) {
                        return new RefreshListBinding6(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_pick_up_record is invalid. Received: " + tag);
                }
                case 111: {
                    if ("layout/fragment_user_plan_detail_0".equals(tag)) {
                        return new CourseListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_plan_detail is invalid. Received: " + tag);
                }
                case 112: {
                    if ("layout/fragment_user_reset_phone_0".equals(tag)) {
                        return new FragmentLoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_reset_phone is invalid. Received: " + tag);
                }
                case 113: {
                    if ("layout/fragment_user_safe_0".equals(tag)) {
                        return new FooterBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_safe is invalid. Received: " + tag);
                }
                case 114: {
                    if ("layout/fragment_user_setting_0".equals(tag)) {
                        return new MinePageBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_setting is invalid. Received: " + tag);
                }
                case 115: {
                    if ("layout/fragment_user_take_over_code_0".equals(tag)) {
                        return new StudentInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_take_over_code is invalid. Received: " + tag);
                }
                case 116: {
                    if ("layout/fragment_user_today_course_0".equals(tag)) {
                        return new StudentDetailBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_today_course is invalid. Received: " + tag);
                }
                case 117: {
                    if ("layout/fragment_user_user_info_0".equals(tag)) {
                        return new UserInfoBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_user_info is invalid. Received: " + tag);
                }
                case 118: {
                    if ("layout/fragment_user_we_chat_bind_0".equals(tag)) {
                        return new LoginBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_we_chat_bind is invalid. Received: " + tag);
                }
                case 119: {
                    if ("layout/fragment_user_week_plan_0".equals(tag)) {
                        return new StudentProfileBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_user_week_plan is invalid. Received: " + tag);
                }
                // Continues the worked example from getLayoutId: tag "layout/navigation_bar_0"
                // leads through R.layout.navigation_bar and local number 120 to this case, which
                // builds NavigationBarBinding2.
                case 120: {
                    if ("layout/navigation_bar_0".equals(tag)) {
                        return new NavigationBarBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for navigation_bar is invalid. Received: " + tag);
                }
                case 121: {
                    if ("layout/status_bar_0".equals(tag)) {
                        return new SwitchItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for status_bar is invalid. Received: " + tag);
                }
                case 122: {
                    if ("layout/view_teacher_home_banner_0".equals(tag)) {
                        return new BannerSectionBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_teacher_home_banner is invalid. Received: " + tag);
                }
                case 123: {
                    if ("layout/view_user_home_banner_0".equals(tag)) {
                        return new BannerBinding2(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_home_banner is invalid. Received: " + tag);
                }
                // Highest case, matching the last put in INT_ARRAY and the last sKeys entry; a
                // layout appended at 125 gets its case after this one.
                case 124: {
                    if ("layout/view_user_week_plan_item_0".equals(tag)) {
                        return new CourseItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for view_user_week_plan_item is invalid. Received: " + tag);
                }
            }
            // Reached only for a number with no case here; getDataBinder sends only 101 to 124 to
            // this method.
            return null;
    }

    /**
     * The bindings take their variables by numeric id; no names are kept for those ids.
     */
    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for every id, including 0, so no variable id resolves to a name through
        // this mapper.
        return null;
    }

    /**
     * Holds the reverse table used by getLayoutId. As a nested class, its static block runs on the
     * first access to sKeys rather than when DataBinderMapperImpl is initialized, so calls to
     * getDataBinder alone never build the string table.
     */
    public static class InnerLayoutIdLookup {
        /**
         * Maps each root tag string to its R.layout id. The keys are the same strings the creation
         * methods compare against, and the values are the keys of INT_ARRAY, so a tag found here
         * leads through INT_ARRAY to the case that accepts it. Like INT_ARRAY, only the reference
         * is final; a put from elsewhere changes getLayoutId for every caller.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(124);

        static {
            // Entries follow the same order as INT_ARRAY's puts; a HashMap ignores insertion
            // order, but matching it lets each line be checked against the put and the case for
            // the same local number.
            sKeys.put("layout/adapter_common_title_0", R.layout.adapter_common_title);
            sKeys.put("layout/adapter_teacher_batch_sign_info_0", R.layout.adapter_teacher_batch_sign_info);
            sKeys.put("layout/adapter_teacher_batch_sign_item_0", R.layout.adapter_teacher_batch_sign_item);
            sKeys.put("layout/adapter_teacher_course_detail_info_0", R.layout.adapter_teacher_course_detail_info);
            sKeys.put("layout/adapter_teacher_course_detail_item_0", R.layout.adapter_teacher_course_detail_item);
            sKeys.put("layout/adapter_teacher_course_detail_sign_0", R.layout.adapter_teacher_course_detail_sign);
            sKeys.put("layout/adapter_teacher_course_detail_signed_0", R.layout.adapter_teacher_course_detail_signed);
            sKeys.put("layout/adapter_teacher_home_banner_0", R.layout.adapter_teacher_home_banner);
            sKeys.put("layout/adapter_teacher_home_title_0", R.layout.adapter_teacher_home_title);
            sKeys.put("layout/adapter_teacher_message_item_0", R.layout.adapter_teacher_message_item);
            sKeys.put("layout/adapter_teacher_message_list_item_0", R.layout.adapter_teacher_message_list_item);
            sKeys.put("layout/adapter_teacher_pick_up_course_0", R.layout.adapter_teacher_pick_up_course);
            sKeys.put("layout/adapter_teacher_pick_up_record_item_0", R.layout.adapter_teacher_pick_up_record_item);
            sKeys.put("layout/adapter_teacher_pick_up_state_0", R.layout.adapter_teacher_pick_up_state);
            sKeys.put("layout/adapter_teacher_pick_up_student_0", R.layout.adapter_teacher_pick_up_student);
            sKeys.put("layout/adapter_teacher_sign_record_item_0", R.layout.adapter_teacher_sign_record_item);
            sKeys.put("layout/adapter_teacher_sign_total_item_0", R.layout.adapter_teacher_sign_total_item);
            sKeys.put("layout/adapter_teacher_sign_total_time_0", R.layout.adapter_teacher_sign_total_time);
            sKeys.put("layout/adapter_teacher_today_course_date_0", R.layout.adapter_teacher_today_course_date);
            sKeys.put("layout/adapter_teacher_today_course_item_0", R.layout.adapter_teacher_today_course_item);
            sKeys.put("layout/adapter_teacher_today_course_title_0", R.layout.adapter_teacher_today_course_title);
            sKeys.put("layout/adapter_teacher_today_course_top_0", R.layout.adapter_teacher_today_course_top);
            sKeys.put("layout/adapter_user_apply_item_0", R.layout.adapter_user_apply_item);
            sKeys.put("layout/adapter_user_apply_user_0", R.layout.adapter_user_apply_user);
            sKeys.put("layout/adapter_user_choose_course_item_info_0", R.layout.adapter_user_choose_course_item_info);
            sKeys.put("layout/adapter_user_choose_course_item_line_0", R.layout.adapter_user_choose_course_item_line);
            sKeys.put("layout/adapter_user_choose_course_item_stuff_0", R.layout.adapter_user_choose_course_item_stuff);
            sKeys.put("layout/adapter_user_choose_course_type_0", R.layout.adapter_user_choose_course_type);
            sKeys.put("layout/adapter_user_choose_course_user_0", R.layout.adapter_user_choose_course_user);
            sKeys.put("layout/adapter_user_confirm_order_protocol_0", R.layout.adapter_user_confirm_order_protocol);
            sKeys.put("layout/adapter_user_confirm_order_title_0", R.layout.adapter_user_confirm_order_title);
            sKeys.put("layout/adapter_user_confirm_order_user_0", R.layout.adapter_user_confirm_order_user);
            // Same spelling as the tag literal in case 33 of createBindingFirst; a one-character
            // difference would make getLayoutId return 0 for that tag while getDataBinder still
            // built the binding from the resource id.
            sKeys.put("layout/adapter_user_course_deatil_info_0", R.layout.adapter_user_course_deatil_info);
            sKeys.put("layout/adapter_user_course_deatil_plan_0", R.layout.adapter_user_course_deatil_plan);
            sKeys.put("layout/adapter_user_course_deatil_title_0", R.layout.adapter_user_course_deatil_title);
            sKeys.put("layout/adapter_user_course_detail_alert_0", R.layout.adapter_user_course_detail_alert);
            sKeys.put("layout/adapter_user_home_add_0", R.layout.adapter_user_home_add);
            sKeys.put("layout/adapter_user_home_banner_0", R.layout.adapter_user_home_banner);
            sKeys.put("layout/adapter_user_home_children_0", R.layout.adapter_user_home_children);
            sKeys.put("layout/adapter_user_home_item_more_0", R.layout.adapter_user_home_item_more);
            sKeys.put("layout/adapter_user_home_item_one_0", R.layout.adapter_user_home_item_one);
            sKeys.put("layout/adapter_user_leave_records_item_0", R.layout.adapter_user_leave_records_item);
            sKeys.put("layout/adapter_user_message_item_0", R.layout.adapter_user_message_item);
            sKeys.put("layout/adapter_user_message_list_item_0", R.layout.adapter_user_message_list_item);
            sKeys.put("layout/adapter_user_message_list_student_0", R.layout.adapter_user_message_list_student);
            sKeys.put("layout/adapter_user_my_children_item_0", R.layout.adapter_user_my_children_item);
            sKeys.put("layout/adapter_user_order_detail_info_0", R.layout.adapter_user_order_detail_info);
            sKeys.put("layout/adapter_user_order_detail_service_0", R.layout.adapter_user_order_detail_service);
            sKeys.put("layout/adapter_user_order_detail_title_0", R.layout.adapter_user_order_detail_title);
            sKeys.put("layout/adapter_user_order_detail_top_0", R.layout.adapter_user_order_detail_top);
            // The first key whose layout falls in block 1, at local number 51.
            sKeys.put("layout/adapter_user_order_detail_total_0", R.layout.adapter_user_order_detail_total);
            sKeys.put("layout/adapter_user_order_item_info_0", R.layout.adapter_user_order_item_info);
            sKeys.put("layout/adapter_user_order_item_stuff_0", R.layout.adapter_user_order_item_stuff);
            sKeys.put("layout/adapter_user_order_item_stuff_title_0", R.layout.adapter_user_order_item_stuff_title);
            sKeys.put("layout/adapter_user_order_item_total_0", R.layout.adapter_user_order_item_total);
            sKeys.put("layout/adapter_user_order_list_item_0", R.layout.adapter_user_order_list_item);
            sKeys.put("layout/adapter_user_pick_up_record_item_0", R.layout.adapter_user_pick_up_record_item);
            sKeys.put("layout/adapter_user_plan_detail_item_0", R.layout.adapter_user_plan_detail_item);
            sKeys.put("layout/adapter_user_plan_detail_title_0", R.layout.adapter_user_plan_detail_title);
            sKeys.put("layout/adapter_user_today_course_date_0", R.layout.adapter_user_today_course_date);
            sKeys.put("layout/adapter_user_today_course_item_0", R.layout.adapter_user_today_course_item);
            sKeys.put("layout/adapter_user_today_course_title_0", R.layout.adapter_user_today_course_title);
            sKeys.put("layout/adapter_user_today_course_top_0", R.layout.adapter_user_today_course_top);
            sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
            sKeys.put("layout/fragment_common_web_0", R.layout.fragment_common_web);
            sKeys.put("layout/fragment_my_order_0", R.layout.fragment_my_order);
            sKeys.put("layout/fragment_news_web_0", R.layout.fragment_news_web);
            sKeys.put("layout/fragment_order_list_0", R.layout.fragment_order_list);
            sKeys.put("layout/fragment_splash_0", R.layout.fragment_splash);
            sKeys.put("layout/fragment_teacher_account_link_0", R.layout.fragment_teacher_account_link);
            sKeys.put("layout/fragment_teacher_batch_sign_0", R.layout.fragment_teacher_batch_sign);
            sKeys.put("layout/fragment_teacher_course_detail_0", R.layout.fragment_teacher_course_detail);
            sKeys.put("layout/fragment_teacher_finish_class_0", R.layout.fragment_teacher_finish_class);
            sKeys.put("layout/fragment_teacher_home_0", R.layout.fragment_teacher_home);
            sKeys.put("layout/fragment_teacher_login_0", R.layout.fragment_teacher_login);
            sKeys.put("layout/fragment_teacher_main_0", R.layout.fragment_teacher_main);
            sKeys.put("layout/fragment_teacher_message_0", R.layout.fragment_teacher_message);
            sKeys.put("layout/fragment_teacher_message_list_0", R.layout.fragment_teacher_message_list);
            sKeys.put("layout/fragment_teacher_mine_0", R.layout.fragment_teacher_mine);
            sKeys.put("layout/fragment_teacher_pick_up_record_0", R.layout.fragment_teacher_pick_up_record);
            sKeys.put("layout/fragment_teacher_pick_up_result_0", R.layout.fragment_teacher_pick_up_result);
            sKeys.put("layout/fragment_teacher_punch_0", R.layout.fragment_teacher_punch);
            sKeys.put("layout/fragment_teacher_reset_password_0", R.layout.fragment_teacher_reset_password);
            sKeys.put("layout/fragment_teacher_safe_0", R.layout.fragment_teacher_safe);
            sKeys.put("layout/fragment_teacher_setting_0", R.layout.fragment_teacher_setting);
            sKeys.put("layout/fragment_teacher_sign_record_0", R.layout.fragment_teacher_sign_record);
            sKeys.put("layout/fragment_teacher_sign_total_0", R.layout.fragment_teacher_sign_total);
            sKeys.put("layout/fragment_teacher_today_course_0", R.layout.fragment_teacher_today_course);
            sKeys.put("layout/fragment_teacher_week_plan_0", R.layout.fragment_teacher_week_plan);
            sKeys.put("layout/fragment_user_account_link_0", R.layout.fragment_user_account_link);
            sKeys.put("layout/fragment_user_add_children_0", R.layout.fragment_user_add_children);
            sKeys.put("layout/fragment_user_apply_0", R.layout.fragment_user_apply);
            sKeys.put("layout/fragment_user_change_name_0", R.layout.fragment_user_change_name);
            sKeys.put("layout/fragment_user_choose_course_0", R.layout.fragment_user_choose_course);
            sKeys.put("layout/fragment_user_confirm_order_0", R.layout.fragment_user_confirm_order);
            sKeys.put("layout/fragment_user_course_detail_0", R.layout.fragment_user_course_detail);
            sKeys.put("layout/fragment_user_delete_account_0", R.layout.fragment_user_delete_account);
            sKeys.put("layout/fragment_user_home_0", R.layout.fragment_user_home);
            sKeys.put("layout/fragment_user_leave_records_0", R.layout.fragment_user_leave_records);
            sKeys.put("layout/fragment_user_login_0", R.layout.fragment_user_login);
            // The first key whose layout falls in block 2, at local number 101.
            sKeys.put("layout/fragment_user_main_0", R.layout.fragment_user_main);
            sKeys.put("layout/fragment_user_message_0", R.layout.fragment_user_message);
            sKeys.put("layout/fragment_user_message_list_0", R.layout.fragment_user_message_list);
            sKeys.put("layout/fragment_user_mine_0", R.layout.fragment_user_mine);
            sKeys.put("layout/fragment_user_my_children_0", R.layout.fragment_user_my_children);
            sKeys.put("layout/fragment_user_old_phone_0", R.layout.fragment_user_old_phone);
            sKeys.put("layout/fragment_user_order_detail_0", R.layout.fragment_user_order_detail);
            sKeys.put("layout/fragment_user_order_pay_0", R.layout.fragment_user_order_pay);
            sKeys.put("layout/fragment_user_order_service_return_0", R.layout.fragment_user_order_service_return);
            sKeys.put("layout/fragment_user_pick_up_record_0", R.layout.fragment_user_pick_up_record);
            sKeys.put("layout/fragment_user_plan_detail_0", R.layout.fragment_user_plan_detail);
            sKeys.put("layout/fragment_user_reset_phone_0", R.layout.fragment_user_reset_phone);
            sKeys.put("layout/fragment_user_safe_0", R.layout.fragment_user_safe);
            sKeys.put("layout/fragment_user_setting_0", R.layout.fragment_user_setting);
            sKeys.put("layout/fragment_user_take_over_code_0", R.layout.fragment_user_take_over_code);
            sKeys.put("layout/fragment_user_today_course_0", R.layout.fragment_user_today_course);
            sKeys.put("layout/fragment_user_user_info_0", R.layout.fragment_user_user_info);
            sKeys.put("layout/fragment_user_we_chat_bind_0", R.layout.fragment_user_we_chat_bind);
            sKeys.put("layout/fragment_user_week_plan_0", R.layout.fragment_user_week_plan);
            sKeys.put("layout/navigation_bar_0", R.layout.navigation_bar);
            sKeys.put("layout/status_bar_0", R.layout.status_bar);
            sKeys.put("layout/view_teacher_home_banner_0", R.layout.view_teacher_home_banner);
            sKeys.put("layout/view_user_home_banner_0", R.layout.view_user_home_banner);
            // Last of the 124 keys, matching local number 124; a new layout needs its key added
            // here along with its INT_ARRAY put and its case.
            sKeys.put("layout/view_user_week_plan_item_0", R.layout.view_user_week_plan_item);
        }
    }
}
