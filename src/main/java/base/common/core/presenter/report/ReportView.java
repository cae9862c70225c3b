/*
 * Callbacks for a user report: bare success, or the network result and message on failure.
 */
package base.common.core.presenter.report;

import base.common.core.presenter.BaseView;
import com.dasc.base_self_innovate.base_network.NetWordResult;

/**
 * Hears whether a report was taken.
 */
public interface ReportView extends BaseView {
    void reportSuccess();

    void reportFailed(NetWordResult netWordResult, String msg);
}
