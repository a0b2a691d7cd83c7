package telravia.boro;

public final class R {
}
