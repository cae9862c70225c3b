package base.common.core.event;

import com.dasc.base_self_innovate.model.CircleListRespone;

/** Posted on EventBus when a mood changed on another screen. */
public class CircleUpdateEvent {

    private final CircleListRespone data;
    private final int type;

    public CircleUpdateEvent(CircleListRespone data, int type) {
        this.data = data;
        this.type = type;
    }

    public CircleListRespone getData() {
        return data;
    }

    public int getType() {
        return type;
    }
}
