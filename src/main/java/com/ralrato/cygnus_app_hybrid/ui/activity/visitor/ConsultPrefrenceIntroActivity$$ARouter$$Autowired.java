/*
 * Copies the "match_consult" and "PageId" extras from the target activity's intent into its
 * fromMatchConsultType and pageId fields. inject expects the target to be a
 * ConsultPrefrenceIntroActivity.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.visitor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the route extras into the activity's fields.
 */
public class ConsultPrefrenceIntroActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ConsultPrefrenceIntroActivity substitute = (ConsultPrefrenceIntroActivity) target;
		// If the intent has no extras, or a key is missing, each field keeps its current value, so
		// defaults such as "-1" survive.
		substitute.fromMatchConsultType = substitute.getIntent().getExtras() == null
			? substitute.fromMatchConsultType
			: substitute.getIntent().getExtras().getString("match_consult", substitute.fromMatchConsultType);
		substitute.pageId = substitute.getIntent().getExtras() == null
			? substitute.pageId
			: substitute.getIntent().getExtras().getString("PageId", substitute.pageId);
	}
}
