package app.util

typealias TernaryFunction<P1, P2, P3, R> = (P1, P2, P3) -> R
