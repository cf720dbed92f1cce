// Stand-in for ShareSDK (not served): no sharing client can be reached here, so share() keeps the params and reports onError.
package cn.sharesdk.framework;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Platform {
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener platformActionListener;
    private ShareParams lastShareParams;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public ShareParams getLastShareParams() {
        return lastShareParams;
    }

    /** Reports, on the main thread, that no client for this platform is installed. */
    public void share(ShareParams params) {
        lastShareParams = params;
        Log.i("ShareSDK", "share to " + name + " (type " + params.getShareType() + "): no client on this device");
        // Every share fails here, whatever the params, whereas ShareSDK hands them to the
        // platform's client.
        PlatformActionListener listener = platformActionListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onError(this, ACTION_SHARE,
                        new IllegalStateException("No " + name + " client is installed on this device"));
            }
        });
    }

    /** What to share. */
    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String imageUrl;
        private String imagePath;
        private String[] imageArray;
        private Activity activity;

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String[] getImageArray() {
            return imageArray;
        }

        public void setImageArray(String[] imageArray) {
            this.imageArray = imageArray;
        }

        public Activity getActivity() {
            return activity;
        }

        public void setActivity(Activity activity) {
            this.activity = activity;
        }
    }
}
