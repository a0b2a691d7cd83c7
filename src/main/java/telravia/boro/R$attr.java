package telravia.boro;

/**
 * Custom attribute ids used by the Carousel styleable.
 */
public final class R$attr {
    public static final int UseReflection=0x7f010000;
    public static final int Items=0x7f010001;
    public static final int SelectedItem=0x7f010002;
    public static final int maxTheta=0x7f010003;
    public static final int minQuantity=0x7f010004;
    public static final int maxQuantity=0x7f010005;
    public static final int Names=0x7f010006;
}
