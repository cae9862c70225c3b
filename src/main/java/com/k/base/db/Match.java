/*
 * Holds one stored row of the MATCH table as a mutable object that MatchDao fills from a cursor
 * and reads back when binding insert or update statements.
 */
package com.k.base.db;

public class Match {
    public Long id;
    public Long userId;
    public String nick;
    public String head;
    public Long matchTime;

    public String getHead() {
        return this.head;
    }

    public Long getId() {
        return this.id;
    }

    public Long getMatchTime() {
        return this.matchTime;
    }

    public String getNick() {
        return this.nick;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMatchTime(Long matchTime) {
        this.matchTime = matchTime;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Argument order follows the table's column order, which MatchDao.readEntity relies on when it
     * passes cursor columns positionally.
     */
    public Match(Long id, Long userId, String nick,
            String head, Long matchTime) {
        this.id = id;
        this.userId = userId;
        this.nick = nick;
        this.head = head;
        this.matchTime = matchTime;
    }

    /**
     * Leaves every field null; with a null id, MatchDao lets SQLite assign the key on insert.
     */
    public Match() {
    }
}
