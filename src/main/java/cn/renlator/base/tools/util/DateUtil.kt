package cn.renlator.base.tools.util

typealias DateUtil = com.ralrato.baselib.utils.DateUtil
