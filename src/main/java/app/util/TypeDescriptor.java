package app.util;

import org.w3c.dom.TypeInfo;

/**
 * Holder for a type's name, value, type code and related type information.
 */
public class TypeDescriptor {
	public Object value;
	
	public String typeName;
	public TypeInfo componentType;
	public TypeInfo[] parameters;
	public short typeCode;
	public ShortSequence dimensions;
	
	/**
	 * Folds type codes 21 to 29 into 2 and 30 to 42 into 4; other codes stay as they are.
	 */
	public static short normalizeType(short t) {
		if (t <= 20) {
			return t;
		} else if (t <= 29) {
			return 2;
		} else if (t <= 42) {
			return 4;
		} else {
			return t;
		}
	}
	
	/**
	 * Checks two descriptors for compatible type codes; codes 1 and 2 are treated as compatible
	 * with each other, and for codes 43 and 44 the codes in the dimensions are compared too.
	 */
	public static boolean isCompatible(TypeDescriptor leftType, TypeDescriptor rightType) {
		short left = normalizeType(leftType.typeCode);
		short right = normalizeType(rightType.typeCode);
		if (left != right) {
			return (left == 1 && right == 2)
					|| (left == 2 && right == 1);
		} else if (left == 44 || left == 43) {
			int size1 = leftType.dimensions != null ? leftType.dimensions.getLength() : 0;
			int size2 = rightType.dimensions != null ? rightType.dimensions.getLength() : 0;
			
			if (size1 != size2) {
				return false;
			}
			for (int i = 0; i < size1; ++i) {
				short l = normalizeType(leftType.dimensions.getShort(i));
				short r = normalizeType(rightType.dimensions.getShort(i));
				if (l != r && !((l == 1 && r == 2) || (l == 2 && r == 1))) {
					return false;
				}
			}
			return true;
		}
		return true;
	}
	
	public void reset() {
		typeName = null;
		value = null;
		componentType = null;
		parameters = null;
	}
	
	public String getName() {
		return (value == null) ? typeName : value.toString();
	}
	
}
