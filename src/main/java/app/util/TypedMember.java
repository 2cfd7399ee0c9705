/*
 * Extends MemberBase with one accessor, getKeyType, returning SessionData.
 */
package app.util;

public interface TypedMember
    extends MemberBase
{

    public SessionData getKeyType();

}
