// Stand-in for the IM UI kit's feature settings (RongCloud IMKit, not served): the image engine its picker shows images with.
package io.rong.imkit.config;

import cn.renlator.pictureselector.GlideKitImageEngine;

public class FeatureConfig {

    public GlideKitImageEngine getKitImageEngine() {
        return GlideKitImageEngine.Companion.create();
    }
}
