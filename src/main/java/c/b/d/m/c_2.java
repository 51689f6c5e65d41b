package c.b.d.m;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds a user-agent-style string of "name/version" entries.
 */
public class c_2 implements f {
    public final String a;
    public final d_2 b;

    public c_2(Set<e> libraries, d_2 store) {
        // Computed once, so later changes to the given set are not reflected.
        this.a = b(libraries);
        this.b = store;
    }

    /**
     * Entries are joined by single spaces with no trailing space. An empty set gives "". The order
     * follows the set's iterator.
     */
    public static String b(Set<e> libraries) {
        StringBuilder builder = new StringBuilder();
        Iterator<e> libraryVersionIterator = libraries.iterator();
        while (libraryVersionIterator.hasNext()) {
            e libraryVersion = libraryVersionIterator.next();
            builder.append(libraryVersion.a());
            builder.append('/');
            builder.append(libraryVersion.b());
            if (libraryVersionIterator.hasNext()) {
                builder.append(' ');
            }
        }
        return builder.toString();
    }

    @Override
    public String a() {
        d_2 store = this.b;
        Set storeLibraries;
        synchronized (store.a) {
            storeLibraries = Collections.unmodifiableSet(store.a);
        }
        // With no registered libraries, the cached string is returned unchanged, so no trailing
        // space is added.
        if (storeLibraries.isEmpty()) {
            return this.a;
        }
        d_2 currentStore = this.b;
        Set registeredLibraries;
        synchronized (currentStore.a) {
            registeredLibraries = Collections.unmodifiableSet(currentStore.a);
        }
        // Store entries are appended after the fixed ones, separated by one space.
        return this.a + ' ' + b(registeredLibraries);
    }
}
