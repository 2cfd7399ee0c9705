/*
 * Wraps another exception in an unchecked exception. The wrapped exception is kept in this class's
 * own cause field and read through getWrappedCause, not through Throwable's cause, so getCause
 * returns null. Only the message is passed to the superclass.
 */
package app.util;

public class ProcessingException extends RuntimeException
{

    public Exception cause;
    public static final long serialVersionUID = 9019819772686063775L;

    public ProcessingException(Exception e)
    {
        // e must not be null; its message becomes this exception's message.
        super(e.getMessage());
        cause = e;
    }

    public ProcessingException(String s)
    {
        // Without a wrapped exception, getWrappedCause returns null.
        super(s);
    }

    public ProcessingException(String s, Exception e)
    {
        super(s);
        cause = e;
    }

    public Exception getWrappedCause()
    {
        return cause;
    }
}
