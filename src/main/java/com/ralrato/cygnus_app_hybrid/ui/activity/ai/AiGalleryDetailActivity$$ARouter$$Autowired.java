/*
 * Implements the ARouter ISyringe injector for AiGalleryDetailActivity. inject casts the target to
 * that activity and copies the Serializable "data" extra from its launching intent into its info
 * field. The field stays null when the extra is absent.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.ai;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.ralrato.cygnus_app_hybrid.model.ai.AIGalleryItemInfo;

public class AiGalleryDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AiGalleryDetailActivity substitute = (AiGalleryDetailActivity)target;
    substitute.info = (AIGalleryItemInfo) substitute.getIntent().getSerializableExtra("data");
  }
}
