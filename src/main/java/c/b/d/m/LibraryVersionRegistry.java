package c.b.d.m;

import java.util.HashSet;
import java.util.Set;

/**
 * The registry of libraries added while the app runs; guarded by the set itself.
 */
public class LibraryVersionRegistry {
    /**
     * HashSet does no locking itself, so every access synchronizes on this set.
     */
    public final Set<LibraryVersion> libraryVersions = new HashSet<>();
}
