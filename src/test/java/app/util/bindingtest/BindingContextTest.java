/*
 * Tests that binding contexts come from the nested Provider, and that a source wrapping an object
 * hands that object to the provider's parse(Object, ContentHandler) when its reader parses. The
 * static field marshalled is how the test observes that call. A class whose package has no
 * provider makes ofClasses throw.
 */
package app.util.bindingtest;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import app.util.LegacyParser;
import app.util.LoadedSchema;
import app.util.NestedException;
import app.util.SafeSaxSource;
import app.util.SchemaLoader;
import app.util.XmlBinding;
import java.util.Map;
import javax.xml.transform.Result;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.ContentHandler;
import org.xml.sax.InputSource;

/**
 * A binding context comes from the provider that the jaxb.properties of the classes' package names;
 * a source over it hands its object to the context's marshaller when read. Without a provider there is
 * no context.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BindingContextTest {
    /**
     * Static so that the provider created inside ofClasses can report back; it keeps its value
     * across tests in this class.
     */
    static Object marshalled;

    public static class Provider extends SchemaLoader implements LoadedSchema {
        /**
         * Ignores the classes and options and returns a new Provider.
         */
        public static SchemaLoader createContext(Class<?>[] classes, Map<String, ?> options) {
            return new Provider();
        }

        @Override public XmlBinding createSession() { return null; }
        @Override public LegacyParser parseLegacy() { return null; }
        /**
         * parse returns this, so the context serves as its own loaded schema.
         */
        @Override public LoadedSchema parse() { return this; }
        @Override public void setProperty(String name, Object value) { }
        @Override public void marshal(Object value, Result result) { }
        @Override public void parse(Object value, ContentHandler handler) { marshalled = value; }
    }

    @Test
    public void sourceHandsItsObjectToTheProvidersMarshaller() throws Exception {
        SafeSaxSource source = new SafeSaxSource(SchemaLoader.ofClasses(Provider.class), "bean");
        // An empty InputSource is enough: the object that reaches the provider comes from the
        // source, not from the input.
        source.getXMLReader().parse(new InputSource());
        assertSame("bean", marshalled);
    }

    @Test
    public void noProviderNoContext() {
        try {
            // String's package supplies no provider, so ofClasses throws NestedException.
            SchemaLoader.ofClasses(String.class);
            fail();
        } catch (NestedException expected) {
        }
    }
}
