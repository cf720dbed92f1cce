package com.renlator.timkit.ui.event

/**
 * 中文-音视频准备
 * English-Video and audio preparation
 */
class VisitorRTCall: IVisitorInputExtUIEvent {
}
