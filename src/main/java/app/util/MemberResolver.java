/*
 * Answers override questions over LayoutNode members. indexByParent groups members under their
 * parent in forwardMap. collectPaths walks that tree recursively, replacing each Vector entry with
 * a cached OverridePath array that carries combined scope flags. getOverridingMethods filters
 * those paths by the method's flags and caches the result in reverseMap, while isOverrideOf checks
 * a single pair by walking parent links and scopes. indexByParent must finish before the first
 * lookup, because a lookup turns entries into arrays; clearCaches empties both maps.
 */
package app.util;

import java.util.Hashtable;
import java.util.Vector;

public class MemberResolver {

	public static final LayoutNode[] EMPTY_CLASS_ARRAY = new LayoutNode[0];
	public static final OverridePath[] EMPTY_METHOD_ARRAY = new OverridePath[0];
	public DependencyRegistry owner;
	/**
	 * Maps a parent to a Vector of its direct children until collectPaths replaces that entry with
	 * an OverridePath[].
	 */
	public Hashtable forwardMap = new Hashtable();
	/**
	 * Maps a method to its cached array of overriding methods.
	 */
	public Hashtable reverseMap = new Hashtable();

	public MemberResolver(DependencyRegistry owner) {
		this.owner = owner;
	}

	public void clearCaches() {
		this.forwardMap.clear();
		this.reverseMap.clear();
	}

	public boolean isSameOrSubtype(LayoutNode subject, LayoutNode base) {
		return this.isOverrideOf(subject, base, base.flags);
	}

	public LayoutNode findAccessibleMethod(Credentials2 query, LayoutNode member) {
		// Names and namespaces are compared by identity after CryptoUtils.internString, so a query
		// naming the member itself returns it directly.
		if (CryptoUtils.internString(query.value) == CryptoUtils.internString(member.name)
				&& CryptoUtils.internString(query.path) == CryptoUtils.internString(member.namespace)) {
			return member;
		}

		// Otherwise only kind 1 members without flag bit 4 are looked up further.
		if (member.kind != 1) {
			return null;
		}

		if ((member.flags & 4) != 0) {
			return null;
		}

		ParentNode parent = this.owner.get(query.path);
		if (parent == null) {
			return null;
		}

		// A candidate found by name in the query's parent counts only if isOverrideOf accepts it
		// against the member.
		LayoutNode candidate = parent.findMethod(query.value);
		if (candidate == null) {
			return null;
		}

		if (this.isOverrideOf(candidate, member, member.flags)) {
			return candidate;
		}

		return null;
	}

	public boolean isOverrideOf(LayoutNode m1, LayoutNode m2, short m2Flags) {
		if (m1 == m2) {
			return true;
		} else if ((m2Flags & 4) != 0) {
			return false;
		} else {
			LayoutNode ancestor = m1.parent;

			// m2 must appear on m1's parent chain, or the result is false.
			while(ancestor != null && ancestor != m2) {
				ancestor = ancestor.parent;
			}

			if (ancestor == null) {
				return false;
			} else {
				TypeNode scope = m1.scope;
				short pathFlags = 0;

				// Walks outward from m1's scope to m2's: type-15 scopes add their flags and any
				// other scope adds bit 2, while enclosing type-15 scopes add their restricted
				// flags to m2Flags; a null enclosing scope counts as ROOT, so the loop ends.
				while(scope != m2.scope && scope != ParentNode.ROOT) {
					pathFlags = scope.getNodeType() == 15 ? (short)(pathFlags | ((FlaggedTypeNode)scope).flags) : (short)(pathFlags | 2);
					scope = scope.getEnclosing();
					if (scope == null) {
						scope = ParentNode.ROOT;
					}

					if (scope.getNodeType() == 15) {
						m2Flags |= ((FlaggedTypeNode)scope).restrictedFlags;
					}
				}

				if (scope != m2.scope) {
					return false;
				} else {
					// True only if m2's scope was reached and no collected path bit is restricted.
					return (pathFlags & m2Flags) == 0;
				}
			}
		}
	}

	public void indexByParent(LayoutNode[] members) {
		// Iterating backward stores each Vector in reverse member order; collectPaths reads
		// Vectors backward, which restores member order.
		for(int i = members.length - 1; i >= 0; --i) {
			LayoutNode member = members[i];
			LayoutNode parent = member.parent;
			Vector children = (Vector)this.forwardMap.get(parent);
			if (children == null) {
				children = new Vector();
				this.forwardMap.put(parent, children);
			}

			children.addElement(member);
		}

	}

