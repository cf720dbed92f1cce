package io.rong.imkit

// Intentionally does nothing.
suspend fun ChatViewModel.getRecommendConsult4() {
}
