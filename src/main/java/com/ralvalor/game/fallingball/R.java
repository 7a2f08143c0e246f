package com.ralvalor.game.fallingball;

public final class R {
	public static final class attr {
	}
	public static final class color {
		public static final int color = 0x7f090001;
		public static final int score_color = 0x7f090000;
	}
	public static final class drawable {
		public static final int background = 0x7f020000;
		public static final int ball = 0x7f020001;
		public static final int bang1 = 0x7f020002;
		public static final int bang2 = 0x7f020003;
		public static final int bang3 = 0x7f020004;
		public static final int bang4 = 0x7f020005;
		public static final int bangcount0 = 0x7f020006;
		public static final int bangcount1 = 0x7f020007;
		public static final int bangcount2 = 0x7f020008;
		public static final int bangcount3 = 0x7f020009;
		public static final int bangcount4 = 0x7f02000a;
		public static final int bangcount5 = 0x7f02000b;
		public static final int bangcount6 = 0x7f02000c;
		public static final int bangcount7 = 0x7f02000d;
		public static final int bangcount8 = 0x7f02000e;
		public static final int bangcount9 = 0x7f02000f;
		public static final int bomb1 = 0x7f020010;
		public static final int bomb2 = 0x7f020011;
		public static final int btn_advanced = 0x7f020012;
		public static final int btn_advanced_1 = 0x7f020013;
		public static final int btn_advanced_2 = 0x7f020014;
		public static final int btn_classic = 0x7f020015;
		public static final int btn_classic_1 = 0x7f020016;
		public static final int btn_classic_2 = 0x7f020017;
		public static final int btn_more = 0x7f020018;
		public static final int btn_more2 = 0x7f020019;
		public static final int btn_more2_default = 0x7f02001a;
		public static final int btn_more2_pressed = 0x7f02001b;
		public static final int btn_more_default = 0x7f02001c;
		public static final int btn_more_pressed = 0x7f02001d;
		public static final int btn_option = 0x7f02001e;
		public static final int btn_option_default = 0x7f02001f;
		public static final int btn_option_pressed = 0x7f020020;
		public static final int btn_play = 0x7f020021;
		public static final int btn_play_default = 0x7f020022;
		public static final int btn_play_pressed = 0x7f020023;
		public static final int btn_retry = 0x7f020024;
		public static final int btn_retry_default = 0x7f020025;
		public static final int btn_retry_pressed = 0x7f020026;
		public static final int btn_submit = 0x7f020027;
		public static final int btn_submit_default = 0x7f020028;
		public static final int btn_submit_pressed = 0x7f020029;
		public static final int cover = 0x7f02002a;
		public static final int die1 = 0x7f02002b;
		public static final int die2 = 0x7f02002c;
		public static final int die_bomb1 = 0x7f02002d;
		public static final int die_bomb2 = 0x7f02002e;
		public static final int die_bomb3 = 0x7f02002f;
		public static final int edit = 0x7f020030;
		public static final int edit_focused = 0x7f020031;
		public static final int edit_normal = 0x7f020032;
		public static final int game_resume_icon = 0x7f020033;
		public static final int game_stop_icon = 0x7f020034;
		public static final int gameover_cover = 0x7f020035;
		public static final int gou = 0x7f020036;
		public static final int helmet = 0x7f020037;
		public static final int hu = 0x7f020038;
		public static final int icon = 0x7f020039;
		public static final int icon_widget = 0x7f02003a;
		public static final int music_off = 0x7f02003b;
		public static final int music_on = 0x7f02003c;
		public static final int parachute = 0x7f02003d;
		public static final int r_dlg_bg = 0x7f02003e;
		public static final int r_dlg_cancel = 0x7f02003f;
		public static final int r_dlg_cancel_default = 0x7f020040;
		public static final int r_dlg_cancel_pressed = 0x7f020041;
		public static final int r_dlg_download = 0x7f020042;
		public static final int r_dlg_download_default = 0x7f020043;
		public static final int r_dlg_download_pressed = 0x7f020044;
		public static final int score_button = 0x7f020045;
		public static final int score_button_normal = 0x7f020046;
		public static final int score_button_pressed = 0x7f020047;
		public static final int setting = 0x7f020048;
		public static final int shell = 0x7f020049;
		public static final int shelllight1 = 0x7f02004a;
		public static final int shelllight2 = 0x7f02004b;
		public static final int shelllight3 = 0x7f02004c;
		public static final int stop1 = 0x7f02004d;
		public static final int stop2 = 0x7f02004e;
		public static final int you10 = 0x7f02004f;
		public static final int you11 = 0x7f020050;
		public static final int you2 = 0x7f020051;
		public static final int you3 = 0x7f020052;
		public static final int you4 = 0x7f020053;
		public static final int you5 = 0x7f020054;
		public static final int you6 = 0x7f020055;
		public static final int you7 = 0x7f020056;
		public static final int you8 = 0x7f020057;
		public static final int you9 = 0x7f020058;
	}
	public static final class id {
		public static final int POST_REQUEST_FAILED = 0x7f060002;
		public static final int POST_REQUSET_OK = 0x7f060001;
		public static final int QUERY_FAILED = 0x7f060003;
		public static final int RelativeLayout01 = 0x7f06000f;
		public static final int ad_area = 0x7f060000;
		public static final int adjusticon = 0x7f060018;
		public static final int advanced = 0x7f060008;
		public static final int btn_more = 0x7f060014;
		public static final int btn_restart = 0x7f060012;
		public static final int btn_submit = 0x7f060013;
		public static final int classic = 0x7f060007;
		public static final int container = 0x7f06001f;
		public static final int content_pannel = 0x7f060019;
		public static final int game_area = 0x7f06000c;
		public static final int game_getmore = 0x7f060009;
		public static final int game_options = 0x7f06000b;
		public static final int game_start = 0x7f06000a;
		public static final int game_stop_icon = 0x7f06000d;
		public static final int msg_game_over = 0x7f060004;
		public static final int msg_next_level = 0x7f060005;
		public static final int msg_show_play_again = 0x7f060006;
		public static final int music_off = 0x7f060016;
		public static final int music_on = 0x7f060015;
		public static final int name = 0x7f060033;
		public static final int name1 = 0x7f060024;
		public static final int name2 = 0x7f060027;
		public static final int name3 = 0x7f06002a;
		public static final int name4 = 0x7f06002d;
		public static final int name5 = 0x7f060030;
		public static final int network_progress = 0x7f060020;
		public static final int next = 0x7f060037;
		public static final int ninjaforcheck = 0x7f060017;
		public static final int paused_pannel = 0x7f06000e;
		public static final int previous = 0x7f060036;
		public static final int r_dlg_cancel = 0x7f06001e;
		public static final int r_dlg_desc = 0x7f06001c;
		public static final int r_dlg_download = 0x7f06001d;
		public static final int r_dlg_icon = 0x7f06001a;
		public static final int r_dlg_title = 0x7f06001b;
		public static final int rank1 = 0x7f060023;
		public static final int rank2 = 0x7f060026;
		public static final int rank3 = 0x7f060029;
		public static final int rank4 = 0x7f06002c;
		public static final int rank5 = 0x7f06002f;
		public static final int score1 = 0x7f060025;
		public static final int score2 = 0x7f060028;
		public static final int score3 = 0x7f06002b;
		public static final int score4 = 0x7f06002e;
		public static final int score5 = 0x7f060031;
		public static final int score_best = 0x7f060011;
		public static final int score_current = 0x7f060010;
		public static final int score_layout = 0x7f060021;
		public static final int settings_table = 0x7f060022;
		public static final int submit = 0x7f060034;
		public static final int submit_layout = 0x7f060032;
		public static final int top = 0x7f060035;
		public static final int widget_btn = 0x7f060038;
	}
	public static final class layout {
		public static final int choose = 0x7f030000;
		public static final int cover = 0x7f030001;
		public static final int game = 0x7f030002;
		public static final int gameover = 0x7f030003;
		public static final int options = 0x7f030004;
		public static final int r_dlg = 0x7f030005;
		public static final int score = 0x7f030006;
		public static final int widget = 0x7f030007;
	}
	public static final class raw {
		public static final int background = 0x7f050006;
		public static final int bang = 0x7f050000;
		public static final int bangcount = 0x7f050001;
		public static final int btnclick = 0x7f050002;
		public static final int die = 0x7f050003;
		public static final int gethelmet = 0x7f050004;
		public static final int hithelmet = 0x7f050005;
	}
	public static final class string {
		public static final int anonymous = 0x7f070009;
		public static final int app_name = 0x7f07000d;
		public static final int app_title_options = 0x7f07000f;
		public static final int exit_confirm_msg = 0x7f070013;
		public static final int more_games = 0x7f070016;
		public static final int name = 0x7f070003;
		public static final int name_hint = 0x7f070008;
		public static final int next = 0x7f070006;
		public static final int online_score = 0x7f070001;
		public static final int option_music = 0x7f070010;
		public static final int previous = 0x7f070007;
		public static final int query_failed = 0x7f07000c;
		public static final int rank = 0x7f070002;
		public static final int rank_text = 0x7f07000a;
		public static final int score = 0x7f070011;
		public static final int score_column = 0x7f070004;
		public static final int score_current = 0x7f070015;
		public static final int score_error = 0x7f07000b;
		public static final int score_high = 0x7f070014;
		public static final int send_email_failed = 0x7f070012;
		public static final int submit = 0x7f070000;
		public static final int title_feedback = 0x7f07000e;
		public static final int top = 0x7f070005;
	}
	public static final class style {
		public static final int ad_style = 0x7f080002;
		public static final int button_small = 0x7f080007;
		public static final int placeholder = 0x7f080008;
		public static final int score_style = 0x7f080001;
		public static final int tableItem = 0x7f080004;
		public static final int tableItem_name = 0x7f080006;
		public static final int tableItem_small = 0x7f080005;
		public static final int textview_root_style = 0x7f080000;
		public static final int titleText = 0x7f080003;
	}
	public static final class xml {
		public static final int widget = 0x7f040000;
	}
}
