package app.util

typealias SingleArgFunction<P1, R> = (P1) -> R
