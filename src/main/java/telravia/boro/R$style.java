package telravia.boro;

/**
 * Dialog theme passed to the CustomProgress constructor.
 */
public final class R$style {
    public static final int custom_progress=0x7f060000;
}
