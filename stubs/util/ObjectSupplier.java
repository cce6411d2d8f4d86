// Stand-in for a JSON library internal (an object constructor) that RewardEarnedListener names: called members only.
package util;

public interface ObjectSupplier {
    Object construct();
}
