package inject;

/** Marks the classes that hold the static provider methods of the hand-written component. */
public interface Factory {
}
