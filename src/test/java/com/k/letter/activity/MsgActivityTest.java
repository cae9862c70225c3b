/*
 * Drives the message screens under Robolectric against a local test server and an in-process IM
 * cloud that lives in the TIMManager singleton. Tests sign in, then put data in place: chat()
 * pushes another user's chat into the IM cloud, and the server's send route adds system notices.
 * They then build MsgActivity, MM_SysMsgActivity or MainActivity and read rows back through text()
 * and content(). The IM state is static and shared by every test in the process, so resetIm runs
 * in setUp before the server starts and again in tearDown after it stops. Row lookup and
 * started-screen checks come from MatchChatTest's static helpers.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static server.TestServer.await;
import static server.TestServer.signIn;
import static server.TestServer.startServer;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.dialog.FreezeDlg;
import com.dasc.base_self_innovate.model.vo.SysMsg;
import com.dlhh.hh4.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.k.letter.fragment.MessageFragment;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import base.common.core.util.AccountStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import server.TestServer;

/** IM conversations on the Msg screen and home, system messages, and the freeze hint. */
@RunWith(RobolectricTestRunner.class)
public class MsgActivityTest {

    @Before
    public void setUp() throws Exception {
        // Runs before the server starts so that accounts, listeners or a login left by an earlier
        // test in the same process cannot feed messages into this one.
        resetIm();
        startServer();
        TestServer.routeFromTestApp();
    }

    @After
    public void tearDown() throws Exception {
        // The server is stopped first, then the IM cloud is emptied, so nothing from this test
        // lingers for whatever runs next.
        TestServer.server.stop();
        resetIm();
    }

    /** The IM cloud is process-wide: each test starts from an empty one. */
    private static void resetIm() throws Exception {
        // The fields are private to TIMManager, hence the reflection, and a renamed field makes
        // getDeclaredField throw and fails setUp. A Map or Collection is emptied in place, so the
        // singleton keeps its own container. Any other value is set to null.
        for (String name : new String[]{"accounts", "listeners", "loginUser"}) {
            Field field = TIMManager.class.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(TIMManager.getInstance());
            if (value instanceof Map) ((Map<?, ?>) value).clear();
            else if (value instanceof Collection) ((Collection<?>) value).clear();
            else field.set(TIMManager.getInstance(), null);
        }
    }

    /** Another user's text message reaches the IM cloud (the app itself sends chats only to its local table). */
    private static void chat(long from, String fromNick, long to, String text) {
        // Builds the JSON payload the app reads for a chat: messageType and contentType 0, the
        // text, the sender's userId and nick, and the receiver's userId.
        JsonObject chatUser = new JsonObject(), toUser = new JsonObject(), message = new JsonObject();
        chatUser.addProperty("userId", from);
        chatUser.addProperty("nick", fromNick);
        toUser.addProperty("userId", to);
        message.addProperty("messageType", 0);
        message.addProperty("contentType", 0);
        message.addProperty("content", text);
        message.add("chatUser", chatUser);
        message.add("toUser", toUser);
        TIMCustomElem elem = new TIMCustomElem();
        // The payload travels as UTF-8 bytes in a custom element, the same encoding content() uses
        // to read system messages back.
        elem.setData(message.toString().getBytes(StandardCharsets.UTF_8));
        TIMMessage msg = new TIMMessage();
        msg.addElement(elem);
        // IM ids are the numeric user id with an "im" prefix, so user 102 becomes "im102", the
        // value the conversation click later passes as toUserImId.
        TIMManager.getInstance().sendMsg("im" + from, "im" + to, msg);
    }

    /**
     * Reads the text of the TextView with the given id inside the row at position, found through
     * MatchChatTest.row.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) MatchChatTest.row(list, position).findViewById(id)).getText().toString();
    }

    /**
     * Takes element 0 as a TIMCustomElem, decodes its bytes as UTF-8 JSON into SysMsg and returns
     * the content; any other element type makes the cast throw.
     */
    private static String content(TIMMessage msg) {
        return new Gson().fromJson(new String(((TIMCustomElem) msg.getElement(0)).getData(), StandardCharsets.UTF_8), SysMsg.class).getContent();
    }

    @Test
    public void listsConversationsWithUnreadCountsAndLastMessages() throws Exception {
        // User 102 sends two chats and 103 sends one, all to 101, so the list holds two
        // conversations with the latest one on top. Row 0 is 103 with 1 unread, and row 1 is 102
        // with its last text and 2 unread.
        signIn(101);
        chat(102, "阿杰", 101, "你好");
        chat(102, "阿杰", 101, "在吗");
        chat(103, "木子", 101, "晚安");
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        RecyclerView list = activity.messageBinding.messageList;
        assertEquals(2, activity.messageAdapter.getData().size());
        assertEquals("木子", text(list, 0, R.id.nick));
        assertEquals("晚安", text(list, 0, R.id.content));
        assertEquals("1", text(list, 0, R.id.new_msg_num));
        assertEquals("阿杰", text(list, 1, R.id.nick));
        assertEquals("在吗", text(list, 1, R.id.content));
        assertEquals("2", text(list, 1, R.id.new_msg_num));
        assertTrue(activity.hasUnreadMsg);

        // Opening 102's row drops its unread count to 0, but hasUnreadMsg stays true because 103's
        // single message is still unread.
        MatchChatTest.row(list, 1).performClick();
        assertEquals(0, activity.messageList.get(1).getUnreadMessageNum());
        assertTrue(activity.hasUnreadMsg);
        // The ChatActivity intent carries both the peer's numeric id and its IM id.
        Intent chat = MatchChatTest.started(ChatActivity.class);
        assertEquals(102, chat.getLongExtra("toUserId", 0));
        assertEquals("im102", chat.getStringExtra("toUserImId"));
    }

