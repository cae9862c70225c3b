package base.common.core.constant;

/** The content of a command message (MyMessage.contentType). */
public enum ContentType {
    NEED_UPDATE_USER_INFO(1);

    private final int value;

    ContentType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
