/*
 * Registers the chat group's single route, mapping /chat/chat to ChatActivity with three typed
 * extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.k.letter.activity.ChatActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes for group "chat".
 */
public class ARouter$$Group$$chat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map pairs each extra's key with the type code ARouter uses when the target screen's
    // fields are injected; the last two arguments are passed through as built.
    atlas.put("/chat/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/chat/chat", "chat", new HashMap<String, Integer>() {{put("toUserId", 4); put("toUserName", 8); put("toUserImId", 8); }}, -1, -2147483648));
  }
}
