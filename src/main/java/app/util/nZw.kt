package app.util

typealias nZw = kotlinx.coroutines.CoroutineScope
