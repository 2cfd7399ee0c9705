/*
 * Writes an XML catalog into a temporary folder and checks how CatalogEntityResolver maps public
 * and system identifiers through it. Relative URIs in the catalog resolve against the catalog
 * file's directory, and an unmatched entity yields null.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.xml.sax.InputSource;

/** Entities resolved through an XML catalog: by system id, by public id, and nothing for an unknown one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CatalogEntityResolverTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private String catalog() throws Exception {
        File file = folder.newFile("catalog.xml");
        try (Writer out = new FileWriter(file)) {
            // The catalog maps one system id and one public id to URIs relative to the catalog
            // file.
            out.write("<catalog xmlns='urn:oasis:names:tc:entity:xmlns:xml:catalog'>"
                    + "<system systemId='http://example.com/site.dtd' uri='dtd/site.dtd'/>"
                    + "<public publicId='-//Example//Device//EN' uri='dtd/device.dtd'/>"
                    + "</catalog>");
        }
        return file.getPath();
    }

    @Test
    public void resolvesSystemAndPublicIdentifiers() throws Exception {
        String file = catalog();
        // The directory's URI ends in a slash, so each expected id is this base plus the relative
        // uri.
        String base = new File(file).getParentFile().toURI().toString();
        CatalogEntityResolver resolver = new CatalogEntityResolver(new String[] {file});

        InputSource site = resolver.resolveEntity(null, "http://example.com/site.dtd");
        assertEquals(base + "dtd/site.dtd", site.getSystemId());
        // The system id matches nothing, so the public entry is used, and its public id is carried
        // onto the result.
        InputSource device = resolver.resolveEntity("-//Example//Device//EN", "http://example.com/other.dtd");
        assertEquals(base + "dtd/device.dtd", device.getSystemId());
        assertEquals("-//Example//Device//EN", device.getPublicId());
        // An entity with no catalog entry yields null rather than an InputSource.
        assertNull(resolver.resolveEntity(null, "http://example.com/unknown.dtd"));
    }
}
