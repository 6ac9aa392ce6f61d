/*
 * Turns an Android layout resource id and an inflated root view into the ViewDataBinding object
 * for that layout. getDataBinder first maps the resource id to a dense index from 1 to 177 through
 * layoutIdToIndex and rejects a known layout whose view has no tag. It then passes the index to
 * one of four helper methods, each owning a block of indices and holding one switch case per
 * layout. Each case compares the view's tag with that layout's expected tag string, then either
 * builds the binding or throws. getLayoutId works the other way, from a tag string to a resource
 * id, through the nested LayoutTagMap, so the two static tables and the four switches have to list
 * the same layouts.
 */
package app.databinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.databinding2.ActiveCourseBinding;
import app.databinding2.ActiveMemberBinding;
import app.databinding2.AccountLoginBinding;
import app.databinding2.AddressItemBinding;
import app.databinding2.AppUpdateBinding;
import app.databinding2.AppointmentItemBinding;
import app.databinding2.BannerBinding2;
import app.databinding2.BookmarkEditBinding;
import app.databinding2.BookmarkItemBinding;
import app.databinding2.BookmarketBinding;
import app.databinding2.CartBinding;
import app.databinding2.CarpoolDetailBinding;
import app.databinding2.CateItemBinding2;
import app.databinding2.CepingBinding;
import app.databinding2.CertificateBinding;
import app.databinding2.ChooseOptionBinding;
import app.databinding2.SingleLayoutBinding;
import app.databinding2.ClassAndTrainItemBinding;
import app.databinding2.ClassCardBinding;
import app.databinding2.ClassCarBinding;
import app.databinding2.ClassCoverCardBinding;
import app.databinding2.ClassDetailBinding;
import app.databinding2.ClassInfoItemBinding;
import app.databinding2.ClassItemBinding;
import app.databinding2.ClassItemBinding3;
import app.databinding2.ClassScheduleBinding;
import app.databinding2.ClassSeeItemBinding;
import app.databinding2.ClassTimeItemBinding;
import app.databinding2.ClassTrainHeaderBinding;
import app.databinding2.ClassTrainItemBinding;
import app.databinding2.ClassTrainItemBinding2;
import app.databinding2.ClassTrainItemBinding3;
import app.databinding2.ClassTrainNoticeBinding;
import app.databinding2.CollectNoteBinding;
import app.databinding2.CooperationFormBinding;
import app.databinding2.CourseCardBinding2;
import app.databinding2.CourseCardItemBinding;
import app.databinding2.CourseDetailBinding;
import app.databinding2.CourseItemBinding;
import app.databinding2.CourseItemBinding2;
import app.databinding2.CourseItemBinding3;
import app.databinding2.CourseLearnBinding;
import app.databinding2.CourseLearnStatBinding;
import app.databinding2.CourseListBinding;
import app.databinding2.CourseListBinding3;
import app.databinding2.CourseListBinding5;
import app.databinding2.CourseStateBinding;
import app.databinding2.DayItemBinding;
import app.databinding2.DayTipBinding;
import app.databinding2.DiscussActivityBinding;
import app.databinding2.DiscussEditBinding;
import app.databinding2.DiscussItemBinding;
import app.databinding2.DiscussItemBinding2;
import app.databinding2.DiscussListBinding;
import app.databinding2.EmailRegisterBinding2;
import app.databinding2.EmptyRefreshBindingImpl;
import app.databinding2.ExamBinding;
import app.databinding2.ExamItemBinding;
import app.databinding2.ExcCourseBoundBinding;
import app.databinding2.FaceListBinding;
import app.databinding2.FaceListBinding3;
import app.databinding2.FaceListBindingImpl;
import app.databinding2.FaceVerifyBinding;
import app.databinding2.FeedBackBinding;
import app.databinding2.FeedBackFragmentBinding;
import app.databinding2.FlightInfoBinding;
import app.databinding2.FlightItemBinding;
import app.databinding2.FlightItemBinding2;
import app.databinding2.ForgotPasswordBindingImpl;
import app.databinding2.HomeBinding;
import app.databinding2.HomeFragmentBinding;
import app.databinding2.HomeLiveItemBinding;
import app.databinding2.HotCourseBinding;
import app.databinding2.HotCourseBinding2;
import app.databinding2.HotCourseItemBinding;
import app.databinding2.HotelItemBinding;
import app.databinding2.ImagePreviewBinding;
import app.databinding2.ImageTextBinding4;
import app.databinding2.InforUpdateBinding2;
import app.databinding2.LearnNoteBinding;
import app.databinding2.LearnReportBinding;
import app.databinding2.LearnReportItemBinding;
import app.databinding2.LiveCourseBinding;
import app.databinding2.LiveVideoBinding;
import app.databinding2.LoginBinding;
import app.databinding2.MainBinding;
import app.databinding2.MemberCenterBinding2;
import app.databinding2.MemberCenterBinding3;
import app.databinding2.MemberDialogBinding;
import app.databinding2.MemberRecordBindingImpl;
import app.databinding2.MessageCenterBinding;
import app.databinding2.MessageHistoryBinding;
import app.databinding2.MessageItemBinding;
import app.databinding2.MessageItemBinding2;
import app.databinding2.MessageItemBinding3;
import app.databinding2.MessageTabsBinding;
import app.databinding2.MessageTypeBinding;
import app.databinding2.MsgLoginBinding2;
import app.databinding2.MsgLoginBinding4;
import app.databinding2.MsgLoginCaptchaBinding;
import app.databinding2.MyCardListBinding;
import app.databinding2.MyLearningBinding2;
import app.databinding2.MyLearningItemBinding;
import app.databinding2.NoteItemBinding;
import app.databinding2.NoteListBinding;
import app.databinding2.OrderBinding;
import app.databinding2.OrderDetailBinding;
import app.databinding2.OrderItemBinding;
import app.databinding2.PaintFragmentBinding;
import app.databinding2.ParkItemBinding;
import app.databinding2.PartnerItemBinding;
import app.databinding2.PayOrderBinding;
import app.databinding2.PaySuccessBinding;
import app.databinding2.PdfDetailBinding;
import app.databinding2.PdfViewBinding;
import app.databinding2.PersonalInfoBinding;
import app.databinding2.PickupFormBinding;
import app.databinding2.PlaceholderBinding;
import app.databinding2.PlanItemBindingImpl;
import app.databinding2.PrivacyDialogBinding;
import app.databinding2.QiyeDescBinding;
import app.databinding2.QuestionDetailBinding;
import app.databinding2.QuestionItemBinding;
import app.databinding2.QuestionnaireListBinding;
import app.databinding2.RecyclerBinding;
import app.databinding2.RecyclerBinding2;
import app.databinding2.RecyclerListBinding2;
import app.databinding2.RefreshBindingImpl;
import app.databinding2.ReplyDiscussBinding;
import app.databinding2.ReplyListBinding;
import app.databinding2.ReportBinding;
import app.databinding2.ReportDetailBinding;
import app.databinding2.ReportDetailItemBinding;
import app.databinding2.RichTextDetailBinding;
import app.databinding2.RichTextEditBindingImpl;
import app.databinding2.ScanBinding;
import app.databinding2.ScoreItemBinding2;
import app.databinding2.ScoreItemBinding3;
import app.databinding2.SearchActivityBinding;
import app.databinding2.SelectMaintenanceBinding;
import app.databinding2.SelectThemeBinding;
import app.databinding2.SelectionAreaBinding2;
import app.databinding2.SelfAssessmentBinding2;
import app.databinding2.SendDiscussBinding;
import app.databinding2.SettingBinding2;
import app.databinding2.ShareActivityBinding;
import app.databinding2.ShareBinding;
import app.databinding2.ShareDialogBinding2;
import app.databinding2.ShuttleOrderBinding;
import app.databinding2.SingleTextBinding;
import app.databinding2.TabPagerBindingImpl;
import app.databinding2.TabTitleBindingImpl;
import app.databinding2.TaskBinding;
import app.databinding2.TaskOverviewBinding;
import app.databinding2.TeamLearnBinding;
import app.databinding2.TipsDialogBinding;
import app.databinding2.TitleTabPagerBindingImpl;
import app.databinding2.TrainItemBinding;
import app.databinding2.TrainPlanItemBinding;
import app.databinding2.TrainTeacherItemBinding;
import app.databinding2.TrainTimetableItemBinding;
import app.databinding2.TrainTitleItemBinding;
import app.databinding2.TripItemBindingImpl;
import app.databinding2.UniportalLoginBinding;
import app.databinding2.UserCenterBinding2;
import app.databinding2.UserCenterBinding4;
import app.databinding2.UserInfoBinding;
import app.databinding2.UserVoiceItemBinding;
import app.databinding2.VideoDetailBinding;
import app.databinding2.VideoNoteItemBinding;
import app.databinding2.VideoNoteItemBinding2;
import app.databinding2.VideoPlayerBinding;
import app.databinding2.WebPageBindingImpl;
import app.databinding2.WebShareBinding;
import app.databinding2.WebTitleBindingImpl;
import app.databinding2.HeaderBinding;
import app.databinding2.TestStartBinding;

