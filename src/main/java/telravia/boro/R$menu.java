package telravia.boro;

/**
 * Menu resource id.
 */
public final class R$menu {
    public static final int menu=0x7f070000;
}
