package com.renlator.sharesdk_api;

/**
 * Android library 模式下, 此处目前没有任何资源.
 */
public final class R {
  private R() {
  }
}