import hw.code.learningcloud.test.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The four createBindingGroup helpers are public, but in this class they are called only from the
 * single-view getDataBinder. That caller is what ensures each helper gets an index from its own
 * block and a tag that is not null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

	/**
	 * Keys are R.layout resource ids; values are the 1-based indices that pick both the helper and
	 * the case inside it. SparseIntArray.get returns 0 for a key it does not hold, so no layout is
	 * given index 0, and 0 means a layout this mapper does not know. The argument 177 is the
	 * initial capacity and equals the number of put calls below, so the backing arrays need not
	 * grow while the table is filled.
	 */
	public static final SparseIntArray layoutIdToIndex = new SparseIntArray(177);

	static {
		// Indices rise by one from 1 to 177 with no gaps or repeats, in the alphabetical order of
		// the layout names. The division by 50 in getDataBinder and every helper's case labels
		// rely on this numbering. A new layout given the next free number, 178, lands in the
		// fourth block because (178 - 1) / 50 = 3, and every existing label stays valid. Inserting
		// one in the middle would shift all later indices and their case labels. Putting the same
		// resource id twice would keep only the later index, because put replaces the value for an
		// existing key.
		layoutIdToIndex.put(R.layout.activity_about, 1);
		layoutIdToIndex.put(R.layout.activity_active_course, 2);
		layoutIdToIndex.put(R.layout.activity_class_detail, 3);
		layoutIdToIndex.put(R.layout.activity_class_history, 4);
		layoutIdToIndex.put(R.layout.activity_classcar, 5);
		layoutIdToIndex.put(R.layout.activity_course_selection, 6);
		layoutIdToIndex.put(R.layout.activity_driveinfo, 7);
		layoutIdToIndex.put(R.layout.activity_email_register, 8);
		layoutIdToIndex.put(R.layout.activity_exam, 9);
		layoutIdToIndex.put(R.layout.activity_exc_course, 10);
		layoutIdToIndex.put(R.layout.activity_feed_back, 11);
		layoutIdToIndex.put(R.layout.activity_forgot_password, 12);
		layoutIdToIndex.put(R.layout.activity_his_clas_detail, 13);
		layoutIdToIndex.put(R.layout.activity_index_ceping, 14);
		layoutIdToIndex.put(R.layout.activity_index_search, 15);
		layoutIdToIndex.put(R.layout.activity_infor_update, 16);
		layoutIdToIndex.put(R.layout.activity_invite_friend, 17);
		layoutIdToIndex.put(R.layout.activity_live_home, 18);
		layoutIdToIndex.put(R.layout.activity_live_videoplay, 19);
		layoutIdToIndex.put(R.layout.activity_live_web, 20);
		layoutIdToIndex.put(R.layout.activity_login, 21);
		layoutIdToIndex.put(R.layout.activity_main_h, 22);
		layoutIdToIndex.put(R.layout.activity_make_appoint, 23);
		layoutIdToIndex.put(R.layout.activity_make_appointnew, 24);
		layoutIdToIndex.put(R.layout.activity_member_buy_record, 25);
		layoutIdToIndex.put(R.layout.activity_member_center, 26);
		layoutIdToIndex.put(R.layout.activity_members, 27);
		layoutIdToIndex.put(R.layout.activity_message_detail, 28);
		layoutIdToIndex.put(R.layout.activity_my_card, 29);
		layoutIdToIndex.put(R.layout.activity_my_discuss, 30);
		layoutIdToIndex.put(R.layout.activity_my_message, 31);
		layoutIdToIndex.put(R.layout.activity_my_message_new, 32);
		layoutIdToIndex.put(R.layout.activity_my_notebook, 33);
		layoutIdToIndex.put(R.layout.activity_my_pay_order, 34);
		layoutIdToIndex.put(R.layout.activity_my_report, 35);
		layoutIdToIndex.put(R.layout.activity_note_detail, 36);
		layoutIdToIndex.put(R.layout.activity_paint_pic, 37);
		layoutIdToIndex.put(R.layout.activity_park, 38);
		layoutIdToIndex.put(R.layout.activity_pay_result, 39);
		layoutIdToIndex.put(R.layout.activity_pdf_play, 40);
		layoutIdToIndex.put(R.layout.activity_pdf_show, 41);
		layoutIdToIndex.put(R.layout.activity_pic_show, 42);
		layoutIdToIndex.put(R.layout.activity_report_detail, 43);
		layoutIdToIndex.put(R.layout.activity_safe_pay, 44);
		layoutIdToIndex.put(R.layout.activity_scan, 45);
		layoutIdToIndex.put(R.layout.activity_score, 46);
		layoutIdToIndex.put(R.layout.activity_setting_h, 47);
		layoutIdToIndex.put(R.layout.activity_shopping_cart, 48);
		layoutIdToIndex.put(R.layout.activity_splash_h, 49);
		layoutIdToIndex.put(R.layout.activity_teach_plan, 50);
		// Index 51 opens the second block: (51 - 1) / 50 = 1, so activity_trip is built by
		// createBindingGroupTwo, not by the first helper.
		layoutIdToIndex.put(R.layout.activity_trip, 51);
		layoutIdToIndex.put(R.layout.activity_uniportal, 52);
		layoutIdToIndex.put(R.layout.activity_user_info, 53);
		layoutIdToIndex.put(R.layout.activity_videoplay, 54);
		layoutIdToIndex.put(R.layout.activity_web, 55);
		layoutIdToIndex.put(R.layout.activity_wenjuandiaocha_list, 56);
		layoutIdToIndex.put(R.layout.activity_write_bookmark, 57);
		layoutIdToIndex.put(R.layout.activity_write_discuss, 58);
		layoutIdToIndex.put(R.layout.activity_write_note, 59);
		// The activity_ names end at index 59, and course_table_content takes 60. It still belongs
		// to the second block, since (60 - 1) / 50 = 1.
		layoutIdToIndex.put(R.layout.course_table_content, 60);
		layoutIdToIndex.put(R.layout.course_table_title, 61);
		layoutIdToIndex.put(R.layout.dialog_accept_reject_task, 62);
		layoutIdToIndex.put(R.layout.dialog_app_update, 63);
		layoutIdToIndex.put(R.layout.dialog_index_xinfen, 64);
		// The fragment_ layouts start at index 65 and run to 108. They cross the block boundary at
		// 100/101, so they are spread over createBindingGroupTwo and createBindingGroupThree.
		layoutIdToIndex.put(R.layout.fragment_account_login, 65);
		layoutIdToIndex.put(R.layout.fragment_bookmarket, 66);
		layoutIdToIndex.put(R.layout.fragment_cepingreport, 67);
		layoutIdToIndex.put(R.layout.fragment_circle, 68);
		layoutIdToIndex.put(R.layout.fragment_collect_notebook, 69);
		layoutIdToIndex.put(R.layout.fragment_course_child, 70);
		layoutIdToIndex.put(R.layout.fragment_course_learn_data, 71);
		layoutIdToIndex.put(R.layout.fragment_course_root, 72);
		layoutIdToIndex.put(R.layout.fragment_courselist, 73);
		layoutIdToIndex.put(R.layout.fragment_courselist2, 74);
		layoutIdToIndex.put(R.layout.fragment_discuss, 75);
		layoutIdToIndex.put(R.layout.fragment_ecological, 76);
		layoutIdToIndex.put(R.layout.fragment_face_child, 77);
		layoutIdToIndex.put(R.layout.fragment_face_root, 78);
		layoutIdToIndex.put(R.layout.fragment_face_teach, 79);
		layoutIdToIndex.put(R.layout.fragment_find_root, 80);
		layoutIdToIndex.put(R.layout.fragment_home, 81);
		layoutIdToIndex.put(R.layout.fragment_home_teacher, 82);
		layoutIdToIndex.put(R.layout.fragment_jieji, 83);
		layoutIdToIndex.put(R.layout.fragment_kechengxuexi, 84);
		layoutIdToIndex.put(R.layout.fragment_laicheng, 85);
		layoutIdToIndex.put(R.layout.fragment_learn_notebook, 86);
		layoutIdToIndex.put(R.layout.fragment_maintenance, 87);
		layoutIdToIndex.put(R.layout.fragment_member_center, 88);
		layoutIdToIndex.put(R.layout.fragment_msg_login, 89);
		layoutIdToIndex.put(R.layout.fragment_my_msg, 90);
		layoutIdToIndex.put(R.layout.fragment_my_reply_discuss, 91);
		layoutIdToIndex.put(R.layout.fragment_my_send_discuss, 92);
		layoutIdToIndex.put(R.layout.fragment_mylearning_root, 93);
		layoutIdToIndex.put(R.layout.fragment_notebook, 94);
		layoutIdToIndex.put(R.layout.fragment_payorder_child, 95);
		layoutIdToIndex.put(R.layout.fragment_qucheng, 96);
		layoutIdToIndex.put(R.layout.fragment_recommend_course, 97);
		layoutIdToIndex.put(R.layout.fragment_score_detail, 98);
		layoutIdToIndex.put(R.layout.fragment_selection_area, 99);
		layoutIdToIndex.put(R.layout.fragment_selection_theme, 100);
		// Index 101 opens the third block: (101 - 1) / 50 = 2, so fragment_selfassessment is
		// handled by createBindingGroupThree.
		layoutIdToIndex.put(R.layout.fragment_selfassessment, 101);
		layoutIdToIndex.put(R.layout.fragment_songji, 102);
		layoutIdToIndex.put(R.layout.fragment_task, 103);
		layoutIdToIndex.put(R.layout.fragment_team_learn, 104);
		layoutIdToIndex.put(R.layout.fragment_usercenter, 105);
		layoutIdToIndex.put(R.layout.fragment_video_category, 106);
		layoutIdToIndex.put(R.layout.fragment_video_detail, 107);
		layoutIdToIndex.put(R.layout.fragment_vp_question, 108);
		// The item_ layouts start at index 109 and run to 167. They span the third and fourth
		// blocks, split at 150/151.
		layoutIdToIndex.put(R.layout.item_active_course, 109);
		layoutIdToIndex.put(R.layout.item_cate_courselist, 110);
		layoutIdToIndex.put(R.layout.item_ceping, 111);
		layoutIdToIndex.put(R.layout.item_ceping2, 112);
		layoutIdToIndex.put(R.layout.item_cernificate, 113);
		layoutIdToIndex.put(R.layout.item_class_history, 114);
		layoutIdToIndex.put(R.layout.item_course_category, 115);
		layoutIdToIndex.put(R.layout.item_course_face, 116);
		layoutIdToIndex.put(R.layout.item_course_learn_detail, 117);
		layoutIdToIndex.put(R.layout.item_diaochawenjuan, 118);
		layoutIdToIndex.put(R.layout.item_discuss_reply, 119);
		layoutIdToIndex.put(R.layout.item_ecological_gerenhezuo, 120);
		layoutIdToIndex.put(R.layout.item_ecological_hezuo, 121);
		layoutIdToIndex.put(R.layout.item_ecological_qiyehezuo, 122);
		layoutIdToIndex.put(R.layout.item_hisclas, 123);
		layoutIdToIndex.put(R.layout.item_home_high_solution, 124);
		layoutIdToIndex.put(R.layout.item_home_hotcourse, 125);
		layoutIdToIndex.put(R.layout.item_home_live, 126);
		layoutIdToIndex.put(R.layout.item_home_online_evalution, 127);
		layoutIdToIndex.put(R.layout.item_index_task, 128);
		layoutIdToIndex.put(R.layout.item_learn_collect_note, 129);
		layoutIdToIndex.put(R.layout.item_member_buy_record, 130);
		layoutIdToIndex.put(R.layout.item_my_exam, 131);
		layoutIdToIndex.put(R.layout.item_my_message, 132);
		layoutIdToIndex.put(R.layout.item_my_message_new, 133);
		layoutIdToIndex.put(R.layout.item_my_message_sub, 134);
		layoutIdToIndex.put(R.layout.item_mycard, 135);
		layoutIdToIndex.put(R.layout.item_mylearning, 136);
		layoutIdToIndex.put(R.layout.item_order_type, 137);
		layoutIdToIndex.put(R.layout.item_report_detail, 138);
		layoutIdToIndex.put(R.layout.item_score_item, 139);
		layoutIdToIndex.put(R.layout.item_score_rule, 140);
		layoutIdToIndex.put(R.layout.item_search_history, 141);
		layoutIdToIndex.put(R.layout.item_shopping_car, 142);
		layoutIdToIndex.put(R.layout.item_team_learn_view, 143);
		layoutIdToIndex.put(R.layout.item_trip_banchechufa, 144);
		layoutIdToIndex.put(R.layout.item_trip_chufaweiyuyue, 145);
		layoutIdToIndex.put(R.layout.item_trip_chufayuyue, 146);
		layoutIdToIndex.put(R.layout.item_trip_flight_number, 147);
		layoutIdToIndex.put(R.layout.item_trip_hotel, 148);
		layoutIdToIndex.put(R.layout.item_trip_item1, 149);
		layoutIdToIndex.put(R.layout.item_trip_item2, 150);
		// Index 151 opens the fourth and last block: (151 - 1) / 50 = 3, so item_trip_item3 goes
		// to createBindingGroupFour.
		layoutIdToIndex.put(R.layout.item_trip_item3, 151);
		layoutIdToIndex.put(R.layout.item_trip_item4, 152);
		layoutIdToIndex.put(R.layout.item_trip_jieji1, 153);
		layoutIdToIndex.put(R.layout.item_trip_jieji2, 154);
		layoutIdToIndex.put(R.layout.item_trip_jinruyuanqu, 155);
		layoutIdToIndex.put(R.layout.item_trip_kaiban, 156);
		layoutIdToIndex.put(R.layout.item_trip_kechengcontent, 157);
		layoutIdToIndex.put(R.layout.item_trip_kechengtitle, 158);
		layoutIdToIndex.put(R.layout.item_trip_lianxiren, 159);
		layoutIdToIndex.put(R.layout.item_trip_shouhefang, 160);
		layoutIdToIndex.put(R.layout.item_trip_wenxintishi, 161);
		layoutIdToIndex.put(R.layout.item_trip_yongcan, 162);
		layoutIdToIndex.put(R.layout.item_user_center, 163);
		layoutIdToIndex.put(R.layout.item_user_voice, 164);
		layoutIdToIndex.put(R.layout.item_video_bookmark, 165);
		layoutIdToIndex.put(R.layout.item_video_discuss, 166);
		layoutIdToIndex.put(R.layout.item_video_note, 167);
		// The layout_ names take the last ten indices, 168 to 177. All of them fall in the fourth
		// block.
		layoutIdToIndex.put(R.layout.layout_default_titlebar, 168);
		layoutIdToIndex.put(R.layout.layout_default_titlebar2, 169);
		layoutIdToIndex.put(R.layout.layout_hi_tips, 170);
		layoutIdToIndex.put(R.layout.layout_hisclas_header, 171);
		layoutIdToIndex.put(R.layout.layout_members_active, 172);
		layoutIdToIndex.put(R.layout.layout_privacy, 173);
		layoutIdToIndex.put(R.layout.layout_share_dialog, 174);
		layoutIdToIndex.put(R.layout.layout_sso_huakuai, 175);
		layoutIdToIndex.put(R.layout.layout_sso_picver, 176);
		// Highest index in the table. (177 - 1) / 50 = 3 keeps it in the fourth block, and the
		// switch in createBindingGroupFour ends with this case. getDataBinder's switch has no case
		// 4, so an index of 201 or above would reach no helper.
		layoutIdToIndex.put(R.layout.layout_usercenter_header, 177);
	}

	/**
	 * Builds the binding for indices 1 through 50. The layoutId value received here is the dense
	 * index from layoutIdToIndex, not an R.layout resource id. Every case has the same shape: test
	 * the tag against one literal, return a newly built binding on a match, and throw
	 * IllegalArgumentException otherwise. Because each branch ends in return or throw, no case
	 * falls through into the next.
	 */
	public final ViewDataBinding createBindingGroup(DataBindingComponent component, View view, int layoutId, Object tag) {
		// The case labels cover exactly 1 to 50. Any other int matches no label and reaches the
		// null return at the end of the method.
		switch (layoutId) {
			// Index 1 is R.layout.activity_about, and a view tagged "layout/activity_about_0"
			// gives a HeaderBinding. Binding class names and layout names follow no shared
			// pattern, so only the case label and the tag literal link a class to its layout.
			case 1: {
				// equals is called on the literal, so a tag of any type can be tested without a
				// cast. A non-String tag, such as an Integer, simply fails the comparison. A null
				// tag also fails, since String.equals(null) is false. getDataBinder has already
				// thrown for null, so a null tag gets here only when this helper is called
				// directly, and then it ends in the throw below.
				if ("layout/activity_about_0".equals(tag)) {
					// The binding is built with new on every call, and nothing is cached. Two
					// calls for the same view therefore return two different binding objects, both
					// wrapping the same component and view.
					return new HeaderBinding(component, view);
				}
				// A known layout whose view carries the wrong tag fails here at once, rather than
				// showing up later as a null binding. String concatenation renders the tag with
				// String.valueOf, so a direct call with a null tag produces the message ending in
				// "Received: null".
				throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
			}
			// Index 2: the tag "layout/activity_active_course_0" gives an ActiveCourseBinding. A
			// tag like "layout/activity_active_course_1" fails the equals test and throws with
			// that value in the message.
			case 2: {
				if ("layout/activity_active_course_0".equals(tag)) {
					return new ActiveCourseBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_active_course is invalid. Received: " + tag);
			}
			case 3: {
				if ("layout/activity_class_detail_0".equals(tag)) {
					return new ClassDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
			}
			case 4: {
				if ("layout/activity_class_history_0".equals(tag)) {
					// activity_class_history at index 4 uses FaceListBinding.
					// activity_his_clas_detail at index 13 uses FaceListBinding3, and
					// fragment_face_child at index 77 uses FaceListBindingImpl. Changing one of
					// these constructor calls affects only the layout whose case contains it.
					return new FaceListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_class_history is invalid. Received: " + tag);
			}
			// Index 5, activity_classcar, maps to ClassCarBinding. This is a different class from
			// ClassCardBinding, which item_mycard at index 135 uses. The two names differ by a
			// single letter, so check which one a case constructs before changing it.
			case 5: {
				if ("layout/activity_classcar_0".equals(tag)) {
					return new ClassCarBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_classcar is invalid. Received: " + tag);
			}
			case 6: {
				if ("layout/activity_course_selection_0".equals(tag)) {
					return new BannerBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_course_selection is invalid. Received: " + tag);
			}
			case 7: {
				if ("layout/activity_driveinfo_0".equals(tag)) {
					return new FlightInfoBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_driveinfo is invalid. Received: " + tag);
			}
			case 8: {
				if ("layout/activity_email_register_0".equals(tag)) {
					return new EmailRegisterBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_email_register is invalid. Received: " + tag);
			}
			// Worked failure for index 9: a view from activity_exam tagged
			// "layout/activity_exam_1" is not equal to "layout/activity_exam_0". The call throws
			// IllegalArgumentException with the message "The tag for activity_exam is invalid.
			// Received: layout/activity_exam_1".
			case 9: {
				if ("layout/activity_exam_0".equals(tag)) {
					return new ExamBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_exam is invalid. Received: " + tag);
			}
			case 10: {
				if ("layout/activity_exc_course_0".equals(tag)) {
					return new ExcCourseBoundBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_exc_course is invalid. Received: " + tag);
			}
			case 11: {
				if ("layout/activity_feed_back_0".equals(tag)) {
					return new FeedBackFragmentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_feed_back is invalid. Received: " + tag);
			}
			case 12: {
				if ("layout/activity_forgot_password_0".equals(tag)) {
					// Some cases build classes whose names end in Impl and others do not. The
					// mapper treats them the same way: each constructor takes
					// (DataBindingComponent, View), and each result must be assignable to
					// ViewDataBinding to be returned here.
					return new ForgotPasswordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_forgot_password is invalid. Received: " + tag);
			}
			case 13: {
				if ("layout/activity_his_clas_detail_0".equals(tag)) {
					return new FaceListBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_his_clas_detail is invalid. Received: " + tag);
			}
			// Index 14, activity_index_ceping, uses TestStartBinding. A layout name that does not
			// match its class name is normal in this table, as case 1 already shows.
			case 14: {
				if ("layout/activity_index_ceping_0".equals(tag)) {
					return new TestStartBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_index_ceping is invalid. Received: " + tag);
			}
			case 15: {
				if ("layout/activity_index_search_0".equals(tag)) {
					return new SearchActivityBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_index_search is invalid. Received: " + tag);
			}
			case 16: {
				if ("layout/activity_infor_update_0".equals(tag)) {
					return new InforUpdateBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_infor_update is invalid. Received: " + tag);
			}
			case 17: {
				if ("layout/activity_invite_friend_0".equals(tag)) {
					return new ShareActivityBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_invite_friend is invalid. Received: " + tag);
			}
			case 18: {
				if ("layout/activity_live_home_0".equals(tag)) {
					return new LiveCourseBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_live_home is invalid. Received: " + tag);
			}
			case 19: {
				if ("layout/activity_live_videoplay_0".equals(tag)) {
					return new LiveVideoBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_live_videoplay is invalid. Received: " + tag);
			}
			case 20: {
				if ("layout/activity_live_web_0".equals(tag)) {
					// activity_live_web at index 20 uses WebTitleBindingImpl, while activity_web
					// at index 55 uses WebShareBinding and activity_park at index 38 uses
					// WebPageBindingImpl. These are three separate classes for three separate
					// layouts.
					return new WebTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_live_web is invalid. Received: " + tag);
			}
			case 21: {
				if ("layout/activity_login_0".equals(tag)) {
					return new LoginBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
			}
			case 22: {
				if ("layout/activity_main_h_0".equals(tag)) {
					return new MainBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_main_h is invalid. Received: " + tag);
			}
			case 23: {
				if ("layout/activity_make_appoint_0".equals(tag)) {
					return new FeedBackBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_make_appoint is invalid. Received: " + tag);
			}
			case 24: {
				if ("layout/activity_make_appointnew_0".equals(tag)) {
					return new AppointmentItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_make_appointnew is invalid. Received: " + tag);
			}
			case 25: {
				if ("layout/activity_member_buy_record_0".equals(tag)) {
					return new MemberRecordBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_member_buy_record is invalid. Received: " + tag);
			}
			// activity_member_center at index 26 uses MemberCenterBinding3, and
			// fragment_member_center at index 88 uses MemberCenterBinding2. The numeric suffix
			// differs between the two layouts, and each case must keep the class its layout
			// expects.
			case 26: {
				if ("layout/activity_member_center_0".equals(tag)) {
					return new MemberCenterBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
			}
			case 27: {
				if ("layout/activity_members_0".equals(tag)) {
					return new ActiveMemberBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_members is invalid. Received: " + tag);
			}
			case 28: {
				if ("layout/activity_message_detail_0".equals(tag)) {
					// activity_message_detail at index 28 uses RichTextDetailBinding, and
					// activity_write_note at index 59 uses RichTextEditBindingImpl. The two
					// classes are in different blocks, so they are built by different helpers.
					return new RichTextDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
			}
			case 29: {
				if ("layout/activity_my_card_0".equals(tag)) {
					return new MyCardListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_card is invalid. Received: " + tag);
			}
			case 30: {
				if ("layout/activity_my_discuss_0".equals(tag)) {
					return new DiscussActivityBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_discuss is invalid. Received: " + tag);
			}
			case 31: {
				if ("layout/activity_my_message_0".equals(tag)) {
					return new MessageTabsBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_message is invalid. Received: " + tag);
			}
			case 32: {
				if ("layout/activity_my_message_new_0".equals(tag)) {
					return new MessageTypeBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_message_new is invalid. Received: " + tag);
			}
			case 33: {
				if ("layout/activity_my_notebook_0".equals(tag)) {
					return new TabTitleBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_notebook is invalid. Received: " + tag);
			}
			case 34: {
				if ("layout/activity_my_pay_order_0".equals(tag)) {
					return new PayOrderBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_pay_order is invalid. Received: " + tag);
			}
			case 35: {
				if ("layout/activity_my_report_0".equals(tag)) {
					return new ReportBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_my_report is invalid. Received: " + tag);
			}
			case 36: {
				if ("layout/activity_note_detail_0".equals(tag)) {
					return new NoteItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_note_detail is invalid. Received: " + tag);
			}
			case 37: {
				if ("layout/activity_paint_pic_0".equals(tag)) {
					return new PaintFragmentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_paint_pic is invalid. Received: " + tag);
			}
			case 38: {
				if ("layout/activity_park_0".equals(tag)) {
					return new WebPageBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_park is invalid. Received: " + tag);
			}
			case 39: {
				if ("layout/activity_pay_result_0".equals(tag)) {
					return new PaySuccessBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pay_result is invalid. Received: " + tag);
			}
			case 40: {
				if ("layout/activity_pdf_play_0".equals(tag)) {
					return new PdfViewBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pdf_play is invalid. Received: " + tag);
			}
			case 41: {
				if ("layout/activity_pdf_show_0".equals(tag)) {
					return new PdfDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pdf_show is invalid. Received: " + tag);
			}
			case 42: {
				if ("layout/activity_pic_show_0".equals(tag)) {
					return new ImagePreviewBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_pic_show is invalid. Received: " + tag);
			}
			case 43: {
				if ("layout/activity_report_detail_0".equals(tag)) {
					return new ReportDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_report_detail is invalid. Received: " + tag);
			}
			case 44: {
				if ("layout/activity_safe_pay_0".equals(tag)) {
					return new OrderDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_safe_pay is invalid. Received: " + tag);
			}
			case 45: {
				if ("layout/activity_scan_0".equals(tag)) {
					return new ScanBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
			}
			case 46: {
				if ("layout/activity_score_0".equals(tag)) {
					return new TitleTabPagerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
			}
			case 47: {
				if ("layout/activity_setting_h_0".equals(tag)) {
					return new SettingBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_setting_h is invalid. Received: " + tag);
			}
			case 48: {
				if ("layout/activity_shopping_cart_0".equals(tag)) {
					return new CartBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_shopping_cart is invalid. Received: " + tag);
			}
			case 49: {
				if ("layout/activity_splash_h_0".equals(tag)) {
					return new ImageTextBinding4(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_splash_h is invalid. Received: " + tag);
			}
			// Index 50 is the last index in this block: (50 - 1) / 50 = 0 keeps it here, while 51
			// gives (51 - 1) / 50 = 1 and moves to the next helper. A case added to this switch
			// above 50 would never be reached through getDataBinder.
			case 50: {
				if ("layout/activity_teach_plan_0".equals(tag)) {
					return new CourseDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_teach_plan is invalid. Received: " + tag);
			}
		}
		// getDataBinder calls this helper only when (index - 1) / 50 is 0, which means index 1 to
		// 50. Through that path this return is never reached. A direct call with any other value
		// returns null.
		return null;
	}

	/**
	 * Builds the binding for indices 51 through 100 and follows the same pattern as the first
	 * helper. Example: R.layout.fragment_home has index 81, and (81 - 1) / 50 = 1 routes it here.
	 * A view tagged "layout/fragment_home_0" then gets a HomeFragmentBinding, and any other tag
	 * throws.
	 */
	public final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view, int layoutId, Object tag) {
		// The labels cover 51 to 100, so any other int falls out of the switch and returns null.
		switch (layoutId) {
			// First case of the second block. activity_trip is index 51 and gives a
			// TripItemBindingImpl when the tag is "layout/activity_trip_0".
			case 51: {
				if ("layout/activity_trip_0".equals(tag)) {
					return new TripItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_trip is invalid. Received: " + tag);
			}
			case 52: {
				if ("layout/activity_uniportal_0".equals(tag)) {
					return new UniportalLoginBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_uniportal is invalid. Received: " + tag);
			}
			case 53: {
				if ("layout/activity_user_info_0".equals(tag)) {
					return new UserInfoBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
			}
			case 54: {
				if ("layout/activity_videoplay_0".equals(tag)) {
					return new VideoPlayerBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_videoplay is invalid. Received: " + tag);
			}
			case 55: {
				if ("layout/activity_web_0".equals(tag)) {
					return new WebShareBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
			}
			case 56: {
				if ("layout/activity_wenjuandiaocha_list_0".equals(tag)) {
					return new QuestionnaireListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_wenjuandiaocha_list is invalid. Received: " + tag);
			}
			case 57: {
				if ("layout/activity_write_bookmark_0".equals(tag)) {
					return new BookmarkEditBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_write_bookmark is invalid. Received: " + tag);
			}
			case 58: {
				if ("layout/activity_write_discuss_0".equals(tag)) {
					return new DiscussEditBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_write_discuss is invalid. Received: " + tag);
			}
			case 59: {
				if ("layout/activity_write_note_0".equals(tag)) {
					return new RichTextEditBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for activity_write_note is invalid. Received: " + tag);
			}
			case 60: {
				if ("layout/course_table_content_0".equals(tag)) {
					// course_table_content at index 60 uses CourseItemBinding, while
					// item_index_task at 128 uses CourseItemBinding2 and item_course_face at 116
					// uses CourseItemBinding3. The three are spread over two helpers.
					return new CourseItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for course_table_content is invalid. Received: " + tag);
			}
			case 61: {
				if ("layout/course_table_title_0".equals(tag)) {
					return new PlaceholderBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for course_table_title is invalid. Received: " + tag);
			}
			case 62: {
				if ("layout/dialog_accept_reject_task_0".equals(tag)) {
					return new ChooseOptionBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_accept_reject_task is invalid. Received: " + tag);
			}
			case 63: {
				if ("layout/dialog_app_update_0".equals(tag)) {
					return new AppUpdateBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_app_update is invalid. Received: " + tag);
			}
			case 64: {
				if ("layout/dialog_index_xinfen_0".equals(tag)) {
					return new PlanItemBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for dialog_index_xinfen is invalid. Received: " + tag);
			}
			case 65: {
				if ("layout/fragment_account_login_0".equals(tag)) {
					return new AccountLoginBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_account_login is invalid. Received: " + tag);
			}
			case 66: {
				if ("layout/fragment_bookmarket_0".equals(tag)) {
					return new BookmarketBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_bookmarket is invalid. Received: " + tag);
			}
			case 67: {
				if ("layout/fragment_cepingreport_0".equals(tag)) {
					return new CepingBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_cepingreport is invalid. Received: " + tag);
			}
			case 68: {
				if ("layout/fragment_circle_0".equals(tag)) {
					return new SingleLayoutBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_circle is invalid. Received: " + tag);
			}
			case 69: {
				if ("layout/fragment_collect_notebook_0".equals(tag)) {
					return new CollectNoteBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_collect_notebook is invalid. Received: " + tag);
			}
			case 70: {
				if ("layout/fragment_course_child_0".equals(tag)) {
					// fragment_course_child at index 70 uses CourseListBinding,
					// fragment_courselist at 73 uses CourseListBinding5, and fragment_courselist2
					// at 74 uses CourseListBinding3. The suffixes do not follow the layout order.
					return new CourseListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_course_child is invalid. Received: " + tag);
			}
			case 71: {
				if ("layout/fragment_course_learn_data_0".equals(tag)) {
					return new CourseLearnStatBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_course_learn_data is invalid. Received: " + tag);
			}
			case 72: {
				if ("layout/fragment_course_root_0".equals(tag)) {
					return new TabPagerBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_course_root is invalid. Received: " + tag);
			}
			case 73: {
				if ("layout/fragment_courselist_0".equals(tag)) {
					return new CourseListBinding5(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_courselist is invalid. Received: " + tag);
			}
			case 74: {
				if ("layout/fragment_courselist2_0".equals(tag)) {
					return new CourseListBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_courselist2 is invalid. Received: " + tag);
			}
			case 75: {
				if ("layout/fragment_discuss_0".equals(tag)) {
					return new DiscussListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_discuss is invalid. Received: " + tag);
			}
			case 76: {
				if ("layout/fragment_ecological_0".equals(tag)) {
					return new CooperationFormBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_ecological is invalid. Received: " + tag);
			}
			case 77: {
				if ("layout/fragment_face_child_0".equals(tag)) {
					return new FaceListBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_face_child is invalid. Received: " + tag);
			}
			case 78: {
				if ("layout/fragment_face_root_0".equals(tag)) {
					return new FaceVerifyBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_face_root is invalid. Received: " + tag);
			}
			case 79: {
				if ("layout/fragment_face_teach_0".equals(tag)) {
					return new ClassScheduleBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_face_teach is invalid. Received: " + tag);
			}
			case 80: {
				if ("layout/fragment_find_root_0".equals(tag)) {
					return new HomeBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_find_root is invalid. Received: " + tag);
			}
			// Worked route: fragment_home is index 81 and goes to this helper because (81 - 1) /
			// 50 = 1. A correctly tagged view returns a new HomeFragmentBinding.
			// fragment_find_root at 80 uses HomeBinding, which is a different class.
			case 81: {
				if ("layout/fragment_home_0".equals(tag)) {
					return new HomeFragmentBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
			}
			case 82: {
				if ("layout/fragment_home_teacher_0".equals(tag)) {
					return new TaskOverviewBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_home_teacher is invalid. Received: " + tag);
			}
			case 83: {
				if ("layout/fragment_jieji_0".equals(tag)) {
					return new PickupFormBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_jieji is invalid. Received: " + tag);
			}
			case 84: {
				if ("layout/fragment_kechengxuexi_0".equals(tag)) {
					return new CourseLearnBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_kechengxuexi is invalid. Received: " + tag);
			}
			case 85: {
				if ("layout/fragment_laicheng_0".equals(tag)) {
					return new RefreshBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_laicheng is invalid. Received: " + tag);
			}
			case 86: {
				if ("layout/fragment_learn_notebook_0".equals(tag)) {
					return new LearnNoteBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_learn_notebook is invalid. Received: " + tag);
			}
			case 87: {
				if ("layout/fragment_maintenance_0".equals(tag)) {
					return new SelectMaintenanceBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_maintenance is invalid. Received: " + tag);
			}
			case 88: {
				if ("layout/fragment_member_center_0".equals(tag)) {
					return new MemberCenterBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_member_center is invalid. Received: " + tag);
			}
			case 89: {
				if ("layout/fragment_msg_login_0".equals(tag)) {
					// fragment_msg_login at index 89 uses MsgLoginBinding4, and layout_sso_picver
					// at 176 uses MsgLoginBinding2. layout_sso_huakuai at 175 uses
					// MsgLoginCaptchaBinding, so the first of these three sits in this block and
					// the other two in the fourth.
					return new MsgLoginBinding4(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_msg_login is invalid. Received: " + tag);
			}
			case 90: {
				if ("layout/fragment_my_msg_0".equals(tag)) {
					return new MessageCenterBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_msg is invalid. Received: " + tag);
			}
			case 91: {
				if ("layout/fragment_my_reply_discuss_0".equals(tag)) {
					return new ReplyDiscussBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_reply_discuss is invalid. Received: " + tag);
			}
			case 92: {
				if ("layout/fragment_my_send_discuss_0".equals(tag)) {
					return new SendDiscussBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_my_send_discuss is invalid. Received: " + tag);
			}
			case 93: {
				if ("layout/fragment_mylearning_root_0".equals(tag)) {
					return new MyLearningBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_mylearning_root is invalid. Received: " + tag);
			}
			case 94: {
				if ("layout/fragment_notebook_0".equals(tag)) {
					return new NoteListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_notebook is invalid. Received: " + tag);
			}
			case 95: {
				if ("layout/fragment_payorder_child_0".equals(tag)) {
					// fragment_payorder_child at index 95 uses RecyclerBinding2, while
					// fragment_usercenter at 105 uses RecyclerBinding and fragment_video_category
					// at 106 uses RecyclerListBinding2.
					return new RecyclerBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_payorder_child is invalid. Received: " + tag);
			}
			case 96: {
				if ("layout/fragment_qucheng_0".equals(tag)) {
					return new ReplyListBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_qucheng is invalid. Received: " + tag);
			}
			case 97: {
				if ("layout/fragment_recommend_course_0".equals(tag)) {
					return new HotCourseBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_recommend_course is invalid. Received: " + tag);
			}
			case 98: {
				if ("layout/fragment_score_detail_0".equals(tag)) {
					return new EmptyRefreshBindingImpl(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_score_detail is invalid. Received: " + tag);
			}
			case 99: {
				if ("layout/fragment_selection_area_0".equals(tag)) {
					return new SelectionAreaBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_selection_area is invalid. Received: " + tag);
			}
			// Index 100 is the last index in this block: (100 - 1) / 50 = 1, while 101 gives 2 and
			// moves to createBindingGroupThree.
			case 100: {
				if ("layout/fragment_selection_theme_0".equals(tag)) {
					return new SelectThemeBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_selection_theme is invalid. Received: " + tag);
			}
		}
		// getDataBinder passes only indices 51 to 100 here, so through that path this return is
		// never reached. A direct call with any other value returns null.
		return null;
	}

	/**
	 * Builds the binding for indices 101 through 150, the item_ layouts up to item_trip_item2
	 * together with the last eight fragment_ layouts. Tag test, construction and throw work
	 * exactly as in the first helper. An index such as 148 reaches this helper because (148 - 1) /
	 * 50 = 2.
	 */
	public final ViewDataBinding createBindingGroupThree(DataBindingComponent component, View view, int layoutId, Object tag) {
		// The labels cover 101 to 150, and any other int falls through to the null return.
		switch (layoutId) {
			// First case of the third block. fragment_selfassessment is index 101 and gives a
			// SelfAssessmentBinding2 when the tag is "layout/fragment_selfassessment_0".
			case 101: {
				if ("layout/fragment_selfassessment_0".equals(tag)) {
					return new SelfAssessmentBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_selfassessment is invalid. Received: " + tag);
			}
			case 102: {
				if ("layout/fragment_songji_0".equals(tag)) {
					return new ShuttleOrderBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_songji is invalid. Received: " + tag);
			}
			case 103: {
				if ("layout/fragment_task_0".equals(tag)) {
					return new TaskBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_task is invalid. Received: " + tag);
			}
			case 104: {
				if ("layout/fragment_team_learn_0".equals(tag)) {
					return new TeamLearnBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_team_learn is invalid. Received: " + tag);
			}
			case 105: {
				if ("layout/fragment_usercenter_0".equals(tag)) {
					return new RecyclerBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_usercenter is invalid. Received: " + tag);
			}
			case 106: {
				if ("layout/fragment_video_category_0".equals(tag)) {
					return new RecyclerListBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_video_category is invalid. Received: " + tag);
			}
			case 107: {
				if ("layout/fragment_video_detail_0".equals(tag)) {
					return new VideoDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_video_detail is invalid. Received: " + tag);
			}
			case 108: {
				if ("layout/fragment_vp_question_0".equals(tag)) {
					return new QuestionDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for fragment_vp_question is invalid. Received: " + tag);
			}
			case 109: {
				if ("layout/item_active_course_0".equals(tag)) {
					return new CourseCardItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_active_course is invalid. Received: " + tag);
			}
			case 110: {
				if ("layout/item_cate_courselist_0".equals(tag)) {
					// item_cate_courselist at index 110 uses ClassItemBinding3, and
					// item_trip_banchechufa at 144 uses ClassItemBinding. Both are in this helper
					// but belong to different layouts.
					return new ClassItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_cate_courselist is invalid. Received: " + tag);
			}
			case 111: {
				if ("layout/item_ceping_0".equals(tag)) {
					return new ClassCoverCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ceping is invalid. Received: " + tag);
			}
			case 112: {
				if ("layout/item_ceping2_0".equals(tag)) {
					// item_ceping2 at index 112 uses ClassTrainItemBinding2. item_trip_kaiban at
					// 156 uses ClassTrainItemBinding3 and item_trip_yongcan at 162 uses
					// ClassTrainItemBinding, both built in the fourth helper.
					return new ClassTrainItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ceping2 is invalid. Received: " + tag);
			}
			case 113: {
				if ("layout/item_cernificate_0".equals(tag)) {
					return new CertificateBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_cernificate is invalid. Received: " + tag);
			}
			case 114: {
				if ("layout/item_class_history_0".equals(tag)) {
					return new CourseCardBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_class_history is invalid. Received: " + tag);
			}
			case 115: {
				if ("layout/item_course_category_0".equals(tag)) {
					return new CateItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_course_category is invalid. Received: " + tag);
			}
			case 116: {
				if ("layout/item_course_face_0".equals(tag)) {
					return new CourseItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_course_face is invalid. Received: " + tag);
			}
			case 117: {
				if ("layout/item_course_learn_detail_0".equals(tag)) {
					return new LearnReportBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_course_learn_detail is invalid. Received: " + tag);
			}
			case 118: {
				if ("layout/item_diaochawenjuan_0".equals(tag)) {
					return new QuestionItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_diaochawenjuan is invalid. Received: " + tag);
			}
			case 119: {
				if ("layout/item_discuss_reply_0".equals(tag)) {
					return new DiscussItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_discuss_reply is invalid. Received: " + tag);
			}
			case 120: {
				if ("layout/item_ecological_gerenhezuo_0".equals(tag)) {
					return new PersonalInfoBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ecological_gerenhezuo is invalid. Received: " + tag);
			}
			case 121: {
				if ("layout/item_ecological_hezuo_0".equals(tag)) {
					return new PartnerItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ecological_hezuo is invalid. Received: " + tag);
			}
			case 122: {
				if ("layout/item_ecological_qiyehezuo_0".equals(tag)) {
					return new QiyeDescBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_ecological_qiyehezuo is invalid. Received: " + tag);
			}
			case 123: {
				if ("layout/item_hisclas_0".equals(tag)) {
					return new TrainTimetableItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_hisclas is invalid. Received: " + tag);
			}
			case 124: {
				if ("layout/item_home_high_solution_0".equals(tag)) {
					return new HotCourseItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_home_high_solution is invalid. Received: " + tag);
			}
			case 125: {
				if ("layout/item_home_hotcourse_0".equals(tag)) {
					return new TrainPlanItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_home_hotcourse is invalid. Received: " + tag);
			}
			case 126: {
				if ("layout/item_home_live_0".equals(tag)) {
					return new HomeLiveItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_home_live is invalid. Received: " + tag);
			}
			case 127: {
				if ("layout/item_home_online_evalution_0".equals(tag)) {
					return new HotCourseBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_home_online_evalution is invalid. Received: " + tag);
			}
			case 128: {
				if ("layout/item_index_task_0".equals(tag)) {
					return new CourseItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_index_task is invalid. Received: " + tag);
			}
			case 129: {
				if ("layout/item_learn_collect_note_0".equals(tag)) {
					return new VideoNoteItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_learn_collect_note is invalid. Received: " + tag);
			}
			case 130: {
				if ("layout/item_member_buy_record_0".equals(tag)) {
					// item_member_buy_record at index 130 uses OrderBinding, while item_order_type
					// at 137 uses OrderItemBinding and activity_safe_pay at 44 uses
					// OrderDetailBinding.
					return new OrderBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_member_buy_record is invalid. Received: " + tag);
			}
			case 131: {
				if ("layout/item_my_exam_0".equals(tag)) {
					return new ExamItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_my_exam is invalid. Received: " + tag);
			}
			case 132: {
				if ("layout/item_my_message_0".equals(tag)) {
					// The three message item layouts, indices 132, 133 and 134, use
					// MessageItemBinding, MessageItemBinding2 and MessageItemBinding3, one class
					// each in index order.
					return new MessageItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_my_message is invalid. Received: " + tag);
			}
			case 133: {
				if ("layout/item_my_message_new_0".equals(tag)) {
					return new MessageItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_my_message_new is invalid. Received: " + tag);
			}
			case 134: {
				if ("layout/item_my_message_sub_0".equals(tag)) {
					return new MessageItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_my_message_sub is invalid. Received: " + tag);
			}
			case 135: {
				if ("layout/item_mycard_0".equals(tag)) {
					return new ClassCardBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_mycard is invalid. Received: " + tag);
			}
			case 136: {
				if ("layout/item_mylearning_0".equals(tag)) {
					return new MyLearningItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_mylearning is invalid. Received: " + tag);
			}
			case 137: {
				if ("layout/item_order_type_0".equals(tag)) {
					return new OrderItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_order_type is invalid. Received: " + tag);
			}
			case 138: {
				if ("layout/item_report_detail_0".equals(tag)) {
					return new ReportDetailItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_report_detail is invalid. Received: " + tag);
			}
			case 139: {
				if ("layout/item_score_item_0".equals(tag)) {
					// item_score_item at index 139 uses ScoreItemBinding2, and item_shopping_car
					// at 142 uses ScoreItemBinding3. The class name alone does not show which
					// layout a class serves.
					return new ScoreItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_score_item is invalid. Received: " + tag);
			}
			case 140: {
				if ("layout/item_score_rule_0".equals(tag)) {
					return new SingleTextBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_score_rule is invalid. Received: " + tag);
			}
			case 141: {
				if ("layout/item_search_history_0".equals(tag)) {
					return new MessageHistoryBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
			}
			case 142: {
				if ("layout/item_shopping_car_0".equals(tag)) {
					return new ScoreItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_shopping_car is invalid. Received: " + tag);
			}
			case 143: {
				if ("layout/item_team_learn_view_0".equals(tag)) {
					return new LearnReportItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_team_learn_view is invalid. Received: " + tag);
			}
			case 144: {
				if ("layout/item_trip_banchechufa_0".equals(tag)) {
					return new ClassItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_banchechufa is invalid. Received: " + tag);
			}
			case 145: {
				if ("layout/item_trip_chufaweiyuyue_0".equals(tag)) {
					return new ClassTimeItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_chufaweiyuyue is invalid. Received: " + tag);
			}
			case 146: {
				if ("layout/item_trip_chufayuyue_0".equals(tag)) {
					return new FlightItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_chufayuyue is invalid. Received: " + tag);
			}
			case 147: {
				if ("layout/item_trip_flight_number_0".equals(tag)) {
					return new FlightItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_flight_number is invalid. Received: " + tag);
			}
			case 148: {
				if ("layout/item_trip_hotel_0".equals(tag)) {
					// Worked route: R.layout.item_trip_hotel is index 148, and (148 - 1) / 50 = 2
					// brings it to this helper. A view tagged "layout/item_trip_hotel_0" gets a
					// new HotelItemBinding.
					return new HotelItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_hotel is invalid. Received: " + tag);
			}
			case 149: {
				if ("layout/item_trip_item1_0".equals(tag)) {
					return new DayItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_item1 is invalid. Received: " + tag);
			}
			// Index 150 is the last index in this block: (150 - 1) / 50 = 2, while 151 gives 3 and
			// moves to createBindingGroupFour.
			case 150: {
				if ("layout/item_trip_item2_0".equals(tag)) {
					return new ClassTrainHeaderBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_item2 is invalid. Received: " + tag);
			}
		}
		// getDataBinder passes only indices 101 to 150 here, so through that path this return is
		// never reached. A direct call with any other value returns null.
		return null;
	}

	/**
	 * Builds the binding for indices 151 through 177. This block has 27 cases instead of 50
	 * because the table ends at 177. It uses the same tag test and throw as the other helpers. A
	 * layout added as index 178 would go here, since (178 - 1) / 50 = 3, and would need both its
	 * layoutIdToIndex entry and a case in this switch.
	 */
	public final ViewDataBinding createBindingGroupFour(DataBindingComponent component, View view, int layoutId, Object tag) {
		// The labels cover 151 to 177, so 178 and above match nothing and return null until a case
		// is added.
		switch (layoutId) {
			// First case of the fourth block. item_trip_item3 is index 151 and gives a
			// CarpoolDetailBinding when the tag is "layout/item_trip_item3_0".
			case 151: {
				if ("layout/item_trip_item3_0".equals(tag)) {
					return new CarpoolDetailBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_item3 is invalid. Received: " + tag);
			}
			case 152: {
				if ("layout/item_trip_item4_0".equals(tag)) {
					return new AddressItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_item4 is invalid. Received: " + tag);
			}
			case 153: {
				if ("layout/item_trip_jieji1_0".equals(tag)) {
					return new ClassAndTrainItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_jieji1 is invalid. Received: " + tag);
			}
			case 154: {
				if ("layout/item_trip_jieji2_0".equals(tag)) {
					return new ClassTrainNoticeBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_jieji2 is invalid. Received: " + tag);
			}
			case 155: {
				if ("layout/item_trip_jinruyuanqu_0".equals(tag)) {
					return new ParkItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_jinruyuanqu is invalid. Received: " + tag);
			}
			case 156: {
				if ("layout/item_trip_kaiban_0".equals(tag)) {
					return new ClassTrainItemBinding3(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_kaiban is invalid. Received: " + tag);
			}
			case 157: {
				if ("layout/item_trip_kechengcontent_0".equals(tag)) {
					return new TrainItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_kechengcontent is invalid. Received: " + tag);
			}
			case 158: {
				if ("layout/item_trip_kechengtitle_0".equals(tag)) {
					return new ClassSeeItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_kechengtitle is invalid. Received: " + tag);
			}
			case 159: {
				if ("layout/item_trip_lianxiren_0".equals(tag)) {
					return new TrainTeacherItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_lianxiren is invalid. Received: " + tag);
			}
			case 160: {
				if ("layout/item_trip_shouhefang_0".equals(tag)) {
					return new CourseStateBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_shouhefang is invalid. Received: " + tag);
			}
			case 161: {
				if ("layout/item_trip_wenxintishi_0".equals(tag)) {
					return new DayTipBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_wenxintishi is invalid. Received: " + tag);
			}
			case 162: {
				if ("layout/item_trip_yongcan_0".equals(tag)) {
					return new ClassTrainItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_trip_yongcan is invalid. Received: " + tag);
			}
			case 163: {
				if ("layout/item_user_center_0".equals(tag)) {
					// item_user_center at index 163 uses UserCenterBinding2, and
					// layout_usercenter_header at 177 uses UserCenterBinding4. Both are built in
					// this helper.
					return new UserCenterBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_user_center is invalid. Received: " + tag);
			}
			case 164: {
				if ("layout/item_user_voice_0".equals(tag)) {
					return new UserVoiceItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_user_voice is invalid. Received: " + tag);
			}
			case 165: {
				if ("layout/item_video_bookmark_0".equals(tag)) {
					// item_video_bookmark at index 165 uses BookmarkItemBinding, while
					// activity_write_bookmark at 57 uses BookmarkEditBinding and
					// fragment_bookmarket at 66 uses BookmarketBinding.
					return new BookmarkItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_video_bookmark is invalid. Received: " + tag);
			}
			case 166: {
				if ("layout/item_video_discuss_0".equals(tag)) {
					return new DiscussItemBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for item_video_discuss is invalid. Received: " + tag);
			}
			case 167: {
				if ("layout/item_video_note_0".equals(tag)) {
					return new VideoNoteItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for item_video_note is invalid. Received: " + tag);
			}
			case 168: {
				if ("layout/layout_default_titlebar_0".equals(tag)) {
					return new TrainTitleItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_default_titlebar is invalid. Received: " + tag);
			}
			case 169: {
				if ("layout/layout_default_titlebar2_0".equals(tag)) {
					return new ShareBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_default_titlebar2 is invalid. Received: " + tag);
			}
			case 170: {
				if ("layout/layout_hi_tips_0".equals(tag)) {
					return new TipsDialogBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_hi_tips is invalid. Received: " + tag);
			}
			case 171: {
				if ("layout/layout_hisclas_header_0".equals(tag)) {
					return new ClassInfoItemBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_hisclas_header is invalid. Received: " + tag);
			}
			case 172: {
				if ("layout/layout_members_active_0".equals(tag)) {
					return new MemberDialogBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_members_active is invalid. Received: " + tag);
			}
			case 173: {
				if ("layout/layout_privacy_0".equals(tag)) {
					return new PrivacyDialogBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_privacy is invalid. Received: " + tag);
			}
			case 174: {
				if ("layout/layout_share_dialog_0".equals(tag)) {
					return new ShareDialogBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_share_dialog is invalid. Received: " + tag);
			}
			case 175: {
				if ("layout/layout_sso_huakuai_0".equals(tag)) {
					return new MsgLoginCaptchaBinding(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_sso_huakuai is invalid. Received: " + tag);
			}
			case 176: {
				if ("layout/layout_sso_picver_0".equals(tag)) {
					return new MsgLoginBinding2(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_sso_picver is invalid. Received: " + tag);
			}
			// Last case of the last block, index 177. Its tag literal is the final entry of
			// LayoutTagMap, and its resource id is the final put into layoutIdToIndex.
			case 177: {
				if ("layout/layout_usercenter_header_0".equals(tag)) {
					return new UserCenterBinding4(component, view);
				}
				throw new IllegalArgumentException("The tag for layout_usercenter_header is invalid. Received: " + tag);
			}
		}
		// getDataBinder passes only indices 151 to 177 here, so through that path this return is
		// never reached. A direct call with any other value returns null.
		return null;
	}

	/**
	 * Entry point for a single root view. It translates the resource id, returns null for a layout
	 * it does not know, requires a tag for a layout it does know, and then picks a helper by
	 * block. Worked example: a view from R.layout.item_trip_hotel gives index 148; the tag is
	 * present; (148 - 1) / 50 = 2 selects createBindingGroupThree, whose case 148 returns a
	 * HotelItemBinding if the tag is "layout/item_trip_hotel_0".
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
		// SparseIntArray.get(key) returns 0 when the key is missing. So a resource id not listed
		// in the static block gives 0 here, not an exception.
		int localizedLayoutId = layoutIdToIndex.get(layoutId);
		// This check tests for the 0 sentinel. An unknown layout skips the tag check and every
		// helper and ends at the final null return, so the caller learns about it from a null
		// result instead of an exception.
		if (localizedLayoutId > 0) {
			// The tag is read once and passed on, so the helper compares the same object that
			// passed the null check below.
			final Object tag = view.getTag();
			// A known layout whose view has no tag can match no case, so it fails here with a
			// plain RuntimeException before any helper runs. A tag that is present but does not
			// match fails later, inside the helper, with IllegalArgumentException. The two kinds
			// of exception tell these cases apart.
			if (tag == null) {
				throw new RuntimeException("view must have a tag");
			}
			// Each helper handles a block of 50 layout indices.
			switch ((localizedLayoutId - 1) / 50) {
				// Integer division truncates, so indices 1 to 50 give 0: for example (1 - 1) / 50
				// = 0 and (50 - 1) / 50 = 0.
				case 0: {
					return createBindingGroup(component, view, localizedLayoutId, tag);
				}
				// Indices 51 to 100 give 1, as (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
				case 1: {
					return createBindingGroupTwo(component, view, localizedLayoutId, tag);
				}
				// Indices 101 to 150 give 2, as (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
				case 2: {
					return createBindingGroupThree(component, view, localizedLayoutId, tag);
				}
				// Indices 151 to 200 would give 3. The table stops at 177, so this case receives
				// 151 to 177. An index of 201 or higher would give 4, which has no case here.
				case 3: {
					return createBindingGroupFour(component, view, localizedLayoutId, tag);
				}
			}
		}
		// This return is reached for an unknown layout, and also for a known index whose block has
		// no case in the switch above. With the current 177 entries, that second path does not
		// occur.
		return null;
	}

	/**
	 * Overload for an array of root views. In every path that does not throw, it returns null. It
	 * throws only when the array is non-null and non-empty, the layout id is in layoutIdToIndex,
	 * and the first view has no tag. A null array, an empty array, an unknown layout or a tagged
	 * first view all return null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
		// The && terms are evaluated from left to right, and evaluation stops at the first false
		// term. So view.length is read only for a non-null array, and view[0] only after the
		// length check passes; an empty array never causes an index error. Only the first view's
		// tag is checked.
		if (view != null && view.length != 0 && layoutIdToIndex.get(layoutId) > 0 && view[0].getTag() == null) {
			throw new RuntimeException("view must have a tag");
		}
		return null;
	}

	/**
	 * Reverse lookup from a tag string to an R.layout resource id, with 0 for anything it does not
	 * recognise. The result can be passed straight back to getDataBinder. For example,
	 * "layout/fragment_home_0" gives R.layout.fragment_home, which maps to index 81 and then to
	 * createBindingGroupTwo.
	 */
	@Override
	public int getLayoutId(String tag) {
		// A null tag returns 0 without touching the map. HashMap.get(null) would also give null
		// here, since no null key is stored, so both paths return the same 0.
		if (tag == null) {
			return 0;
		}
		// The lookup is exact and case-sensitive. "layout/fragment_home_0" matches, but
		// "layout/fragment_home" and "layout/fragment_home_1" do not, and both return 0.
		Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
		// Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0
		// first. This is the same value layoutIdToIndex uses to mean a layout it does not know.
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Builds a new list on every call. The library modules' mappers it once listed are not part
	 * of this build, so the list is empty. A caller that changes the returned list does not affect
	 * later calls.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		List<DataBinderMapper> localMappers = new ArrayList<>(2);

		return localMappers;
	}

	/**
	 * Maps tag string to layout resource id, used by getLayoutId(String). Its keys must match, character for
	 * character, the literals tested in the create helpers. Both sides compare with String.equals,
	 * so a tag renamed on one side only is no longer recognised on the other.
	 */
	public static class LayoutTagMap {

		/**
		 * HashMap rounds the requested capacity of 177 up to a power of two, 256. With the default
		 * load factor of 0.75, the resize threshold is 192, so the 177 puts below finish without
		 * rehashing. The values are R.layout resource ids, the same keys layoutIdToIndex uses, not
		 * the dense indices.
		 */
		public final static HashMap<String, Integer> tagToLayoutId = new HashMap<>(177);

		static {
			// Entries appear in the same alphabetical order and number as layoutIdToIndex, so the
			// nth put here describes the layout given index n there. A tag listed here whose
			// layout is missing from layoutIdToIndex would still be found by getLayoutId. Passing
			// that id on to getDataBinder would then give index 0 and a null binding.
			LayoutTagMap.tagToLayoutId.put("layout/activity_about_0", R.layout.activity_about);
			LayoutTagMap.tagToLayoutId.put("layout/activity_active_course_0", R.layout.activity_active_course);
			LayoutTagMap.tagToLayoutId.put("layout/activity_class_detail_0", R.layout.activity_class_detail);
			LayoutTagMap.tagToLayoutId.put("layout/activity_class_history_0", R.layout.activity_class_history);
			LayoutTagMap.tagToLayoutId.put("layout/activity_classcar_0", R.layout.activity_classcar);
			LayoutTagMap.tagToLayoutId.put("layout/activity_course_selection_0", R.layout.activity_course_selection);
			LayoutTagMap.tagToLayoutId.put("layout/activity_driveinfo_0", R.layout.activity_driveinfo);
			LayoutTagMap.tagToLayoutId.put("layout/activity_email_register_0", R.layout.activity_email_register);
			LayoutTagMap.tagToLayoutId.put("layout/activity_exam_0", R.layout.activity_exam);
			LayoutTagMap.tagToLayoutId.put("layout/activity_exc_course_0", R.layout.activity_exc_course);
			LayoutTagMap.tagToLayoutId.put("layout/activity_feed_back_0", R.layout.activity_feed_back);
			LayoutTagMap.tagToLayoutId.put("layout/activity_forgot_password_0", R.layout.activity_forgot_password);
			LayoutTagMap.tagToLayoutId.put("layout/activity_his_clas_detail_0", R.layout.activity_his_clas_detail);
			LayoutTagMap.tagToLayoutId.put("layout/activity_index_ceping_0", R.layout.activity_index_ceping);
			LayoutTagMap.tagToLayoutId.put("layout/activity_index_search_0", R.layout.activity_index_search);
			LayoutTagMap.tagToLayoutId.put("layout/activity_infor_update_0", R.layout.activity_infor_update);
			LayoutTagMap.tagToLayoutId.put("layout/activity_invite_friend_0", R.layout.activity_invite_friend);
			LayoutTagMap.tagToLayoutId.put("layout/activity_live_home_0", R.layout.activity_live_home);
			LayoutTagMap.tagToLayoutId.put("layout/activity_live_videoplay_0", R.layout.activity_live_videoplay);
			LayoutTagMap.tagToLayoutId.put("layout/activity_live_web_0", R.layout.activity_live_web);
			LayoutTagMap.tagToLayoutId.put("layout/activity_login_0", R.layout.activity_login);
			LayoutTagMap.tagToLayoutId.put("layout/activity_main_h_0", R.layout.activity_main_h);
			LayoutTagMap.tagToLayoutId.put("layout/activity_make_appoint_0", R.layout.activity_make_appoint);
			LayoutTagMap.tagToLayoutId.put("layout/activity_make_appointnew_0", R.layout.activity_make_appointnew);
			LayoutTagMap.tagToLayoutId.put("layout/activity_member_buy_record_0", R.layout.activity_member_buy_record);
			LayoutTagMap.tagToLayoutId.put("layout/activity_member_center_0", R.layout.activity_member_center);
			LayoutTagMap.tagToLayoutId.put("layout/activity_members_0", R.layout.activity_members);
			LayoutTagMap.tagToLayoutId.put("layout/activity_message_detail_0", R.layout.activity_message_detail);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_card_0", R.layout.activity_my_card);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_discuss_0", R.layout.activity_my_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_message_0", R.layout.activity_my_message);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_message_new_0", R.layout.activity_my_message_new);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_notebook_0", R.layout.activity_my_notebook);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_pay_order_0", R.layout.activity_my_pay_order);
			LayoutTagMap.tagToLayoutId.put("layout/activity_my_report_0", R.layout.activity_my_report);
			LayoutTagMap.tagToLayoutId.put("layout/activity_note_detail_0", R.layout.activity_note_detail);
			LayoutTagMap.tagToLayoutId.put("layout/activity_paint_pic_0", R.layout.activity_paint_pic);
			LayoutTagMap.tagToLayoutId.put("layout/activity_park_0", R.layout.activity_park);
			LayoutTagMap.tagToLayoutId.put("layout/activity_pay_result_0", R.layout.activity_pay_result);
			LayoutTagMap.tagToLayoutId.put("layout/activity_pdf_play_0", R.layout.activity_pdf_play);
			LayoutTagMap.tagToLayoutId.put("layout/activity_pdf_show_0", R.layout.activity_pdf_show);
			LayoutTagMap.tagToLayoutId.put("layout/activity_pic_show_0", R.layout.activity_pic_show);
			LayoutTagMap.tagToLayoutId.put("layout/activity_report_detail_0", R.layout.activity_report_detail);
			LayoutTagMap.tagToLayoutId.put("layout/activity_safe_pay_0", R.layout.activity_safe_pay);
			LayoutTagMap.tagToLayoutId.put("layout/activity_scan_0", R.layout.activity_scan);
			LayoutTagMap.tagToLayoutId.put("layout/activity_score_0", R.layout.activity_score);
			LayoutTagMap.tagToLayoutId.put("layout/activity_setting_h_0", R.layout.activity_setting_h);
			LayoutTagMap.tagToLayoutId.put("layout/activity_shopping_cart_0", R.layout.activity_shopping_cart);
			LayoutTagMap.tagToLayoutId.put("layout/activity_splash_h_0", R.layout.activity_splash_h);
			// Fiftieth entry, activity_teach_plan, which is index 50 and the last layout handled
			// by createBindingGroup.
			LayoutTagMap.tagToLayoutId.put("layout/activity_teach_plan_0", R.layout.activity_teach_plan);
			// Fifty-first entry, activity_trip, which is index 51 and the first layout handled by
			// createBindingGroupTwo.
			LayoutTagMap.tagToLayoutId.put("layout/activity_trip_0", R.layout.activity_trip);
			LayoutTagMap.tagToLayoutId.put("layout/activity_uniportal_0", R.layout.activity_uniportal);
			LayoutTagMap.tagToLayoutId.put("layout/activity_user_info_0", R.layout.activity_user_info);
			LayoutTagMap.tagToLayoutId.put("layout/activity_videoplay_0", R.layout.activity_videoplay);
			LayoutTagMap.tagToLayoutId.put("layout/activity_web_0", R.layout.activity_web);
			LayoutTagMap.tagToLayoutId.put("layout/activity_wenjuandiaocha_list_0", R.layout.activity_wenjuandiaocha_list);
			LayoutTagMap.tagToLayoutId.put("layout/activity_write_bookmark_0", R.layout.activity_write_bookmark);
			LayoutTagMap.tagToLayoutId.put("layout/activity_write_discuss_0", R.layout.activity_write_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/activity_write_note_0", R.layout.activity_write_note);
			// course_table_content and course_table_title are the two entries between the
			// activity_ and dialog_ names, at indices 60 and 61.
			LayoutTagMap.tagToLayoutId.put("layout/course_table_content_0", R.layout.course_table_content);
			LayoutTagMap.tagToLayoutId.put("layout/course_table_title_0", R.layout.course_table_title);
			LayoutTagMap.tagToLayoutId.put("layout/dialog_accept_reject_task_0", R.layout.dialog_accept_reject_task);
			LayoutTagMap.tagToLayoutId.put("layout/dialog_app_update_0", R.layout.dialog_app_update);
			LayoutTagMap.tagToLayoutId.put("layout/dialog_index_xinfen_0", R.layout.dialog_index_xinfen);
			// The fragment_ tags start here, matching index 65, fragment_account_login, in
			// layoutIdToIndex.
			LayoutTagMap.tagToLayoutId.put("layout/fragment_account_login_0", R.layout.fragment_account_login);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_bookmarket_0", R.layout.fragment_bookmarket);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_cepingreport_0", R.layout.fragment_cepingreport);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_circle_0", R.layout.fragment_circle);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_collect_notebook_0", R.layout.fragment_collect_notebook);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_course_child_0", R.layout.fragment_course_child);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_course_learn_data_0", R.layout.fragment_course_learn_data);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_course_root_0", R.layout.fragment_course_root);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_courselist_0", R.layout.fragment_courselist);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_courselist2_0", R.layout.fragment_courselist2);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_discuss_0", R.layout.fragment_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_ecological_0", R.layout.fragment_ecological);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_face_child_0", R.layout.fragment_face_child);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_face_root_0", R.layout.fragment_face_root);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_face_teach_0", R.layout.fragment_face_teach);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_find_root_0", R.layout.fragment_find_root);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_home_0", R.layout.fragment_home);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_home_teacher_0", R.layout.fragment_home_teacher);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_jieji_0", R.layout.fragment_jieji);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_kechengxuexi_0", R.layout.fragment_kechengxuexi);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_laicheng_0", R.layout.fragment_laicheng);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_learn_notebook_0", R.layout.fragment_learn_notebook);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_maintenance_0", R.layout.fragment_maintenance);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_member_center_0", R.layout.fragment_member_center);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_msg_login_0", R.layout.fragment_msg_login);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_my_msg_0", R.layout.fragment_my_msg);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_my_reply_discuss_0", R.layout.fragment_my_reply_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_my_send_discuss_0", R.layout.fragment_my_send_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_mylearning_root_0", R.layout.fragment_mylearning_root);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_notebook_0", R.layout.fragment_notebook);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_payorder_child_0", R.layout.fragment_payorder_child);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_qucheng_0", R.layout.fragment_qucheng);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_recommend_course_0", R.layout.fragment_recommend_course);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_score_detail_0", R.layout.fragment_score_detail);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_selection_area_0", R.layout.fragment_selection_area);
			// Hundredth entry, fragment_selection_theme, index 100, the last layout of
			// createBindingGroupTwo.
			LayoutTagMap.tagToLayoutId.put("layout/fragment_selection_theme_0", R.layout.fragment_selection_theme);
			// Entry 101, fragment_selfassessment, the first layout of createBindingGroupThree.
			LayoutTagMap.tagToLayoutId.put("layout/fragment_selfassessment_0", R.layout.fragment_selfassessment);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_songji_0", R.layout.fragment_songji);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_task_0", R.layout.fragment_task);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_team_learn_0", R.layout.fragment_team_learn);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_usercenter_0", R.layout.fragment_usercenter);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_video_category_0", R.layout.fragment_video_category);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_video_detail_0", R.layout.fragment_video_detail);
			LayoutTagMap.tagToLayoutId.put("layout/fragment_vp_question_0", R.layout.fragment_vp_question);
			// The item_ tags start here, matching index 109, item_active_course.
			LayoutTagMap.tagToLayoutId.put("layout/item_active_course_0", R.layout.item_active_course);
			LayoutTagMap.tagToLayoutId.put("layout/item_cate_courselist_0", R.layout.item_cate_courselist);
			LayoutTagMap.tagToLayoutId.put("layout/item_ceping_0", R.layout.item_ceping);
			LayoutTagMap.tagToLayoutId.put("layout/item_ceping2_0", R.layout.item_ceping2);
			LayoutTagMap.tagToLayoutId.put("layout/item_cernificate_0", R.layout.item_cernificate);
			LayoutTagMap.tagToLayoutId.put("layout/item_class_history_0", R.layout.item_class_history);
			LayoutTagMap.tagToLayoutId.put("layout/item_course_category_0", R.layout.item_course_category);
			LayoutTagMap.tagToLayoutId.put("layout/item_course_face_0", R.layout.item_course_face);
			LayoutTagMap.tagToLayoutId.put("layout/item_course_learn_detail_0", R.layout.item_course_learn_detail);
			LayoutTagMap.tagToLayoutId.put("layout/item_diaochawenjuan_0", R.layout.item_diaochawenjuan);
			LayoutTagMap.tagToLayoutId.put("layout/item_discuss_reply_0", R.layout.item_discuss_reply);
			LayoutTagMap.tagToLayoutId.put("layout/item_ecological_gerenhezuo_0", R.layout.item_ecological_gerenhezuo);
			LayoutTagMap.tagToLayoutId.put("layout/item_ecological_hezuo_0", R.layout.item_ecological_hezuo);
			LayoutTagMap.tagToLayoutId.put("layout/item_ecological_qiyehezuo_0", R.layout.item_ecological_qiyehezuo);
			LayoutTagMap.tagToLayoutId.put("layout/item_hisclas_0", R.layout.item_hisclas);
			LayoutTagMap.tagToLayoutId.put("layout/item_home_high_solution_0", R.layout.item_home_high_solution);
			LayoutTagMap.tagToLayoutId.put("layout/item_home_hotcourse_0", R.layout.item_home_hotcourse);
			LayoutTagMap.tagToLayoutId.put("layout/item_home_live_0", R.layout.item_home_live);
			LayoutTagMap.tagToLayoutId.put("layout/item_home_online_evalution_0", R.layout.item_home_online_evalution);
			LayoutTagMap.tagToLayoutId.put("layout/item_index_task_0", R.layout.item_index_task);
			LayoutTagMap.tagToLayoutId.put("layout/item_learn_collect_note_0", R.layout.item_learn_collect_note);
			LayoutTagMap.tagToLayoutId.put("layout/item_member_buy_record_0", R.layout.item_member_buy_record);
			LayoutTagMap.tagToLayoutId.put("layout/item_my_exam_0", R.layout.item_my_exam);
			LayoutTagMap.tagToLayoutId.put("layout/item_my_message_0", R.layout.item_my_message);
			LayoutTagMap.tagToLayoutId.put("layout/item_my_message_new_0", R.layout.item_my_message_new);
			LayoutTagMap.tagToLayoutId.put("layout/item_my_message_sub_0", R.layout.item_my_message_sub);
			LayoutTagMap.tagToLayoutId.put("layout/item_mycard_0", R.layout.item_mycard);
			LayoutTagMap.tagToLayoutId.put("layout/item_mylearning_0", R.layout.item_mylearning);
			LayoutTagMap.tagToLayoutId.put("layout/item_order_type_0", R.layout.item_order_type);
			LayoutTagMap.tagToLayoutId.put("layout/item_report_detail_0", R.layout.item_report_detail);
			LayoutTagMap.tagToLayoutId.put("layout/item_score_item_0", R.layout.item_score_item);
			LayoutTagMap.tagToLayoutId.put("layout/item_score_rule_0", R.layout.item_score_rule);
			LayoutTagMap.tagToLayoutId.put("layout/item_search_history_0", R.layout.item_search_history);
			LayoutTagMap.tagToLayoutId.put("layout/item_shopping_car_0", R.layout.item_shopping_car);
			LayoutTagMap.tagToLayoutId.put("layout/item_team_learn_view_0", R.layout.item_team_learn_view);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_banchechufa_0", R.layout.item_trip_banchechufa);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_chufaweiyuyue_0", R.layout.item_trip_chufaweiyuyue);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_chufayuyue_0", R.layout.item_trip_chufayuyue);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_flight_number_0", R.layout.item_trip_flight_number);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_hotel_0", R.layout.item_trip_hotel);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_item1_0", R.layout.item_trip_item1);
			// Entry 150, item_trip_item2, the last layout of createBindingGroupThree.
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_item2_0", R.layout.item_trip_item2);
			// Entry 151, item_trip_item3, the first layout of createBindingGroupFour.
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_item3_0", R.layout.item_trip_item3);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_item4_0", R.layout.item_trip_item4);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_jieji1_0", R.layout.item_trip_jieji1);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_jieji2_0", R.layout.item_trip_jieji2);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_jinruyuanqu_0", R.layout.item_trip_jinruyuanqu);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_kaiban_0", R.layout.item_trip_kaiban);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_kechengcontent_0", R.layout.item_trip_kechengcontent);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_kechengtitle_0", R.layout.item_trip_kechengtitle);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_lianxiren_0", R.layout.item_trip_lianxiren);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_shouhefang_0", R.layout.item_trip_shouhefang);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_wenxintishi_0", R.layout.item_trip_wenxintishi);
			LayoutTagMap.tagToLayoutId.put("layout/item_trip_yongcan_0", R.layout.item_trip_yongcan);
			LayoutTagMap.tagToLayoutId.put("layout/item_user_center_0", R.layout.item_user_center);
			LayoutTagMap.tagToLayoutId.put("layout/item_user_voice_0", R.layout.item_user_voice);
			LayoutTagMap.tagToLayoutId.put("layout/item_video_bookmark_0", R.layout.item_video_bookmark);
			LayoutTagMap.tagToLayoutId.put("layout/item_video_discuss_0", R.layout.item_video_discuss);
			LayoutTagMap.tagToLayoutId.put("layout/item_video_note_0", R.layout.item_video_note);
			// The layout_ tags start here, matching index 168, layout_default_titlebar. These ten
			// entries close the table.
			LayoutTagMap.tagToLayoutId.put("layout/layout_default_titlebar_0", R.layout.layout_default_titlebar);
			LayoutTagMap.tagToLayoutId.put("layout/layout_default_titlebar2_0", R.layout.layout_default_titlebar2);
			LayoutTagMap.tagToLayoutId.put("layout/layout_hi_tips_0", R.layout.layout_hi_tips);
			LayoutTagMap.tagToLayoutId.put("layout/layout_hisclas_header_0", R.layout.layout_hisclas_header);
			LayoutTagMap.tagToLayoutId.put("layout/layout_members_active_0", R.layout.layout_members_active);
			LayoutTagMap.tagToLayoutId.put("layout/layout_privacy_0", R.layout.layout_privacy);
			LayoutTagMap.tagToLayoutId.put("layout/layout_share_dialog_0", R.layout.layout_share_dialog);
			LayoutTagMap.tagToLayoutId.put("layout/layout_sso_huakuai_0", R.layout.layout_sso_huakuai);
			// HashMap.put replaces the value for a key that is already present. If two entries
			// used the same tag string, only the later resource id would be kept, and getLayoutId
			// would return it for both.
			LayoutTagMap.tagToLayoutId.put("layout/layout_sso_picver_0", R.layout.layout_sso_picver);
			// Last of the 177 entries. A layout added to layoutIdToIndex and given a helper case
			// also needs its tag here, or getLayoutId(String) returns 0 for it while the dispatcher still
			// builds its binding.
			LayoutTagMap.tagToLayoutId.put("layout/layout_usercenter_header_0", R.layout.layout_usercenter_header);
		}
	}
}
