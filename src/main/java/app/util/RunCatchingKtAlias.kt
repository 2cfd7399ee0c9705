package app.util

typealias RunCatchingKt = ResultKt
