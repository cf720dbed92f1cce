/*
 * When ARouter injects the screening activity, this copies extras from its launch intent into two
 * fields: the "from" string goes into appendInfo and the "TYPE" int goes into type. If an extra is
 * missing, the field keeps its current default.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CriticalScreeningQuestionActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CriticalScreeningQuestionActivity substitute = (CriticalScreeningQuestionActivity)target;
    Bundle extras;
    // getExtras() can return null, so the null check is needed before reading "from"; without it
    // the lookup would throw instead of leaving appendInfo unchanged.
    substitute.appendInfo = ((extras = substitute.getIntent().getExtras()) == null ? substitute.appendInfo : extras.getString("from", substitute.appendInfo));
    substitute.type = substitute.getIntent().getIntExtra("TYPE", substitute.type);
  }
}
