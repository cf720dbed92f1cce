package com.eightbitlab.blurview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int blurOverlayColor = 2130968672;

    private attr() {}
  }

  public static final class drawable {
    public static final int blue_noise = 2131230876;

    private drawable() {}
  }

  public static final class styleable {
    public static final int BlurView_blurOverlayColor = 0;

    public static final int[] BlurView = new int[] {
      2130968672
    };

    private styleable() {}
  }
}
