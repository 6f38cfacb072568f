package v8;

/**
 * Told which entry of a NumberAdapter was tapped.
 */
public interface NumberPickListener {
    void onNumberPicked(int position, Object number);
}
