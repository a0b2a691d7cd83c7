package telravia.boro;

public final class R$styleable {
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
