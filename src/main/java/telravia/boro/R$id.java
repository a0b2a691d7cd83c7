package telravia.boro;

/**
 * View ids. The declaration order does not follow the values, so the order of these lines has no
 * meaning.
 */
public final class R$id {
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
}
