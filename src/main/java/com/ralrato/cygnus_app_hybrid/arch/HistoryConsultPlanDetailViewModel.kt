package com.ralrato.cygnus_app_hybrid.arch

/**
 * The plan detail screen calls the assistant (a refund) and observes its answer: the visitor chat's view model does both.
 */
typealias HistoryConsultPlanDetailViewModel = VisitorChatViewModel
