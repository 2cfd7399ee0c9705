/*
 * Holds a method's owner, name, descriptor, access flags, return type and growable arrays of
 * parameters and attributes, and answers MemberInfo queries from them. Parameters and attributes
 * are appended through add methods that allocate lazily and double capacity when full. Only the
 * first parameterCount or attributeCount slots hold values, and getParameterTypes and
 * getAttributes pass those counts along. isSameSignature compares name, return type and parameter
 * types by their toString text. getLabel, getDetail, getKind and getRawName return the same fields
 * as other accessors.
 */
package app.util;

public abstract class MethodInfo implements MemberInfo {
	public String owner;
	public String name;
	public String descriptor;
	public short accessFlags;

	public RequestFactory5[] parameters;
	/**
	 * Number of filled slots in parameters; this is often smaller than parameters.length.
	 */
	public int parameterCount;

	public PairHolder returnType;
	/**
	 * Stays null until the first non-null attribute is added.
	 */
	public OptionSpec[] attributes = null;
	public int attributeCount;

	public MethodInfo(String owner, String name, String descriptor) {
		this.owner = owner;
		this.name = name;
		this.descriptor = descriptor;
	}

	public static final RequestFactory5[] resizeParameters(RequestFactory5[] parameters, int newSize) {
		RequestFactory5[] array = new RequestFactory5[newSize];
		// Copies every existing element, so newSize must be at least parameters.length or
		// arraycopy throws IndexOutOfBoundsException.
		System.arraycopy(parameters, 0, array, 0, parameters.length);
		return array;
	}

	@Override
	public short getAccessFlags() {
		return accessFlags;
	}

	@Override
	public short getVersion() {
		return 10;
	}

	@Override
	public String getOwner() {
		return owner;
	}

	@Override
	public StringList getParameterTypes() {
		// Sized by the count, not the array length, so spare slots are skipped. With no parameters
		// added, the count of 0 keeps the loop from touching the null array.
		String[] typeNames = new String[parameterCount];
		for (int i = 0; i < parameterCount; i++) {
			typeNames[i] = parameters[i].toString();
		}

		return new StringList2(typeNames, parameterCount);
	}

	@Override
	public MemberInfo getEnclosingMethod() {
		return null;
	}

	public void addParameter(RequestFactory5 param) {
		// Capacity runs 4, 8, 16 and so on. The fifth add finds a count of 4 equal to a length of
		// 4, doubles to 8, then stores at index 4.
		if (parameters == null) {
			parameters = new RequestFactory5[4];
		} else if (parameterCount == parameters.length) {
			parameters = resizeParameters(parameters, parameterCount * 2);
		}

		parameters[parameterCount++] = param;
	}

	public boolean isSameSignature(MethodInfo method) {
		// Owner, descriptor and access flags are not compared. Once the names agree, returnType
		// must be non-null on both methods, or toString throws a NullPointerException.
		if (!name.equals(method.name)) {
			return false;
		} else if (!returnType.toString()
				.equals(method.returnType.toString())) {
			return false;
		} else {
			boolean literalEquals = parameterCount == method.parameterCount;
			if (literalEquals == false) {
				return false;
			} else {
				// Parameters are compared by position, so the same types in another order do not
				// match.
				for (int i = 0; i < parameterCount; i++) {
					if (!parameters[i].toString()
							.equals(method.parameters[i].toString())) {
						return false;
					}
				}

				return true;
			}
		}
	}

	@Override
	public Annotations getGenericSignature() {
		return null;
	}

	public PairHolder getReturnType() {
		return returnType;
	}

	@Override
	public String getName() {
		return name;
	}

	public RequestFactory5 getParameter(int index) {
		return parameters[index];
	}

	public int getParameterCount() {
		return parameterCount;
	}

	/** The name of the element that declares this constraint. */
	public String getLabel() {
		return descriptor;
	}

	/** The constraint's own name. */
	public String getDetail() {
		return name;
	}

	/** The category: key (1), keyref (2) or unique (3). */
	public short getKind() {
		return accessFlags;
	}

	public String getRawName() {
		return name;
	}

	public String getDescriptor() {
		return descriptor;
	}

	public void setReturnType(PairHolder returnType) {
		this.returnType = returnType;
	}

	@Override
	public IndexedSequence getAttributes() {
		// The count goes with the array, which is still null while no attribute has been added.
		return new NodeList2(attributes, attributeCount);
	}

	@Override
	public String toString() {
		// Keeps the text after the last '$', or failing that after the last '.'. For example,
		// "app.util.Outer$Impl@1b" gives "Impl@1b" and "app.util.Foo@1b" gives "Foo@1b".
		String s = super.toString();
		int j = s.lastIndexOf('$');
		if (j == -1) {
			j = s.lastIndexOf('.');
			if (j == -1) {
				return s;
			}
		}

		return s.substring(j + 1);
	}

	public void addAnnotation(OptionSpec annotation) {
		addAttribute(annotation);
	}

	public void setSelector(PairHolder selector) {
		setReturnType(selector);
	}

	public void addField(RequestFactory5 field) {
		addParameter(field);
	}

	public void addAttribute(OptionSpec attribute) {
		// Null attributes are dropped, so attributeCount counts only non-null entries.
		if (attribute == null) {
			return;
		} else {
			if (attributes == null) {
				// Capacity starts at 2 and doubles when full: 2, 4, 8.
				attributes = new OptionSpec[2];
			} else if (attributeCount == attributes.length) {
				OptionSpec[] newValues = new OptionSpec[attributeCount << 1];
				System.arraycopy(attributes, 0, newValues, 0, attributeCount);
				attributes = newValues;
			}

			attributes[attributeCount++] = attribute;
		}
	}

	@Override
	public String getReturnTypeName() {
		// Returns null when no return type has been set.
		return returnType != null ? returnType.toString() : null;
	}
}
