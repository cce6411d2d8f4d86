// Stand-in for a JSON library internal (an object constructor) that RewardEarnedListener names: called members only.
package util;

/** The default object such a supplier constructs. */
public class DefaultObjectSupplier<T> {
}
