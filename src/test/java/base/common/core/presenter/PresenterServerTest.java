/*
 * Each test starts the local server and saves a login response for user 103, then drives real
 * presenters whose callbacks all land on one dynamic proxy. The proxy implements the nine view
 * interfaces at once and records every call whose method name does not start with "on". await
 * clears the record, runs one request, waits for the first call and requires exactly one. The
 * tests cover feed paging and filtering, like toggling, comments, reports, profile and photo
 * updates, and a file upload fetched back from the server.
 */
package base.common.core.presenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.TestServer.startServer;

import com.app.base.config.ApiConfig;
import com.app.base.presenter.photo.UpdateUserPhotoPresenter;
import com.app.base.presenter.photo.UpdateUserPhotoView;
import com.app.base.presenter.user.UpdateUserPresenter;
import com.app.base.presenter.user.UpdateUserView;
import com.dasc.base_self_innovate.base_network.Api;
import com.dasc.base_self_innovate.base_network.FileUploadNetWordResult;
import com.dasc.base_self_innovate.base_network.OkhttpUploadMultipleFileUtil;
import com.dasc.base_self_innovate.model.CircleCommentsVo;
import com.dasc.base_self_innovate.model.CircleListRespone;
import com.dasc.base_self_innovate.model.LoginResponse;
import com.dasc.base_self_innovate.model.vo.UserDetailResponse;

import base.common.core.mvp.circle.CirclePresenter;
import base.common.core.mvp.circle.CircleView;
import base.common.core.presenter.circledetail.CircleDetailPresenter;
import base.common.core.presenter.circledetail.CircleDetailView;
import base.common.core.presenter.comment.CommentPublishPresenter;
import base.common.core.presenter.comment.CommentPublishView;
import base.common.core.presenter.commentlist.CommentListPresenter;
import base.common.core.presenter.commentlist.CommentListView;
import base.common.core.presenter.laud.LaudCirclePresenter;
import base.common.core.presenter.laud.LaudCircleView;
import base.common.core.presenter.report.ReportPresenter;
import base.common.core.presenter.report.ReportView;
import base.common.core.presenter.userinfo.GetUserPresenter;
import base.common.core.presenter.userinfo.GetUserView;
import base.common.core.util.AccountStore;
import server.TestServer;

