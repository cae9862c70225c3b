/*
 * One item of the post list as the server nests it: the author in userVo, the post's own fields in
 * circleVo, and its photos in circleResourceVos. Each stays null when the answer omits it.
 */
package com.dasc.base_self_innovate.model;

import com.dasc.base_self_innovate.model.vo.UserVo;

import java.util.List;

/** A mood post with its author and photos. */
public class CircleListRespone {
    private UserVo userVo;
    private CircleVo circleVo;
    private List<CircleResourceVo> circleResourceVos;

    public UserVo getUserVo() {
        return userVo;
    }

    public CircleVo getCircleVo() {
        return circleVo;
    }

    public List<CircleResourceVo> getCircleResourceVos() {
        return circleResourceVos;
    }
}
