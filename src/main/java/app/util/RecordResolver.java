package app.util;

import java.util.List;
import javax.naming.NamingException;

/** Looks up the TXT records and the service (SRV) targets of a host name. */
public interface RecordResolver {
    List<String> lookupTxt(String hostname) throws NamingException;

    List<StringIntKey> lookupServers(String serviceName) throws Exception;
}
