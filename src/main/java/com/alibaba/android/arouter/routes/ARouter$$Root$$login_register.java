package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Root of the login and register module's routes: each group name and the class that loads its paths.
 */
public class ARouter$$Root$$login_register implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("login_register", ARouter$$Group$$login_register.class);
  }
}
