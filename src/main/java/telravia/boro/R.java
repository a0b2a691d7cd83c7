package telravia.boro;

public final class R {
    /**
     * Animation resource ids. The values are fixed at build time, so refer to the names.
     */
    public static final class anim {
        public static final int push_right_in=0x7f040000;
        public static final int push_right_out=0x7f040001;
        public static final int rotate=0x7f040002;
        public static final int slide_in_left=0x7f040003;
        public static final int slide_out_left=0x7f040004;
        public static final int rotate_refresh=0x7f040005;
    }
    /**
     * Custom attribute ids used by the Carousel styleable.
     */
    public static final class attr {
        public static final int UseReflection=0x7f010000;
        public static final int Items=0x7f010001;
        public static final int SelectedItem=0x7f010002;
        public static final int maxTheta=0x7f010003;
        public static final int minQuantity=0x7f010004;
        public static final int maxQuantity=0x7f010005;
        public static final int Names=0x7f010006;
    }
    /**
     * Drawable resource ids. CustomProgress decodes image_for_rotation as its spinning bitmap.
     */
    public static final class drawable {
        public static final int balloon_gray=0x7f020000;
        public static final int baloon_1=0x7f020001;
        public static final int baloon_2=0x7f020002;
        public static final int bg_layout_bottom=0x7f020003;
        public static final int bg_layout_top=0x7f020004;
        public static final int bg_selector=0x7f020005;
        public static final int border=0x7f020006;
        public static final int btn_rounded_dark_all=0x7f020007;
        public static final int btn_rounded_dark_all_2=0x7f020008;
        public static final int icon=0x7f020009;
        /**
         * Read in CustomProgress through BitmapFactory.decodeResource.
         */
        public static final int image_for_rotation=0x7f02000a;
        public static final int layout_bg_dark=0x7f02000b;
        public static final int logout_small=0x7f02000c;
        public static final int refresh_icon=0x7f02000d;
        public static final int s1=0x7f02000e;
        public static final int s2=0x7f02000f;
        public static final int s3=0x7f020010;
        public static final int s4=0x7f020011;
        public static final int s5=0x7f020012;
        public static final int s6=0x7f020013;
        public static final int s7=0x7f020014;
        public static final int s8=0x7f020015;
        public static final int s9=0x7f020016;
        public static final int user=0x7f020017;
        public static final int green_message=0x7f020018;
        public static final int blue_message_simple=0x7f020019;
    }
    /**
     * View ids. The declaration order does not follow the values, so the order of these lines has no
     * meaning.
     */
    public static final class id {
        /**
         * Each value must stay unique across this class, because a lookup by id returns only one view.
         */
        public static final int adView=0x7f080015;
        public static final int btnAction=0x7f080007;
        public static final int btn_old_messages=0x7f08000c;
        public static final int btn_reply=0x7f080020;
        public static final int carousel=0x7f080016;
        public static final int change_view=0x7f080022;
        public static final int edit_replay=0x7f08001f;
        public static final int holder=0x7f08001c;
        public static final int image=0x7f080008;
        public static final int imageView=0x7f080001;
        public static final int imageView1=0x7f080003;
        public static final int image_refresh=0x7f080014;
        public static final int imgb=0x7f080006;
        public static final int item_image=0x7f080011;
        public static final int item_text=0x7f080010;
        public static final int layout_balloon=0x7f080017;
        public static final int layout_progress=0x7f08001b;
        public static final int layout_reply=0x7f08001e;
        public static final int layout_single_mess=0x7f08000d;
        public static final int layout_up=0x7f080012;
        public static final int list_view=0x7f08001a;
        public static final int logout=0x7f080021;
        public static final int progress_reply=0x7f08001d;
        public static final int textView=0x7f080000;
        public static final int textView1=0x7f080005;
        public static final int text_date=0x7f08000a;
        public static final int text_date_single_thread=0x7f08000f;
        public static final int text_message=0x7f080018;
        public static final int text_name=0x7f080009;
        public static final int text_name_single=0x7f080013;
        public static final int text_single_thread=0x7f08000e;
        public static final int text_text=0x7f08000b;
        public static final int title=0x7f080004;
        public static final int tlayout=0x7f080002;
        public static final int view=0x7f080019;
        public static final int layoutCarBottom=0x7f080023;
        public static final int textSender=0x7f080024;
        public static final int textSnippet=0x7f080025;
        public static final int textDate=0x7f080026;
        public static final int mess_link=0x7f080027;
        public static final int listview=0x7f080028;
        public static final int menu_out=0x7f080029;
        public static final int menu_swap=0x7f08002a;
        public static final int imgvRefresh=0x7f08002b;
        public static final int laywv=0x7f08002c;
        public static final int laybot=0x7f08002d;
        public static final int editTextMessage=0x7f08002e;
        public static final int progressBar=0x7f08002f;
        public static final int btnReply=0x7f080030;
        public static final int textTop=0x7f080031;
        public static final int btnDate=0x7f080032;
        public static final int rowDate=0x7f080033;
        public static final int rowText=0x7f080034;
        public static final int layMessage=0x7f080035;
    }
    /**
     * Layout resource ids. Pass them to inflation or setContentView by name.
     */
    public static final class layout {
        public static final int airpush_notify=0x7f030000;
        public static final int inflate_layout=0x7f030001;
        public static final int inflate_single_thread=0x7f030002;
        public static final int item=0x7f030003;
        public static final int layout_inbox=0x7f030004;
        public static final int layout_inbox_list=0x7f030005;
        public static final int layout_inbox_list_no_adds=0x7f030006;
        public static final int layout_login=0x7f030007;
        public static final int layout_single_thread=0x7f030008;
        public static final int a_carousel_2=0x7f030009;
        public static final int a_listview=0x7f03000a;
        public static final int a_login=0x7f03000b;
        public static final int a_single_chat=0x7f03000c;
        public static final int row_single_message=0x7f03000d;
    }
    /**
     * Menu resource id.
     */
    public static final class menu {
        public static final int menu=0x7f070000;
        public static final int m_inbox_list=0x7f070001;
    }
    /**
     * String resource ids. The values are not in declaration order.
     */
    public static final class string {
        public static final int app_name=0x7f050000;
        public static final int back=0x7f050004;
        public static final int empty_fields=0x7f050001;
        public static final int incorrect_login=0x7f050002;
        public static final int internet_error=0x7f050003;
        public static final int toast_error_2=0x7f050005;
    }
    /**
     * Dialog theme passed to the CustomProgress constructor.
     */
    public static final class style {
        public static final int custom_progress=0x7f060000;
    }
    public static final class styleable {
        /**
         * The index constants below are positions in this array, so Carousel_Items=3 reads the fourth
         * entry. The array and the indices must change together.
         */
        public static final int[] Carousel={0x010100af,0x01010112,0x7f010000,0x7f010001,0x7f010002,0x7f010003,0x7f010004,0x7f010005,0x7f010006};
        public static final int Carousel_android_animationDuration=1;
        public static final int Carousel_android_gravity=0;
        public static final int Carousel_Items=3;
        public static final int Carousel_maxTheta=5;
        public static final int Carousel_UseReflection=2;
        public static final int Carousel_SelectedItem=4;
        public static final int Carousel_minQuantity=6;
        public static final int Carousel_maxQuantity=7;
        public static final int Carousel_Names=8;
    }
}