    @Test
    public void systemRowShowsTheLatestNoticeAndOpensSystemMessages() throws Exception {
        signIn(101);
        // A notice sent through the server fills the system row, not the conversation list, which
        // stays empty; the badge shows until the row is clicked.
        TestServer.call("/api/sysmsg/send", null, "content", "今晚系统维护");
        MsgActivity activity = Robolectric.buildActivity(MsgActivity.class).setup().get();
        assertTrue(activity.messageAdapter.getData().isEmpty());
        assertEquals("今晚系统维护", activity.messageBinding.systemMessageContent.getText().toString());
        assertEquals(View.VISIBLE, activity.messageBinding.systemMessageBadge.getVisibility());

        // Clicking the system row hides its badge. With no unread chats left, hasUnreadMsg turns
        // false.
        activity.messageBinding.systemMessageLayout.performClick();
        assertEquals(View.GONE, activity.messageBinding.systemMessageBadge.getVisibility());
        assertFalse(activity.hasUnreadMsg);
        Intent next = MatchChatTest.started(MM_SysMsgActivity.class);
        assertEquals("system", next.getStringExtra("sys_conversation_id"));
    }

    @Test
    public void systemMessagesLoadByPagesWhenPulled() throws Exception {
        signIn(101);
        // Twenty-five notices go out in order. The first page holds the newest 20, oldest first,
        // so index 0 is notice 6 and index 19 is notice 25.
        for (int i = 1; i <= 25; i++) TestServer.call("/api/sysmsg/send", null, "content", "通知" + i);
        MsgActivity msg = Robolectric.buildActivity(MsgActivity.class).setup().get();
        msg.messageBinding.systemMessageLayout.performClick();
        Intent next = MatchChatTest.started(MM_SysMsgActivity.class);
        MM_SysMsgActivity activity = Robolectric.buildActivity(MM_SysMsgActivity.class, next).setup().get();
        List<TIMMessage> shown = activity.msgAdapter.getData();
        assertEquals(20, shown.size());
        assertEquals("通知6", content(shown.get(0)));
        assertEquals("通知25", content(shown.get(19)));

        // A pull loads the remaining 5 older notices in front: 25 in all, notice 1 at index 0 and
        // notice 6 moved to index 5.
        activity.sysMsgBinding.refreshLayout.beginRefreshing();
        assertEquals(25, activity.msgAdapter.getData().size());
        assertEquals("通知1", content(activity.msgAdapter.getData().get(0)));
        assertEquals("通知6", content(activity.msgAdapter.getData().get(5)));

        // A second pull finds nothing older, so the size stays 25.
        activity.sysMsgBinding.refreshLayout.beginRefreshing();
        assertEquals(25, activity.msgAdapter.getData().size());
    }

    /**
     * Returns null until the home screen has attached its MessageFragment under msg_fragment,
     * which the awaits below allow for.
     */
    private static MessageFragment homeList(MainActivity home) {
        return (MessageFragment) home.getSupportFragmentManager().findFragmentById(R.id.msg_fragment);
    }

    @Test
    public void homeOpenedWithNoAccountListsMessagesAndTheFreezeHintAfterItsAutoLogin() throws Exception {
        // With a fresh ANDROID_ID and no signIn, the home screen logs in by itself. The test waits
        // for both the fragment and a stored login response before reading the new user id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "new-phone");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> homeList(home) != null && AccountStore.getLoginResponse() != null);
        long me = AccountStore.getLoginResponse().getUserVo().getUserId();
        chat(102, "阿杰", me, "你好");
        // The chat arrives after home is open, so this wait shows the home list picks up new
        // conversations while shown.
        await(() -> homeList(home).messageAdapter.getData().size() == 1);
        // Freezing the account on the server must lead the app to show FreezeDlg, whose text
        // equals the freezeHint in the stored config.
        TestServer.call("/api/user/setFreeze", null, "userId", me, "freeze", 1);
        await(() -> ShadowDialog.getLatestDialog() instanceof FreezeDlg);
        FreezeDlg dialog = (FreezeDlg) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(AccountStore.getLoginResponse().getConfigVo().getFreezeHint(),
                ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void homeLeavesOutSystemNoticesAndItsRowsOpenTheirChats() throws Exception {
        // One notice plus one chat leaves a single row on home, so system notices are left out
        // there; that row opens ChatActivity for user 102.
        signIn(101);
        TestServer.call("/api/sysmsg/send", null, "content", "今晚系统维护");
        chat(102, "阿杰", 101, "你好");
        MessageFragment fragment = homeList(Robolectric.buildActivity(MainActivity.class).setup().get());
        assertEquals(1, fragment.messageAdapter.getData().size());
        MatchChatTest.row(fragment.messageBinding.recyclerView, 0).performClick();
        assertEquals(102, MatchChatTest.started(ChatActivity.class).getLongExtra("toUserId", 0));
    }
}
