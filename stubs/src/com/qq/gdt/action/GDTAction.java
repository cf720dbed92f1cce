// Stand-in for the GDT ad-conversion tracking SDK (not served): keeps the actions logged, sends nothing.
package com.qq.gdt.action;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class GDTAction {
    public static final List<String> actions = new CopyOnWriteArrayList<>();

    private GDTAction() {
    }

    public static void logAction(String actionType) {
        actions.add(actionType);
    }
}
