/*
 * Privileged action that, when run, creates an instance of the stored class through its
 * no-argument constructor. Construction exceptions propagate out of run.
 */
package app.util;

import java.security.PrivilegedExceptionAction;

public class InstanceCreator2 implements PrivilegedExceptionAction<Object>  {
    public final Class targetClass;
    
    public InstanceCreator2(Class targetClass) {
        this.targetClass = targetClass;
    }
    
    @Override
    public Object run() throws Exception {
        return this.targetClass.newInstance();
    }
}
