/*
 * Copies three string extras from the launching intent into a MyConsultantScheduleActivity's
 * fields when ARouter injects it. "id" goes to consultantId, "data" to sourcePage and "selectTime"
 * to selectTime. When there is no extras Bundle, or a key is missing, each field keeps its prior
 * value, so sourcePage stays at its declared default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyConsultantScheduleActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyConsultantScheduleActivity substitute = (MyConsultantScheduleActivity)target;
    substitute.consultantId = substitute.getIntent().getExtras() == null ? substitute.consultantId : substitute.getIntent().getExtras().getString("id", substitute.consultantId);
    substitute.sourcePage = substitute.getIntent().getExtras() == null ? substitute.sourcePage : substitute.getIntent().getExtras().getString("data", substitute.sourcePage);
    substitute.selectTime = substitute.getIntent().getExtras() == null ? substitute.selectTime : substitute.getIntent().getExtras().getString("selectTime", substitute.selectTime);
  }
}
