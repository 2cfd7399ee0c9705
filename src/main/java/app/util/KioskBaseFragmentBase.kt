package app.util

/** The base KioskBaseFragment extends; no file in the build calls a member of it (MatchIterator, pending, would). */
open class KioskBaseFragmentBase
