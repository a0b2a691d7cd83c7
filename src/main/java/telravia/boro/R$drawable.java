package telravia.boro;

/**
 * Drawable resource ids. CustomProgress decodes image_for_rotation as its spinning bitmap.
 */
public final class R$drawable {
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
}
