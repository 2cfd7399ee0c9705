package app.util

typealias ResultChecks = ResultKt
