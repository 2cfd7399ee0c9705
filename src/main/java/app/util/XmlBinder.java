package app.util;

import java.beans.Introspector;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLConnection;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public final class XmlBinder {

    /**
     * Holds the context of the most recently used type, so that repeated
     * calls for the same class can reuse it.
     */
    public static volatile WeakReference<TypeDescriptorHolder> contextCache = null;

    /**
     * Returns the context for the given type, reusing the cached one when the
     * type matches.
     *
     * @param  type
     *         the class to marshal and/or unmarshal
     *
     * @return  the context to use for type <code>type</code>
     *
     * @throws  NestedException
     *          problems obtaining the context
     */

    public static <T> SchemaLoader getContext( Class<T> type ) throws NestedException {
        // try the cache
        WeakReference<TypeDescriptorHolder> ref = contextCache;
        TypeDescriptorHolder mf;
        if ( (ref != null) &&
                ((mf = ref.get()) != null) &&
                (mf.type == type) ) {
            return( mf.descriptor );
        }
        // missed.  fetch it, save it, and return it
        mf = new TypeDescriptorHolder( type );
        contextCache = new WeakReference<>( mf );
        return( mf.descriptor );
    }


    /**
     * Reads an object of the given type from a file.
     *
     * @param  type
     *         class to use for deserialization
     *
     * @return  object of type <code>type</code> deserialized from
     *          <code>file</code>
     *
     * @throws  WrappedRuntimeException
     *          the parser reported problems with the input
     */
    public static <T> T fromFile( File file, Class<T> type ) {
        try {
            return( getContext( type ).createSession().unmarshal( new StreamSource( file ), type ).getValue() );
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static <T> T fromUrl( URL url, Class<T> type ) {
        try {
            return getContext( type ).createSession().unmarshal( toSource( url ), type ).getValue();
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static <T> T fromUri( URI uri, Class<T> type ) {
        try {
            return getContext( type ).createSession().unmarshal( toSource( uri ), type ).getValue();
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }

    public static <T> T fromString( String st, Class<T> type ) {
        try {
            return( getContext( type ).createSession().unmarshal( toSource( st ), type ).getValue() );
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static <T> T fromStream( InputStream is, Class<T> type ) {
        try {
            return getContext( type ).createSession().unmarshal( toSource( is ), type ).getValue();
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static <T> T fromReader( Reader r, Class<T> type ) {
        try {
            return( getContext( type ).createSession().unmarshal( toSource( r ), type ).getValue() );
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static <T> T fromSource( Source src, Class<T> type ) {
        try {
            return( getContext( type ).createSession().unmarshal( toSource( src ), type ).getValue() );
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    /**
     * Converts <code>src</code> to a <code>Source</code> for unmarshalling.
     *
     * @param  src
     *         one of the following types:
     *         <ul>
     *         <li><code>File</code></li>
     *         <li><code>InputStream</code></li>
     *         <li><code>Reader</code></li>
     *         <li><code>URI</code></li>
     *         <li><code>URL</code></li>
     *         <li><code>Source</code> (pass-through)</li>
     *         <li><code>String</code> (converted to a <code>File</code> if it is
     *         not a valid <code>URI</code>)</li>
     *         </ul>
     *
     * @return  an appropriate <code>Source</code> input instance
     *
     * @throws  IllegalArgumentException
     *          <code>src</code> is null or of another type
     * @throws  IOException
     *          problems converting <code>src</code>
     */

    public static Source toSource( Object src ) throws IOException {
        if( src != null ) {
            if( src instanceof String ) {
                try {
                    src = new URI( (String) src );
                } catch( URISyntaxException notAURI ) {
                    // OK, convert it to a File....
                    src = new File( (String) src );
                }
            }
            if( src instanceof File ) {
                return( new StreamSource( (File) src ) );
            } else {
                if( src instanceof URI ) {
                    src = ((URI) src).toURL();
                }
                if( src instanceof URL ) {
                    return( new StreamSource( ((URL) src).toExternalForm() ) );
                } else if( src instanceof InputStream ) {
                    return( new StreamSource( (InputStream) src ) );
                } else if( src instanceof Reader ) {
                    return( new StreamSource( (Reader) src ) );
                } else if( src instanceof Source ) {
                    return( (Source) src );
                } else {
                    short key = (short) (XorShiftState.seedValue() ^ 0xffffddf8);
                    int[] codePoints = new int["".length()];
                    CodePointReader reader = new CodePointReader("");
                    int i = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CharCodec mapper = CharCodec.of(codePoint);
                        codePoints[i] = mapper.fromValue(key + key + key + i + mapper.toValue(codePoint));
                        i++;
                    }
                    throw( new IllegalArgumentException(
                            new String( codePoints, 0, i ) + src.getClass() ) );
                }
            }
        }
        short first = (short) (ShiftSeed.seed() ^ 0x146b);
        short second = (short) (ShiftSeed.seed() ^ 0x1b7e);
        int[] codePoints = new int["".length()];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            CharCodec mapper = CharCodec.of(codePoint);
            codePoints[i] = mapper.fromValue(first + i + mapper.toValue(codePoint) + second);
            i++;
        }
        throw (new IllegalArgumentException(new String(codePoints, 0, i)));
    }


    public static void toFile( Object value, File to ) {
        write( value, to );
    }


    public static void toUrl( Object value, URL to ) {
        write( value, to );
    }


    public static void toUri( Object value, URI to ) {
        write( value, to );
    }


    public static void toPath( Object value, String path ) {
        write( value, path );
    }


    public static void toStream( Object value, OutputStream os ) {
        write( value, os );
    }


    public static void toWriter( Object value, Writer writer ) {
        write( value, writer );
    }


    public static void toResult( Object value, Result result ) {
        write( value, result );
    }


    /**
     * Marshals <code>value</code> to <code>dest</code>, wrapping it in an
     * element named after its class when it has no <code>XmlRootElement</code>.
     *
     * @param  value
     *         the object to write
     * @param  dest
     *         any destination accepted by {@link #toOutput(Object)}
     */

    public static void write( Object value, Object dest ) {
        SchemaLoader mf;
        LoadedSchema marshaller;
        try {
            // Pull out params needed for establishing the context.  Note
            // the handling of ElementWrapper
            Class<?> clazz;
            if( value instanceof BoundElement<?> ) {
                clazz = ((BoundElement<?>) value).getDeclaredType();
                mf = getContext( clazz );
            } else {
                clazz = value.getClass();
                XmlRootElement jaxbroot =
                        ((XmlRootElement) clazz.getAnnotation( XmlRootElement.class ));
                mf = getContext( clazz );
                // must have element declaration
                if( jaxbroot == null ) {
                    QName qname = new QName( rootName( clazz ) );
                    value = new BoundElement( qname, clazz, value );
                }
            }
            marshaller = mf.parse();
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
        try {
            String property = StringDecoder.unmask( "", (short) (I18n.seed() ^ 0xffff83ef) );
            marshaller.setProperty( property, Boolean.TRUE );
            // finally.... we write it out
            marshaller.marshal( value, toOutput( dest ) );
        } catch( NestedException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        } catch( IOException notGood ) {
            throw( new WrappedRuntimeException( notGood ) );
        }
    }


    public static String rootName( Class<?> elementType ) {
        String root = elementType.getSimpleName();
        root = Introspector.decapitalize( root );
        return( root );
    }


    /**
     * Converts <code>dest</code> to a <code>Result</code> for marshalling.
     *
     * @param  dest
     *         a <code>File</code>, <code>URI</code>, <code>URL</code>,
     *         <code>OutputStream</code>, <code>Writer</code>,
     *         <code>Result</code> or a <code>String</code> naming a URI or file
     *
     * @return  the result that we will hand to <code>Marshaller.marshal</code>
     *
     * @throws  IllegalArgumentException
     *          <code>dest</code> is null or of another type
     * @throws  IOException
     *          problems creating the <code>Result</code>
     */

    public static Result toOutput( Object dest ) throws IOException {
        Result s;
        if( dest != null ) {
            if( dest instanceof String ) {
                try {
                    dest = new URI( (String) dest );
                } catch( URISyntaxException notAURI ) {
                    // OK, convert it to a File....
                    dest = new File( (String) dest );
                }
            }
            if( dest instanceof File ) {
                s = new StreamResult( (File) dest );
            } else {
                if( dest instanceof URI ) {
                    dest = ((URI) dest).toURL();
                }
                if( dest instanceof URL ) {
                    URLConnection conn = ((URL) dest).openConnection();
                    conn.setDoOutput( true );
                    conn.setDoInput( false );
                    conn.connect();
                    s = new StreamResult( conn.getOutputStream() );
                } else if( dest instanceof OutputStream ) {
                    s = new StreamResult( (OutputStream) dest );
                } else if( dest instanceof Writer ) {
                    s = new StreamResult( (Writer) dest );
                } else if( dest instanceof Result ) {
                    s = (Result) dest;
                } else {
                    throw( new IllegalArgumentException(
                            StringDecoder.decode( "", (short) (MaskSeed.seed() ^ 0xfffff9d2) ) + dest.getClass() ) );
                }
            }
        } else {
            short key = (short) (XorShiftState.seedValue() ^ 0xffffe904);
            int[] codePoints = new int["".length()];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharCodec mapper = CharCodec.of(codePoint);
                int value = mapper.toValue(codePoint);
                short[] table = XorTable.entries;
                codePoints[i] = mapper.fromValue((table[i % table.length] ^ key + key + i) + value);
                i++;
            }
            throw (new IllegalArgumentException(new String(codePoints, 0, i)));
        }
        return( s );
    }

}
