package app.util

typealias ResultSupport = ResultKt
