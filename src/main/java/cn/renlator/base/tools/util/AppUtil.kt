package cn.renlator.base.tools.util

typealias AppUtil = com.ralrato.baselib.utils.AppUtil
