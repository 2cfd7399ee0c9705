/*
 * Creates a MethodInfo from owner, name and signature, then stores the given access flags.
 */
package app.util;

public class CodedException3 extends MethodInfo {

    public CodedException3(String methodOwner, String obfMethodName, String methodSignature, short methodAccess) {
        super(methodOwner, obfMethodName, methodSignature);
        this.accessFlags = methodAccess;
    }
}
