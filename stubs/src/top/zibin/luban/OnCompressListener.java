// Stand-in for Luban (image compression library, not served): told when each file starts and how it ended.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
