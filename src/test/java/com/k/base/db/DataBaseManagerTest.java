/*
 * Exercises the greenDAO session from DataBaseManager by inserting one row into each of seven
 * tables. It then reads every row back through a second session with no identity scope, so each
 * value is rebuilt from the database instead of returned as the cached entity. It also checks that
 * the label table starts prefilled. At the end it deletes the user and match rows and checks that
 * both tables are empty again.
 */
package com.k.base.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataBaseManagerTest {

    @Test
    public void everyTableWritesAndReadsBack() {
        // The session comes from the DataBaseManager singleton, and its database is wrapped by a
        // new DaoMaster further down, so both sessions see the same rows.
        DaoSession session = DataBaseManager.getINSTANCE().getDaoSession();
        // LABEL comes filled from assets/labels.txt; LabelDialog shows 7 distinct ones.
        assertTrue(session.getLabelDao().queryBuilder().list().size() >= 7);
        // The first label in the default query order must be this exact string, which ties the
        // test to the order in which labels were loaded.
        assertEquals("乐观", session.getLabelDao().queryBuilder().list().get(0).getLabel());

        // The arguments are positional: a null id lets greenDAO assign the key, 42 is the user id,
        // the fourth argument is the nick, byte 1 is the sex and 1000 is the join time, as the
        // asserts below read them back.
        session.getUserDao().insert(new User(null, 42L, "", "用户 42", (byte) 1, 0L, 1000L, ""));
        session.getChatDao().insert(new Chat(null, "nick", "head", "hi", 2000L));
        session.getMatchDao().insert(new Match(null, 7L, "m", "h", 3000L));
        // Mood type 2 and the like flag true are the two values checked after the reread.
        session.getMoodDao().insert(new Mood(null, 42L, 5L, "c", "p", 2, true, 4000L));
        session.getMyLabelDao().insert(new MyLabel(null, 42L, "乐观"));
        session.getPhotoListDao().insert(new PhotoList(null, 42L, "/a.png"));
        session.getQuestionDao().insert(new Question(null, "q", "1", "2", "3"));
        // Read through a session without an identity scope, so rows come from the file.
        session = new DaoMaster(session.getDatabase()).newSession(IdentityScopeType.None);

        // Looks the user up by the user-id column rather than the generated key, which was never
        // captured.
        User user = session.getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(42)).list().get(0);
        assertEquals("用户 42", user.getNick());
        assertEquals(1, user.getSex());
        assertEquals(1000L, user.getJoinTime());
        Chat chat = session.getChatDao().loadAll().get(0);
        // Joining the four fields into one string checks them in a single assert; the time prints
        // as 2000, with no L suffix.
        assertEquals("nick|head|hi|2000", chat.getToNick() + "|" + chat.getToHead() + "|" + chat.getContent() + "|" + chat.getTime());
        // unique() expects at most one match for user id 7 and throws if the query returns more
        // than one row.
        Match match = session.getMatchDao().queryBuilder().where(MatchDao.Properties.UserId.eq(7)).unique();
        assertEquals(3000L, (long) match.getMatchTime());
        Mood mood = session.getMoodDao().loadAll().get(0);
        assertTrue(mood.getIsLike());
        assertEquals(2, mood.getMoodType());
        assertEquals("乐观", session.getMyLabelDao().loadAll().get(0).getLabel());
        assertEquals("/a.png", session.getPhotoListDao().loadAll().get(0).getPhotoPath());
        assertEquals("3", session.getQuestionDao().loadAll().get(0).getAnswer_three());

        // The user is deleted by its entity key and the matches in bulk; the summed count is zero
        // only when both tables are empty.
        session.getUserDao().delete(user);
        session.getMatchDao().deleteAll();
        assertEquals(0, session.getUserDao().count() + session.getMatchDao().count());
    }
}
