/*
 * Fills a ViewConsultantPrefenceActivity's groupId from its intent extras. The current value is
 * kept when the intent has no extras or no String under that key. The SerializationService is
 * looked up through ARouter on every inject call.
 */
package com.ralrato.cygnus_app_hybrid.ui.activity.consult;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ViewConsultantPrefenceActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ViewConsultantPrefenceActivity substitute = (ViewConsultantPrefenceActivity) target;
        // The group id arrives in the "id" extra
        substitute.groupId = substitute.getIntent().getExtras() == null ? substitute.groupId
                : substitute.getIntent().getExtras().getString("id", substitute.groupId);
    }
}
