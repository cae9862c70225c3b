/*
 * Registers five activity routes of the "app" group into a path-to-metadata map supplied by the
 * caller. Each entry maps a path string to a RouteMeta holding the activity class, that same path,
 * the group name, a map from parameter name to an integer code, and two trailing integers.
 * loadInto only writes, so calling it again overwrites the same five keys.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.k.letter.activity.DownloadActivity;
import com.k.letter.activity.MM_SysMsgActivity;
import com.k.letter.activity.MainActivity;
import com.k.letter.activity.MoodInfoActivity;
import com.k.letter.activity.PerfectInformationActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps are anonymous HashMap subclasses filled in instance initializers; every route
    // passes the same trailing -1 and -2147483648, which is Integer.MIN_VALUE.
    atlas.put("/app/download", RouteMeta.build(RouteType.ACTIVITY, DownloadActivity.class, "/app/download", "app", new HashMap<String, Integer>() {{put("tailId", 4); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    // This route declares no parameters, so null stands in for the parameter map.
    atlas.put("/app/edit_user_info_activity", RouteMeta.build(RouteType.ACTIVITY, PerfectInformationActivity.class, "/app/edit_user_info_activity", "app", null, -1, -2147483648));
    atlas.put("/app/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/app/main", "app", new HashMap<String, Integer>() {{put("tailId", 4); put("download", 0); put("image_url", 8); put("download_url", 8); }}, -1, -2147483648));
    atlas.put("/app/mood_info_activity", RouteMeta.build(RouteType.ACTIVITY, MoodInfoActivity.class, "/app/mood_info_activity", "app", new HashMap<String, Integer>() {{put("circle_id", 4); put("circleType", 3); }}, -1, -2147483648));
    atlas.put("/app/sys_msg_activity", RouteMeta.build(RouteType.ACTIVITY, MM_SysMsgActivity.class, "/app/sys_msg_activity", "app", new HashMap<String, Integer>() {{put("sys_conversation_id", 8); }}, -1, -2147483648));
  }
}
