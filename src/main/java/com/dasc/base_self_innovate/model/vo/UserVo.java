/*
 * A profile as parsed from the server. It carries the numeric user id and the IM id, display data,
 * location as pro and city names each with a numeric code, height and weight, photos, and VIP
 * state. Setters exist for nick, sex, birth, pro, proCode, city, cityCode and hobby, so those
 * fields can be edited in place. The other fields are set only by parsing.
 */
package com.dasc.base_self_innovate.model.vo;

import java.util.List;

/** A user's profile as the server sends it. */
public class UserVo {
    private long userId;
    private String imId;
    private String nick;
    private String face;
    private byte sex;
    /**
     * birth and age are separate fields, and setBirth does not touch age. After an edit the two
     * can disagree until the profile is parsed again.
     */
    private long birth;
    private int age;
    /**
     * Each name has its own code with an independent setter, so change pro with proCode and city
     * with cityCode together.
     */
    private String pro;
    private int proCode;
    private String city;
    private int cityCode;
    private String hobby;
    private String sign;
    private String occupation;
    private int height;
    private int weight;
    /**
     * Null when the answer has no photoList.
     */
    private List<String> photoList;
    private int vip;
    private long vipEndTime;

    public long getUserId() {
        return userId;
    }

    public String getImId() {
        return imId;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getFace() {
        return face;
    }

    public byte getSex() {
        return sex;
    }

    public void setSex(byte sex) {
        this.sex = sex;
    }

    public long getBirth() {
        return birth;
    }

    public void setBirth(long birth) {
        this.birth = birth;
    }

    public int getAge() {
        return age;
    }

    public String getPro() {
        return pro;
    }

    public void setPro(String pro) {
        this.pro = pro;
    }

    public int getProCode() {
        return proCode;
    }

    public void setProCode(int proCode) {
        this.proCode = proCode;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getCityCode() {
        return cityCode;
    }

    public void setCityCode(int cityCode) {
        this.cityCode = cityCode;
    }

    public String getHobby() {
        return hobby;
    }

    public void setHobby(String hobby) {
        this.hobby = hobby;
    }

    public String getSign() {
        return sign;
    }

    public String getOccupation() {
        return occupation;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public List<String> getPhotoList() {
        return photoList;
    }

    public int getVip() {
        return vip;
    }

    public long getVipEndTime() {
        return vipEndTime;
    }
}
