package c.b.d.h;

/**
 * Stand-in for the event publisher type that c.b.d.l.DataCollectionConfigStorage keeps; no member
 * of it is called.
 */
public interface EventPublisher {
}
