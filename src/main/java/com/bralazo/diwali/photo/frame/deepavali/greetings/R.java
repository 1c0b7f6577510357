package com.bralazo.diwali.photo.frame.deepavali.greetings;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int offline_fade = 2130772006;
        public static final int shaking = 2130772009;
        public static final int zoomin = 2130772010;
    }

    public static final class array {
        private array() {
        }

        public static final int material_colors = 2130903040;
        public static final int text_colors = 2130903041;
    }

    public static final class attr {
        private attr() {
        }

        public static final int alphaBarPosition = 2130968623;
        public static final int barHeight = 2130968660;
        public static final int barMargin = 2130968662;
        public static final int bgColor = 2130968677;
        public static final int colorBarPosition = 2130968801;
        public static final int colorSeeds = 2130968834;
        public static final int isVertical = 2130969095;
        public static final int maxPosition = 2130969281;
        public static final int showAlphaBar = 2130969435;
        public static final int text = 2130969536;
        public static final int textColor = 2130969580;
        public static final int textSize = 2130969598;
        public static final int thumbHeight = 2130969609;
    }

    public static final class color {
        private color() {
        }

        public static final int actionBar = 2131099675;
        public static final int actionbarFrame = 2131099676;
        public static final int add = 2131099677;
        public static final int black = 2131099684;
        public static final int black_up = 2131099685;
        public static final int button_back = 2131099696;
        public static final int colorAccent = 2131099704;
        public static final int colorPrimary = 2131099705;
        public static final int colorPrimaryDark = 2131099706;
        public static final int download_color = 2131099760;
        public static final int orange = 2131100242;
        public static final int red = 2131100252;
        public static final int spinner = 2131100259;
        public static final int splashText = 2131100260;
        public static final int transparent = 2131100272;
        public static final int white = 2131100273;
        public static final int yel = 2131100274;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int activity_horizontal_margin = 2131165263;
        public static final int activity_vertical_margin = 2131165264;
        public static final int downloads_large = 2131165335;
        public static final int downloads_norm = 2131165336;
        public static final int downloads_xlarge = 2131165337;
        public static final int text_size_large = 2131165772;
        public static final int text_size_nor = 2131165773;
        public static final int thumbnail_size = 2131165774;
        public static final int xlarge_text_size = 2131165783;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int addimage_new = 2131230812;
        public static final int addimage_new1 = 2131230813;
        public static final int adimage = 2131230814;
        public static final int admob_btn_bg = 2131230815;
        public static final int allow_one = 2131230819;
        public static final int auto = 2131230827;
        public static final int auto1 = 2131230828;
        public static final int backbg2 = 2131230831;
        public static final int bg = 2131230832;
        public static final int bg1 = 2131230833;
        public static final int bg_1 = 2131230834;
        public static final int bg_back = 2131230835;
        public static final int bg_back_unselect = 2131230836;
        public static final int btn = 2131230837;
        public static final int btn_bg = 2131230838;
        public static final int button_back = 2131230847;
        public static final int camera = 2131230848;
        public static final int camera_per = 2131230849;
        public static final int close_erase = 2131230850;
        public static final int close_n = 2131230851;
        public static final int close_p = 2131230852;
        public static final int close_water = 2131230853;
        public static final int coustem_dailog_bg = 2131230873;
        public static final int delete_n = 2131230874;
        public static final int delete_new1 = 2131230875;
        public static final int delete_new_1 = 2131230876;
        public static final int dialog_bg_1 = 2131230882;
        public static final int erase = 2131230883;
        public static final int erase1 = 2131230884;
        public static final int eraser_new = 2131230885;
        public static final int eraser_new1 = 2131230886;
        public static final int expand_n = 2131230887;
        public static final int f10 = 2131230888;
        public static final int f11f = 2131230889;
        public static final int f12f = 2131230890;
        public static final int f13 = 2131230891;
        public static final int f14 = 2131230892;
        public static final int f15 = 2131230893;
        public static final int f16 = 2131230894;
        public static final int f17 = 2131230895;
        public static final int f1f = 2131230896;
        public static final int f2f = 2131230897;
        public static final int f3 = 2131230898;
        public static final int f4 = 2131230899;
        public static final int f5 = 2131230900;
        public static final int f6 = 2131230901;
        public static final int f7 = 2131230902;
        public static final int f8 = 2131230903;
        public static final int f9 = 2131230904;
        public static final int fbad_border = 2131230905;
        public static final int fbad_border_backpressed = 2131230906;
        public static final int fbad_border_new = 2131230907;
        public static final int files_border = 2131230908;
        public static final int frames_bg = 2131230909;
        public static final int frames_new = 2131230910;
        public static final int frames_new1 = 2131230911;
        public static final int frames_title_bg = 2131230912;
        public static final int gallery = 2131230913;
        public static final int gallery_bg = 2131230914;
        public static final int gallery_new = 2131230915;
        public static final int gallery_per = 2131230916;
        public static final int gif_bg = 2131230917;
        public static final int gradient_bg = 2131230920;
        public static final int gradient_bg_dialog = 2131230921;
        public static final int gradient_bg_view = 2131230922;
        public static final int gradient_view_bg = 2131230923;
        public static final int home_new = 2131230924;
        public static final int ic_check = 2131230925;
        public static final int ic_launcher = 2131230928;
        public static final int ic_reset = 2131230937;
        public static final int ic_rotate = 2131230938;
        public static final int icon200 = 2131230939;
        public static final int image_bg_shape = 2131230940;
        public static final int letsgo = 2131230941;
        public static final int ls_options_bg = 2131230942;
        public static final int ls_options_bg1 = 2131230943;
        public static final int main_bottom_bg = 2131230952;
        public static final int no = 2131230974;
        public static final int offline = 2131230987;
        public static final int ok_new = 2131230990;
        public static final int okay = 2131230991;
        public static final int options_bg = 2131230992;
        public static final int photoeditor = 2131230993;
        public static final int poup_bg = 2131230994;
        public static final int ratingbar = 2131230995;
        public static final int ratingbar_empty = 2131230996;
        public static final int ratingbar_filled = 2131230997;
        public static final int redo = 2131230998;
        public static final int reset = 2131230999;
        public static final int reset1 = 2131231000;
        public static final int rounded_bg = 2131231001;
        public static final int rounded_corners = 2131231002;
        public static final int save_back = 2131231003;
        public static final int save_home_bg = 2131231004;
        public static final int saved_bg = 2131231005;
        public static final int saved_home1 = 2131231006;
        public static final int savedimage = 2131231007;
        public static final int seekbar_thumb = 2131231008;
        public static final int share_new = 2131231009;
        public static final int share_new1 = 2131231010;
        public static final int share_new_1 = 2131231011;
        public static final int share_save_bg = 2131231012;
        public static final int splash = 2131231013;
        public static final int star12 = 2131231014;
        public static final int star1_70 = 2131231015;
        public static final int star2_70 = 2131231016;
        public static final int starr2 = 2131231017;
        public static final int sticker1 = 2131231018;
        public static final int sticker10 = 2131231019;
        public static final int sticker11 = 2131231020;
        public static final int sticker12 = 2131231021;
        public static final int sticker13 = 2131231022;
        public static final int sticker14 = 2131231023;
        public static final int sticker15 = 2131231024;
        public static final int sticker16 = 2131231025;
        public static final int sticker17 = 2131231026;
        public static final int sticker18 = 2131231027;
        public static final int sticker19 = 2131231028;
        public static final int sticker2 = 2131231029;
        public static final int sticker20 = 2131231030;
        public static final int sticker21 = 2131231031;
        public static final int sticker22 = 2131231032;
        public static final int sticker23 = 2131231033;
        public static final int sticker24 = 2131231034;
        public static final int sticker25 = 2131231035;
        public static final int sticker26 = 2131231036;
        public static final int sticker27 = 2131231037;
        public static final int sticker28 = 2131231038;
        public static final int sticker29 = 2131231039;
        public static final int sticker3 = 2131231040;
        public static final int sticker30 = 2131231041;
        public static final int sticker31 = 2131231042;
        public static final int sticker32 = 2131231043;
        public static final int sticker33 = 2131231044;
        public static final int sticker34 = 2131231045;
        public static final int sticker4 = 2131231046;
        public static final int sticker5 = 2131231047;
        public static final int sticker6 = 2131231048;
        public static final int sticker7 = 2131231049;
        public static final int sticker8 = 2131231050;
        public static final int sticker9 = 2131231051;
        public static final int stickerbg = 2131231052;
        public static final int stickers = 2131231053;
        public static final int stickers_new = 2131231054;
        public static final int stickers_new1 = 2131231055;
        public static final int submit = 2131231056;
        public static final int text = 2131231058;
        public static final int text1 = 2131231059;
        public static final int text2 = 2131231060;
        public static final int text_new = 2131231061;
        public static final int text_new1 = 2131231062;
        public static final int tick = 2131231063;
        public static final int tickmark = 2131231064;
        public static final int topbar = 2131231067;
        public static final int undo = 2131231068;
        public static final int wall_new = 2131231070;
        public static final int wall_new1 = 2131231071;
        public static final int wall_new_1 = 2131231072;
        public static final int watermark_bg = 2131231073;
        public static final int yes = 2131231074;
        public static final int zoom = 2131231075;
        public static final int zoom1 = 2131231076;
    }

    public static final class id {
        private id() {
        }

        public static final int SavedFiles = 2131296268;
        public static final int _line = 2131296271;
        public static final int aboutus = 2131296272;
        public static final int action_erase = 2131296320;
        public static final int action_frame = 2131296321;
        public static final int action_gallery = 2131296322;
        public static final int action_settings = 2131296329;
        public static final int action_stickers = 2131296330;
        public static final int action_text = 2131296331;
        public static final int adView = 2131296334;
        public static final int ad_1 = 2131296335;
        public static final int ad_app_icon = 2131296336;
        public static final int ad_attribution = 2131296337;
        public static final int ad_body = 2131296338;
        public static final int ad_call_to_action = 2131296339;
        public static final int ad_headline = 2131296340;
        public static final int ad_icon = 2131296341;
        public static final int ad_media = 2131296342;
        public static final int ad_native = 2131296343;
        public static final int ad_view = 2131296344;
        public static final int ad_view_container = 2131296345;
        public static final int addmain = 2131296347;
        public static final int adfblay = 2131296348;
        public static final int appbar = 2131296373;
        public static final int appinstall_image = 2131296374;
        public static final int bg_frame = 2131296387;
        public static final int bootmlayer = 2131296389;
        public static final int botmainlay = 2131296390;
        public static final int bottomNavigation = 2131296392;
        public static final int bottom_header = 2131296393;
        public static final int brush_rel = 2131296403;
        public static final int btn_camera = 2131296404;
        public static final int btn_gallery = 2131296405;
        public static final int button = 2131296406;
        public static final int button1 = 2131296407;
        public static final int button2 = 2131296408;
        public static final int buttons = 2131296410;
        public static final int cancel = 2131296412;
        public static final int close_dialog = 2131296435;
        public static final int colorPicker = 2131296438;
        public static final int colorSlider = 2131296439;
        public static final int color_btn = 2131296440;
        public static final int color_layout = 2131296441;
        public static final int custom_toast_layout = 2131296456;
        public static final int deletebutton = 2131296464;
        public static final int doclose = 2131296479;
        public static final int editText = 2131296495;
        public static final int effect_list = 2131296499;
        public static final int exitlay = 2131296506;
        public static final int f1 = 2131296509;
        public static final int f10 = 2131296510;
        public static final int f11 = 2131296511;
        public static final int f12 = 2131296512;
        public static final int f13 = 2131296513;
        public static final int f14 = 2131296514;
        public static final int f15 = 2131296515;
        public static final int f16 = 2131296516;
        public static final int f17 = 2131296517;
        public static final int f2 = 2131296518;
        public static final int f3 = 2131296519;
        public static final int f4 = 2131296520;
        public static final int f5 = 2131296521;
        public static final int f6 = 2131296522;
        public static final int f7 = 2131296523;
        public static final int f8 = 2131296524;
        public static final int f9 = 2131296525;
        public static final int fb_baner_lay = 2131296527;
        public static final int fg = 2131296528;
        public static final int fl_adplaceholder = 2131296539;
        public static final int font = 2131296542;
        public static final int font_layout = 2131296543;
        public static final int frames_imageView = 2131296546;
        public static final int frames_lay = 2131296547;
        public static final int full_image_view = 2131296549;
        public static final int gif_view = 2131296553;
        public static final int giftid = 2131296554;
        public static final int giftidsplash = 2131296555;
        public static final int gridview = 2131296560;
        public static final int heading = 2131296566;
        public static final int hello = 2131296567;
        public static final int hello1 = 2131296568;
        public static final int hello10 = 2131296569;
        public static final int hello11 = 2131296570;
        public static final int hello12 = 2131296571;
        public static final int hello13 = 2131296572;
        public static final int hello14 = 2131296573;
        public static final int hello15 = 2131296574;
        public static final int hello16 = 2131296575;
        public static final int hello2 = 2131296576;
        public static final int hello3 = 2131296577;
        public static final int hello4 = 2131296578;
        public static final int hello5 = 2131296579;
        public static final int hello6 = 2131296580;
        public static final int hello7 = 2131296581;
        public static final int hello8 = 2131296582;
        public static final int hello9 = 2131296583;
        public static final int homeLast = 2131296587;
        public static final int idImageViewPic = 2131296593;
        public static final int image = 2131296597;
        public static final int image1 = 2131296598;
        public static final int imageView = 2131296599;
        public static final int image_auto = 2131296600;
        public static final int image_full = 2131296601;
        public static final int image_manual = 2131296602;
        public static final int image_restore = 2131296603;
        public static final int image_zoom = 2131296604;
        public static final int iv_Auto = 2131296612;
        public static final int iv_Back = 2131296613;
        public static final int iv_Manual = 2131296614;
        public static final int iv_Redo = 2131296615;
        public static final int iv_Restore = 2131296616;
        public static final int iv_Undo = 2131296617;
        public static final int iv_Zoom = 2131296618;
        public static final int iv_gif_color = 2131296619;
        public static final int iv_gif_confitti = 2131296620;
        public static final int iv_gif_flower = 2131296621;
        public static final int iv_gif_heart = 2131296622;
        public static final int iv_gif_snow = 2131296623;
        public static final int iv_gif_star = 2131296624;
        public static final int iv_save_erase = 2131296625;
        public static final int keep_going = 2131296628;
        public static final int lay1 = 2131296630;
        public static final int lay2 = 2131296631;
        public static final int lay3 = 2131296632;
        public static final int lay4 = 2131296633;
        public static final int lay_offset_seek = 2131296634;
        public static final int lay_offset_seekRes = 2131296635;
        public static final int lay_threshold_seek = 2131296636;
        public static final int letsgo = 2131296641;
        public static final int likeus = 2131296643;
        public static final int liner = 2131296647;
        public static final int listview_background_shape = 2131296650;
        public static final int ll_Header = 2131296651;
        public static final int load_FB_AdMob_ad = 2131296652;
        public static final int load_icon_lay = 2131296653;
        public static final int main_buttons = 2131296654;
        public static final int main_lay = 2131296655;
        public static final int main_layout = 2131296656;
        public static final int main_rel = 2131296657;
        public static final int main_rel_parent = 2131296658;
        public static final int media = 2131296682;
        public static final int menu_settings = 2131296683;
        public static final int menu_share = 2131296684;
        public static final int multiColorPicker = 2131296718;
        public static final int nat = 2131296720;
        public static final int native_ad_container = 2131296721;
        public static final int nocreations = 2131296734;
        public static final int offline = 2131296742;
        public static final int offline_Ad_dialog = 2131296743;
        public static final int offline_ad1 = 2131296744;
        public static final int offline_ad1_close = 2131296745;
        public static final int offset_auto = 2131296749;
        public static final int offset_seekbar = 2131296750;
        public static final int offset_seekbarRes = 2131296751;
        public static final int one1 = 2131296753;
        public static final int picture = 2131296773;
        public static final int popup = 2131296775;
        public static final int port_bgs_layout = 2131296776;
        public static final int privacy = 2131296779;
        public static final int progress = 2131296780;
        public static final int progressBar_cyclic = 2131296781;
        public static final int radius_seekbar = 2131296785;
        public static final int radius_seekbarRes = 2131296786;
        public static final int recyclerView = 2131296789;
        public static final int recycler_frames = 2131296790;
        public static final int recycler_view = 2131296791;
        public static final int relad = 2131296792;
        public static final int relativeLayout = 2131296793;
        public static final int remove_gif = 2131296794;
        public static final int rl = 2131296800;
        public static final int sam = 2131296803;
        public static final int save = 2131296804;
        public static final int save_options = 2131296806;
        public static final int savebtn = 2131296808;
        public static final int setWallpaper = 2131296830;
        public static final int setbutton = 2131296831;
        public static final int share = 2131296832;
        public static final int sharebutton = 2131296833;
        public static final int show_watermark = 2131296840;
        public static final int spalsh_image = 2131296851;
        public static final int spin_kit = 2131296852;
        public static final int sticker_image = 2131296869;
        public static final int stickers_recycler_view = 2131296870;
        public static final int tab_lay = 2131296877;
        public static final int tabs = 2131296878;
        public static final int terms_and_conditions = 2131296892;
        public static final int testLay = 2131296893;
        public static final int text = 2131296898;
        public static final int text2 = 2131296899;
        public static final int text_loading = 2131296908;
        public static final int threshold_seekbar = 2131296915;
        public static final int thumbnail = 2131296916;
        public static final int title_gif = 2131296920;
        public static final int toast_anim_image = 2131296922;
        public static final int toast_heading = 2131296923;
        public static final int toast_sub_heading = 2131296924;
        public static final int toprel1 = 2131296928;
        public static final int txt_offset = 2131296938;
        public static final int txt_offset1 = 2131296939;
        public static final int txt_offsetRes = 2131296940;
        public static final int txt_radius = 2131296941;
        public static final int txt_radiusRes = 2131296942;
        public static final int txt_threshold = 2131296943;
        public static final int view_pager = 2131296951;
        public static final int viewpager = 2131296954;
        public static final int watermark = 2131296957;
    }

    public static final class layout {
        private layout() {
        }

        public static final int act_multi_picker = 2131492892;
        public static final int act_picker = 2131492893;
        public static final int activity_categories = 2131492894;
        public static final int activity_dynamic = 2131492895;
        public static final int activity_editing = 2131492896;
        public static final int activity_eraser = 2131492897;
        public static final int activity_frames = 2131492898;
        public static final int activity_offline_ads = 2131492899;
        public static final int ad_app_install_cust = 2131492900;
        public static final int ad_unified = 2131492901;
        public static final int all_frames_listitem = 2131492903;
        public static final int custom_dialog = 2131492908;
        public static final int exit_dilog = 2131492924;
        public static final int fragment_dynamic = 2131492925;
        public static final int fragment_filters_list = 2131492926;
        public static final int frames_list_item = 2131492927;
        public static final int gif_view_image = 2131492928;
        public static final int gridview_item = 2131492929;
        public static final int gridview_main = 2131492930;
        public static final int land_filters_list = 2131492931;
        public static final int list_item_new = 2131492932;
        public static final int list_thumbnail_item = 2131492933;
        public static final int main = 2131492938;
        public static final int main2 = 2131492939;
        public static final int main3 = 2131492940;
        public static final int maingrid = 2131492941;
        public static final int permissions_dialog = 2131492994;
        public static final int permissions_dialog1 = 2131492995;
        public static final int progress_dialog = 2131492996;
        public static final int save_layout = 2131492997;
        public static final int screenshot_fragment_layout = 2131492998;
        public static final int select_sticker_activity = 2131493002;
        public static final int splash = 2131493003;
        public static final int splashcodelay = 2131493004;
        public static final int sticker_item = 2131493005;
        public static final int test_lay = 2131493012;
        public static final int textlayout = 2131493024;
        public static final int textlayout_landscape = 2131493025;
        public static final int toast_layout = 2131493026;
        public static final int video_fragment_layout = 2131493027;
        public static final int view_image = 2131493028;
        public static final int watermark_dialog = 2131493029;
    }

    public static final class menu {
        private menu() {
        }

        public static final int bottom_nav_items = 2131558400;
        public static final int main = 2131558401;
        public static final int menushare = 2131558402;
        public static final int my_activity_menu = 2131558403;
    }

    public static final class raw {
        private raw() {
        }

        public static final int aa = 2131689472;
        public static final int bb = 2131689473;
        public static final int cc = 2131689474;
        public static final int dd = 2131689476;
    }

    public static final class string {
        private string() {
        }

        public static final int action_settings = 2131755035;
        public static final int ad_attribution = 2131755036;
        public static final int admob_AppopenAd = 2131755037;
        public static final int admob_Rew_Inters = 2131755038;
        public static final int admob_adaptive_banner = 2131755039;
        public static final int admob_adaptive_banner_new = 2131755040;
        public static final int admob_app_id = 2131755041;
        public static final int admob_banner = 2131755042;
        public static final int admob_fullscreen_main = 2131755043;
        public static final int admob_fullscreen_main_backup = 2131755044;
        public static final int admob_fullscreen_main_new = 2131755045;
        public static final int admob_fullscreen_splash = 2131755046;
        public static final int admob_fullscreen_splash_application = 2131755047;
        public static final int admob_fullscreen_splash_backup = 2131755048;
        public static final int admob_native_backup = 2131755049;
        public static final int admob_native_main = 2131755050;
        public static final int admob_rewarded_video = 2131755051;
        public static final int app_name = 2131755053;
        public static final int button_label = 2131755057;
        public static final int cancel_image = 2131755058;
        public static final int choose_image = 2131755063;
        public static final int com_crashlytics_android_build_id = 2131755065;
        public static final int default_notification_channel_id = 2131755085;
        public static final int default_notification_channel_name = 2131755086;
        public static final int default_web_client_id = 2131755087;
        public static final int facebook_app_id = 2131755092;
        public static final int fb_banner = 2131755096;
        public static final int fb_native_main = 2131755097;
        public static final int firebase_database_url = 2131755099;
        public static final int gcm_defaultSenderId = 2131755100;
        public static final int google_api_key = 2131755101;
        public static final int google_app_id = 2131755102;
        public static final int google_crash_reporting_api_key = 2131755103;
        public static final int google_storage_bucket = 2131755104;
        public static final int hello_world = 2131755105;
        public static final int msg_subscribe_failed = 2131755149;
        public static final int msg_subscribed = 2131755150;
        public static final int pref_name = 2131755211;
        public static final int pref_summary = 2131755212;
        public static final int privacy_check_text = 2131755213;
        public static final int processing = 2131755214;
        public static final int project_id = 2131755215;
        public static final int redoing = 2131755216;
        public static final int terms = 2131755226;
        public static final int toasttext = 2131755227;
        public static final int undoing = 2131755228;
        public static final int warn_draw_path = 2131755229;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBaseTheme = 2131820552;
        public static final int AppTheme = 2131820553;
        public static final int AppTheme1 = 2131820555;
        public static final int AppTheme_AdAttribution = 2131820554;
        public static final int CustomRatingBar = 2131820820;
        public static final int MyCustomTabLayout = 2131820841;
        public static final int MyCustomTextAppearance = 2131820842;
        public static final int SeekBarColor = 2131820874;
        public static final int Theme_AppCompat_Transparent_NoActionBar = 2131821078;
        public static final int Theme_Transparent = 2131821160;
        public static final int Theme_Transparent1 = 2131821161;
        public static final int Theme_Transparent_dialog = 2131821162;
    }

    public static final class styleable {
        private styleable() {
        }

        public static final int ColorSeekBar_alphaBarPosition = 0;
        public static final int ColorSeekBar_barHeight = 1;
        public static final int ColorSeekBar_barMargin = 2;
        public static final int ColorSeekBar_bgColor = 3;
        public static final int ColorSeekBar_colorBarPosition = 4;
        public static final int ColorSeekBar_colorSeeds = 5;
        public static final int ColorSeekBar_isVertical = 6;
        public static final int ColorSeekBar_maxPosition = 7;
        public static final int ColorSeekBar_showAlphaBar = 8;
        public static final int ColorSeekBar_thumbHeight = 9;
        public static final int[] ColorSeekBar = {2130968623, 2130968660, 2130968662, 2130968677, 2130968801, 2130968834, 2130969095, 2130969281, 2130969435, 2130969609};
        public static final int TextProgressBar_text = 0;
        public static final int TextProgressBar_textColor = 1;
        public static final int TextProgressBar_textSize = 2;
        public static final int[] TextProgressBar = {2130969536, 2130969580, 2130969598};
    }

    public static final class xml {
        private xml() {
        }

        public static final int default_strings = 2131951616;
        public static final int file_paths = 2131951617;
        public static final int gif = 2131951618;
        public static final int gif_new = 2131951619;
    }
}
