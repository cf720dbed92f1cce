// Stand-in for the GaiaX template engine (not served): one template's files, only kept.
package com.alibaba.gaiax.template

class GXTemplate(
    val id: String,
    val biz: String,
    val version: Int,
    val layer: String,
    val css: String,
    val databinding: String,
    val js: String
)
