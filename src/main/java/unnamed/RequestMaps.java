/*
 * Exposes four raw Maps: parameters, headers, files and cookies.
 */
package unnamed;

import java.util.Map;

public interface RequestMaps
{
    Map getParameters();

    Map getHeaders();

    Map getFiles();

    Map getCookies();
}
