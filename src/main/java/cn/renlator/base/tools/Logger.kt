package cn.renlator.base.tools

typealias Logger = com.ralrato.baselib.utils.Logger
