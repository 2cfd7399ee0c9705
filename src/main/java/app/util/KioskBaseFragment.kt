/*
 * Declares a concrete fragment that adds nothing to KioskBaseFragmentBase.
 */
package app.util

class KioskBaseFragment : KioskBaseFragmentBase()
