/*
 * Requests the user protocol texts once per call and hands the result to the callback given at
 * construction.
 */
package app.module.base.api.protocol;

import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.model.vo.ProtocolVo;

/**
 * Loads the user protocol texts from /api/config/protocol.
 */
public class ProtocolModel {
    public ProtocolCallback callback;

    public ProtocolModel(ProtocolCallback callback) {
        this.callback = callback;
    }

    public void requestProtocol() {
        // No parameters are sent; a failure passes only its message on, not the network result.
        Api.<ProtocolVo>post("/api/config/protocol", ProtocolVo.class, callback::onProtocolLoaded,
                (result, msg) -> callback.onError(msg));
    }
}
