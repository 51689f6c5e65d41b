/*
 * Holds a library name and version as non-null final fields and gives them value semantics.
 * Equality and hashing are based on both strings, so instances work as keys in the registry's
 * HashSet.
 */
package c.b.d.m;

import java.util.Objects;

import javax.annotation.Nonnull;

public final class ImmutableLibraryVersion extends LibraryVersion {
    public final String libraryName;
    public final String version;

    public ImmutableLibraryVersion(String libraryName, String version) {
        // A null argument throws NullPointerException with this message, so the accessors and
        // equals never see null fields.
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.libraryName = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return this.libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return this.version;
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof LibraryVersion) {
            LibraryVersion other = (LibraryVersion) object;
            // Compares through the accessors, so any LibraryVersion with the same name and version is equal,
            // whatever its class.
            return this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion());
        }
        return false;
    }

    public int hashCode() {
        // Combines the two hashes by xor and multiplication, so equal name and version pairs
        // always give equal hashes, as equals requires.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }
}
