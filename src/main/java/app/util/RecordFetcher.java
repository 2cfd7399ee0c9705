package app.util;

import java.util.List;
import javax.naming.NamingException;

/** Reads the DNS records of one type (TXT, SRV, ...) held under a name, each as its text. */
public interface RecordFetcher {
    List<String> fetch(String recordType, String name) throws NamingException;
}
