package app.util;

/**
 * The XPath of an identity constraint's field: each branch of the union is read from the selected
 * element ("./" put in front as for a selector), and only its last step may name an attribute.
 */
public class DefaultConfiguration extends CompiledPattern {

    public DefaultConfiguration(String expression, Resolver2 symbols, StringKeys namespaces) throws ScriptException {
        super(PatternTemplate.prepareSource(expression), symbols, namespaces);
        for (int i = 0; i < this.patterns.length; i++) {
            for (int j = 0; j < this.patterns[i].steps.length - 1; j++) {
                if (this.patterns[i].steps[j].axis.type == 2) {
                    throw new ScriptException("c-fields-xpaths");
                }
            }
        }
    }
}