import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * The server's rules the mood and profile screens rest on, driven through the presenters; each view
 * call is recorded as {name, args...} once it reaches the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class PresenterServerTest {

    private final List<Object[]> calls = new ArrayList<>();
    private final Object view = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CircleView.class,
            LaudCircleView.class, ReportView.class, CircleDetailView.class, CommentListView.class,
            CommentPublishView.class, GetUserView.class, UpdateUserView.class, UpdateUserPhotoView.class}, (proxy, method, args) -> {
        // Methods whose names start with "on" are skipped, so they never end an await.
        if (!method.getName().startsWith("on")) {
            // Slot 0 holds the method name and the arguments follow, so a callback's second
            // argument sits at index 2, as laudCircleFailed's message does below.
            Object[] call = new Object[args == null ? 1 : args.length + 1];
            call[0] = method.getName();
            if (args != null) {
                System.arraycopy(args, 0, call, 1, args.length);
            }
            calls.add(call);
        }
        // Every view method gets null back, which suits the void callbacks recorded here.
        return null;
    });

    @Before
    public void setUp() throws Exception {
        startServer();
        // signed in as seed user 103
        AccountStore.saveLoginResponse(Api.GSON.fromJson("{\"userVo\":{\"userId\":103}}", LoginResponse.class));
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    private Object[] await(Runnable request) throws InterruptedException {
        calls.clear();
        request.run();
        TestServer.await(() -> !calls.isEmpty());
        // A request must have produced exactly one recorded callback by the time the first one
        // arrives.
        assertEquals(1, calls.size());
        return calls.get(0);
    }

    @SuppressWarnings("unchecked")
    private long[] ids(Object[] call) {
        // call[1] is the success callback's first argument, the page of moods.
        List<CircleListRespone> list = (List<CircleListRespone>) call[1];
        return list.stream().mapToLong(c -> c.getCircleVo().getId()).toArray();
    }

    private CircleListRespone detail(long id) throws InterruptedException {
        return (CircleListRespone) await(() -> new CircleDetailPresenter((CircleDetailView) view).getCircleDetail(id))[1];
    }

    @Test
    public void feedPagesNewestFirstAndFilters() throws Exception {
        CirclePresenter circles = new CirclePresenter((CircleView) view);
        // Page 1 of size 4 is the four newest, 6 down to 3; page 2 holds the rest, 2 and 1.
        assertArrayEquals(new long[]{6, 5, 4, 3}, ids(await(() -> circles.getCircleV1(1, 4, 0, 1, 2))));
        assertArrayEquals(new long[]{2, 1}, ids(await(() -> circles.getCircleV1(2, 4, 0, 1, 2))));
        // friends of 103: the authors whose moods 103 liked or commented, and who did so on 103's
        assertArrayEquals(new long[]{6, 5, 2, 1}, ids(await(() -> circles.getCircleV1(1, 20, 0, 1, 1))));
        // moodType is read from the presenter when the next request is built, narrowing the same
        // query to 6, 3 and 1.
        circles.moodType = 1;
        assertArrayEquals(new long[]{6, 3, 1}, ids(await(() -> circles.getCircleV1(1, 20, 0, 1, 2))));
    }

    @Test
    public void likeTogglesAndRefusesRepeats() throws Exception {
        LaudCirclePresenter laud = new LaudCirclePresenter((LaudCircleView) view);
        // Going by the traced results, a second argument of 1 adds a like and 2 removes it. A like
        // gives 1 like and a repeat like is refused; removal brings likes back to 0 and a repeat
        // removal is refused.
        assertEquals("laudCircleSuccess", await(() -> laud.laudCircle(2, 1, 1))[0]);
        // Each detail call is a new server request, so the counts reflect the server's state after
        // the like.
        assertTrue(detail(2).getCircleVo().isHasLaud());
        assertEquals(1, detail(2).getCircleVo().getLikes());
        Object[] again = await(() -> laud.laudCircle(2, 1, 1));
        assertEquals("laudCircleFailed", again[0]);
        assertEquals("已经点过赞了", again[2]);
        assertEquals("laudCircleSuccess", await(() -> laud.laudCircle(2, 2, 1))[0]);
        assertEquals(0, detail(2).getCircleVo().getLikes());
        assertEquals("laudCircleFailed", await(() -> laud.laudCircle(2, 2, 1))[0]);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void commentIsAddedAndPagedEmptyOneRefused() throws Exception {
        CommentPublishPresenter publish = new CommentPublishPresenter((CommentPublishView) view);
        // Content of only spaces counts as empty and is refused.
        assertEquals("commentFailed", await(() -> publish.publishComment(1, 1, 101, "  "))[0]);
        assertEquals("commentSuccess", await(() -> publish.publishComment(1, 1, 101, "真好看"))[0]);
        // Three comments after one add, so mood 1 started with two.
        assertEquals(3, detail(1).getCircleVo().getComments());
        CommentListPresenter list = new CommentListPresenter((CommentListView) view);
        // Page 1 of size 2 starts with the new comment by 103; page 2 holds the one left, three in
        // all.
        List<CircleCommentsVo> first = (List<CircleCommentsVo>) await(() -> list.getComments(1, 2, 1))[1];
        assertEquals("真好看", first.get(0).getContent());
        assertEquals(103, first.get(0).getUserVo().getUserId());
        assertEquals(2, first.size());
        assertEquals(1, ((List<?>) await(() -> list.getComments(2, 2, 1))[1]).size());
    }

    @Test
    public void reportTakesOthersOnly() throws Exception {
        ReportPresenter report = new ReportPresenter((ReportView) view);
        assertEquals("reportSuccess", await(() -> report.report(102, 1, "骚扰"))[0]);
        // Reporting user 103, the signed-in user, is refused. An unknown id such as 9999 gets its
        // own message, also at index 2.
        Object[] self = await(() -> report.report(103, 1, "骚扰"));
        assertEquals("reportFailed", self[0]);
        assertEquals("不能举报自己哦", self[2]);
        assertEquals("用户不存在", await(() -> report.report(9999, 1, "骚扰"))[2]);
    }

    @Test
    public void updateUserSavesProfileAndPhotos() throws Exception {
        UpdateUserPresenter update = new UpdateUserPresenter((UpdateUserView) view);
        // An empty nick is refused.
        assertEquals("updateFailed", await(() -> update.updateUserInfo(103, "", "f", (byte) 2, 1L, 510000, 510100,
                "老师", 160, 48, "", "美食"))[0]);
        assertEquals("updateSuccess", await(() -> update.updateUserInfo(103, "新昵称", "f", (byte) 2, 1L, 440000, 440300,
                "老师", 160, 48, "hi", "电影,音乐"))[0]);
        // Signed in as 103, changing user 102 fails, and the failure's first argument is the
        // message.
        assertEquals("只能修改自己的资料", await(() -> update.updateUserInfo(102, "新昵称", "f", (byte) 2, 1L, 440000, 440300,
                "老师", 160, 48, "hi", "电影,音乐"))[1]);
        // Sets profile fields on the server directly, outside the presenters. Although it passes
        // vip 1, the profile read at the end still shows vip 0.
        TestServer.call("/api/user/update", null, "userId", 103, "nick", "新昵称", "vip", 1, "vipEndTime", 4102444800000L);
        UpdateUserPhotoPresenter photos = new UpdateUserPhotoPresenter((UpdateUserPhotoView) view);
        // The third argument, 1, comes back as the success callback's only argument.
        assertArrayEquals(new Object[]{"UpdateUserPhotoSuccess", 1}, await(() -> photos.updateUserPhoto(103, "a,b", 1)));
        assertEquals("UpdateUserPhotoSuccess", await(() -> photos.updateUserPhoto(103, "a", 2))[0]);
        // With 2 as the third argument, an unknown photo name fails with a message and hands the 2
        // back at index 3.
        Object[] missing = await(() -> photos.updateUserPhoto(103, "zz", 2));
        assertEquals("UpdateUserPhotoFailed", missing[0]);
        assertEquals("照片不存在", missing[2]);
        assertEquals(2, missing[3]);
        UserDetailResponse user = (UserDetailResponse) await(() ->
                new GetUserPresenter((GetUserView) view).getUser(103, 103))[1];
        assertEquals("新昵称", user.getUserVo().getNick());
        assertEquals("电影,音乐", user.getUserVo().getHobby());
        // City code 440300 comes back as the city name stored on the server.
        assertEquals("深圳市", user.getUserVo().getCity());
        assertEquals(0, user.getUserVo().getVip());
        // After the photo calls, the list holds the server's p1.png address followed by "b".
        assertEquals(List.of(TestServer.server.getBaseUrl() + "/files/p1.png", "b"), user.getUserVo().getPhotoList());
    }

    @Test
    public void uploadedFileIsServedBack() throws Exception {
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{1, 2, 3, 4});
        FileUploadNetWordResult[] result = new FileUploadNetWordResult[1];
        new OkhttpUploadMultipleFileUtil(new OkhttpUploadMultipleFileUtil.OnUploadListener() {
            public void onBeforeUpload() {
            }

            public void onAfterUpload() {
            }

            public void onUploadSuccess(FileUploadNetWordResult uploaded) {
                result[0] = uploaded;
            }

            public void onUploadFail(String msg) {
            }

            public void onProgress(long total, long current, boolean isDone) {
            }
        }).upload(ApiConfig.BASE_URL + "/api/file/upload", file, 1001);
        TestServer.await(() -> result[0] != null);
        assertEquals(1000, result[0].getCode());
        String url = (String) result[0].getData();
        // Fetches the returned address synchronously with the shared client and compares the bytes
        // with those written.
        byte[] served = Api.CLIENT.newCall(new Request.Builder().url(url).build()).execute().body().bytes();
        assertArrayEquals(new byte[]{1, 2, 3, 4}, served);
    }
}
