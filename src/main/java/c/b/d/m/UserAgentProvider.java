package c.b.d.m;

/**
 * Gives the user-agent string.
 */
public interface UserAgentProvider {
    /**
     * DefaultUserAgentProvider builds a fresh string on each call while libraries are registered.
     */
    String getUserAgent();
}
