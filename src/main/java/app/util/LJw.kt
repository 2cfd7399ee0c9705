package app.util

typealias LJw<P1, P2, R> = (P1, P2) -> R
