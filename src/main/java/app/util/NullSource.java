package app.util;

/**
 * Default implementation. Thrown UnsupportedOperationException 
 * exception when clients try to use
 *
 */
public class NullSource implements ResultProvider2 {

	@Override
	public ClientTransportFactory getResult() {
		throw new UnsupportedOperationException();
	}

}