	public LayoutNode[] getOverridingMethods(LayoutNode m) {
		Object cached = this.reverseMap.get(m);
		if (cached != null) {
			return (LayoutNode[])cached;
		} else if ((m.flags & 4) != 0) {
			this.reverseMap.put(m, EMPTY_CLASS_ARRAY);
			return EMPTY_CLASS_ARRAY;
		} else {
			OverridePath[] paths = this.collectPaths(m, new OverridePath());
			int count = paths.length;
			int found = 0;
			LayoutNode[] result = new LayoutNode[count];

			for(int i = 0; i < count; ++i) {
				// Paths whose flags share a bit with m's own flags are dropped, and the array is
				// trimmed to the survivors.
				if ((m.flags & paths[i].pathFlags) == 0) {
					result[found++] = paths[i].method;
				}
			}

			if (found < count) {
				LayoutNode[] trimmed = new LayoutNode[found];
				System.arraycopy(result, 0, trimmed, 0, found);
				result = trimmed;
			}

			this.reverseMap.put(m, result);
			return result;
		}
	}

	private boolean checkPath(TypeNode refType, TypeNode subType, OverridePath record) {
		short pathFlags = 0;
		short restrictedFlags = 0;

		// This is the same outward walk as isOverrideOf, from the child's scope to the reference
		// method's, with restricted flags gathered separately; the record is written only on
		// success.
		while(subType != refType && refType != ParentNode.ROOT) {
			pathFlags = refType.getNodeType() == 15 ? (short)(pathFlags | ((FlaggedTypeNode)refType).flags) : (short)(pathFlags | 2);
			refType = refType.getEnclosing();
			if (refType == null) {
				refType = ParentNode.ROOT;
			}

			if (refType.getNodeType() == 15) {
				restrictedFlags |= ((FlaggedTypeNode)refType).restrictedFlags;
			}
		}

		if (subType == refType && (pathFlags & restrictedFlags) == 0) {
			record.pathFlags = pathFlags;
			record.restrictedFlags = restrictedFlags;
			return true;
		} else {
			return false;
		}
	}

	private OverridePath[] collectPaths(LayoutNode refMethod, OverridePath resultRecord) {
		Object cached = this.forwardMap.get(refMethod);
		// A node with no indexed children caches the empty array, which also ends the recursion at
		// leaves.
		if (cached == null) {
			this.forwardMap.put(refMethod, EMPTY_METHOD_ARRAY);
			return EMPTY_METHOD_ARRAY;
		} else if (cached instanceof OverridePath[]) {
			return (OverridePath[])cached;
		} else {
			Vector children = (Vector)cached;
			Vector paths = new Vector();

			for(int i = children.size() - 1; i >= 0; --i) {
				LayoutNode child = (LayoutNode)children.elementAt(i);
				if (this.checkPath(child.scope, refMethod.scope, resultRecord)) {
					// These are copied before the recursive call because that call reuses and
					// overwrites resultRecord.
					short pathFlags = resultRecord.pathFlags;
					short restrictedFlags = resultRecord.restrictedFlags;
					paths.addElement(new OverridePath(child, resultRecord.pathFlags, resultRecord.restrictedFlags));
					OverridePath[] nested = this.collectPaths(child, resultRecord);

					for(int j = nested.length - 1; j >= 0; --j) {
						// A nested path is kept only if its flags, combined with this step's,
						// still avoid the combined restricted bits.
						short combinedFlags = (short)(nested[j].pathFlags | pathFlags);
						short combinedRestricted = (short)(nested[j].restrictedFlags | restrictedFlags);
						if ((combinedFlags & combinedRestricted) == 0) {
							paths.addElement(new OverridePath(nested[j].method, combinedFlags, combinedRestricted));
						}
					}
				}
			}

			OverridePath[] result = new OverridePath[paths.size()];

			for(int i = paths.size() - 1; i >= 0; --i) {
				result[i] = (OverridePath)paths.elementAt(i);
			}

			// Storing the array replaces the children Vector, so later calls return this result at
			// once.
			this.forwardMap.put(refMethod, result);
			return result;
		}
	}
}
