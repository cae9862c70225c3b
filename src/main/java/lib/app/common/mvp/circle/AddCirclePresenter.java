package lib.app.common.mvp.circle;

import base.common.core.presenter.BasePresenter;

/**
 * Posts a mood: /api/circle/add.
 */
public class AddCirclePresenter extends BasePresenter<AddCircleView> {

    public AddCirclePresenter(AddCircleView view) {
        super(view);
    }

    /**
     * resource is the JSON list of uploaded pictures ({url, width, height}); the server refuses a
     * mood with neither text nor pictures.
     */
    public void addCircle(String content, byte type, String resource) {
        post("/api/circle/add", null, data -> view.addCircleSuccess(), view::addCircleFailed,
                "content", content, "type", type, "resource", resource);
    }
}
