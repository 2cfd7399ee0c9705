/*
 * Abstract ItemAdapter specialised to ChildView items; it adds no members of its own.
 */
package app.util;

public abstract class AbstractChildViewAdapter extends ItemAdapter<ChildView> {
}
