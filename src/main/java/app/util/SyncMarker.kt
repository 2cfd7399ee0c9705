/*
 * Declares no members, so implementing it adds only a type to check.
 */
package app.util

interface SyncMarker
