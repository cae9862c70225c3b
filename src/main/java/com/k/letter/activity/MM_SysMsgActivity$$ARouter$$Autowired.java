/*
 * Copies the sys_conversation_id extra from the target activity's launch intent into its field.
 * The field keeps its current value when the intent has no extras or lacks that key, and the
 * method also looks up ARouter's serialization service.
 */
package com.k.letter.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class MM_SysMsgActivity$$ARouter$$Autowired implements ISyringe {
  public SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MM_SysMsgActivity substitute = (MM_SysMsgActivity)target;
    substitute.sys_conversation_id = substitute.getIntent().getExtras() == null ? substitute.sys_conversation_id : substitute.getIntent().getExtras().getString("sys_conversation_id", substitute.sys_conversation_id);
  }
}
