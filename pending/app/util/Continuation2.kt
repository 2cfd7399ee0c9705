package app.util

interface Continuation2
