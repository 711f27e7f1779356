package providers;

/** Marks the classes that hold the view-model key providers of the hand-written component. */
public interface Provider {
}
