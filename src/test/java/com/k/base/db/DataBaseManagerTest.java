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
        DaoSession s = DataBaseManager.getINSTANCE().getDaoSession();
        // LABEL comes filled from assets/labels.txt; LabelDialog shows 7 distinct ones.
        assertTrue(s.getLabelDao().queryBuilder().list().size() >= 7);
        assertEquals("乐观", s.getLabelDao().queryBuilder().list().get(0).getLabel());

        s.getUserDao().insert(new User(null, 42L, "", "用户 42", (byte) 1, 0L, 1000L, ""));
        s.getChatDao().insert(new Chat(null, "nick", "head", "hi", 2000L));
        s.getMatchDao().insert(new Match(null, 7L, "m", "h", 3000L));
        s.getMoodDao().insert(new Mood(null, 42L, 5L, "c", "p", 2, true, 4000L));
        s.getMyLabelDao().insert(new MyLabel(null, 42L, "乐观"));
        s.getPhotoListDao().insert(new PhotoList(null, 42L, "/a.png"));
        s.getQuestionDao().insert(new Question(null, "q", "1", "2", "3"));
        // Read through a session without an identity scope, so rows come from the file.
        s = new DaoMaster(s.getDatabase()).newSession(IdentityScopeType.None);

        User u = s.getUserDao().queryBuilder().where(UserDao.Properties.UserId.eq(42)).list().get(0);
        assertEquals("用户 42", u.getNick());
        assertEquals(1, u.getSex());
        assertEquals(1000L, u.getJoinTime());
        Chat c = s.getChatDao().loadAll().get(0);
        assertEquals("nick|head|hi|2000", c.getToNick() + "|" + c.getToHead() + "|" + c.getContent() + "|" + c.getTime());
        Match m = s.getMatchDao().queryBuilder().where(MatchDao.Properties.UserId.eq(7)).unique();
        assertEquals(3000L, (long) m.getMatchTime());
        Mood mood = s.getMoodDao().loadAll().get(0);
        assertTrue(mood.getIsLike());
        assertEquals(2, mood.getMoodType());
        assertEquals("乐观", s.getMyLabelDao().loadAll().get(0).getLabel());
        assertEquals("/a.png", s.getPhotoListDao().loadAll().get(0).getPhotoPath());
        assertEquals("3", s.getQuestionDao().loadAll().get(0).getAnswer_three());

        s.getUserDao().delete(u);
        s.getMatchDao().deleteAll();
        assertEquals(0, s.getUserDao().count() + s.getMatchDao().count());
    }
}
