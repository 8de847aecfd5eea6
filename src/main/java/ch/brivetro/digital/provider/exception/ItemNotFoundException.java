package ch.brivetro.digital.provider.exception;

/**
 * No value is stored under the requested module and key.
 */
public class ItemNotFoundException extends Exception {

    public ItemNotFoundException(String message) {
        super(message);
    }
}
