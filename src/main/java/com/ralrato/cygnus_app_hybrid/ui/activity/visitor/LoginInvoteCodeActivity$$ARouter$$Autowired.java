/*
 * Copies extras from the launching intent into a LoginInvoteCodeActivity's public fields when
 * ARouter injects it. Each field keeps its current value when its extra is absent. "user_name" is
 * read only if an extras Bundle exists, while "user_birth" and "user_consulted" use the intent's
 * typed getters directly.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LoginInvoteCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LoginInvoteCodeActivity substitute = (LoginInvoteCodeActivity)target;
    substitute.nickName = substitute.getIntent().getExtras() == null ? substitute.nickName : substitute.getIntent().getExtras().getString("user_name", substitute.nickName);
    substitute.birthDay = substitute.getIntent().getLongExtra("user_birth", substitute.birthDay);
    substitute.consulted = substitute.getIntent().getBooleanExtra("user_consulted", substitute.consulted);
  }
}
