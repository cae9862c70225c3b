package com.dasc.base_self_innovate.base_;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's Application: keeps the instance for the app-wide context and starts ARouter.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    /** The route classes of the app's modules and ARouter's own, as its dex scan would list them. */
    private static final String[] ROUTE_CLASSES = {"ARouter$$Root$$app", "ARouter$$Root$$login_register",
            "ARouter$$Root$$vip", "ARouter$$Root$$chat", "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi"};

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initRouter();
    }

    /**
     * ARouter reads its router map from its cache while the app version is unchanged, so the route
     * classes the app holds and the version are put there before it starts.
     */
    private void initRouter() {
        Set<String> routeMap = new HashSet<>();
        for (String name : ROUTE_CLASSES) {
            routeMap.add("com.alibaba.android.arouter.routes." + name);
        }
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            getSharedPreferences("SP_AROUTER_CACHE", MODE_PRIVATE).edit().putStringSet("ROUTER_MAP", routeMap)
                    .putString("LAST_VERSION_NAME", info.versionName).putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
