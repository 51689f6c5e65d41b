/*
 * Builds a user-agent string from library name and version pairs. The constructor formats a fixed
 * set once, and getUserAgent appends whatever the registry holds at call time. Each call reads the
 * registry under a lock on its set.
 */
package c.b.d.m;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public class DefaultUserAgentProvider implements UserAgentProvider {
    /**
     * Formatted once in the constructor, so later changes to the constructor's set are not
     * reflected here.
     */
    public final String userAgent;
    public final LibraryVersionRegistry registry;

    public DefaultUserAgentProvider(Set<LibraryVersion> libraries, LibraryVersionRegistry registry) {
        this.userAgent = toUserAgent(libraries);
        this.registry = registry;
    }

    /**
     * Writes each library as "name/version", separated by single spaces with none trailing, in the
     * set's iteration order. For example, a set holding a/1 and b/2 gives "a/1 b/2" and an empty
     * set gives "".
     */
    public static String toUserAgent(Set<LibraryVersion> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<LibraryVersion> libraryVersionIterator = libraries.iterator();
        while (libraryVersionIterator.hasNext()) {
            LibraryVersion libraryVersion = libraryVersionIterator.next();
            builder.append(libraryVersion.getLibraryName());
            builder.append('/');
            builder.append(libraryVersion.getVersion());
            // The space goes in only when another entry follows, so the last entry ends the
            // string.
            if (libraryVersionIterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String getUserAgent() {
        Set storeLibraries;
        // Locks on the set object itself, which is what the registry names as its guard.
        synchronized (this.registry.libraryVersions) {
            storeLibraries = Collections.unmodifiableSet(this.registry.libraryVersions);
        }
        // With nothing registered, the fixed string is returned alone, without a trailing space.
        if (storeLibraries.isEmpty()) {
            return this.userAgent;
        }
        Set registeredLibraries;
        synchronized (this.registry.libraryVersions) {
            registeredLibraries = Collections.unmodifiableSet(this.registry.libraryVersions);
        }
        // A base of "a/1" with a registered b/2 gives "a/1 b/2".
        return this.userAgent + ' ' + toUserAgent(registeredLibraries);
    }
}
