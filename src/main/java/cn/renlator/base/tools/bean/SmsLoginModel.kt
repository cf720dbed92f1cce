package cn.renlator.base.tools.bean

typealias SmsLoginModel = com.ralrato.baselib.model.SmsLoginModel
