// Host part (Robolectric): the device's dex listing that ARouter.init reads, here listed from the class path.
package com.ralrato.host;

import android.content.Context;

import com.alibaba.android.arouter.utils.ClassUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/**
 * Lists the classes from every URLClassLoader on the class path, by directory or jar, instead of
 * from the app's dex files as ARouter does.
 */
@Implements(ClassUtils.class)
public class ShadowClassUtils {

    /** The names of the classes in {@code packageName}, from every directory and jar of the class path. */
    @Implementation
    public static Set<String> getFileNameByPackageName(Context context, String packageName) throws Exception {
        Set<String> names = new HashSet<>();
        String path = packageName.replace('.', '/');
        for (ClassLoader loader = ShadowClassUtils.class.getClassLoader(); loader != null; loader = loader.getParent()) {
            if (!(loader instanceof URLClassLoader)) continue;
            for (URL url : ((URLClassLoader) loader).getURLs()) {
                File file = new File(url.toURI());
                if (file.isDirectory()) {
                    File[] classes = new File(file, path).listFiles((dir, name) -> name.endsWith(".class"));
                    if (classes == null) continue;
                    for (File c : classes) names.add(packageName + "." + c.getName().replace(".class", ""));
                } else if (file.getName().endsWith(".jar")) {
                    try (JarFile jar = new JarFile(file)) {
                        for (Enumeration<JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            // Only classes directly in the package are kept, and the context is
                            // ignored; ARouter's own scan keeps every class whose name starts with
                            // the package, subpackages included.
                            if (name.startsWith(path + "/") && name.endsWith(".class") && name.indexOf('/', path.length() + 1) < 0) {
                                names.add(name.substring(0, name.length() - 6).replace('/', '.'));
                            }
                        }
                    }
                }
            }
        }
        return names;
    }
}
