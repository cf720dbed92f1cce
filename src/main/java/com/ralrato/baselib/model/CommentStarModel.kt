/*
 * Groups three mutable Int values; being a data class gives it value equality and copy().
 */
package com.ralrato.baselib.model

data class CommentStarModel(var starLight: Int, var starNormal: Int, var title: Int)
