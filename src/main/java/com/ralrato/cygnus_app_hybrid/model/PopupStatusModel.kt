/*
 * Describes one popup's scene, whether it pops up, its duration, its url and its raw extra text.
 */
package com.ralrato.cygnus_app_hybrid.model

data class PopupStatusModel(
    val id : Long,
    val popUpScene: String,
    val isPopUp: Boolean,
    val duration: Long,
    val url: String,
    val extra: String
){

    /**
     * Equality and hashCode use only id, so two copies that share an id match even when their
     * other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PopupStatusModel){
            return this.id == other.id
        }
        return super.equals(other)
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

}
