package telravia.boro;

/**
 * Animation resource ids. The values are fixed at build time, so refer to the names.
 */
public final class R$anim {
    public static final int push_right_in=0x7f040000;
    public static final int push_right_out=0x7f040001;
    public static final int rotate=0x7f040002;
}
