package app.module.base.api.protocol;

import com.dasc.base_self_innovate.model.vo.ProtocolVo;

/**
 * Hears the user protocol texts; called on the main thread.
 */
public interface ProtocolCallback {
    void onProtocolLoaded(ProtocolVo vo);

    void onError(String error);
}
