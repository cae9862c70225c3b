/*
 * Drives the match, match-log, message and chat screens under Robolectric against TestServer. User
 * 101 is saved as the signed-in account, and the shared greenDAO session is used both to seed and
 * to inspect Match and Chat rows. Two static helpers are also used by the mood tests. started
 * waits for the next launched activity, checks it and consumes it. row forces a RecyclerView
 * layout so that a row's view exists before it is clicked.
 */
package com.k.letter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.TestServer.await;
import static server.TestServer.startServer;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dasc.base_self_innovate.model.LoginResponse;
import com.dlhh.hh4.R;
import com.k.base.db.Chat;
import com.k.base.db.ChatDao;
import com.k.base.db.DaoSession;
import com.k.base.db.DataBaseManager;
import com.k.base.db.Match;

import base.common.core.util.AccountStore;
import base.common.core.util.JsonUtil;
import server.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MatchChatTest {

    /**
     * The same singleton session the screens read, so rows inserted here are the ones the lists
     * show.
     */
    private DaoSession db;

    @Before
    public void setUp() throws Exception {
        startServer();
        // Only userVo.userId is set; 101 is the id that the matched user must differ from.
        AccountStore.saveLoginResponse(JsonUtil.fromJson("{\"userVo\":{\"userId\":101}}", LoginResponse.class));
        db = DataBaseManager.getINSTANCE().getDaoSession();
        TestServer.routeFromTestApp();
    }

    @After
    public void tearDown() {
        TestServer.server.stop();
    }

    /** The next activity the app started: checks its screen and answers its intent. */
    static Intent started(Class<?> screen) throws InterruptedException {
        // Launches are queued on the application shadow; polling covers starts that follow
        // asynchronous work, and getNextStartedActivity then removes the launch, so each call
        // consumes exactly one.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView creates no row views until it is measured and laid out; the fixed 1000 by
        // 4000 box must contain the requested row, or findViewHolderForAdapterPosition returns
        // null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void matchIsMadeAndStoredThenChatOpens() throws Exception {
        MatchActivity activity = Robolectric.buildActivity(MatchActivity.class).setup().get();
        // Advances the main looper five seconds so work the screen posted with a delay runs before
        // the match is polled for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        await(() -> activity.userVo != null);
        assertEquals(View.VISIBLE, activity.matchBinding.matchedLayout.getVisibility());
        List<Match> matches = db.getMatchDao().loadAll();
        assertEquals(1, matches.size());
        // The stored match must be the user shown on screen, and that user is never the signed-in
        // account.
        assertEquals(activity.userVo.getUserId(), (long) matches.get(0).getUserId());
        assertTrue(activity.userVo.getUserId() != 101);
        assertEquals(activity.userVo.getNick(), activity.matchBinding.nickName.getText().toString());

        activity.findViewById(R.id.chat).performClick();
        assertEquals(activity.userVo.getNick(), started(ChatActivity.class).getStringExtra("toUserName"));
        // Opening the chat also finishes the match screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void matchLogDeletesOneReportsAndOpensChatForTheOther() throws Exception {
        // Row 0 is the match for user 102 at time 1000: deleting it leaves only 103, both in the
        // database and in the adapter.
        db.getMatchDao().insert(new Match(null, 102L, "阿杰", "", 1000L));
        db.getMatchDao().insert(new Match(null, 103L, "木子", "", 2000L));
        MatchLogActivity activity = Robolectric.buildActivity(MatchLogActivity.class).setup().get();
        RecyclerView list = activity.matchLogBinding.recyclerView;
        assertEquals(2, activity.matchLogAdapter.getData().size());

        row(list, 0).findViewById(R.id.tv_delete).performClick();
        assertEquals(1, db.getMatchDao().count());
        assertEquals(103L, (long) db.getMatchDao().loadAll().get(0).getUserId());
        assertEquals("木子", activity.matchLogAdapter.getData().get(0).getNick());

        row(list, 0).findViewById(R.id.tv_report).performClick();
        // The report dialog's content holds a group of reason views; clicking the first one sends
        // the report, and the success toast arrives asynchronously, hence await.
        ViewGroup reasons = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        reasons.getChildAt(0).performClick();
        await(() -> "举报成功，我们将跟进处理".equals(ShadowToast.getTextOfLatestToast()));

        // After the delete, row 0 is 103's match, so its add-friend button opens a chat named
        // after that nick.
        row(list, 0).findViewById(R.id.addFriend).performClick();
        assertEquals("木子", started(ChatActivity.class).getStringExtra("toUserName"));
    }

    @Test
    public void messagesGroupChatsByPartnerAndOpenTheChat() throws Exception {
        // Three chats from two partners give two groups: the partner with one message comes first
        // and the partner with two comes second, and that row shows the later content.
        db.getChatDao().insert(new Chat(null, "阿杰", "h1", "你好", 1000L));
        db.getChatDao().insert(new Chat(null, "木子", "h2", "在吗", 2000L));
        db.getChatDao().insert(new Chat(null, "阿杰", "h1", "再见", 3000L));
        MessageActivity activity = Robolectric.buildActivity(MessageActivity.class).setup().get();
        List<List<Chat>> groups = activity.msgAdapter.getData();
        assertEquals(2, groups.size());
        assertEquals("木子", groups.get(0).get(0).getToNick());
        assertEquals(2, groups.get(1).size());
        RecyclerView list = activity.messageBinding.messageRecyclerView;
        assertEquals("再见", ((TextView) row(list, 1).findViewById(R.id.content)).getText().toString());

        // The message row passes the nick as userNick, while the match screens pass it as
        // toUserName.
        row(list, 1).performClick();
        assertEquals("阿杰", started(ChatActivity.class).getStringExtra("userNick"));
        activity.findViewById(R.id.friend).performClick();
        started(MatchLogActivity.class);
    }

    /**
     * Builds a fresh ChatActivity each call from the nick and head extras; a second instance
     * reloads from the database, which is how the sent message is seen persisting.
     */
    private ChatActivity chatWith(String nick) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userNick", nick).putExtra("userHead", "h1");
        return Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
    }

    private long sent(String content) {
        // Counts stored rows whose content matches exactly.
        return db.getChatDao().queryBuilder().where(ChatDao.Properties.Content.eq(content)).count();
    }

    @Test
    public void chatSendsAMessageThatIsThenListed() {
        db.getChatDao().insert(new Chat(null, "阿杰", "h1", "你好", 1000L));
        ChatActivity activity = chatWith("阿杰");
        assertEquals(1, activity.chatAdapter.getData().size());
        activity.chatBinding.inputEdit.setText("晚上好");
        activity.findViewById(R.id.send).performClick();
        // Sending stores one row, appends it after the existing message at index 1, and clears the
        // input.
        assertEquals(1, sent("晚上好"));
        assertEquals("晚上好", activity.chatAdapter.getData().get(1).getContent());
        assertEquals("", activity.chatBinding.inputEdit.getText().toString());
        assertEquals(2, chatWith("阿杰").chatAdapter.getData().size());
    }

    @Test
    public void anEmptyMessageIsNotSent() {
        ChatActivity activity = chatWith("阿杰");
        // Whitespace-only input counts as empty: nothing is stored or listed, and a prompt toast
        // is shown instead.
        activity.chatBinding.inputEdit.setText("   ");
        activity.findViewById(R.id.send).performClick();
        assertEquals(0, db.getChatDao().count());
        assertEquals(0, activity.chatAdapter.getData().size());
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
    }
}
