package app.util;

/** Schema information of a validated element, kept in the element's augmentations. */
public interface TypeDescriptorMember extends MemberBase {
}
