package app.util;

/** A command object that takes the name of the command and the content it works on. */
public interface CommandContextAware {
    void setCommandContext(String commandName, ContentSource content);
}
