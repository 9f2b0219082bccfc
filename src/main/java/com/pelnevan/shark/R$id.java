/*
 * Declares one holder of named integer constants, each a public static final int set from a
 * hexadecimal literal. No method reads or changes them. Other code refers to them by name, so the
 * class works as a lookup table fixed at compile time. Every value listed begins with the same
 * upper sixteen bits, 0x7f0e, and differs only in the lower sixteen. Declarations run in ASCII
 * name order, uppercase names first, which is not the order of their values, so a constant's place
 * in the list says nothing about its number.
 */
package com.pelnevan.shark;

/**
 * The class is final, so it cannot be subclassed, and it has no instance fields. Each member is a
 * compile-time constant: a static final primitive initialized by a literal. The Java compiler
 * therefore copies the number into every class that uses it, and those constants can also serve as
 * switch case labels. If a value is edited here but the classes that use it are not recompiled,
 * those classes keep the old number.
 */
public final class R$id {

	/**
	 * TextView01 and TextViewInfo come first because the capital T (0x54) sorts before every
	 * lowercase letter. Worked value: 0x7f0e010e is 0x7f0e × 65536 + 0x010e, which is 32526 ×
	 * 65536 + 270 = 2131624206. Because the top byte is 0x7f, below 0x80, every constant here is a
	 * positive int under Integer.MAX_VALUE (0x7fffffff).
	 */
	public static final int TextView01 = 0x7f0e010e;
	public static final int TextViewInfo = 0x7f0e028c;
	public static final int about = 0x7f0e01c4;
	public static final int action0 = 0x7f0e0290;
	public static final int action_bar = 0x7f0e0066;
	/**
	 * The lower half of this value is zero, but the whole int is 0x7f0e0000, or 2131623936. A
	 * check such as "id != 0" therefore does not single this constant out. It compares unequal to
	 * zero like every other constant in the class.
	 */
	public static final int action_bar_activity_content = 0x7f0e0000;
	public static final int action_bar_container = 0x7f0e0065;
	public static final int action_bar_root = 0x7f0e0061;
	public static final int action_bar_spinner = 0x7f0e0001;
	public static final int action_bar_subtitle = 0x7f0e0047;
	public static final int action_bar_title = 0x7f0e0046;
	public static final int action_context_bar = 0x7f0e0067;
	public static final int action_divider = 0x7f0e0297;
	public static final int action_menu_divider = 0x7f0e0002;
	public static final int action_menu_presenter = 0x7f0e0003;
	public static final int action_mode_bar = 0x7f0e0063;
	public static final int action_mode_bar_stub = 0x7f0e0062;
	public static final int action_mode_close_button = 0x7f0e0048;
	public static final int actionbarLayout = 0x7f0e02ae;
	public static final int activity = 0x7f0e0262;
	public static final int activity_chooser_view_content = 0x7f0e0049;
	public static final int activity_login_insurance_info = 0x7f0e00fd;
	public static final int activity_shake_animation = 0x7f0e013c;
	public static final int activity_shake_back = 0x7f0e013d;
	public static final int activity_shake_count = 0x7f0e013f;
	public static final int activity_shake_time = 0x7f0e013e;
	public static final int address_manage_pull = 0x7f0e0102;
	public static final int address_select_pull = 0x7f0e00ba;
	public static final int alarm = 0x7f0e0118;
	public static final int alertTitle = 0x7f0e0055;
	public static final int all_assets = 0x7f0e01e1;
	public static final int always = 0x7f0e002d;
	public static final int amount = 0x7f0e0127;
	public static final int atDescTextView = 0x7f0e02ba;
	public static final int atLayout = 0x7f0e02b5;
	public static final int atTextView = 0x7f0e02b9;
	public static final int auto_focus = 0x7f0e0004;
	/**
	 * A one-letter name, kept as it stands; its value is 0x7f0e01e2.
	 */
	public static final int b = 0x7f0e01e2;
	public static final int back = 0x7f0e0075;
	public static final int backImageView = 0x7f0e02bc;
	public static final int back_time = 0x7f0e0278;
	public static final int background = 0x7f0e014f;
	public static final int ban = 0x7f0e01d8;
	public static final int bank_jiantou = 0x7f0e023f;
	public static final int bank_null_text = 0x7f0e00b0;
	public static final int bank_num = 0x7f0e0240;
	public static final int bar = 0x7f0e0149;
	public static final int base_rela = 0x7f0e0166;
	public static final int beginning = 0x7f0e002a;
	public static final int bg = 0x7f0e0140;
	public static final int body = 0x7f0e0168;
	public static final int both = 0x7f0e0032;
	public static final int bottom = 0x7f0e0044;
	public static final int bottom_line = 0x7f0e019f;
	/**
	 * The numeric suffixes here do not map to evenly spaced values: bottom_r0 is 0x01ec, bottom_r1
	 * is 0x01f1, bottom_r2 is 0x01f2 and bottom_r3 is 0x01f4. Code that computes bottom_r0 + 2
	 * gets 0x01ee, which is textView_up, not bottom_r2. These must be reached by name, or through
	 * an array built from the names, never by adding an index.
	 */
	public static final int bottom_r0 = 0x7f0e01ec;
	public static final int bottom_r1 = 0x7f0e01f1;
	public static final int bottom_r2 = 0x7f0e01f2;
	public static final int bottom_r3 = 0x7f0e01f4;
	public static final int btn_add_address = 0x7f0e02ac;
	public static final int btn_back = 0x7f0e014d;
	public static final int btn_check_code_clean = 0x7f0e012d;
	public static final int btn_close = 0x7f0e017c;
	public static final int btn_dismiss = 0x7f0e018f;
	public static final int btn_get_check_code = 0x7f0e00f3;
	public static final int btn_get_voice_code = 0x7f0e00f7;
	public static final int btn_identity_clean = 0x7f0e0133;
	public static final int btn_invate = 0x7f0e01bb;
	public static final int btn_message_center = 0x7f0e01b7;
	/**
	 * btn_pager0 through btn_pager2 happen to be consecutive, 0x024e to 0x0250, so btn_pager0 + 2
	 * equals btn_pager2 with the literals as written. That holds only while each literal keeps its
	 * current value. The compiler does not enforce any spacing between them.
	 */
	public static final int btn_pager0 = 0x7f0e024e;
	public static final int btn_pager1 = 0x7f0e024f;
	public static final int btn_pager2 = 0x7f0e0250;
	public static final int btn_pwd_clean = 0x7f0e012e;
	public static final int btn_pwd_confirm_clean = 0x7f0e0139;
	public static final int btn_pwd_set_confirm = 0x7f0e013a;
	public static final int btn_qrcode = 0x7f0e007a;
	public static final int btn_take_bottom = 0x7f0e024a;
	public static final int buttom = 0x7f0e0152;
	/**
	 * button1 is 0x0203, far from button2 at 0x029e; only button2, button3 and button4 are
	 * consecutive (0x029e, 0x029f, 0x02a0). A loop from button1 upward by one would land on
	 * unrelated constants after the first step.
	 */
	public static final int button1 = 0x7f0e0203;
	public static final int button2 = 0x7f0e029e;
	public static final int button3 = 0x7f0e029f;
	public static final int button4 = 0x7f0e02a0;
	public static final int buttonPanel = 0x7f0e0050;
	public static final int button_account = 0x7f0e0221;
	public static final int button_activityclick = 0x7f0e01c0;
	public static final int button_activitys = 0x7f0e0238;
	public static final int button_activitys_0yuangou = 0x7f0e0230;
	public static final int button_addbank = 0x7f0e019c;
	public static final int button_adress_manager = 0x7f0e007f;
	public static final int button_agree = 0x7f0e0130;
	public static final int button_all_read = 0x7f0e00a1;
	public static final int button_assets = 0x7f0e022b;
	public static final int button_banksign = 0x7f0e00b1;
	public static final int button_bind = 0x7f0e00db;
	public static final int button_buy = 0x7f0e0117;
	public static final int button_buymustknow = 0x7f0e0266;
	public static final int button_cancel = 0x7f0e0163;
	public static final int button_change_account = 0x7f0e0089;
	public static final int button_checkversion = 0x7f0e01c2;
	public static final int button_clean = 0x7f0e00e6;
	public static final int button_clean_redpoint = 0x7f0e00e4;
	public static final int button_close = 0x7f0e015c;
	public static final int button_create_locus = 0x7f0e0180;
	public static final int button_dot_need = 0x7f0e0181;
	public static final int button_exit_login = 0x7f0e0088;
	public static final int button_forget = 0x7f0e0173;
	public static final int button_go = 0x7f0e014b;
	public static final int button_left = 0x7f0e0154;
	public static final int button_login = 0x7f0e00d7;
	public static final int button_message = 0x7f0e018d;
	public static final int button_messageclick = 0x7f0e0222;
	public static final int button_more = 0x7f0e021b;
	public static final int button_mybankcard = 0x7f0e023d;
	public static final int button_myjf = 0x7f0e00be;
	public static final int button_next = 0x7f0e00a0;
	public static final int button_now_integral = 0x7f0e00e9;
	public static final int button_one = 0x7f0e0156;
	public static final int button_open_fund_detela = 0x7f0e00e3;
	public static final int button_openjj = 0x7f0e00de;
	public static final int button_opinion = 0x7f0e01c1;
	public static final int button_order = 0x7f0e022d;
	public static final int button_phone_clean = 0x7f0e00f2;
	public static final int button_problem = 0x7f0e01be;
	public static final int button_pwd_clean = 0x7f0e00f5;
	public static final int button_qq = 0x7f0e018b;
	public static final int button_qq_kongjian = 0x7f0e018c;
	public static final int button_que_data = 0x7f0e00e2;
	public static final int button_que_fund = 0x7f0e00e1;
	public static final int button_red_envelope = 0x7f0e0232;
	public static final int button_redenvelopesthat = 0x7f0e0126;
	public static final int button_refreshlist = 0x7f0e0226;
	public static final int button_register = 0x7f0e00fa;
	public static final int button_renzeng = 0x7f0e007b;
	public static final int button_rest = 0x7f0e0081;
	public static final int button_right = 0x7f0e0155;
	public static final int button_risk = 0x7f0e0264;
	public static final int button_select = 0x7f0e0098;
	public static final int button_send = 0x7f0e0106;
	public static final int button_sethandtime = 0x7f0e00e0;
	public static final int button_shake = 0x7f0e0224;
	public static final int button_shareapp = 0x7f0e01c5;
	public static final int button_sinaweb = 0x7f0e018a;
	public static final int button_skip = 0x7f0e0176;
	public static final int button_start = 0x7f0e0211;
	public static final int button_sun = 0x7f0e027b;
	public static final int button_take_pic = 0x7f0e010a;
	public static final int button_top = 0x7f0e0164;
	public static final int button_wechat = 0x7f0e0187;
	public static final int button_wechat_penyouquan = 0x7f0e0189;
	public static final int button_wechat_shouchang = 0x7f0e0188;
	public static final int button_weibo = 0x7f0e0162;
	public static final int button_weixin = 0x7f0e0160;
	public static final int button_xieyi = 0x7f0e020d;
	public static final int buy_details = 0x7f0e026a;
	public static final int buy_text = 0x7f0e0272;
	public static final int call = 0x7f0e00cd;
	public static final int cancel_action = 0x7f0e0291;
	public static final int cash = 0x7f0e01dd;
	public static final int category_btn = 0x7f0e0194;
	/**
	 * checkBox (0x01d5) and checkbox (0x005e) are separate Java identifiers because Java names are
	 * case-sensitive. A slip in capitalization still compiles and silently selects the other
	 * value. The same applies to gridView and gridview, imageView and imageview, listView and
	 * listview, progressBar and progressbar, and scrollView and scrollview below.
	 */
	public static final int checkBox = 0x7f0e01d5;
	public static final int checkbox = 0x7f0e005e;
	public static final int checkbox_locus = 0x7f0e0086;
	public static final int checkedImageView = 0x7f0e02c1;
	public static final int checkmark = 0x7f0e0281;
	public static final int chronometer = 0x7f0e0299;
	public static final int close = 0x7f0e0148;
	public static final int closeImageView = 0x7f0e02b2;
	public static final int code = 0x7f0e012c;
	public static final int collapseActionView = 0x7f0e002e;
	public static final int commit = 0x7f0e014e;
	public static final int confirm_redemption = 0x7f0e011b;
	public static final int content = 0x7f0e013b;
	public static final int contentPanel = 0x7f0e0056;
	public static final int cover = 0x7f0e027d;
	public static final int credits = 0x7f0e0182;
	public static final int cuclar = 0x7f0e0116;
	public static final int custom = 0x7f0e005c;
	public static final int customPanel = 0x7f0e005b;
	public static final int custom_key = 0x7f0e01a9;
	public static final int custom_line = 0x7f0e01ac;
	public static final int custom_value = 0x7f0e01aa;
	public static final int customer = 0x7f0e01bf;
	public static final int dark = 0x7f0e0019;
	/**
	 * decode, decode_failed, decode_succeeded, encode_failed and encode_succeeded take the low
	 * halves 0x0005 through 0x0009. Their order in that run differs from their order in this list,
	 * where encode_failed and encode_succeeded appear further down.
	 */
	public static final int decode = 0x7f0e0005;
	public static final int decode_failed = 0x7f0e0006;
	public static final int decode_succeeded = 0x7f0e0007;
	public static final int decor_content_parent = 0x7f0e0064;
	public static final int default_activity_button = 0x7f0e004c;
	public static final int dialog_progress_text = 0x7f0e0159;
	public static final int dialog_progress_title = 0x7f0e015a;
	public static final int disableHome = 0x7f0e001f;
	public static final int disabled = 0x7f0e0033;
	public static final int divider = 0x7f0e02b3;
	public static final int down = 0x7f0e01ed;
	public static final int ed_amount = 0x7f0e00c0;
	public static final int ed_card = 0x7f0e009d;
	public static final int ed_country_name = 0x7f0e0093;
	public static final int ed_day = 0x7f0e015d;
	public static final int ed_full_address = 0x7f0e0094;
	public static final int ed_host = 0x7f0e00da;
	public static final int ed_mail_code = 0x7f0e0092;
	public static final int ed_name = 0x7f0e0090;
	public static final int ed_number = 0x7f0e0091;
	public static final int ed_pass = 0x7f0e00f4;
	public static final int ed_pwd = 0x7f0e0137;
	public static final int ed_pwd_confirm = 0x7f0e0138;
	public static final int ed_sfz = 0x7f0e0097;
	public static final int editText = 0x7f0e00e5;
	public static final int editText_tjr = 0x7f0e012a;
	/**
	 * edit_num1 is 0x0132 and edit_num2 is 0x0134; the value between them, 0x0133, belongs to
	 * btn_identity_clean. So edit_num1 + 1 does not give edit_num2.
	 */
	public static final int edit_num1 = 0x7f0e0132;
	public static final int edit_num2 = 0x7f0e0134;
	public static final int edit_op = 0x7f0e0107;
	public static final int edit_query = 0x7f0e0068;
	public static final int edit_title = 0x7f0e0157;
	public static final int edit_url = 0x7f0e014a;
	public static final int encode_failed = 0x7f0e0008;
	public static final int encode_succeeded = 0x7f0e0009;
	public static final int end = 0x7f0e002b;
	public static final int end_padder = 0x7f0e029d;
	public static final int expand_activities_button = 0x7f0e004a;
	public static final int expanded_menu = 0x7f0e005d;
	public static final int fast_login_lay = 0x7f0e00ef;
	public static final int fast_login_tv = 0x7f0e00f0;
	public static final int fast_login_view = 0x7f0e00f1;
	public static final int fillRipple = 0x7f0e003b;
	public static final int find_pwd_back = 0x7f0e00fc;
	public static final int fl_inner = 0x7f0e02a7;
	public static final int flip = 0x7f0e0039;
	public static final int flow_redpackage = 0x7f0e0190;
	public static final int footer = 0x7f0e0193;
	public static final int frame = 0x7f0e01f0;
	public static final int fullscreen = 0x7f0e003f;
	public static final int gallery = 0x7f0e022a;
	public static final int grid = 0x7f0e0191;
	/**
	 * gridView (0x02be) and gridview (0x000a) differ only by case and lie far apart in value.
	 * Choosing between them by capitalization is the only thing that tells them apart in source.
	 */
	public static final int gridView = 0x7f0e02be;
	public static final int gridview = 0x7f0e000a;
	public static final int group = 0x7f0e024d;
	public static final int hScrollView = 0x7f0e02b7;
	public static final int home = 0x7f0e000b;
	public static final int homeAsUp = 0x7f0e0020;
	public static final int home_red_package_iv = 0x7f0e0218;
	public static final int icon = 0x7f0e004e;
	public static final int ifRoom = 0x7f0e002f;
	public static final int image = 0x7f0e004b;
	public static final int image1 = 0x7f0e023a;
	public static final int imageRemoveBtn = 0x7f0e02bb;
	/**
	 * imageView (0x0170) and imageview (0x0141) are distinct. The numbered imageView1 to
	 * imageView4 are scattered at 0x007c, 0x0161, 0x017f and 0x0292, so their suffix gives no
	 * arithmetic link to their values.
	 */
	public static final int imageView = 0x7f0e0170;
	public static final int imageView1 = 0x7f0e007c;
	public static final int imageView2 = 0x7f0e0161;
	public static final int imageView3 = 0x7f0e017f;
	public static final int imageView4 = 0x7f0e0292;
	public static final int imageView_0yuangou = 0x7f0e0231;
	public static final int imageView_close = 0x7f0e0178;
	public static final int imageView_data_null = 0x7f0e0216;
	public static final int imageView_head_isrenzeng = 0x7f0e0120;
	public static final int imageView_icon = 0x7f0e028d;
	public static final int imageView_img = 0x7f0e00b2;
	public static final int imageView_jiantou = 0x7f0e007d;
	public static final int imageView_jifen = 0x7f0e0239;
	public static final int imageView_naoling = 0x7f0e02a2;
	public static final int imageView_poster = 0x7f0e0177;
	public static final int imageView_pt = 0x7f0e009a;
	public static final int imageView_risk = 0x7f0e0265;
	public static final int imageView_sold_down = 0x7f0e025c;
	public static final int imageView_state = 0x7f0e0113;
	public static final int imageView_update = 0x7f0e01c3;
	public static final int image_account_head = 0x7f0e0078;
	public static final int image_bank = 0x7f0e0099;
	public static final int image_base = 0x7f0e0199;
	public static final int image_data_null = 0x7f0e008b;
	public static final int image_grid = 0x7f0e00d2;
	public static final int image_jinxuan = 0x7f0e0274;
	public static final int image_label = 0x7f0e019a;
	public static final int image_ord = 0x7f0e022e;
	public static final int image_ord0 = 0x7f0e0234;
	public static final int image_redpackage0 = 0x7f0e0233;
	public static final int image_rotation = 0x7f0e00a7;
	public static final int imagesLinearLayout = 0x7f0e02b8;
	public static final int imageview = 0x7f0e0141;
	public static final int img_back = 0x7f0e0147;
	public static final int img_bank = 0x7f0e023e;
	public static final int img_clock = 0x7f0e0271;
	public static final int img_data_null = 0x7f0e00ad;
	public static final int img_jiantou_right = 0x7f0e022c;
	public static final int img_jump = 0x7f0e01a5;
	public static final int imgv_haoyou = 0x7f0e01bc;
	public static final int imgv_message = 0x7f0e01b9;
	/**
	 * in1 and in2 are consecutive, 0x017a and 0x017b.
	 */
	public static final int in1 = 0x7f0e017a;
	public static final int in2 = 0x7f0e017b;
	public static final int income = 0x7f0e01d4;
	/**
	 * income1 to income6 interleave with m1 to m6 further down. m1 is 0x00c1, income1 0x00c2, m2
	 * 0x00c3, and so on, up to m6 0x00cb and income6 0x00cc. Within each family the step is 2:
	 * income3 = income1 + 4, since 0x00c2 + 4 = 0x00c6. This spacing exists only in the literals
	 * as written.
	 */
	public static final int income1 = 0x7f0e00c2;
	public static final int income2 = 0x7f0e00c4;
	public static final int income3 = 0x7f0e00c6;
	public static final int income4 = 0x7f0e00c8;
	public static final int income5 = 0x7f0e00ca;
	public static final int income6 = 0x7f0e00cc;
	public static final int indicator = 0x7f0e027e;
	public static final int info = 0x7f0e029c;
	public static final int insurance_info_tv = 0x7f0e01d1;
	public static final int integral = 0x7f0e00e8;
	public static final int item_cancel = 0x7f0e02a6;
	public static final int iv_checked = 0x7f0e01b6;
	public static final int iv_choose = 0x7f0e0197;
	public static final int iv_data_null = 0x7f0e00bb;
	public static final int iv_jifen = 0x7f0e0183;
	public static final int iv_pwd_set = 0x7f0e0083;
	public static final int iv_touxiang = 0x7f0e016e;
	public static final int iv_wujifen = 0x7f0e0184;
	public static final int launch_product_query = 0x7f0e000c;
	public static final int layout_ac = 0x7f0e011d;
	public static final int layout_activitys = 0x7f0e0219;
	public static final int layout_bar = 0x7f0e0220;
	public static final int layout_body = 0x7f0e01ca;
	public static final int layout_bottom = 0x7f0e00a2;
	public static final int layout_bottom_button = 0x7f0e00a4;
	public static final int layout_bottom_info = 0x7f0e00a3;
	public static final int layout_content = 0x7f0e01d6;
	public static final int layout_image = 0x7f0e0109;
	public static final int layout_juanzeng = 0x7f0e0207;
	public static final int layout_linear = 0x7f0e021c;
	public static final int layout_login = 0x7f0e00d5;
	public static final int layout_messagecenter = 0x7f0e01b8;
	public static final int layout_notice = 0x7f0e0213;
	public static final int layout_rule = 0x7f0e0263;
	public static final int layout_scroll = 0x7f0e0212;
	public static final int layout_take = 0x7f0e0249;
	public static final int layout_top = 0x7f0e0142;
	public static final int layout_tou = 0x7f0e0128;
	public static final int layout_yesterday_income = 0x7f0e0214;
	public static final int left = 0x7f0e003d;
	public static final int light = 0x7f0e001a;
	public static final int lin = 0x7f0e01e9;
	public static final int line = 0x7f0e00ce;
	/**
	 * There is no line2. line1 is 0x0298 and line3 is 0x029b, while chronometer (0x0299) and text2
	 * (0x029a) fill the values between them.
	 */
	public static final int line1 = 0x7f0e0298;
	public static final int line3 = 0x7f0e029b;
	public static final int line_bank = 0x7f0e009c;
	public static final int line_list = 0x7f0e00ae;
	public static final int line_name_sfz = 0x7f0e0096;
	public static final int line_right = 0x7f0e01cf;
	public static final int line_state = 0x7f0e01f7;
	public static final int linearLayout1 = 0x7f0e02a1;
	public static final int linearLayout_name_sfz = 0x7f0e0209;
	public static final int linear_data_null = 0x7f0e0248;
	public static final int linear_name = 0x7f0e020a;
	public static final int linear_sfz = 0x7f0e020b;
	public static final int linear_top = 0x7f0e0101;
	public static final int linechart = 0x7f0e024c;
	public static final int liner = 0x7f0e0125;
	public static final int linev = 0x7f0e016f;
	public static final int listMode = 0x7f0e001c;
	/**
	 * listView (0x00b8) and listview (0x00b7) differ only by case and sit one apart in value. A
	 * mix-up between them can pass unnoticed in any check that only looks at nearby numbers.
	 */
	public static final int listView = 0x7f0e00b8;
	public static final int listView1 = 0x7f0e02a5;
	public static final int listView_items = 0x7f0e0270;
	public static final int list_bank = 0x7f0e00af;
	public static final int list_custom = 0x7f0e00d1;
	public static final int list_item = 0x7f0e004d;
	public static final int listview = 0x7f0e00b7;
	public static final int listview_fund_chart = 0x7f0e0251;
	public static final int ll = 0x7f0e017e;
	public static final int ll_daoqi = 0x7f0e00a8;
	public static final int ll_exchange = 0x7f0e00bc;
	public static final int ll_goumai = 0x7f0e00aa;
	public static final int ll_login = 0x7f0e00ea;
	public static final int ll_new_address = 0x7f0e0103;
	public static final int ll_popup = 0x7f0e02a4;
	public static final int ll_save_address = 0x7f0e0095;
	public static final int locus = 0x7f0e0085;
	public static final int locusview = 0x7f0e016a;
	public static final int login = 0x7f0e00f6;
	public static final int login_anim_iv = 0x7f0e00eb;
	public static final int login_lay = 0x7f0e00ec;
	public static final int login_tv = 0x7f0e00ed;
	public static final int login_view = 0x7f0e00ee;
	public static final int logoImageView = 0x7f0e02bf;
	public static final int look_history = 0x7f0e020f;
	public static final int lv_account = 0x7f0e00b9;
	/**
	 * A one-letter name, kept as it stands; its value is 0x7f0e01d3, unrelated in value to m1
	 * through m6.
	 */
	public static final int m = 0x7f0e01d3;
	/**
	 * m1 to m6 take the odd low halves 0x00c1 to 0x00cb in steps of 2, interleaved with income1 to
	 * income6. For example, m4 = m1 + 6, since 0x00c1 + 6 = 0x00c7.
	 */
	public static final int m1 = 0x7f0e00c1;
	public static final int m2 = 0x7f0e00c3;
	public static final int m3 = 0x7f0e00c5;
	public static final int m4 = 0x7f0e00c7;
	public static final int m5 = 0x7f0e00c9;
	public static final int m6 = 0x7f0e00cb;
	public static final int mLocusPassWordView = 0x7f0e016d;
	public static final int mainRelLayout = 0x7f0e02af;
	public static final int manualOnly = 0x7f0e0034;
	public static final int margin = 0x7f0e0040;
	public static final int mask = 0x7f0e0280;
	public static final int max_day_info = 0x7f0e0256;
	public static final int mback = 0x7f0e00bd;
	public static final int media_actions = 0x7f0e0296;
	public static final int middle = 0x7f0e002c;
	public static final int more = 0x7f0e0269;
	public static final int multiply = 0x7f0e0025;
	public static final int mustknow_right = 0x7f0e0267;
	public static final int mwebview = 0x7f0e00bf;
	public static final int my_asset = 0x7f0e01e6;
	public static final int name = 0x7f0e01b4;
	public static final int nameTextView = 0x7f0e02c0;
	public static final int never = 0x7f0e0030;
	public static final int none = 0x7f0e001b;
	public static final int normal = 0x7f0e001d;
	public static final int noti_progresss = 0x7f0e0294;
	public static final int noti_tv = 0x7f0e0293;
	public static final int notification_text = 0x7f0e028f;
	public static final int notification_title = 0x7f0e028e;
	public static final int now_income = 0x7f0e01e4;
	public static final int now_start = 0x7f0e0119;
	public static final int number = 0x7f0e010b;
	public static final int okImageView = 0x7f0e02bd;
	/**
	 * p0 through p8 form the one unbroken numbered run of nine values in the list, 0x0282 to
	 * 0x028a. Here p0 + 8 = 0x028a = p8, and p4 is 0x0286.
	 */
	public static final int p0 = 0x7f0e0282;
	public static final int p1 = 0x7f0e0283;
	public static final int p2 = 0x7f0e0284;
	public static final int p3 = 0x7f0e0285;
	public static final int p4 = 0x7f0e0286;
	public static final int p5 = 0x7f0e0287;
	public static final int p6 = 0x7f0e0288;
	public static final int p7 = 0x7f0e0289;
	public static final int p8 = 0x7f0e028a;
	/**
	 * The pag family is not ordered by suffix: pag is 0x008a, pag1 0x021e, pag2 0x0246 and pag3
	 * 0x0241. That makes pag3 smaller than pag2, so sorting these by value does not follow their
	 * numbers.
	 */
	public static final int pag = 0x7f0e008a;
	public static final int pag1 = 0x7f0e021e;
	public static final int pag2 = 0x7f0e0246;
	public static final int pag3 = 0x7f0e0241;
	public static final int page3_banner = 0x7f0e0244;
	public static final int parentPanel = 0x7f0e0052;
	public static final int pass = 0x7f0e00d6;
	public static final int phone = 0x7f0e00cf;
	public static final int point = 0x7f0e01d2;
	public static final int pop_bg = 0x7f0e02a3;
	public static final int preview = 0x7f0e0195;
	public static final int product = 0x7f0e01f6;
	public static final int productName = 0x7f0e01b5;
	public static final int progress = 0x7f0e0179;
	public static final int progressBar = 0x7f0e021d;
	public static final int progress_circular = 0x7f0e000d;
	public static final int progress_horizontal = 0x7f0e000e;
	public static final int progress_refresh = 0x7f0e0227;
	/**
	 * progressbar (0x014c) and progressBar (0x021d) differ only in the case of one letter.
	 * progress (0x0179) is a third, separate constant.
	 */
	public static final int progressbar = 0x7f0e014c;
	public static final int pull = 0x7f0e00ac;
	public static final int pullDownFromTop = 0x7f0e0035;
	public static final int pullFromEnd = 0x7f0e0036;
	public static final int pullFromStart = 0x7f0e0037;
	/**
	 * pullToRefresh is 0x008d, while pullToRefresh2 is 0x0229. The 2 in the name gives no hint of
	 * the gap between them.
	 */
	public static final int pullToRefresh = 0x7f0e008d;
	public static final int pullToRefresh2 = 0x7f0e0229;
	public static final int pullToRefresh_account = 0x7f0e0242;
	public static final int pullUpFromBottom = 0x7f0e0038;
	public static final int pull_account = 0x7f0e0247;
	public static final int pull_to_refresh_image = 0x7f0e02a8;
	public static final int pull_to_refresh_progress = 0x7f0e02a9;
	public static final int pull_to_refresh_sub_text = 0x7f0e02ab;
	public static final int pull_to_refresh_text = 0x7f0e02aa;
	public static final int pulllayou = 0x7f0e021f;
	public static final int pwd_set_cancel = 0x7f0e0135;
	public static final int pwd_set_lay = 0x7f0e0136;
	public static final int qrcode = 0x7f0e017d;
	public static final int quit = 0x7f0e000f;
	public static final int radio = 0x7f0e0060;
	public static final int real = 0x7f0e010c;
	public static final int redemption_select_checkbox = 0x7f0e011c;
	public static final int redenvelop_detail = 0x7f0e01db;
	public static final int redenvelop_take = 0x7f0e01d7;
	/**
	 * redpoint2 (0x01f3) and redpoint3 (0x01f5) alternate with bottom_r2 (0x01f2) and bottom_r3
	 * (0x01f4). Values that look like neighbours therefore belong to two different families.
	 */
	public static final int redpoint2 = 0x7f0e01f3;
	public static final int redpoint3 = 0x7f0e01f5;
	public static final int redpoint_hongbao = 0x7f0e0236;
	public static final int redtype = 0x7f0e019e;
	public static final int register = 0x7f0e00fb;
	public static final int rela = 0x7f0e01a0;
	public static final int rela_bottom = 0x7f0e0115;
	public static final int rela_top = 0x7f0e01a1;
	public static final int relativeLayout = 0x7f0e0174;
	public static final int relativeLayout1 = 0x7f0e0158;
	public static final int relativeLayout_yiduifu = 0x7f0e0252;
	public static final int relativeLayout_yishouwang = 0x7f0e0253;
	public static final int restart_preview = 0x7f0e0010;
	public static final int restlocus = 0x7f0e0087;
	public static final int return_scan_result = 0x7f0e0011;
	public static final int right = 0x7f0e003e;
	public static final int rootViewPager = 0x7f0e0100;
	public static final int rotate = 0x7f0e003a;
	public static final int screen = 0x7f0e0026;
	public static final int scroll = 0x7f0e00d8;
	public static final int scrollIndicatorDown = 0x7f0e005a;
	public static final int scrollIndicatorUp = 0x7f0e0057;
	/**
	 * scrollView (0x0058), scrollview (0x0012) and scrollViews (0x0228) are three separate
	 * constants. A missing letter, a wrong capital or a stray plural each still compile to a
	 * valid, different value.
	 */
	public static final int scrollView = 0x7f0e0058;
	public static final int scrollViews = 0x7f0e0228;
	public static final int scrollview = 0x7f0e0012;
	public static final int scurity = 0x7f0e026c;
	public static final int scurity_txt = 0x7f0e026f;
	public static final int search_badge = 0x7f0e006a;
	public static final int search_bar = 0x7f0e0069;
	public static final int search_book_contents_failed = 0x7f0e0013;
	public static final int search_book_contents_succeeded = 0x7f0e0014;
	public static final int search_button = 0x7f0e006b;
	public static final int search_close_btn = 0x7f0e0070;
	public static final int search_edit_frame = 0x7f0e006c;
	public static final int search_go_btn = 0x7f0e0072;
	public static final int search_mag_icon = 0x7f0e006d;
	public static final int search_plate = 0x7f0e006e;
	public static final int search_src_text = 0x7f0e006f;
	public static final int search_voice_btn = 0x7f0e0073;
	public static final int select = 0x7f0e00a5;
	public static final int select_dialog_listview = 0x7f0e0074;
	public static final int select_fund_redemption_item = 0x7f0e011a;
	public static final int select_text = 0x7f0e00a6;
	public static final int selected_view = 0x7f0e0015;
	public static final int sfz_line = 0x7f0e0131;
	public static final int shortcut = 0x7f0e005f;
	public static final int show = 0x7f0e01ab;
	public static final int showCustom = 0x7f0e0021;
	public static final int showHome = 0x7f0e0022;
	public static final int showTitle = 0x7f0e0023;
	public static final int size = 0x7f0e027f;
	public static final int slidingmenumain = 0x7f0e02ad;
	public static final int spacer = 0x7f0e0051;
	public static final int split_action_bar = 0x7f0e0016;
	public static final int src_atop = 0x7f0e0027;
	public static final int src_in = 0x7f0e0028;
	public static final int src_over = 0x7f0e0029;
	public static final int state_imageView = 0x7f0e01d9;
	public static final int state_textView = 0x7f0e01da;
	public static final int status_bar_latest_event_content = 0x7f0e0295;
	public static final int strokeRipple = 0x7f0e003c;
	public static final int submit_area = 0x7f0e0071;
	public static final int tabMode = 0x7f0e001e;
	public static final int tabcontent = 0x7f0e00ff;
	public static final int take_num = 0x7f0e0237;
	public static final int text = 0x7f0e0151;
	/**
	 * The _pag2 group runs text0_pag2 0x01e7, text1_pag2 0x01e3 and text2_pag2 0x01e5. Their
	 * values are unordered relative to their digits.
	 */
	public static final int text0 = 0x7f0e0144;
	public static final int text0_pag2 = 0x7f0e01e7;
	public static final int text1_pag2 = 0x7f0e01e3;
	public static final int text2 = 0x7f0e029a;
	public static final int text2_pag2 = 0x7f0e01e5;
	public static final int textCounterTextView = 0x7f0e02b6;
	public static final int textEditText = 0x7f0e02b4;
	public static final int textSpacerNoButtons = 0x7f0e0059;
	public static final int textView = 0x7f0e00df;
	/**
	 * textView1 to textView7 hold 0x0076, 0x0077, 0x0104, 0x00e7, 0x012f, 0x00d9 and 0x0167. Only
	 * textView1 and textView2 are adjacent, so no formula maps the digit to the value.
	 */
	public static final int textView1 = 0x7f0e0076;
	public static final int textView2 = 0x7f0e0077;
	public static final int textView3 = 0x7f0e0104;
	public static final int textView4 = 0x7f0e00e7;
	public static final int textView5 = 0x7f0e012f;
	public static final int textView6 = 0x7f0e00d9;
	public static final int textView7 = 0x7f0e0167;
	public static final int textView_ac_id = 0x7f0e0124;
	public static final int textView_ac_name = 0x7f0e0122;
	public static final int textView_ac_number = 0x7f0e0121;
	public static final int textView_ac_sex = 0x7f0e0123;
	public static final int textView_accountName = 0x7f0e0079;
	public static final int textView_add = 0x7f0e01cc;
	public static final int textView_additional = 0x7f0e0255;
	public static final int textView_amount = 0x7f0e01b1;
	public static final int textView_amount_size = 0x7f0e025e;
	public static final int textView_back_time = 0x7f0e0146;
	public static final int textView_back_type = 0x7f0e0201;
	public static final int textView_body_title = 0x7f0e0254;
	public static final int textView_buy = 0x7f0e0205;
	public static final int textView_buy_details = 0x7f0e026b;
	public static final int textView_buy_num = 0x7f0e027a;
	public static final int textView_createDate = 0x7f0e01de;
	public static final int textView_data = 0x7f0e01ad;
	public static final int textView_deadline = 0x7f0e01df;
	public static final int textView_down = 0x7f0e01ef;
	public static final int textView_error = 0x7f0e016c;
	public static final int textView_everydayincome = 0x7f0e01af;
	public static final int textView_expire = 0x7f0e01e0;
	public static final int textView_first = 0x7f0e01b2;
	public static final int textView_gongyi_info = 0x7f0e0277;
	public static final int textView_gotorenzeng = 0x7f0e011f;
	public static final int textView_gotorenzeng2 = 0x7f0e011e;
	public static final int textView_if_buyjuangzeng = 0x7f0e0261;
	public static final int textView_if_income = 0x7f0e0206;
	public static final int textView_income = 0x7f0e015f;
	public static final int textView_index = 0x7f0e01b0;
	public static final int textView_info = 0x7f0e016b;
	public static final int textView_insuranceinfo = 0x7f0e027c;
	public static final int textView_jifen = 0x7f0e023c;
	public static final int textView_juanzeng_income = 0x7f0e0208;
	public static final int textView_long_day = 0x7f0e01a3;
	public static final int textView_look_redpackage = 0x7f0e0210;
	public static final int textView_max_day = 0x7f0e0257;
	public static final int textView_max_income = 0x7f0e0275;
	public static final int textView_maxday = 0x7f0e0200;
	public static final int textView_messages = 0x7f0e01ba;
	public static final int textView_min_amount = 0x7f0e0279;
	public static final int textView_mobile = 0x7f0e012b;
	public static final int textView_name = 0x7f0e0171;
	public static final int textView_newmessage_count = 0x7f0e0243;
	public static final int textView_next = 0x7f0e01b3;
	public static final int textView_now_start = 0x7f0e0260;
	public static final int textView_num = 0x7f0e009e;
	public static final int textView_number = 0x7f0e01a6;
	public static final int textView_numberOfShoppers = 0x7f0e025f;
	public static final int textView_pay_bank = 0x7f0e0202;
	public static final int textView_phone = 0x7f0e0172;
	public static final int textView_product = 0x7f0e0225;
	public static final int textView_productName = 0x7f0e0204;
	public static final int textView_product_name = 0x7f0e0145;
	public static final int textView_qigou = 0x7f0e01d0;
	public static final int textView_showmax = 0x7f0e01cd;
	public static final int textView_size = 0x7f0e0108;
	public static final int textView_start_buy = 0x7f0e0259;
	/**
	 * textView_state0_info through textView_state5_info, together with the three _time entries,
	 * take the eight consecutive values 0x01f8 to 0x01ff. Only states 0 and 2 have a _time
	 * constant, so state1_info sits at 0x01fa, not at a fixed offset from state0_info.
	 */
	public static final int textView_state0_info = 0x7f0e01f8;
	public static final int textView_state0_time = 0x7f0e01f9;
	public static final int textView_state1_info = 0x7f0e01fa;
	public static final int textView_state2_info = 0x7f0e01fb;
	public static final int textView_state2_time = 0x7f0e01fc;
	public static final int textView_state3_info = 0x7f0e01fd;
	public static final int textView_state4_info = 0x7f0e01fe;
	public static final int textView_state5_info = 0x7f0e01ff;
	public static final int textView_time = 0x7f0e01a7;
	public static final int textView_title = 0x7f0e015b;
	public static final int textView_title_0yuangou = 0x7f0e0080;
	public static final int textView_title_year_income = 0x7f0e01cb;
	public static final int textView_troundincome = 0x7f0e01ae;
	public static final int textView_type_info = 0x7f0e01dc;
	public static final int textView_up = 0x7f0e01ee;
	public static final int textView_value = 0x7f0e024b;
	public static final int textView_version = 0x7f0e0245;
	public static final int textView_wodejif = 0x7f0e023b;
	public static final int textView_yesterDayIncome = 0x7f0e0215;
	public static final int textView_yirenzeng = 0x7f0e007e;
	/**
	 * The _order family is reversed after its first member: text_1_order is 0x01c6, text_2_order
	 * 0x01c9, text_3_order 0x01c8 and text_4_order 0x01c7.
	 */
	public static final int text_1 = 0x7f0e01a2;
	public static final int text_1_order = 0x7f0e01c6;
	public static final int text_2 = 0x7f0e01a4;
	public static final int text_2_order = 0x7f0e01c9;
	public static final int text_3_order = 0x7f0e01c8;
	public static final int text_4_order = 0x7f0e01c7;
	public static final int text_back_time = 0x7f0e0268;
	public static final int text_bank = 0x7f0e009b;
	public static final int text_buy_time = 0x7f0e01e8;
	public static final int text_canbuy = 0x7f0e025b;
	public static final int text_canbuy_text = 0x7f0e025a;
	/**
	 * text_card0 to text_card2 are consecutive, 0x00b3 to 0x00b5, and the next value, 0x00b6,
	 * belongs to unbind.
	 */
	public static final int text_card0 = 0x7f0e00b3;
	public static final int text_card1 = 0x7f0e00b4;
	public static final int text_card2 = 0x7f0e00b5;
	public static final int text_data_null = 0x7f0e008c;
	public static final int text_income = 0x7f0e0105;
	public static final int text_info = 0x7f0e0114;
	public static final int text_limit = 0x7f0e009f;
	/**
	 * text_order1 is 0x010d, and text_order2 to text_order5 run 0x010f to 0x0112. The gap at
	 * 0x010e is TextView01, so text_order1 + 1 is not text_order2.
	 */
	public static final int text_order1 = 0x7f0e010d;
	public static final int text_order2 = 0x7f0e010f;
	public static final int text_order3 = 0x7f0e0110;
	public static final int text_order4 = 0x7f0e0111;
	public static final int text_order5 = 0x7f0e0112;
	public static final int text_system_message = 0x7f0e0223;
	public static final int text_t1 = 0x7f0e0273;
	public static final int text_t2_1 = 0x7f0e0276;
	public static final int text_title = 0x7f0e00d3;
	public static final int textview_didian = 0x7f0e022f;
	public static final int textview_ht = 0x7f0e00d4;
	public static final int textview_name = 0x7f0e01ea;
	public static final int time = 0x7f0e00d0;
	public static final int timeline_area = 0x7f0e0192;
	public static final int tit = 0x7f0e026d;
	public static final int title = 0x7f0e004f;
	/**
	 * title4 (0x025d) is the only numbered title. No title1 to title3 constants exist, and the 4
	 * is not an offset from title (0x004f).
	 */
	public static final int title4 = 0x7f0e025d;
	public static final int titleEditText = 0x7f0e02b1;
	public static final int titleLayout = 0x7f0e02b0;
	public static final int title_bank = 0x7f0e020c;
	public static final int title_qigou = 0x7f0e0258;
	public static final int title_start_num = 0x7f0e01ce;
	public static final int title_template = 0x7f0e0054;
	public static final int title_text = 0x7f0e021a;
	public static final int to = 0x7f0e026e;
	public static final int toggle_showweb = 0x7f0e00dc;
	public static final int toggle_swipe_fund = 0x7f0e00dd;
	public static final int top = 0x7f0e0045;
	public static final int topPanel = 0x7f0e0053;
	public static final int top_line = 0x7f0e019d;
	public static final int triangle = 0x7f0e0042;
	public static final int troot = 0x7f0e028b;
	public static final int tv_daoqi = 0x7f0e00a9;
	public static final int tv_delete_address = 0x7f0e008f;
	public static final int tv_description = 0x7f0e0196;
	public static final int tv_gongxi = 0x7f0e0186;
	public static final int tv_goumai = 0x7f0e00ab;
	public static final int tv_jifen = 0x7f0e0185;
	public static final int tv_modify_address_title = 0x7f0e008e;
	public static final int tv_piliang = 0x7f0e0129;
	public static final int tv_pwd_unset = 0x7f0e0084;
	public static final int tv_set_pwd = 0x7f0e0082;
	public static final int tv_skip = 0x7f0e0143;
	public static final int tv_voice_code_content = 0x7f0e018e;
	public static final int txt = 0x7f0e019b;
	public static final int txtv_hongbao = 0x7f0e0235;
	public static final int txtv_yaoqing = 0x7f0e01bd;
	public static final int unbind = 0x7f0e00b6;
	public static final int underline = 0x7f0e0043;
	public static final int up = 0x7f0e0017;
	public static final int useLogo = 0x7f0e0024;
	public static final int video = 0x7f0e0175;
	public static final int viewPager_content = 0x7f0e0217;
	public static final int viewPager_ranking = 0x7f0e020e;
	public static final int view_layout = 0x7f0e00fe;
	public static final int view_title = 0x7f0e0198;
	public static final int view_two = 0x7f0e0153;
	public static final int viewpager_group = 0x7f0e01eb;
	public static final int viewpager_guide = 0x7f0e0165;
	/**
	 * webview has the low half 0x0018, one of the small values interleaved with names from every
	 * part of the alphabet. This shows again that alphabetical position and numeric value are
	 * unrelated here.
	 */
	public static final int webview = 0x7f0e0018;
	public static final int wheel = 0x7f0e0169;
	public static final int window = 0x7f0e0150;
	public static final int withText = 0x7f0e0031;
	public static final int wrap_content = 0x7f0e0041;
	public static final int xght = 0x7f0e01a8;
	public static final int yearincome = 0x7f0e015e;
	/**
	 * yuyin_iv (0x00f8) and yuyin_tv (0x00f9) close the list. Java does not check that names stay
	 * sorted or that values stay unique. Two constants with the same number would still compile,
	 * but a switch using both as case labels would be rejected, and any lookup by number could no
	 * longer tell them apart.
	 */
	public static final int yuyin_iv = 0x7f0e00f8;
	public static final int yuyin_tv = 0x7f0e00f9;
}
