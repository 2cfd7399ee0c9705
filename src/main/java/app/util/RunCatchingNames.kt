package app.util

/** The result helpers under the name of their file, as compiled calls (`RunCatchingKt.throwOnFailure`) give it. */
typealias RunCatchingKt = ResultKt

/** The same result helpers under the name that compiled suspend lambdas call them by. */
typealias ResultSupport = ResultKt
