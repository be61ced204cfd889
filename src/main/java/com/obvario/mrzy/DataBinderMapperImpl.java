/*
 * Turns an Android layout resource id plus its inflated root view into a new ViewDataBinding of
 * the class paired with that layout, or null when the id is not one of this module's layouts. The
 * id first goes through layoutIndexes to a local number from 1 to 177. That number picks one of
 * four bind*Group methods, in blocks of 50. The chosen method checks the root view's tag against
 * the exact string expected for that layout and only then calls the binding constructor.
 * LayoutTagMap gives the reverse route, from a tag string back to a resource id, and InnerBrLookup
 * turns BR variable ids back into names. The three tables (layoutIndexes, the switch cases and
 * LayoutTagMap) must agree on every layout, because nothing here checks them against each other at
 * run time.
 */
package com.obvario.mrzy;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.DeviceScanBinding;
import app.databinding.FileViewBinding;
import app.databinding.CardListBinding;
import app.databinding.WeekCalendarBinding;
import app.databinding.SubjectDatePickerBinding;
import app.databinding.CounterBindingImpl;
import app.databinding.AbstractDeviceBindingImpl;
import app.databinding.AbstractTextBindingImpl;
import app.databinding.InputCodeActivityBindingImpl;
import app.databinding.FragmentContainerBindingImpl;
import app.databinding.ClearCacheDialogBindingImpl;
import databinding.ClassUserBinding;
import app.databinding.StudentItemBinding2;
import app.databinding.AboutBinding;
import app.databinding.ClassMemberBinding;
import app.databinding.ManagerCountBinding;
import app.databinding.TeacherSearchBinding;
import app.databinding.HomeTeacherBinding;
import app.databinding.PublishDialogBinding;
import app.databinding.IdentityItemBinding;
import app.databinding.StringItemBinding;
import app.databinding.TextViewBinding;
import app.databinding.ActivityInputInviteCodeBinding;
import app.databinding.ActivitySelectOccupationBinding;
import app.databinding.InviteShareBinding;
import app.databinding.ClassUserItemBinding2;
import app.databinding.TeacherItemBinding2;
import app.databinding.SendDialogBinding;
import app.databinding.FilePagerBinding;
import app.databinding.HomeStudentBinding;
import app.databinding.ProfileBinding;
import app.databinding.ScanProgressBinding;
import app.databinding.BelreBexBinding;
import app.databinding.PageIndexBinding;
import app.databinding.ToolbarPageBinding;
import app.databinding.LoginBinding2;
import app.databinding.ReportUserBinding;
import app.databinding.FileNameDialogBinding;
import app.databinding.ConversationItemBinding2;
import app.databinding.ItemIconTextBinding;
import app.databinding.SplashBinding2;
import app.databinding.MainBinding3;
import app.databinding.ConversationListBinding;
import app.databinding.UserInfoBinding;
import app.databinding.TeacherClassItemBinding;
import app.databinding.WorkUserItemBinding;
import app.databinding.MapNavigationDialogBinding;
import app.databinding.HomeContainerBinding;
import app.databinding.UserSearchBinding;
import app.databinding.PageSettingBinding;
import app.databinding.MessageItemBinding;
import app.databinding.StatusInfoBinding;
import app.databinding.CameraBinding2;
import app.databinding.ViewPagerPageBinding;
import app.databinding.UserProfileBinding;
import app.databinding.TeacherClassTabBinding;
import app.databinding.TeacherMainBinding;
import app.databinding.LabelUserBinding2;
import app.databinding.CardDetailBinding;
import app.databinding.ConfirmDialogBinding;
import app.databinding.SelectUserBinding;
import app.databinding.GuideBinding;
import app.databinding.UserListBinding2;
import databinding.AlbumSaveBinding;
import app.databinding.ConversationItemBinding4;
import app.databinding.ClassUserItemBinding4;
import app.databinding.CompleteIdentityBinding2;
import app.databinding.MessageItemBinding2;
import app.databinding.FileTabBinding;
import app.databinding.TitlePageBinding;
import app.databinding.ContactInfoBinding;
import app.databinding.IdentityUserBinding;
import app.databinding.FamilyMemberBinding;
import app.databinding.ChatBinding;
import app.databinding.UserIdentityListBinding;
import app.databinding.UserListBinding3;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.MessageItemBinding3;
import app.databinding.GradeItemBinding2;
import app.databinding.CompleteSchoolBinding;
import app.databinding.WheelDialogBinding;
import app.databinding.VideoItemBinding;
import app.databinding.FileFragmentBinding;
import app.databinding.SearchPageBindingImpl;
import app.databinding.InviteBindingImpl;
import app.databinding.UserProfileBindingImpl;
import app.databinding.UserInfoBindingImpl;
import app.databinding.MyDeviceBindingImpl;
import app.databinding.VideoBindingImpl;
import app.databinding.ReferDotBindingImpl;
import app.databinding.DevicesBinding;
import app.databinding.TabBinding;
import app.databinding.SearchBinding2;
import app.databinding.InviteCardBinding;
import app.databinding.ControlBinding;
import app.databinding.RecyclerFrameBinding;
import app.databinding.FolderListBinding;
import app.databinding.RecycleListBinding;
import app.databinding.SchoolInfoBinding2;
import app.databinding.UserProfileBinding2;
import app.databinding.PhotoPickerBinding2;
import app.databinding.CreateSchoolBinding2;
import app.databinding.FragmentContainerBinding3;
import app.databinding.WebViewBinding2;
import app.databinding.ItemAlbumPhotoBinding;
import app.databinding.FragmentDeviceBinding;
import app.databinding.ItemPhotoViewBinding;
import app.databinding.DialogSchoolTypeBinding;
import app.databinding.FragmentClassListBinding;
import app.databinding.ViewPagerBinding;
import app.databinding.RecyclerRefreshBinding;
import app.databinding.ReferBinding;
import app.databinding.AddClassBinding;
import app.databinding.TemplateScanBinding;
import app.databinding.FileViewBinding2;
import app.databinding.DivClassItemBinding;
import app.databinding.TagItemBinding2;
import app.databinding.JoinBinding;
import app.databinding.PhotoViewBinding2;
import app.databinding.PrintSettingsBinding;
import app.databinding.PageEditBinding;
import app.databinding.VideoItemBinding2;
import app.databinding.ListRefreshBinding2;
import app.databinding.UserInfoBinding3;
import app.databinding.TeacherClassItemBinding2;
import app.databinding.UserInfoBinding4;
import app.databinding.ScanResultBinding;
import app.databinding.IdentityListBinding;
import app.databinding.JoinSchoolDialogBinding;
import app.databinding.MoreItemBinding;
import app.databinding.ToolbarCardFileBinding;
import app.databinding.BackTitleBinding;
import app.databinding.RecyclerVisibilityBinding;
import app.databinding.SearchPageBinding;
import app.databinding.FileTypeListBinding;
import app.databinding.MyClassBinding;
import app.databinding.InviteCardBinding2;
import app.databinding.TeacherClassBinding3;
import app.databinding.HomeGradeBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.HomeTabBinding;
import app.databinding.SubjectPickerBinding;
import app.databinding.ClassFileItemBinding2;
import app.databinding.GradeItemBinding4;
import app.databinding.TabPagerBinding5;
import app.databinding.CheckboxDialogBinding;
import app.databinding.TeacherMembersBinding;
import app.databinding.SimpleRecyclerBinding;
import app.databinding.AddClassBinding2;
import app.databinding.InviteBinding;
import app.databinding.StudentMemberBinding;
import app.databinding.QuestionAnalysisBinding;
import app.databinding.IdentitySwitchBinding;
import app.databinding.ImageCountBinding;
import app.databinding.ScanCameraBinding2;
import app.databinding.ControlPanelBinding;
import app.databinding.TagItemBinding4;
import app.databinding.GradeScanBinding;
import app.databinding.ScanProgressBinding2;
import app.databinding.UserAvatarDialogBinding;
import app.databinding.RefreshListBinding6;
import app.databinding.FrameContainerBinding;
import app.databinding.TabListBinding;
import app.databinding.ResetPasswordBinding;
import app.databinding.DeviceItemBindingImpl;
import app.databinding.ScanResultBindingImpl;
import app.databinding.TextLabelBindingImpl;
import app.databinding.FrameBindingImpl;
import app.databinding.ScanControlBindingImpl;
import app.databinding.DownloadDialogBindingImpl;
import app.databinding.TimelineItemBindingImpl;
import app.databinding.ClassFileItemBindingImpl;
import databinding.GradeFileBinding;
import app.databinding.JoinClassBinding;
import app.databinding.MusicPlayerBinding;
import app.databinding.ClassUserItemBinding5;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All lookup state lives in static fields that are filled by static initializers, so every
 * instance of this mapper answers the same way and holds no per-instance data. Within this class,
 * only those initializers write to the tables. Adding a layout means touching three places that
 * must stay in step: a layoutIndexes entry, a case in the group method chosen by (number - 1) /
 * 50, and a LayoutTagMap entry with the same tag literal.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are local numbers starting at 1. The value 0 is
   * never stored, so the 0 that SparseIntArray.get returns for a missing key can stand for "not a
   * layout of this module". The field is public and static, so one table is shared by all
   * instances and by any code that reads it directly.
   */
  public static final SparseIntArray layoutIndexes;

  static {
    // The 177 is only an initial capacity, matching the highest local number used below.
    // SparseIntArray grows as entries are put, so more layouts can be added without changing this
    // figure.
    layoutIndexes = new SparseIntArray(177);
    // Local numbers follow the alphabetical order of the layout names, starting at 1 with
    // activity_about_me. Inserting a new layout in that order shifts every later number by one.
    // The matching switch cases then have to move too, and a case near a multiple of 50 can end up
    // in a different group method.
    layoutIndexes.put(R.layout.activity_about_me, 1);
    layoutIndexes.put(R.layout.activity_add_teach_grade, 2);
    layoutIndexes.put(R.layout.activity_audio, 3);
    layoutIndexes.put(R.layout.activity_camera, 4);
    layoutIndexes.put(R.layout.activity_complete_message, 5);
    layoutIndexes.put(R.layout.activity_complete_school, 6);
    layoutIndexes.put(R.layout.activity_conversation_search, 7);
    layoutIndexes.put(R.layout.activity_create_school, 8);
    layoutIndexes.put(R.layout.activity_edit_image, 9);
    layoutIndexes.put(R.layout.activity_fast_scan_or_print, 10);
    layoutIndexes.put(R.layout.activity_file_scan_and_print, 11);
    layoutIndexes.put(R.layout.activity_file_scan_preview, 12);
    layoutIndexes.put(R.layout.activity_grade_file, 13);
    layoutIndexes.put(R.layout.activity_input_code, 14);
    layoutIndexes.put(R.layout.activity_input_invite_code, 15);
    layoutIndexes.put(R.layout.activity_login, 16);
    layoutIndexes.put(R.layout.activity_main, 17);
    layoutIndexes.put(R.layout.activity_manager_member, 18);
    layoutIndexes.put(R.layout.activity_message, 19);
    layoutIndexes.put(R.layout.activity_my_device, 20);
    // activity_print_file takes 21 and the next entry takes 23, so no layout is given 22.
    // bindInitialGroup has no case 22 either, so the two tables stay aligned. Reusing 22 for a new
    // layout would need a case 22 added there.
    layoutIndexes.put(R.layout.activity_print_file, 21);
    layoutIndexes.put(R.layout.activity_recover_ident, 23);
    layoutIndexes.put(R.layout.activity_scan_and_print, 24);
    layoutIndexes.put(R.layout.activity_scan_camera, 25);
    layoutIndexes.put(R.layout.activity_scaning_list, 26);
    layoutIndexes.put(R.layout.activity_second, 27);
    layoutIndexes.put(R.layout.activity_select_occupation, 28);
    layoutIndexes.put(R.layout.activity_setting_user, 29);
    layoutIndexes.put(R.layout.activity_simulation_login, 30);
    layoutIndexes.put(R.layout.activity_splash, 31);
    layoutIndexes.put(R.layout.activity_switch_occupation, 32);
    layoutIndexes.put(R.layout.activity_video, 33);
    layoutIndexes.put(R.layout.activity_web, 34);
    // activity_x5tbs_file maps to 35, which bindInitialGroup pairs with FileViewBinding2. The
    // similar FileViewBinding belongs to fragment_grade_file at 64, a different class in a
    // different group method.
    layoutIndexes.put(R.layout.activity_x5tbs_file, 35);
    layoutIndexes.put(R.layout.bottom_join_layout, 36);
    layoutIndexes.put(R.layout.dialog_bottom_pick_project, 37);
    layoutIndexes.put(R.layout.dialog_bottom_select_account, 38);
    layoutIndexes.put(R.layout.dialog_check_uodate_layout, 39);
    layoutIndexes.put(R.layout.dialog_clear_chche_layout, 40);
    layoutIndexes.put(R.layout.dialog_control_file, 41);
    layoutIndexes.put(R.layout.dialog_create_dialog, 42);
    layoutIndexes.put(R.layout.dialog_device_setting, 43);
    layoutIndexes.put(R.layout.dialog_dial_phone, 44);
    layoutIndexes.put(R.layout.dialog_edit_user, 45);
    layoutIndexes.put(R.layout.dialog_item_file_control, 46);
    layoutIndexes.put(R.layout.dialog_pick_school, 47);
    layoutIndexes.put(R.layout.dialog_print, 48);
    layoutIndexes.put(R.layout.dialog_quit_grade_layout, 49);
    // 50 is the last number handled by bindInitialGroup, since (50 - 1) / 50 = 0. The next entry,
    // 51, gives (51 - 1) / 50 = 1 and goes to bindFirstGroup, so the block edges fall between 50
    // and 51, not between 49 and 50.
    layoutIndexes.put(R.layout.dialog_scan_setting, 50);
    // This entry opens the second block: 51 to 100 are dispatched to bindFirstGroup. The group
    // methods know only local numbers, so a layout's resource id never appears in them.
    layoutIndexes.put(R.layout.dialog_select_image_layout, 51);
    layoutIndexes.put(R.layout.dialog_select_scan_devices, 52);
    layoutIndexes.put(R.layout.dialog_student_function, 53);
    layoutIndexes.put(R.layout.dialog_teacher_send, 54);
    layoutIndexes.put(R.layout.fragment_album_preview, 55);
    layoutIndexes.put(R.layout.fragment_album_preview_photo, 56);
    layoutIndexes.put(R.layout.fragment_album_preview_video, 57);
    layoutIndexes.put(R.layout.fragment_album_scan_print, 58);
    layoutIndexes.put(R.layout.fragment_class_div, 59);
    layoutIndexes.put(R.layout.fragment_class_report, 60);
    layoutIndexes.put(R.layout.fragment_detail_home, 61);
    layoutIndexes.put(R.layout.fragment_grade, 62);
    layoutIndexes.put(R.layout.fragment_grade_detail_file, 63);
    layoutIndexes.put(R.layout.fragment_grade_file, 64);
    layoutIndexes.put(R.layout.fragment_grade_home, 65);
    layoutIndexes.put(R.layout.fragment_grade_home_file, 66);
    // fragment_guide is numbered 67 and binds to SplashBinding2, while activity_splash at 31 binds
    // to GuideBinding. Class and layout names cross over here, so find a layout's binding class
    // through the switches, not by its name.
    layoutIndexes.put(R.layout.fragment_guide, 67);
    layoutIndexes.put(R.layout.fragment_info_student, 68);
    layoutIndexes.put(R.layout.fragment_persnal_file, 69);
    layoutIndexes.put(R.layout.fragment_personal_detail_file, 70);
    layoutIndexes.put(R.layout.fragment_personal_folder_file, 71);
    layoutIndexes.put(R.layout.fragment_photo_edit, 72);
    layoutIndexes.put(R.layout.fragment_photo_edit_item, 73);
    layoutIndexes.put(R.layout.fragment_photo_edit_select_student, 74);
    layoutIndexes.put(R.layout.fragment_scan_to_grade_detail, 75);
    layoutIndexes.put(R.layout.fragment_scan_to_local, 76);
    layoutIndexes.put(R.layout.fragment_send_scan_card, 77);
    layoutIndexes.put(R.layout.fragment_student_class, 78);
    layoutIndexes.put(R.layout.fragment_student_home, 79);
    layoutIndexes.put(R.layout.fragment_tab, 80);
    layoutIndexes.put(R.layout.fragment_teacher_class_album, 81);
    layoutIndexes.put(R.layout.fragment_teacher_class_album_grownup_personal, 82);
    layoutIndexes.put(R.layout.fragment_teacher_class_album_growup, 83);
    layoutIndexes.put(R.layout.fragment_teacher_class_album_main, 84);
    layoutIndexes.put(R.layout.fragment_teacher_class_album_my, 85);
    layoutIndexes.put(R.layout.fragment_teacher_class_album_photo, 86);
    layoutIndexes.put(R.layout.fragment_teacher_class_file, 87);
    layoutIndexes.put(R.layout.fragment_teacher_class_group, 88);
    layoutIndexes.put(R.layout.fragment_teacher_class_group_add, 89);
    layoutIndexes.put(R.layout.fragment_teacher_class_timetable, 90);
    layoutIndexes.put(R.layout.fragment_teacher_home, 91);
    layoutIndexes.put(R.layout.fragment_teacher_info, 92);
    layoutIndexes.put(R.layout.fragment_teacher_message, 93);
    layoutIndexes.put(R.layout.fragment_teacher_tap, 94);
    layoutIndexes.put(R.layout.help_contact_us, 95);
    layoutIndexes.put(R.layout.help_invite_student_parent, 96);
    layoutIndexes.put(R.layout.help_invite_teacher, 97);
    layoutIndexes.put(R.layout.help_login_by_cumputer, 98);
    layoutIndexes.put(R.layout.help_modify_user_info, 99);
    // 100 closes the bindFirstGroup block: (100 - 1) / 50 = 1. The following 101 gives (101 - 1) /
    // 50 = 2.
    layoutIndexes.put(R.layout.help_my_grades, 100);
    // Opens the third block, 101 to 150, served by bindSecondGroup. Most layouts from here on are
    // the item_* entries, which bindSecondGroup and bindThirdGroup share between them.
    layoutIndexes.put(R.layout.help_receive_notify, 101);
    layoutIndexes.put(R.layout.help_reset_account_layout, 102);
    layoutIndexes.put(R.layout.home_student_filter, 103);
    layoutIndexes.put(R.layout.home_teacher_filter, 104);
    layoutIndexes.put(R.layout.include_scanning_control_more, 105);
    layoutIndexes.put(R.layout.item_account_layout, 106);
    layoutIndexes.put(R.layout.item_album_save, 107);
    layoutIndexes.put(R.layout.item_change_devices_name_layout, 108);
    layoutIndexes.put(R.layout.item_check_update, 109);
    layoutIndexes.put(R.layout.item_class_album_photo, 110);
    layoutIndexes.put(R.layout.item_class_div, 111);
    layoutIndexes.put(R.layout.item_class_family, 112);
    layoutIndexes.put(R.layout.item_class_file, 113);
    layoutIndexes.put(R.layout.item_class_file_type, 114);
    layoutIndexes.put(R.layout.item_class_grownup_personal, 115);
    layoutIndexes.put(R.layout.item_class_user, 116);
    layoutIndexes.put(R.layout.item_class_user_select, 117);
    layoutIndexes.put(R.layout.item_conversation_search, 118);
    layoutIndexes.put(R.layout.item_custom_incoming_text_message, 119);
    layoutIndexes.put(R.layout.item_custom_message_dialog, 120);
    layoutIndexes.put(R.layout.item_custom_outcoming_text_message, 121);
    layoutIndexes.put(R.layout.item_device_layout, 122);
    layoutIndexes.put(R.layout.item_devices_list_layout, 123);
    layoutIndexes.put(R.layout.item_file_subject, 124);
    layoutIndexes.put(R.layout.item_folder_layout, 125);
    layoutIndexes.put(R.layout.item_grade, 126);
    layoutIndexes.put(R.layout.item_grade_detail, 127);
    layoutIndexes.put(R.layout.item_grade_file, 128);
    layoutIndexes.put(R.layout.item_grade_student_detail, 129);
    layoutIndexes.put(R.layout.item_grade_teacher_detail, 130);
    layoutIndexes.put(R.layout.item_grid, 131);
    // item_grid50 is numbered 132. The 50 in its name has nothing to do with the block size of 50:
    // (132 - 1) / 50 = 2 puts it in bindSecondGroup like its neighbours.
    layoutIndexes.put(R.layout.item_grid50, 132);
    layoutIndexes.put(R.layout.item_grownup_album, 133);
    layoutIndexes.put(R.layout.item_home_grade_satisfy, 134);
    layoutIndexes.put(R.layout.item_home_tab, 135);
    layoutIndexes.put(R.layout.item_image_priview_layout, 136);
    layoutIndexes.put(R.layout.item_join_school, 137);
    layoutIndexes.put(R.layout.item_me_invite, 138);
    layoutIndexes.put(R.layout.item_member, 139);
    layoutIndexes.put(R.layout.item_my_device, 140);
    layoutIndexes.put(R.layout.item_my_grade, 141);
    layoutIndexes.put(R.layout.item_no_identity_occupation, 142);
    layoutIndexes.put(R.layout.item_pop_album_select, 143);
    layoutIndexes.put(R.layout.item_pop_div_class_user, 144);
    layoutIndexes.put(R.layout.item_pop_label_user, 145);
    layoutIndexes.put(R.layout.item_recover_no_identity_occupation, 146);
    layoutIndexes.put(R.layout.item_recover_student_identity, 147);
    layoutIndexes.put(R.layout.item_recover_teacher_identity, 148);
    layoutIndexes.put(R.layout.item_right_top_popup, 149);
    // 150 is the last number for bindSecondGroup, since (150 - 1) / 50 = 2. item_round_tag2 at 151
    // moves to bindThirdGroup although its name sits next to item_round_tag.
    layoutIndexes.put(R.layout.item_round_tag, 150);
    layoutIndexes.put(R.layout.item_round_tag2, 151);
    layoutIndexes.put(R.layout.item_scan_by_title_word_statistic, 152);
    layoutIndexes.put(R.layout.item_scan_card_show, 153);
    layoutIndexes.put(R.layout.item_scan_devices, 154);
    layoutIndexes.put(R.layout.item_scan_head_show, 155);
    layoutIndexes.put(R.layout.item_scan_preview, 156);
    layoutIndexes.put(R.layout.item_scan_result_user_detail, 157);
    layoutIndexes.put(R.layout.item_scanning_layout, 158);
    layoutIndexes.put(R.layout.item_search_grade_layout, 159);
    layoutIndexes.put(R.layout.item_search_layout, 160);
    layoutIndexes.put(R.layout.item_select_album_file, 161);
    layoutIndexes.put(R.layout.item_send_card, 162);
    layoutIndexes.put(R.layout.item_student_identity, 163);
    layoutIndexes.put(R.layout.item_teacher_grade_album, 164);
    layoutIndexes.put(R.layout.item_teacher_identity, 165);
    layoutIndexes.put(R.layout.item_time_index_text, 166);
    layoutIndexes.put(R.layout.item_time_week_text, 167);
    layoutIndexes.put(R.layout.item_timetable, 168);
    layoutIndexes.put(R.layout.layout_title_bar, 169);
    layoutIndexes.put(R.layout.map_navagiation, 170);
    layoutIndexes.put(R.layout.message_tip_dialog, 171);
    layoutIndexes.put(R.layout.pop_edit_subject_type, 172);
    layoutIndexes.put(R.layout.pop_invite_teacher_or_student, 173);
    layoutIndexes.put(R.layout.scan_result_analysis, 174);
    layoutIndexes.put(R.layout.task_tip_layout, 175);
    layoutIndexes.put(R.layout.view_priview_layout, 176);
    // 177 is the highest number in use: (177 - 1) / 50 = 3, the last block getDataBinder handles.
    // bindThirdGroup covers 151 to 177, so numbers up to 200 still fit that block. A number above
    // 200 would give 4, which getDataBinder does not test for, and the call would return null.
    layoutIndexes.put(R.layout.wx_layout, 177);
  }

  /**
   * Returns the mappers of the other libraries and modules this one builds on, so a lookup over
   * all of them can also resolve their layouts and BR ids. A new instance of each mapper is made
   * on every call, and the list is sized for exactly the four entries added below.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    // The androidx base-adapters mapper comes first; each of the following lines adds the mapper
    // of another package: com.chad.library, com.obvario.base and com.obvario.uimodel.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.obvario.base.DataBinderMapperImpl());
    result.add(new com.obvario.uimodel.DataBinderMapperImpl());
    return result;
  }

  /**
   * Handles layouts with a single root view. It translates the resource id to a local number,
   * rejects a root that has no tag, then hands the number, view and tag to the group method for
   * that number's block of 50. The group method builds the binding or throws when the tag does not
   * match. The component argument is passed through unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, and no stored value is 0, so an id
    // from another module or a non-layout resource gives 0 here.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // When the id is unknown, the view is never inspected and control goes straight to the null
    // return. A view from another module is therefore not rejected for its tag by this mapper.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down, so the group method compares the same object this
      // null check saw.
      final Object tag = view.getTag();
      // A missing tag throws RuntimeException here, while a non-null tag that does not match
      // throws IllegalArgumentException in the group method. The two messages show which case
      // occurred.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: R.layout.item_grid maps to 131, (131 - 1) / 50 = 2, so the third test
      // below sends it to bindSecondGroup, where case 131 checks for the tag "layout/item_grid_0".
      // For activity_about_me, 1 gives (1 - 1) / 50 = 0 and lands here in bindInitialGroup.
      if(methodIndex == 0) {
        return bindInitialGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Numbers 51 to 100 reach this branch, for example fragment_guide at 67: (67 - 1) / 50 = 1.
      if(methodIndex == 1) {
        return bindFirstGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Numbers 101 to 150 reach this branch, for example item_class_user at 116: (116 - 1) / 50 =
      // 2.
      if(methodIndex == 2) {
        return bindSecondGroup(bindingComponent, view, localizedLayoutId, tag);
      }
      // Numbers 151 to 177 reach this branch, for example wx_layout at 177: 176 / 50 = 3 in
      // integer division.
      if(methodIndex == 3) {
        return bindThirdGroup(bindingComponent, view, localizedLayoutId, tag);
      }
    }
    // With the present tables this is reached only for ids missing from layoutIndexes. Every
    // stored number lies in 1 to 177, so one of the four branches above always returns, either
    // with a binding or by throwing.
    return null;
  }

  /**
   * Handles layouts whose binding spans several root views. Checked case by case, it yields null
   * for a null or empty array, throws when the id is this module's and the first view has no tag,
   * and otherwise returns null. No layout of this module is bound through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // The guard comes before views[0] is read, so a null or empty array yields null instead of a
    // NullPointerException or an index exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view overload: 0 means the id is not in layoutIndexes, and
    // then the tag check below is skipped.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown ids and for known ids whose first view has a tag, so a non-null tag
    // alone never produces a binding here.
    return null;
  }

  /**
   * Maps a root-view tag back to its layout resource id, for example "layout/item_grid_0" to
   * R.layout.item_grid. It returns 0 for a null tag or a tag not in LayoutTagMap, so callers must
   * treat 0 as "not found". Any lookup here loads LayoutTagMap and runs its static initializer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, before LayoutTagMap is touched.
    if (tag == null) {
      return 0;
    }
    // The value is an Integer and is null for an unknown tag, which is why it is not assigned
    // straight to an int.
    Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the null case is turned into 0
    // before the int is returned.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup from a BR variable id to its name, for the merged mapper's error messages. It
   * returns null for an id this module does not declare.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup, whose static initializer scans BR once. Later calls are
    // plain SparseArray lookups with no reflection.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Built from the fields of BR, so it lists the same names. Where names share an id, the later
   * field in BR wins.
   */
  private static class InnerBrLookup {
    /**
     * Keyed by the int value of each BR field, with the field name as the value. It is filled only
     * in the static block below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>();

    static {
      // getFields returns only public fields. The field values are read with getInt(null) because
      // they are static, so no BR instance is needed as the receiver.
      for (java.lang.reflect.Field field : BR.class.getFields()) {
        try {
          // put replaces an existing entry under the same id, so an id keeps only one name.
          sKeys.put(field.getInt(null), field.getName());
        } catch (IllegalAccessException e) {
          // A static initializer cannot throw a checked exception, so the IllegalAccessException
          // is wrapped in an unchecked one. If it fires, class initialization fails with
          // ExceptionInInitializerError, and later uses of InnerBrLookup fail with
          // NoClassDefFoundError instead of retrying.
          throw new IllegalStateException(e);
        }
      }
    }
  }

  /**
   * Covers local numbers 1 to 50. Each case ties one number to one exact tag literal and one
   * binding class. A match returns a new binding built from the component and view. A mismatch
   * throws IllegalArgumentException naming the layout and the tag actually received, so a view
   * passed with the wrong layout id fails here instead of being bound by the wrong class. Numbers
   * without a case, such as 22 or anything above 50, leave the switch and return null.
   */
  public final ViewDataBinding bindInitialGroup(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // equals is called on the literal, not on the tag, so a null tag passed directly to this
      // public method compares false and reaches the throw with "Received: null" instead of a
      // NullPointerException. Every tag literal here matches the key LayoutTagMap holds for the
      // same layout.
      case  1: {
        if ("layout/activity_about_me_0".equals(tag)) {
          return new AboutBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
      }
      // activity_add_teach_grade binds to JoinClassBinding. Binding class names often do not
      // follow layout names, so this switch is the place to find which class a layout gets.
      case  2: {
        if ("layout/activity_add_teach_grade_0".equals(tag)) {
          return new JoinClassBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_teach_grade is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_audio_0".equals(tag)) {
          return new MusicPlayerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new CameraBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_complete_message_0".equals(tag)) {
          return new CompleteIdentityBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_message is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_complete_school_0".equals(tag)) {
          return new CompleteSchoolBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_complete_school is invalid. Received: " + tag);
      }
      // activity_conversation_search binds to SearchBinding2, which is distinct from
      // SearchPageBinding (74) and SearchPageBindingImpl (83) used by other layouts.
      case  7: {
        if ("layout/activity_conversation_search_0".equals(tag)) {
          return new SearchBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_conversation_search is invalid. Received: " + tag);
      }
      case  8: {
        if ("layout/activity_create_school_0".equals(tag)) {
          return new CreateSchoolBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_school is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_edit_image_0".equals(tag)) {
          return new PhotoViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_image is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_fast_scan_or_print_0".equals(tag)) {
          return new ToolbarCardFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_fast_scan_or_print is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_file_scan_and_print_0".equals(tag)) {
          return new TabPagerBinding5(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_scan_and_print is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_file_scan_preview_0".equals(tag)) {
          return new ScanProgressBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_file_scan_preview is invalid. Received: " + tag);
      }
      // GradeFileBinding is imported from the databinding package, not app.databinding like most
      // classes here. A change to that import picks a different class.
      case  13: {
        if ("layout/activity_grade_file_0".equals(tag)) {
          return new GradeFileBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_grade_file is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_input_code_0".equals(tag)) {
          return new InputCodeActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_code is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_input_invite_code_0".equals(tag)) {
          return new ActivityInputInviteCodeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_input_invite_code is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_login_0".equals(tag)) {
          return new LoginBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_main_0".equals(tag)) {
          return new HomeContainerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_manager_member_0".equals(tag)) {
          return new SelectUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_manager_member is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ChatBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      // Class names with and without an Impl suffix are used alike; MyDeviceBindingImpl here is
      // simply the class paired with activity_my_device.
      case  20: {
        if ("layout/activity_my_device_0".equals(tag)) {
          return new MyDeviceBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_device is invalid. Received: " + tag);
      }
      // Case 21 is followed by case 23, matching the numbering in layoutIndexes, where 22 is
      // unused.
      case  21: {
        if ("layout/activity_print_file_0".equals(tag)) {
          return new FragmentContainerBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_print_file is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_recover_ident_0".equals(tag)) {
          return new IdentityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_recover_ident is invalid. Received: " + tag);
      }
      case  24: {
        if ("layout/activity_scan_and_print_0".equals(tag)) {
          return new HomeTabBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_and_print is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_scan_camera_0".equals(tag)) {
          return new ScanCameraBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan_camera is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_scaning_list_0".equals(tag)) {
          return new ScanControlBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_scaning_list is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_second_0".equals(tag)) {
          return new FragmentContainerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_second is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_select_occupation_0".equals(tag)) {
          return new ActivitySelectOccupationBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_occupation is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_setting_user_0".equals(tag)) {
          return new ReportUserBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_user is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_simulation_login_0".equals(tag)) {
          return new UserSearchBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simulation_login is invalid. Received: " + tag);
      }
      // activity_splash pairs with GuideBinding, while fragment_guide at 67 pairs with
      // SplashBinding2.
      case  31: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new GuideBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_switch_occupation_0".equals(tag)) {
          return new UserIdentityListBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_occupation is invalid. Received: " + tag);
      }
      case  33: {
        if ("layout/activity_video_0".equals(tag)) {
          return new VideoBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_web_0".equals(tag)) {
          return new WebViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
      }
      // FileViewBinding2 serves activity_x5tbs_file. FileViewBinding, a separate class, serves
      // fragment_grade_file at 64.
      case  35: {
        if ("layout/activity_x5tbs_file_0".equals(tag)) {
          return new FileViewBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_x5tbs_file is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/bottom_join_layout_0".equals(tag)) {
          return new JoinSchoolDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for bottom_join_layout is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/dialog_bottom_pick_project_0".equals(tag)) {
          return new SubjectPickerBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_pick_project is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/dialog_bottom_select_account_0".equals(tag)) {
          return new ControlPanelBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bottom_select_account is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/dialog_check_uodate_layout_0".equals(tag)) {
          return new DownloadDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_check_uodate_layout is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/dialog_clear_chche_layout_0".equals(tag)) {
          return new ClearCacheDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clear_chche_layout is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/dialog_control_file_0".equals(tag)) {
          return new InviteShareBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_control_file is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/dialog_create_dialog_0".equals(tag)) {
          return new FileNameDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_dialog is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/dialog_device_setting_0".equals(tag)) {
          return new PageSettingBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_device_setting is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/dialog_dial_phone_0".equals(tag)) {
          return new UserListBinding2(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_dial_phone is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/dialog_edit_user_0".equals(tag)) {
          return new UserListBinding3(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_user is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/dialog_item_file_control_0".equals(tag)) {
          return new ControlBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_item_file_control is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/dialog_pick_school_0".equals(tag)) {
          return new DialogSchoolTypeBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pick_school is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/dialog_print_0".equals(tag)) {
          return new PrintSettingsBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_print is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/dialog_quit_grade_layout_0".equals(tag)) {
          return new BackTitleBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_quit_grade_layout is invalid. Received: " + tag);
      }
      // 50 is the last case this method holds, because getDataBinder sends 51 to bindFirstGroup.
      case  50: {
        if ("layout/dialog_scan_setting_0".equals(tag)) {
          return new CheckboxDialogBinding(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_scan_setting is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case, which getDataBinder never passes with the present
    // tables; a direct call with such a number gets null instead of an exception.
    return null;
  }

  /**
   * Covers local numbers 51 to 100 in the same pattern as bindInitialGroup: an exact tag match
   * returns a new binding, a mismatch throws IllegalArgumentException naming the layout and the
   * received tag, and a number without a case returns null. The parameter is named component here,
   * but it is the same DataBindingComponent that getDataBinder forwards unchanged.
   */
  public final ViewDataBinding bindFirstGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  51: {
        if ("layout/dialog_select_image_layout_0".equals(tag)) {
          return new UserAvatarDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_image_layout is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/dialog_select_scan_devices_0".equals(tag)) {
          return new DeviceScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_scan_devices is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/dialog_student_function_0".equals(tag)) {
          return new ClassMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_student_function is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/dialog_teacher_send_0".equals(tag)) {
          return new SendDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_teacher_send is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/fragment_album_preview_0".equals(tag)) {
          return new ViewPagerPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_preview is invalid. Received: " + tag);
      }
      // fragment_album_preview_photo binds to MessageItemBinding2. Other message layouts use
      // MessageItemBinding (119) and MessageItemBinding3 (121), each a separate class.
      case  56: {
        if ("layout/fragment_album_preview_photo_0".equals(tag)) {
          return new MessageItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_preview_photo is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/fragment_album_preview_video_0".equals(tag)) {
          return new VideoItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_preview_video is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/fragment_album_scan_print_0".equals(tag)) {
          return new RecyclerFrameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_album_scan_print is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/fragment_class_div_0".equals(tag)) {
          return new FragmentClassListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_div is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/fragment_class_report_0".equals(tag)) {
          return new PageEditBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_class_report is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/fragment_detail_home_0".equals(tag)) {
          return new RecyclerVisibilityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detail_home is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/fragment_grade_0".equals(tag)) {
          return new TeacherMembersBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/fragment_grade_detail_file_0".equals(tag)) {
          return new RefreshListBinding6(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_detail_file is invalid. Received: " + tag);
      }
      // fragment_grade_file binds to FileViewBinding, not to FileViewBinding2, which belongs to
      // activity_x5tbs_file at 35.
      case  64: {
        if ("layout/fragment_grade_file_0".equals(tag)) {
          return new FileViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_file is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/fragment_grade_home_0".equals(tag)) {
          return new ManagerCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_home is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/fragment_grade_home_file_0".equals(tag)) {
          return new FilePagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_grade_home_file is invalid. Received: " + tag);
      }
      // fragment_guide pairs with SplashBinding2, crossing over with activity_splash at 31, which
      // pairs with GuideBinding.
      case  67: {
        if ("layout/fragment_guide_0".equals(tag)) {
          return new SplashBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
      }
      // fragment_info_student binds to UserProfileBinding. UserProfileBindingImpl (147) and
      // UserProfileBinding2 (148) are separate classes tied to other layouts, so they are not
      // interchangeable here.
      case  68: {
        if ("layout/fragment_info_student_0".equals(tag)) {
          return new UserProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_info_student is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/fragment_persnal_file_0".equals(tag)) {
          return new FileTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_persnal_file is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/fragment_personal_detail_file_0".equals(tag)) {
          return new FileFragmentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_detail_file is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/fragment_personal_folder_file_0".equals(tag)) {
          return new FolderListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_personal_folder_file is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/fragment_photo_edit_0".equals(tag)) {
          return new ViewPagerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_edit is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/fragment_photo_edit_item_0".equals(tag)) {
          return new VideoItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_edit_item is invalid. Received: " + tag);
      }
      // fragment_photo_edit_select_student gets SearchPageBinding, while
      // fragment_teacher_class_album_growup at 83 gets the separate SearchPageBindingImpl.
      case  74: {
        if ("layout/fragment_photo_edit_select_student_0".equals(tag)) {
          return new SearchPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_photo_edit_select_student is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/fragment_scan_to_grade_detail_0".equals(tag)) {
          return new SimpleRecyclerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_to_grade_detail is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/fragment_scan_to_local_0".equals(tag)) {
          return new FrameContainerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_to_local is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/fragment_send_scan_card_0".equals(tag)) {
          return new CardListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_send_scan_card is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/fragment_student_class_0".equals(tag)) {
          return new TeacherSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_class is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/fragment_student_home_0".equals(tag)) {
          return new HomeStudentBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_student_home is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/fragment_tab_0".equals(tag)) {
          return new MainBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tab is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/fragment_teacher_class_album_0".equals(tag)) {
          return new TeacherClassTabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/fragment_teacher_class_album_grownup_personal_0".equals(tag)) {
          return new TitlePageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album_grownup_personal is invalid. Received: " + tag);
      }
      // SearchPageBindingImpl is used here, not SearchPageBinding; the two classes belong to
      // different layouts.
      case  83: {
        if ("layout/fragment_teacher_class_album_growup_0".equals(tag)) {
          return new SearchPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album_growup is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/fragment_teacher_class_album_main_0".equals(tag)) {
          return new RecycleListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album_main is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/fragment_teacher_class_album_my_0".equals(tag)) {
          return new RecyclerRefreshBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album_my is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/fragment_teacher_class_album_photo_0".equals(tag)) {
          return new ListRefreshBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_album_photo is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/fragment_teacher_class_file_0".equals(tag)) {
          return new FileTypeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_file is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/fragment_teacher_class_group_0".equals(tag)) {
          return new TabListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_group is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/fragment_teacher_class_group_add_0".equals(tag)) {
          return new AddClassBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_group_add is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/fragment_teacher_class_timetable_0".equals(tag)) {
          return new WeekCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_class_timetable is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/fragment_teacher_home_0".equals(tag)) {
          return new HomeTeacherBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_home is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/fragment_teacher_info_0".equals(tag)) {
          return new ProfileBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_info is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/fragment_teacher_message_0".equals(tag)) {
          return new ConversationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_message is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/fragment_teacher_tap_0".equals(tag)) {
          return new TeacherMainBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_teacher_tap is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/help_contact_us_0".equals(tag)) {
          return new ContactInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_contact_us is invalid. Received: " + tag);
      }
      // help_invite_student_parent binds to InviteBindingImpl, while help_receive_notify at 101
      // binds to InviteBinding, a different class in bindSecondGroup.
      case  96: {
        if ("layout/help_invite_student_parent_0".equals(tag)) {
          return new InviteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for help_invite_student_parent is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/help_invite_teacher_0".equals(tag)) {
          return new SchoolInfoBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for help_invite_teacher is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/help_login_by_cumputer_0".equals(tag)) {
          return new ReferBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_login_by_cumputer is invalid. Received: " + tag);
      }
      // help_modify_user_info binds to UserInfoBinding3. The UserInfoBinding family spreads over
      // four layouts: 106, 99, 163 and 160 (the Impl).
      case  99: {
        if ("layout/help_modify_user_info_0".equals(tag)) {
          return new UserInfoBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for help_modify_user_info is invalid. Received: " + tag);
      }
      // 100 is the last case here; 101 onward is sent to bindSecondGroup.
      case  100: {
        if ("layout/help_my_grades_0".equals(tag)) {
          return new MyClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_my_grades is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case in 51 to 100; with the present tables getDataBinder
    // never gets here.
    return null;
  }

  /**
   * Covers local numbers 101 to 150 with the same pattern: an exact tag match returns a new
   * binding, a mismatch throws IllegalArgumentException naming the layout and the received tag,
   * and a number without a case returns null. Most item_* row layouts are handled here and in
   * bindThirdGroup.
   */
  public final ViewDataBinding bindSecondGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // help_receive_notify pairs with InviteBinding, not InviteBindingImpl, which serves
      // help_invite_student_parent at 96.
      case  101: {
        if ("layout/help_receive_notify_0".equals(tag)) {
          return new InviteBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_receive_notify is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/help_reset_account_layout_0".equals(tag)) {
          return new ResetPasswordBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for help_reset_account_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/home_student_filter_0".equals(tag)) {
          return new SubjectDatePickerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_student_filter is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/home_teacher_filter_0".equals(tag)) {
          return new PublishDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for home_teacher_filter is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/include_scanning_control_more_0".equals(tag)) {
          return new ScanProgressBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for include_scanning_control_more is invalid. Received: " + tag);
      }
      // item_account_layout binds to UserInfoBinding, the plain-named member of a family whose
      // other classes serve layouts 99, 160 and 163.
      case  106: {
        if ("layout/item_account_layout_0".equals(tag)) {
          return new UserInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_account_layout is invalid. Received: " + tag);
      }
      // AlbumSaveBinding is imported from the databinding package, not app.databinding.
      case  107: {
        if ("layout/item_album_save_0".equals(tag)) {
          return new AlbumSaveBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_album_save is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/item_change_devices_name_layout_0".equals(tag)) {
          return new ConfirmDialogBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_change_devices_name_layout is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/item_check_update_0".equals(tag)) {
          return new ReferDotBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_check_update is invalid. Received: " + tag);
      }
      case  110: {
        if ("layout/item_class_album_photo_0".equals(tag)) {
          return new ItemAlbumPhotoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_album_photo is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/item_class_div_0".equals(tag)) {
          return new DivClassItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_div is invalid. Received: " + tag);
      }
      // item_class_family uses ClassUserItemBinding5. item_class_user_select (117) and
      // item_grownup_album (133) use ClassUserItemBinding2 and ClassUserItemBinding4, three
      // separate classes.
      case  112: {
        if ("layout/item_class_family_0".equals(tag)) {
          return new ClassUserItemBinding5(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_family is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/item_class_file_0".equals(tag)) {
          return new ClassFileItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_file is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/item_class_file_type_0".equals(tag)) {
          return new TagItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_file_type is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/item_class_grownup_personal_0".equals(tag)) {
          return new TimelineItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_grownup_personal is invalid. Received: " + tag);
      }
      // ClassUserBinding is imported from the databinding package, and it is not one of the
      // ClassUserItemBinding classes used by nearby cases.
      case  116: {
        if ("layout/item_class_user_0".equals(tag)) {
          return new ClassUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_user is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/item_class_user_select_0".equals(tag)) {
          return new ClassUserItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_class_user_select is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/item_conversation_search_0".equals(tag)) {
          return new ConversationItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_conversation_search is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/item_custom_incoming_text_message_0".equals(tag)) {
          return new MessageItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_incoming_text_message is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/item_custom_message_dialog_0".equals(tag)) {
          return new ConversationItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_message_dialog is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/item_custom_outcoming_text_message_0".equals(tag)) {
          return new MessageItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_custom_outcoming_text_message is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/item_device_layout_0".equals(tag)) {
          return new DevicesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_device_layout is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/item_devices_list_layout_0".equals(tag)) {
          return new FragmentDeviceBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_devices_list_layout is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/item_file_subject_0".equals(tag)) {
          return new TagItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_file_subject is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/item_folder_layout_0".equals(tag)) {
          return new MoreItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_folder_layout is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/item_grade_0".equals(tag)) {
          return new GradeItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/item_grade_detail_0".equals(tag)) {
          return new GradeScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_detail is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/item_grade_file_0".equals(tag)) {
          return new ClassFileItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_file is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/item_grade_student_detail_0".equals(tag)) {
          return new StudentItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_student_detail is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/item_grade_teacher_detail_0".equals(tag)) {
          return new TeacherItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grade_teacher_detail is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/item_grid_0".equals(tag)) {
          return new StatusInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid is invalid. Received: " + tag);
      }
      // The 50 in item_grid50 is part of the layout name only; its local number 132 falls in this
      // block because (132 - 1) / 50 = 2.
      case  132: {
        if ("layout/item_grid50_0".equals(tag)) {
          return new ItemIconTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grid50 is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/item_grownup_album_0".equals(tag)) {
          return new ClassUserItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_grownup_album is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/item_home_grade_satisfy_0".equals(tag)) {
          return new GradeItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_grade_satisfy is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/item_home_tab_0".equals(tag)) {
          return new TabBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/item_image_priview_layout_0".equals(tag)) {
          return new ItemPhotoViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image_priview_layout is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/item_join_school_0".equals(tag)) {
          return new JoinBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_join_school is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/item_me_invite_0".equals(tag)) {
          return new InviteCardBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_me_invite is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/item_member_0".equals(tag)) {
          return new StudentMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_member is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/item_my_device_0".equals(tag)) {
          return new DeviceItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_device is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/item_my_grade_0".equals(tag)) {
          return new CounterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_my_grade is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/item_no_identity_occupation_0".equals(tag)) {
          return new IdentityItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_identity_occupation is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/item_pop_album_select_0".equals(tag)) {
          return new BelreBexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_album_select is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/item_pop_div_class_user_0".equals(tag)) {
          return new TeacherClassItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_div_class_user is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/item_pop_label_user_0".equals(tag)) {
          return new LabelUserBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pop_label_user is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/item_recover_no_identity_occupation_0".equals(tag)) {
          return new IdentityUserBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recover_no_identity_occupation is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/item_recover_student_identity_0".equals(tag)) {
          return new UserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recover_student_identity is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/item_recover_teacher_identity_0".equals(tag)) {
          return new UserProfileBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_recover_teacher_identity is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/item_right_top_popup_0".equals(tag)) {
          return new AddClassBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_right_top_popup is invalid. Received: " + tag);
      }
      // 150 is the last case here; item_round_tag2 at 151 is handled by bindThirdGroup.
      case  150: {
        if ("layout/item_round_tag_0".equals(tag)) {
          return new TeacherClassBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for item_round_tag is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case in 101 to 150, which getDataBinder never passes with
    // the present tables.
    return null;
  }

  /**
   * Covers local numbers 151 to 177 with the same match, throw or null pattern. The block runs to
   * 200, so new layouts numbered 178 to 200 would get their cases here without any change to
   * getDataBinder.
   */
  public final ViewDataBinding bindThirdGroup(DataBindingComponent component,
      View view, int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      // item_round_tag2 binds to TeacherClassItemBinding2, while item_round_tag at 150 binds to
      // TeacherClassBinding3 in bindSecondGroup.
      case  151: {
        if ("layout/item_round_tag2_0".equals(tag)) {
          return new TeacherClassItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_round_tag2 is invalid. Received: " + tag);
      }
      case  152: {
        if ("layout/item_scan_by_title_word_statistic_0".equals(tag)) {
          return new QuestionAnalysisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_by_title_word_statistic is invalid. Received: " + tag);
      }
      // item_scan_card_show binds to ScanResultBindingImpl, a different class from the
      // ScanResultBinding that scan_result_analysis uses at 174.
      case  153: {
        if ("layout/item_scan_card_show_0".equals(tag)) {
          return new ScanResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_card_show is invalid. Received: " + tag);
      }
      case  154: {
        if ("layout/item_scan_devices_0".equals(tag)) {
          return new AbstractDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_devices is invalid. Received: " + tag);
      }
      case  155: {
        if ("layout/item_scan_head_show_0".equals(tag)) {
          return new StringItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_head_show is invalid. Received: " + tag);
      }
      case  156: {
        if ("layout/item_scan_preview_0".equals(tag)) {
          return new PageIndexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_preview is invalid. Received: " + tag);
      }
      case  157: {
        if ("layout/item_scan_result_user_detail_0".equals(tag)) {
          return new WorkUserItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_result_user_detail is invalid. Received: " + tag);
      }
      case  158: {
        if ("layout/item_scanning_layout_0".equals(tag)) {
          return new CardDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scanning_layout is invalid. Received: " + tag);
      }
      case  159: {
        if ("layout/item_search_grade_layout_0".equals(tag)) {
          return new FamilyMemberBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_grade_layout is invalid. Received: " + tag);
      }
      // item_search_layout binds to UserInfoBindingImpl, separate from UserInfoBinding (106),
      // UserInfoBinding3 (99) and UserInfoBinding4 (163).
      case  160: {
        if ("layout/item_search_layout_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_layout is invalid. Received: " + tag);
      }
      case  161: {
        if ("layout/item_select_album_file_0".equals(tag)) {
          return new PhotoPickerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_album_file is invalid. Received: " + tag);
      }
      case  162: {
        if ("layout/item_send_card_0".equals(tag)) {
          return new TemplateScanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_send_card is invalid. Received: " + tag);
      }
      case  163: {
        if ("layout/item_student_identity_0".equals(tag)) {
          return new UserInfoBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for item_student_identity is invalid. Received: " + tag);
      }
      case  164: {
        if ("layout/item_teacher_grade_album_0".equals(tag)) {
          return new HomeGradeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_grade_album is invalid. Received: " + tag);
      }
      case  165: {
        if ("layout/item_teacher_identity_0".equals(tag)) {
          return new IdentitySwitchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_teacher_identity is invalid. Received: " + tag);
      }
      case  166: {
        if ("layout/item_time_index_text_0".equals(tag)) {
          return new TextLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_index_text is invalid. Received: " + tag);
      }
      case  167: {
        if ("layout/item_time_week_text_0".equals(tag)) {
          return new AbstractTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_time_week_text is invalid. Received: " + tag);
      }
      case  168: {
        if ("layout/item_timetable_0".equals(tag)) {
          return new TextViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for item_timetable is invalid. Received: " + tag);
      }
      case  169: {
        if ("layout/layout_title_bar_0".equals(tag)) {
          return new ToolbarPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_title_bar is invalid. Received: " + tag);
      }
      case  170: {
        if ("layout/map_navagiation_0".equals(tag)) {
          return new MapNavigationDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for map_navagiation is invalid. Received: " + tag);
      }
      case  171: {
        if ("layout/message_tip_dialog_0".equals(tag)) {
          return new ConfirmDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for message_tip_dialog is invalid. Received: " + tag);
      }
      case  172: {
        if ("layout/pop_edit_subject_type_0".equals(tag)) {
          return new WheelDialogBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_edit_subject_type is invalid. Received: " + tag);
      }
      case  173: {
        if ("layout/pop_invite_teacher_or_student_0".equals(tag)) {
          return new InviteCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_invite_teacher_or_student is invalid. Received: " + tag);
      }
      // scan_result_analysis binds to ScanResultBinding, while item_scan_card_show at 153 binds to
      // ScanResultBindingImpl.
      case  174: {
        if ("layout/scan_result_analysis_0".equals(tag)) {
          return new ScanResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_result_analysis is invalid. Received: " + tag);
      }
      case  175: {
        if ("layout/task_tip_layout_0".equals(tag)) {
          return new EmptyStateBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for task_tip_layout is invalid. Received: " + tag);
      }
      case  176: {
        if ("layout/view_priview_layout_0".equals(tag)) {
          return new ImageCountBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_priview_layout is invalid. Received: " + tag);
      }
      // 177 is the highest case; it is reached through (177 - 1) / 50 = 3 in getDataBinder.
      case  177: {
        if ("layout/wx_layout_0".equals(tag)) {
          return new FrameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for wx_layout is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case in 151 to 177; with the present tables getDataBinder
    // does not pass such numbers.
    return null;
  }

  /**
   * Maps each root-view tag string to its layout resource id, the reverse of the tag checks in the
   * group methods. As a nested static class, it is loaded and filled the first time getLayoutId
   * reads it, not when DataBinderMapperImpl is loaded.
   */
  public static class LayoutTagMap {
    /**
     * Keys are the exact tag literals also used in the switch cases, and values are R.layout ids,
     * not local numbers.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // With 177 as the requested capacity, HashMap sizes its table to 256. At the default 0.75
      // load factor the resize threshold is 192, so the entries below fit without a rehash.
      tagToLayoutId = new HashMap<String, Integer>(177);
      // Tags take the form "layout/" + layout name + "_0". A key here that differs from the switch
      // literal for the same layout would let getLayoutId find a layout whose binding then fails
      // the tag check.
      tagToLayoutId.put("layout/activity_about_me_0", R.layout.activity_about_me);
      tagToLayoutId.put("layout/activity_add_teach_grade_0", R.layout.activity_add_teach_grade);
      tagToLayoutId.put("layout/activity_audio_0", R.layout.activity_audio);
      tagToLayoutId.put("layout/activity_camera_0", R.layout.activity_camera);
      tagToLayoutId.put("layout/activity_complete_message_0", R.layout.activity_complete_message);
      tagToLayoutId.put("layout/activity_complete_school_0", R.layout.activity_complete_school);
      tagToLayoutId.put("layout/activity_conversation_search_0", R.layout.activity_conversation_search);
      tagToLayoutId.put("layout/activity_create_school_0", R.layout.activity_create_school);
      tagToLayoutId.put("layout/activity_edit_image_0", R.layout.activity_edit_image);
      tagToLayoutId.put("layout/activity_fast_scan_or_print_0", R.layout.activity_fast_scan_or_print);
      tagToLayoutId.put("layout/activity_file_scan_and_print_0", R.layout.activity_file_scan_and_print);
      tagToLayoutId.put("layout/activity_file_scan_preview_0", R.layout.activity_file_scan_preview);
      tagToLayoutId.put("layout/activity_grade_file_0", R.layout.activity_grade_file);
      tagToLayoutId.put("layout/activity_input_code_0", R.layout.activity_input_code);
      tagToLayoutId.put("layout/activity_input_invite_code_0", R.layout.activity_input_invite_code);
      tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
      tagToLayoutId.put("layout/activity_main_0", R.layout.activity_main);
      tagToLayoutId.put("layout/activity_manager_member_0", R.layout.activity_manager_member);
      tagToLayoutId.put("layout/activity_message_0", R.layout.activity_message);
      tagToLayoutId.put("layout/activity_my_device_0", R.layout.activity_my_device);
      // No gap appears after activity_print_file because values here are resource ids; the unused
      // local number 22 exists only in layoutIndexes and the switch.
      tagToLayoutId.put("layout/activity_print_file_0", R.layout.activity_print_file);
      tagToLayoutId.put("layout/activity_recover_ident_0", R.layout.activity_recover_ident);
      tagToLayoutId.put("layout/activity_scan_and_print_0", R.layout.activity_scan_and_print);
      tagToLayoutId.put("layout/activity_scan_camera_0", R.layout.activity_scan_camera);
      tagToLayoutId.put("layout/activity_scaning_list_0", R.layout.activity_scaning_list);
      tagToLayoutId.put("layout/activity_second_0", R.layout.activity_second);
      tagToLayoutId.put("layout/activity_select_occupation_0", R.layout.activity_select_occupation);
      tagToLayoutId.put("layout/activity_setting_user_0", R.layout.activity_setting_user);
      tagToLayoutId.put("layout/activity_simulation_login_0", R.layout.activity_simulation_login);
      tagToLayoutId.put("layout/activity_splash_0", R.layout.activity_splash);
      tagToLayoutId.put("layout/activity_switch_occupation_0", R.layout.activity_switch_occupation);
      tagToLayoutId.put("layout/activity_video_0", R.layout.activity_video);
      tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
      tagToLayoutId.put("layout/activity_x5tbs_file_0", R.layout.activity_x5tbs_file);
      tagToLayoutId.put("layout/bottom_join_layout_0", R.layout.bottom_join_layout);
      tagToLayoutId.put("layout/dialog_bottom_pick_project_0", R.layout.dialog_bottom_pick_project);
      tagToLayoutId.put("layout/dialog_bottom_select_account_0", R.layout.dialog_bottom_select_account);
      tagToLayoutId.put("layout/dialog_check_uodate_layout_0", R.layout.dialog_check_uodate_layout);
      tagToLayoutId.put("layout/dialog_clear_chche_layout_0", R.layout.dialog_clear_chche_layout);
      tagToLayoutId.put("layout/dialog_control_file_0", R.layout.dialog_control_file);
      tagToLayoutId.put("layout/dialog_create_dialog_0", R.layout.dialog_create_dialog);
      tagToLayoutId.put("layout/dialog_device_setting_0", R.layout.dialog_device_setting);
      tagToLayoutId.put("layout/dialog_dial_phone_0", R.layout.dialog_dial_phone);
      tagToLayoutId.put("layout/dialog_edit_user_0", R.layout.dialog_edit_user);
      tagToLayoutId.put("layout/dialog_item_file_control_0", R.layout.dialog_item_file_control);
      tagToLayoutId.put("layout/dialog_pick_school_0", R.layout.dialog_pick_school);
      tagToLayoutId.put("layout/dialog_print_0", R.layout.dialog_print);
      tagToLayoutId.put("layout/dialog_quit_grade_layout_0", R.layout.dialog_quit_grade_layout);
      // Entries follow the same alphabetical order as layoutIndexes, but HashMap keeps no order,
      // so the order here only eases comparing the tables by eye.
      tagToLayoutId.put("layout/dialog_scan_setting_0", R.layout.dialog_scan_setting);
      tagToLayoutId.put("layout/dialog_select_image_layout_0", R.layout.dialog_select_image_layout);
      tagToLayoutId.put("layout/dialog_select_scan_devices_0", R.layout.dialog_select_scan_devices);
      tagToLayoutId.put("layout/dialog_student_function_0", R.layout.dialog_student_function);
      tagToLayoutId.put("layout/dialog_teacher_send_0", R.layout.dialog_teacher_send);
      tagToLayoutId.put("layout/fragment_album_preview_0", R.layout.fragment_album_preview);
      tagToLayoutId.put("layout/fragment_album_preview_photo_0", R.layout.fragment_album_preview_photo);
      tagToLayoutId.put("layout/fragment_album_preview_video_0", R.layout.fragment_album_preview_video);
      tagToLayoutId.put("layout/fragment_album_scan_print_0", R.layout.fragment_album_scan_print);
      tagToLayoutId.put("layout/fragment_class_div_0", R.layout.fragment_class_div);
      tagToLayoutId.put("layout/fragment_class_report_0", R.layout.fragment_class_report);
      tagToLayoutId.put("layout/fragment_detail_home_0", R.layout.fragment_detail_home);
      tagToLayoutId.put("layout/fragment_grade_0", R.layout.fragment_grade);
      tagToLayoutId.put("layout/fragment_grade_detail_file_0", R.layout.fragment_grade_detail_file);
      tagToLayoutId.put("layout/fragment_grade_file_0", R.layout.fragment_grade_file);
      tagToLayoutId.put("layout/fragment_grade_home_0", R.layout.fragment_grade_home);
      tagToLayoutId.put("layout/fragment_grade_home_file_0", R.layout.fragment_grade_home_file);
      tagToLayoutId.put("layout/fragment_guide_0", R.layout.fragment_guide);
      tagToLayoutId.put("layout/fragment_info_student_0", R.layout.fragment_info_student);
      tagToLayoutId.put("layout/fragment_persnal_file_0", R.layout.fragment_persnal_file);
      tagToLayoutId.put("layout/fragment_personal_detail_file_0", R.layout.fragment_personal_detail_file);
      tagToLayoutId.put("layout/fragment_personal_folder_file_0", R.layout.fragment_personal_folder_file);
      tagToLayoutId.put("layout/fragment_photo_edit_0", R.layout.fragment_photo_edit);
      tagToLayoutId.put("layout/fragment_photo_edit_item_0", R.layout.fragment_photo_edit_item);
      tagToLayoutId.put("layout/fragment_photo_edit_select_student_0", R.layout.fragment_photo_edit_select_student);
      tagToLayoutId.put("layout/fragment_scan_to_grade_detail_0", R.layout.fragment_scan_to_grade_detail);
      tagToLayoutId.put("layout/fragment_scan_to_local_0", R.layout.fragment_scan_to_local);
      tagToLayoutId.put("layout/fragment_send_scan_card_0", R.layout.fragment_send_scan_card);
      tagToLayoutId.put("layout/fragment_student_class_0", R.layout.fragment_student_class);
      tagToLayoutId.put("layout/fragment_student_home_0", R.layout.fragment_student_home);
      tagToLayoutId.put("layout/fragment_tab_0", R.layout.fragment_tab);
      tagToLayoutId.put("layout/fragment_teacher_class_album_0", R.layout.fragment_teacher_class_album);
      tagToLayoutId.put("layout/fragment_teacher_class_album_grownup_personal_0", R.layout.fragment_teacher_class_album_grownup_personal);
      tagToLayoutId.put("layout/fragment_teacher_class_album_growup_0", R.layout.fragment_teacher_class_album_growup);
      tagToLayoutId.put("layout/fragment_teacher_class_album_main_0", R.layout.fragment_teacher_class_album_main);
      tagToLayoutId.put("layout/fragment_teacher_class_album_my_0", R.layout.fragment_teacher_class_album_my);
      tagToLayoutId.put("layout/fragment_teacher_class_album_photo_0", R.layout.fragment_teacher_class_album_photo);
      tagToLayoutId.put("layout/fragment_teacher_class_file_0", R.layout.fragment_teacher_class_file);
      tagToLayoutId.put("layout/fragment_teacher_class_group_0", R.layout.fragment_teacher_class_group);
      tagToLayoutId.put("layout/fragment_teacher_class_group_add_0", R.layout.fragment_teacher_class_group_add);
      tagToLayoutId.put("layout/fragment_teacher_class_timetable_0", R.layout.fragment_teacher_class_timetable);
      tagToLayoutId.put("layout/fragment_teacher_home_0", R.layout.fragment_teacher_home);
      tagToLayoutId.put("layout/fragment_teacher_info_0", R.layout.fragment_teacher_info);
      tagToLayoutId.put("layout/fragment_teacher_message_0", R.layout.fragment_teacher_message);
      tagToLayoutId.put("layout/fragment_teacher_tap_0", R.layout.fragment_teacher_tap);
      tagToLayoutId.put("layout/help_contact_us_0", R.layout.help_contact_us);
      tagToLayoutId.put("layout/help_invite_student_parent_0", R.layout.help_invite_student_parent);
      tagToLayoutId.put("layout/help_invite_teacher_0", R.layout.help_invite_teacher);
      tagToLayoutId.put("layout/help_login_by_cumputer_0", R.layout.help_login_by_cumputer);
      tagToLayoutId.put("layout/help_modify_user_info_0", R.layout.help_modify_user_info);
      // help_my_grades closes the run of layouts dispatched to bindFirstGroup. The map itself has
      // no blocks; every tag is a single flat key.
      tagToLayoutId.put("layout/help_my_grades_0", R.layout.help_my_grades);
      tagToLayoutId.put("layout/help_receive_notify_0", R.layout.help_receive_notify);
      tagToLayoutId.put("layout/help_reset_account_layout_0", R.layout.help_reset_account_layout);
      tagToLayoutId.put("layout/home_student_filter_0", R.layout.home_student_filter);
      tagToLayoutId.put("layout/home_teacher_filter_0", R.layout.home_teacher_filter);
      tagToLayoutId.put("layout/include_scanning_control_more_0", R.layout.include_scanning_control_more);
      tagToLayoutId.put("layout/item_account_layout_0", R.layout.item_account_layout);
      tagToLayoutId.put("layout/item_album_save_0", R.layout.item_album_save);
      tagToLayoutId.put("layout/item_change_devices_name_layout_0", R.layout.item_change_devices_name_layout);
      tagToLayoutId.put("layout/item_check_update_0", R.layout.item_check_update);
      tagToLayoutId.put("layout/item_class_album_photo_0", R.layout.item_class_album_photo);
      tagToLayoutId.put("layout/item_class_div_0", R.layout.item_class_div);
      tagToLayoutId.put("layout/item_class_family_0", R.layout.item_class_family);
      tagToLayoutId.put("layout/item_class_file_0", R.layout.item_class_file);
      tagToLayoutId.put("layout/item_class_file_type_0", R.layout.item_class_file_type);
      tagToLayoutId.put("layout/item_class_grownup_personal_0", R.layout.item_class_grownup_personal);
      tagToLayoutId.put("layout/item_class_user_0", R.layout.item_class_user);
      tagToLayoutId.put("layout/item_class_user_select_0", R.layout.item_class_user_select);
      tagToLayoutId.put("layout/item_conversation_search_0", R.layout.item_conversation_search);
      tagToLayoutId.put("layout/item_custom_incoming_text_message_0", R.layout.item_custom_incoming_text_message);
      tagToLayoutId.put("layout/item_custom_message_dialog_0", R.layout.item_custom_message_dialog);
      tagToLayoutId.put("layout/item_custom_outcoming_text_message_0", R.layout.item_custom_outcoming_text_message);
      tagToLayoutId.put("layout/item_device_layout_0", R.layout.item_device_layout);
      tagToLayoutId.put("layout/item_devices_list_layout_0", R.layout.item_devices_list_layout);
      tagToLayoutId.put("layout/item_file_subject_0", R.layout.item_file_subject);
      tagToLayoutId.put("layout/item_folder_layout_0", R.layout.item_folder_layout);
      tagToLayoutId.put("layout/item_grade_0", R.layout.item_grade);
      tagToLayoutId.put("layout/item_grade_detail_0", R.layout.item_grade_detail);
      tagToLayoutId.put("layout/item_grade_file_0", R.layout.item_grade_file);
      tagToLayoutId.put("layout/item_grade_student_detail_0", R.layout.item_grade_student_detail);
      tagToLayoutId.put("layout/item_grade_teacher_detail_0", R.layout.item_grade_teacher_detail);
      tagToLayoutId.put("layout/item_grid_0", R.layout.item_grid);
      tagToLayoutId.put("layout/item_grid50_0", R.layout.item_grid50);
      tagToLayoutId.put("layout/item_grownup_album_0", R.layout.item_grownup_album);
      tagToLayoutId.put("layout/item_home_grade_satisfy_0", R.layout.item_home_grade_satisfy);
      tagToLayoutId.put("layout/item_home_tab_0", R.layout.item_home_tab);
      tagToLayoutId.put("layout/item_image_priview_layout_0", R.layout.item_image_priview_layout);
      tagToLayoutId.put("layout/item_join_school_0", R.layout.item_join_school);
      tagToLayoutId.put("layout/item_me_invite_0", R.layout.item_me_invite);
      tagToLayoutId.put("layout/item_member_0", R.layout.item_member);
      tagToLayoutId.put("layout/item_my_device_0", R.layout.item_my_device);
      tagToLayoutId.put("layout/item_my_grade_0", R.layout.item_my_grade);
      tagToLayoutId.put("layout/item_no_identity_occupation_0", R.layout.item_no_identity_occupation);
      tagToLayoutId.put("layout/item_pop_album_select_0", R.layout.item_pop_album_select);
      tagToLayoutId.put("layout/item_pop_div_class_user_0", R.layout.item_pop_div_class_user);
      tagToLayoutId.put("layout/item_pop_label_user_0", R.layout.item_pop_label_user);
      tagToLayoutId.put("layout/item_recover_no_identity_occupation_0", R.layout.item_recover_no_identity_occupation);
      tagToLayoutId.put("layout/item_recover_student_identity_0", R.layout.item_recover_student_identity);
      tagToLayoutId.put("layout/item_recover_teacher_identity_0", R.layout.item_recover_teacher_identity);
      tagToLayoutId.put("layout/item_right_top_popup_0", R.layout.item_right_top_popup);
      // item_round_tag and the next line's item_round_tag2 straddle the 150 and 151 edge in
      // layoutIndexes, but here they are just two independent keys.
      tagToLayoutId.put("layout/item_round_tag_0", R.layout.item_round_tag);
      tagToLayoutId.put("layout/item_round_tag2_0", R.layout.item_round_tag2);
      tagToLayoutId.put("layout/item_scan_by_title_word_statistic_0", R.layout.item_scan_by_title_word_statistic);
      tagToLayoutId.put("layout/item_scan_card_show_0", R.layout.item_scan_card_show);
      tagToLayoutId.put("layout/item_scan_devices_0", R.layout.item_scan_devices);
      tagToLayoutId.put("layout/item_scan_head_show_0", R.layout.item_scan_head_show);
      tagToLayoutId.put("layout/item_scan_preview_0", R.layout.item_scan_preview);
      tagToLayoutId.put("layout/item_scan_result_user_detail_0", R.layout.item_scan_result_user_detail);
      tagToLayoutId.put("layout/item_scanning_layout_0", R.layout.item_scanning_layout);
      tagToLayoutId.put("layout/item_search_grade_layout_0", R.layout.item_search_grade_layout);
      tagToLayoutId.put("layout/item_search_layout_0", R.layout.item_search_layout);
      tagToLayoutId.put("layout/item_select_album_file_0", R.layout.item_select_album_file);
      tagToLayoutId.put("layout/item_send_card_0", R.layout.item_send_card);
      tagToLayoutId.put("layout/item_student_identity_0", R.layout.item_student_identity);
      tagToLayoutId.put("layout/item_teacher_grade_album_0", R.layout.item_teacher_grade_album);
      tagToLayoutId.put("layout/item_teacher_identity_0", R.layout.item_teacher_identity);
      tagToLayoutId.put("layout/item_time_index_text_0", R.layout.item_time_index_text);
      tagToLayoutId.put("layout/item_time_week_text_0", R.layout.item_time_week_text);
      tagToLayoutId.put("layout/item_timetable_0", R.layout.item_timetable);
      tagToLayoutId.put("layout/layout_title_bar_0", R.layout.layout_title_bar);
      tagToLayoutId.put("layout/map_navagiation_0", R.layout.map_navagiation);
      tagToLayoutId.put("layout/message_tip_dialog_0", R.layout.message_tip_dialog);
      tagToLayoutId.put("layout/pop_edit_subject_type_0", R.layout.pop_edit_subject_type);
      tagToLayoutId.put("layout/pop_invite_teacher_or_student_0", R.layout.pop_invite_teacher_or_student);
      tagToLayoutId.put("layout/scan_result_analysis_0", R.layout.scan_result_analysis);
      tagToLayoutId.put("layout/task_tip_layout_0", R.layout.task_tip_layout);
      tagToLayoutId.put("layout/view_priview_layout_0", R.layout.view_priview_layout);
      // The last tag, for wx_layout, matches case 177 in bindThirdGroup. A layout added to
      // layoutIndexes and the switch also needs its tag here, or getLayoutId returns 0 for it.
      tagToLayoutId.put("layout/wx_layout_0", R.layout.wx_layout);
    }
  }
}
