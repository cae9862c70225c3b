/*
 * Registers the login_register group's two routes: an article screen that takes a protocol type
 * and a title, and the login screen, which declares no extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.k.letter.activity.AgreementPrivacyActivity;
import com.k.letter.activity.LoginActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Routes for group "login_register".
 */
public class ARouter$$Group$$login_register implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both routes carry group login_register, the key under which ARouter$$Root$$login_register
    // maps to this class.
    atlas.put("/login_register/article", RouteMeta.build(RouteType.ACTIVITY, AgreementPrivacyActivity.class, "/login_register/article", "login_register", new HashMap<String, Integer>() {{put("PROTOCOL_TYPE", 3); put("title", 8); }}, -1, -2147483648));
    // A null parameter map means the login screen has no typed extras to inject.
    atlas.put("/login_register/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login_register/login", "login_register", null, -1, -2147483648));
  }
}
