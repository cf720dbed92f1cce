/*
 * Holds a chosen talk way and talk time, both empty by default.
 */
package com.ralrato.baselib.model

class TalkPreferenceModel {
    var talkWay = ""
    var talkTime = ""
}
