package app.util

typealias KotlinUtils = ResultKt
