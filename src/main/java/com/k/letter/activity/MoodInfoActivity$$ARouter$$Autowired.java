/*
 * Copies this activity's routed extras into its fields: the "circle_id" long and the "circleType"
 * int come from the launching intent, and each field's current value is kept when its extra is
 * absent.
 */
package com.k.letter.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MoodInfoActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MoodInfoActivity substitute = (MoodInfoActivity)target;
    substitute.circleId = substitute.getIntent().getLongExtra("circle_id", substitute.circleId);
    substitute.type = substitute.getIntent().getIntExtra("circleType", substitute.type);
  }
}
