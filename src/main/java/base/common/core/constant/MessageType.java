package base.common.core.constant;

/** The kind of an IM custom message (MyMessage.messageType). */
public enum MessageType {
    SYSTEM(1), COMMAND(2);

    private final int value;

    MessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
