package c.b.d.m;

import java.util.Objects;

import javax.annotation.Nonnull;

/**
 * Immutable library name and version pair. Both fields are non-null, which equals and hashCode
 * rely on.
 */
public final class a_2 extends e {
    public final String a;
    public final String b;

    public a_2(String libraryName, String version) {
        Objects.requireNonNull(libraryName, "Null libraryName");
        this.a = libraryName;
        Objects.requireNonNull(version, "Null version");
        this.b = version;
    }

    @Override
    @Nonnull
    public String a() {
        return this.a;
    }

    @Override
    @Nonnull
    public String b() {
        return this.b;
    }

    public String toString() {
        return "LibraryVersion{libraryName=" + this.a + ", version=" + this.b + "}";
    }

    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (object instanceof e) {
            e other = (e) object;
            // Compares through the accessors, so any e with the same name and version is equal,
            // whatever its class.
            return this.a.equals(other.a()) && this.b.equals(other.b());
        }
        return false;
    }

    public int hashCode() {
        // Mixes both fields with the multiplier 1000003, so swapping name and version gives a
        // different hash.
        return ((this.a.hashCode() ^ 1000003) * 1000003) ^ this.b.hashCode();
    }
}
