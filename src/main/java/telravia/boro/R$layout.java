package telravia.boro;

/**
 * Layout resource ids. Pass them to inflation or setContentView by name.
 */
public final class R$layout {
    public static final int airpush_notify=0x7f030000;
    public static final int inflate_layout=0x7f030001;
    public static final int inflate_single_thread=0x7f030002;
    public static final int item=0x7f030003;
    public static final int layout_inbox=0x7f030004;
    public static final int layout_inbox_list=0x7f030005;
    public static final int layout_inbox_list_no_adds=0x7f030006;
    public static final int layout_login=0x7f030007;
    public static final int layout_single_thread=0x7f030008;
}
