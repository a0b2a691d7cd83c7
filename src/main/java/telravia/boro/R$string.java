package telravia.boro;

/**
 * String resource ids. The values are not in declaration order.
 */
public final class R$string {
    public static final int app_name=0x7f050000;
    public static final int back=0x7f050004;
    public static final int empty_fields=0x7f050001;
    public static final int incorrect_login=0x7f050002;
    public static final int internet_error=0x7f050003;
}
