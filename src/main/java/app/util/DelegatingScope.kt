package app.util

class DelegatingScope(
    @JvmField val service: Disposable
) : ContextRef()
