/*
 * PrivilegedAction that returns a ServiceLoader for OptionsHolder bound to the given class loader;
 * ServiceLoader is lazy, so providers are found and created only when the caller iterates the
 * result.
 */
package unnamed;

import java.security.PrivilegedAction;
import java.util.ServiceLoader;

import org.slf4j.LoggerFactory;

public final class ServiceLoaderAction implements PrivilegedAction {

    public final ClassLoader classLoader;

    public ServiceLoaderAction(ClassLoader classLoader) {
        this.classLoader = classLoader;
    }

    @Override
    public final Object run() {
        // Reading the field makes sure LoggerFactory is initialized first.
        int initState = LoggerFactory.a;
        return ServiceLoader.load(OptionsHolder.class, this.classLoader);
    }
}
