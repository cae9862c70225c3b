package base.common.core.presenter.report;

import base.common.core.presenter.BasePresenter;

/**
 * Reports a user: /api/report.
 */
public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }

    /**
     * pos and detail are the chosen reason's position and text.
     */
    public void report(long userId, int pos, String detail) {
        post("/api/report", null, data -> view.reportSuccess(), view::reportFailed,
                "userId", userId, "pos", pos, "detail", detail);
    }
}
