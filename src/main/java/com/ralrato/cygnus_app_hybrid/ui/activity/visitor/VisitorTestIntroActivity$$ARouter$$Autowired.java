/*
 * Fills VisitorTestIntroActivity's examModel from the Serializable extra stored under "data" in
 * its launch Intent, when ARouter's autowiring calls inject with that activity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrato.baselib.model.ExamModel;

public class VisitorTestIntroActivity$$ARouter$$Autowired implements ISyringe{
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VisitorTestIntroActivity substitute = (VisitorTestIntroActivity)target;
    // A missing extra leaves examModel null, and an extra of another type makes the cast throw.
    substitute.examModel = (ExamModel) substitute.getIntent().getSerializableExtra("data");
  }
}
