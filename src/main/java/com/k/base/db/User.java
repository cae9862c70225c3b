/*
 * Plain holder for one USER row, one field per column; UserDao fills and reads it in the same
 * order as the all-fields constructor.
 */
package com.k.base.db;

/**
 * Row of the USER table: the local account made at login.
 */
public class User {
    /**
     * Row key, null until an insert assigns it; userId is a separate value kept in its own column.
     */
    public Long id;
    public Long userId;
    public String head;
    public String nick;
    /**
     * Held as a byte; UserDao stores it as an INTEGER and reads it back with getShort narrowed to
     * byte.
     */
    public byte sex;
    /**
     * birth and joinTime are primitive longs, so an unset value is 0, never null.
     */
    public long birth;
    public long joinTime;
    public String sign;

    public long getBirth() {
        return this.birth;
    }

    public String getHead() {
        return this.head;
    }

    public Long getId() {
        return this.id;
    }

    public long getJoinTime() {
        return this.joinTime;
    }

    public String getNick() {
        return this.nick;
    }

    public byte getSex() {
        return this.sex;
    }

    public String getSign() {
        return this.sign;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setJoinTime(long joinTime) {
        this.joinTime = joinTime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Argument order is the column order UserDao reads: id, userId, head, nick, sex, birth,
     * joinTime, sign.
     */
    public User(Long id, Long userId, String head, String nick, byte sex, long birth, long joinTime,
            String sign) {
        this.id = id;
        this.userId = userId;
        this.head = head;
        this.nick = nick;
        this.sex = sex;
        this.birth = birth;
        this.joinTime = joinTime;
        this.sign = sign;
    }

    public User() {
    }
}
