/*
 * Creates one DAO for each table in a session and registers each DAO under its entity class, so
 * the base session's generic calls find the matching DAO. Every DAO gets its own clone of the
 * master's config, with an identity scope of the session's type, so entity caches are not shared
 * across sessions. The getters return these same DAO instances for the life of the session.
 */
package com.k.base.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * One DAO per table, sharing the session's identity scope.
 */
public class DaoSession extends AbstractDaoSession {
    private final ChatDao chatDao;
    private final LabelDao labelDao;
    private final MatchDao matchDao;
    private final MoodDao moodDao;
    private final MyLabelDao myLabelDao;
    private final PhotoListDao photoListDao;
    private final QuestionDao questionDao;
    private final UserDao userDao;

    public DaoSession(Database db, IdentityScopeType type,
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        chatDao = new ChatDao(config(daoConfigMap, ChatDao.class, type), this);
        labelDao = new LabelDao(config(daoConfigMap, LabelDao.class, type), this);
        matchDao = new MatchDao(config(daoConfigMap, MatchDao.class, type), this);
        moodDao = new MoodDao(config(daoConfigMap, MoodDao.class, type), this);
        myLabelDao = new MyLabelDao(config(daoConfigMap, MyLabelDao.class, type), this);
        photoListDao = new PhotoListDao(config(daoConfigMap, PhotoListDao.class, type), this);
        questionDao = new QuestionDao(config(daoConfigMap, QuestionDao.class, type), this);
        userDao = new UserDao(config(daoConfigMap, UserDao.class, type), this);
        // The mapping from entity class to DAO lets session-level calls such as insert(entity)
        // pick the right DAO for the object passed in.
        registerDao(Chat.class, chatDao);
        registerDao(Label.class, labelDao);
        registerDao(Match.class, matchDao);
        registerDao(Mood.class, moodDao);
        registerDao(MyLabel.class, myLabelDao);
        registerDao(PhotoList.class, photoListDao);
        registerDao(Question.class, questionDao);
        registerDao(User.class, userDao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
            Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        // The config is cloned because the master keeps one config map for every session, and
        // calling initIdentityScope on the shared object would tie sessions to one cache. get
        // returns null for a DAO class that is not registered, so the clone call would then throw.
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public ChatDao getChatDao() {
        return chatDao;
    }

    public LabelDao getLabelDao() {
        return labelDao;
    }

    public MatchDao getMatchDao() {
        return matchDao;
    }

    public MoodDao getMoodDao() {
        return moodDao;
    }

    public MyLabelDao getMyLabelDao() {
        return myLabelDao;
    }

    public PhotoListDao getPhotoListDao() {
        return photoListDao;
    }

    public QuestionDao getQuestionDao() {
        return questionDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }
}
