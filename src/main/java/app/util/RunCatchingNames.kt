package app.util

/** The result helpers under the name of their file, as compiled calls (`RunCatchingKt.throwOnFailure`) give it. */
typealias RunCatchingKt = ResultKt
