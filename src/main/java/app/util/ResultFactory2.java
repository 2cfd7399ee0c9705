/*
 * Abstract source of javax.xml.transform Results, built from a system id and a base.
 */
package app.util;

import java.io.IOException;

import javax.xml.transform.Result;

public abstract class ResultFactory2 {

    public abstract Result createResult(String systemId, String base) throws IOException;

}
