package app.util

/** A class or package that declares callables. */
interface DeclarationContainer
