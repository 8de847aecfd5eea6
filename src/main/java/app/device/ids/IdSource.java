package app.device.ids;

/**
 * Where the device's universal id comes from.
 */
public interface IdSource {
}
