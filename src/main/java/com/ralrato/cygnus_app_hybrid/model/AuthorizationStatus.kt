/*
 * Lists three authorization choices: long-term, before consulting, or refused.
 */
package com.ralrato.cygnus_app_hybrid.model

enum class AuthorizationStatus {
    LONG_TERM_AUTHORIZATION,
    BEFORE_CONSULTING_AUTHORIZATION,
    REFUSE_AUTHORIZATION
}
