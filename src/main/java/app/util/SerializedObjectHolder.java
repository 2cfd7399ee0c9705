/*
 * Holds a command name and a class name and builds an instance of that class on request.
 * deserialize creates the object through ObjectFactory and then fills it. A CommandContextAware
 * object receives the command name and the content source. An Externalizable one reads its state
 * from the source's input stream.
 */
package app.util;

import java.io.Externalizable;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;

public class SerializedObjectHolder {
    public String commandName;
    public String className;

    public SerializedObjectHolder(String commandName, String className) {
        this.commandName = commandName;
        this.className = className;
    }

    public String getCommandName() {
        return this.commandName;
    }

    public String getClassName() {
        return this.className;
    }

    public Object deserialize(ContentSource input, ClassLoader classLoader) throws IOException, ClassNotFoundException {
        // A null result from the factory is returned as is, with no filling step.
        Object obj = ObjectFactory.newInstance(classLoader, this.className);
        if (obj != null) {
            // The context-aware case wins over Externalizable, and the input is passed on even
            // when it is null.
            if (obj instanceof CommandContextAware) {
                ((CommandContextAware) obj).setCommandContext(this.commandName, input);
            } else if ((obj instanceof Externalizable) && input != null) {
                InputStream inputStream = input.getInputStream();
                if (inputStream != null) {
                    ((Externalizable) obj).readExternal(new ObjectInputStream(inputStream));
                }
            }
        }
        return obj;
    }
}
