/*
 * Named permission for application operations; name matching, including trailing wildcard names
 * such as "a.b.*", comes from BasicPermission.
 */
package app.util;

import java.security.BasicPermission;

/**
 * 应用操作权限<br>
 *
 */
@SuppressWarnings("serial")
public final class AppPermission extends BasicPermission {

        public static final long VERSION = 1L;

        /**
         * Constructor
         *
         * @param name
         *            Permission ID
         */
        public AppPermission(String name) {
                super(name);
        }
}
